/*
 * Logged-in version of the points-mall header. Every bind reads info.memberInfo afresh, so the
 * owner can change or replace info and rebind to show new figures. The button's text, its enabled
 * state and its listener all come from the single signed flag computed in the bind. Tapping only
 * posts an event; the row changes after the page updates info and rebinds.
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
import com.lc.peach.entity.IntegralHomeInfo;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Logged-in head of the points mall: avatar, nickname, points and the sign-in button. With
 * sign_state "1" the button reads 已签到 and is inert; otherwise a tap posts IntegralBean(2), on
 * which the page signs in and refreshes this head through info.
 */
public class InteYesSignAdapter extends DelegateAdapter.Adapter<InteYesSignAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Public so the page can swap or edit the data before asking for a rebind.
     */
    public IntegralHomeInfo info;

    public InteYesSignAdapter(Context context, IntegralHomeInfo info) {
        this.context = context;
        this.info = info;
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
        IntegralHomeInfo.MemberInfo memberInfo = info.memberInfo;
        ChangeUtils.setViewColor(holder.itemView);
        // The avatar URL is handed to the shared image loader for the avatar view.
        GlideLoader.getInstance().get(context, memberInfo.avatar, holder.avatar);
        holder.nickname.setText(memberInfo.nickname);
        // A null pay_points shows as "0". For example, pay_points "120" gives 我的积分：120.
        holder.points.setText("我的积分：" + (memberInfo.pay_points == null ? "0" : memberInfo.pay_points));
        // Only the exact string "1" counts as signed in. A null, "0" or any other value leaves the
        // button active.
        boolean signed = "1".equals(memberInfo.sign_state);
        // A null continuous_days shows as 0. For example, "5" gives 已连续签到5天.
        holder.days.setText("已连续签到" + (memberInfo.continuous_days == null ? "0" : memberInfo.continuous_days) + "天");
        holder.sign.setText(signed ? "已签到" : "签到");
        holder.sign.setEnabled(!signed);
        // The listener is cleared in the signed case because the holder can be reused. Otherwise a
        // listener from an earlier unsigned bind would stay attached.
        holder.sign.setOnClickListener(signed ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event code 2 is posted and nothing in this row changes here. The label switches
                // only after info is updated and the row is bound again.
                EventBus.getDefault().post(new IntegralBean(2));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Same view type 1 and same layout as the guest header.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickname;
        TextView points;
        TextView days;
        TextView sign;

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
