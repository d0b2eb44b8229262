/*
 * Shows a single-row section of the goods detail page that invites the user to become a
 * spokesperson. setInfo stores a GoodDistributiorInfo and refreshes the row. With info present the
 * row shows the avatar and nickname text and hides tv; without it only tv shows. The button first
 * goes through LoginActivity's login check and then opens SpokespersonActivity. The class also
 * holds a DistributionBindPost, which bindMeAndSuper sends using the token and distribution id
 * stored in MyApplication.basePreferences.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.SpokespersonActivity;
import com.lc.peach.conn.DistributionBindPost;
import com.lc.peach.entity.GoodDistributiorInfo;
import com.lc.peach.entity.Info;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodRecommendView extends DelegateAdapter.Adapter<GoodRecommendView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Null until setInfo is called; null selects the placeholder state of the row.
     */
    private GoodDistributiorInfo mInfo;
    /**
     * The success callback has an empty body, so a reply to this request changes nothing in the
     * row.
     */
    private DistributionBindPost distributionBindPost = new DistributionBindPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {

        }
    });

    public GoodRecommendView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.good_detail_recommend, parent, false);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    public void setInfo(GoodDistributiorInfo info) {
        this.mInfo = info;
        // notifyDataSetChanged rebinds the single row, so it moves between the info state and the
        // placeholder state.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set all three visibilities, so a rebound holder never keeps views from the
        // other state.
        if (mInfo != null) {
            holder.mGoodRecommendIv.setVisibility(View.VISIBLE);
            holder.mGoodRecommendName.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.GONE);
            GlideLoader.getInstance().get(mInfo.avatar, holder.mGoodRecommendIv, R.mipmap.my_default_big);
            holder.mGoodRecommendName.setText(mInfo.nickname + "你成为代言人");
        } else {
            holder.mGoodRecommendIv.setVisibility(View.GONE);
            holder.mGoodRecommendName.setVisibility(View.GONE);
            holder.tv.setVisibility(View.VISIBLE);
        }
        // The click handler is attached in both states, so the button works before info has
        // arrived.
        holder.mGoodRecommendCwdyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SpokespersonActivity is started only from the callback's login method, which
                // receives the session id; the 200 is passed through unchanged.
                LoginActivity.CheckLoginStartActivity(GoodRecommendView.this.activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String sessionid) {
                        GoodRecommendView.this.activity.startActivity(new Intent(GoodRecommendView.this.activity, SpokespersonActivity.class));
                    }
                }, 200);
            }
        });
    }

    private void bindMeAndSuper() {
        // Sends only when a token and a distribution id are both non-empty and the preferences do
        // not yet mark the distribution as bound.
        if (!TextUtils.isEmpty(MyApplication.basePreferences.getToken()) && !TextUtils.isEmpty(MyApplication.basePreferences.getDistributionId()) && !MyApplication.basePreferences.getIsBindDistribution()) {
            // The token and superior are written onto the one shared request object just before
            // execute(false), so each send carries the values stored at that moment.
            distributionBindPost.refreshToken(MyApplication.basePreferences.getToken());
            distributionBindPost.superior = MyApplication.basePreferences.getDistributionId();
            distributionBindPost.execute(false);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not info has been set.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 12;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_recommend_iv)
        RoundedImageView mGoodRecommendIv;
        @BindView(R.id.good_recommend_name)
        TextView mGoodRecommendName;
        @BindView(R.id.good_recommend_cwdyr)
        TextView mGoodRecommendCwdyr;
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
