/*
 * Renders one distribution row on the profile screen and routes taps on its four areas.
 * onBindViewHolder shows a level label only when state is non-zero and both level fields are
 * present. It then gives each area a listener that drops rapid repeat taps and runs its action
 * inside the callback of LoginActivity.CheckLoginStartActivity. There, depending on a distribution
 * field, either the matching distribution screen opens or the shared DistributionShareJumpPost
 * request runs, and that request's success handler picks a screen from the server's reply.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.ApplyEndorsementActivity;
import com.lc.peach.activity.DistributionMyLevelActivity;
import com.lc.peach.activity.EndorsementActivity;
import com.lc.peach.activity.EndorsementGoodActivity;
import com.lc.peach.activity.EndorsenmentGoodNewActivity;
import com.lc.peach.activity.FansActivity;
import com.lc.peach.activity.InvokeDistributionActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.ProfitActivity;
import com.lc.peach.conn.DistributionShareJumpPost;
import com.lc.peach.entity.Invoke;
import com.lc.peach.entity.MineModle;
import com.lc.peach.listener.OnCustomListen;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MineDistribuAdapter extends DelegateAdapter.Adapter<MineDistribuAdapter.ViewHolder> {
    private Context activity;
    /**
     * Zero hides the level label whatever info holds, and any other value lets it show. The value
     * is also sent as text in the status extra to ProfitActivity.
     */
    public int state = 0;
    private MineOrderTypeAdapter mineOrderTypeAdapter;
    /**
     * Read through info.data.distribution at bind time and again inside each tap callback, so that
     * chain must be non-null whenever state is non-zero or a tap reaches the login callback.
     */
    public MineModle info;
    private OnCustomListen onCustomListen;
    private LayoutHelper layoutHelper;

    public MineDistribuAdapter(Context activity, int state, MineModle info, OnCustomListen onCustomListen) {
        this.activity = activity;
        this.state = state;
        this.info = info;
        this.onCustomListen = onCustomListen;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MineDistribuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineDistribuAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.my_distribu_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(MineDistribuAdapter.ViewHolder holder, int position) {
        if (state != 0){
            if (!TextUtil.isNull(info.data.distribution.level_pos)&&!TextUtil.isNull(info.data.distribution.level_title)){
                holder.daiyan_img.setVisibility(View.VISIBLE);
                // With level_pos "3" and level_title "Gold" the label reads "V3Gold"; if either
                // field is empty per TextUtil.isNull, the label is hidden.
                holder.daiyan_img.setText("V"+info.data.distribution.level_pos + info.data.distribution.level_title);
            }else {
                holder.daiyan_img.setVisibility(View.GONE);
            }

        }else {
            holder.daiyan_img.setVisibility(View.GONE);
        }
        holder.daiyan_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.notFastClick returns false the tap is dropped, so a quick repeat does
                // not start a second login check or request.
                if (!Utils.notFastClick()) return;
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // An empty or "0" distribution_id sends the user through the jump request,
                        // and any other id opens the level screen directly.
                        if(TextUtils.isEmpty(info.data.distribution.distribution_id) || TextUtils.equals(info.data.distribution.distribution_id,"0")) {   //判断是否有资质
                            jump.execute(false);
                        }else {
                            activity.startActivity(new Intent(activity, DistributionMyLevelActivity.class));
                        }
                    }
                }, 200);
            }
        });

        holder.daiyan_shouyi_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) return;
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // The other three areas check level_title instead of distribution_id: a
                        // non-empty title opens the screen, and otherwise the jump request runs.
                        if (!TextUtil.isNull(info.data.distribution.level_title)){
                            // status carries state as text, order is the fixed "2", and id is
                            // distribution_id.
                            activity.startActivity(new Intent(activity,ProfitActivity.class).putExtra("status",state+"").putExtra("order","2").putExtra("id",info.data.distribution.distribution_id));
                        }else {
                            jump.execute(false);
                        }
                    }
                }, 200);
            }
        });

        holder.daiyan_fensi_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) return;
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        if (!TextUtil.isNull(info.data.distribution.level_title)){
                            activity.startActivity(new Intent(activity,FansActivity.class));
                        }else {
                            jump.execute(false);
                        }
                    }
                }, 200);
            }
        });

        holder.daiyan_yaoqing_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) return;
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        if (!TextUtil.isNull(info.data.distribution.level_title)){
                            activity.startActivity(new Intent(activity,InvokeDistributionActivity.class).putExtra("id",info.data.distribution.distribution_id));
                        }else {
                            jump.execute(false);
                        }
                    }
                }, 200);
            }
        });
    }

    /**
     * All four areas share this one request object. Its reply acts only when is_open equals "1";
     * app_click then maps form, speaker, UnderReview and appointSpeaker to four screens, and any
     * other or null value opens nothing. Comparing from the literal side keeps null fields from
     * throwing.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toask, int type, Invoke invoke) throws Exception {
            if ("1".equals(invoke.data.is_open)) {
                if ("form".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsementActivity.class));
                } else if ("speaker".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsementGoodActivity.class));
                } else if ("UnderReview".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, ApplyEndorsementActivity.class));
                } else if ("appointSpeaker".equals(invoke.data.app_click)) {
                    activity.startActivity(new Intent(activity, EndorsenmentGoodNewActivity.class));
                }
            }

        }
    });

    @Override
    public int getItemCount() {
        // Always a single row, and onBindViewHolder never reads position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is fixed at 2, and onCreateViewHolder ignores it.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.daiyan_click)
        LinearLayout daiyan_click;
        @BindView(R.id.daiyan_img)
        TextView daiyan_img;
        @BindView(R.id.daiyan_shouyi_click)
        LinearLayout daiyan_shouyi_click;
        @BindView(R.id.daiyan_fensi_click)
        LinearLayout daiyan_fensi_click;
        @BindView(R.id.daiyan_yaoqing_click)
        LinearLayout daiyan_yaoqing_click;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
