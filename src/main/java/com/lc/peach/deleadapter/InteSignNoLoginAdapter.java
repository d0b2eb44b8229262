/*
 * Guest version of the points-mall header. It shows the app logo and fixed placeholder texts,
 * hides the streak line and turns the button into a login prompt. Nothing is read from data, so
 * every bind produces the same row. The one outward effect is the event posted from the login
 * callback, which the hosting page handles.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Guest head of the points mall. Its button asks for a login and, once logged in, posts
 * IntegralBean(3) so the page rebuilds itself as the logged-in user.
 */
public class InteSignNoLoginAdapter extends DelegateAdapter.Adapter<InteSignNoLoginAdapter.ViewHolder> {
    /**
     * Used for inflating and as the starting point of the login check.
     */
    private Context context;
    private LayoutHelper layoutHelper;

    public InteSignNoLoginAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_inte_sign, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The shared colour helper runs over the whole row before the fields are filled.
        ChangeUtils.setViewColor(holder.itemView);
        holder.avatar.setImageResource(R.mipmap.app_logo);
        // Shows "not logged in" where the nickname would be, and a hint to log in for sign-in
        // points where the score would be.
        holder.nickname.setText("未登录");
        holder.points.setText("登录后可签到领积分");
        // The streak line is removed from the layout entirely (GONE), since a guest has no sign-in
        // days. The logged-in adapter inflates the same layout and fills this view.
        holder.days.setVisibility(View.GONE);
        holder.sign.setText("去登录");
        holder.sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token handed to the callback is not used; only the event that follows
                // matters. The value 200 is passed through unchanged.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        EventBus.getDefault().post(new IntegralBean(3));
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, the header.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Same view type 1 and same layout, dele_inte_sign, as the logged-in header adapter.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickname;
        TextView points;
        TextView days;
        TextView sign;

        /**
         * All five views are looked up once here, so binding only sets their contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.dele_inte_sign_avatar);
            nickname = itemView.findViewById(R.id.dele_inte_sign_nickname);
            points = itemView.findViewById(R.id.dele_inte_sign_points);
            days = itemView.findViewById(R.id.dele_inte_sign_days);
            sign = itemView.findViewById(R.id.dele_inte_sign_button);
        }
    }
}
