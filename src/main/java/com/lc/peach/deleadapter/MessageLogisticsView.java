/*
 * Lists logistics messages as one linear vlayout section, each row showing title, description,
 * time, waybill number, image and an unread dot. Binding reads the item at each position from the
 * caller's list. A tap reports the message as read through one shared MessageReadPost, marks the
 * item and hides the dot, then opens the screen picked by jump_state, with attach_id where needed.
 * The routing matches the discount message adapter except for code 1's extras and code 2's target.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.CollageDetailsActivity;
import com.lc.peach.activity.CutDetailsActivity;
import com.lc.peach.activity.DistributionMyLevelActivity;
import com.lc.peach.activity.FansActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.HotDetailsActivity;
import com.lc.peach.activity.IntegralOrderDetailsActivity;
import com.lc.peach.activity.LotteryOrderDetailActivity;
import com.lc.peach.activity.MemberActivity;
import com.lc.peach.activity.MyOrderDetailsActivity;
import com.lc.peach.activity.RefundDetailsActivity;
import com.lc.peach.activity.ShopAdmissionActivity;
import com.lc.peach.activity.SpokespersonActivity;
import com.lc.peach.conn.MessageReadPost;
import com.lc.peach.recycler.item.MessageLogisticsItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MessageLogisticsView extends DelegateAdapter.Adapter<MessageLogisticsView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context mContext;
    /**
     * Kept by reference, so is_read changes made on a tap land in the caller's own items.
     */
    public List<MessageLogisticsItem> logisticsItems;
    /**
     * Reused for every tap in this adapter: each click overwrites message_id before execute, and
     * the success callback adds nothing to AsyCallBack's handling.
     */
    MessageReadPost messageReadPost = new MessageReadPost(new AsyCallBack<MessageReadPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageReadPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
        }
    });

    public MessageLogisticsView(Context mContext, List<MessageLogisticsItem> logisticsItems) {
        this.mContext = mContext;
        layoutHelper = new LinearLayoutHelper();
        this.logisticsItems = logisticsItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a ViewGroup for the cast; the view that loadViewGroup returns
        // becomes the holder's itemView.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_message_logistics, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageLogisticsItem item = logisticsItems.get(position);
        // Both branches set visibility, so a recycled holder never keeps a dot from an earlier
        // unread message.
        if (item.is_read) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
        }
        holder.type.setText(item.title);
        holder.des.setText(item.describe);
        // String.replace swaps every hyphen, not just the first, so x-y-z becomes x/y/z; date_time
        // must be non-null or replace throws.
        holder.time.setText(item.date_time.replace("-", "/"));
        // String concatenation prints a null express_number as the word null after the fixed
        // label.
        holder.number.setText("运单编号: " + item.express_number);
        // The image request is made on each bind, so a reused row loads this item's file.
        GlideLoader.getInstance().get(mContext, item.file, holder.pic);

        // The dot is hidden right away and the item's is_read flag is set, so a rebind keeps it
        // hidden.
        holder.itemView.setOnClickListener(v -> {
            // The shared request needs message_id set before execute; item is the one captured at
            // bind time, so a tap sends that row's id.
            messageReadPost.message_id = item.message_id;
            messageReadPost.execute();
            item.is_read = true;
            holder.read.setVisibility(View.GONE);
            // Codes are matched as exact strings; a value outside 0 to 12 opens nothing, yet the
            // message stays marked read.
            if (item.jump_state.equals("0")) {//订单详情 0
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("1")) {//砍价
                // Unlike the discount adapter, code 1 passes attach_id to CutDetailsActivity under
                // order_id, and code 2 opens CollageDetailsActivity with integral_order_id.
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("order_id", item.attach_id).putExtra("status", false));
            } else if (item.jump_state.equals("2")) {//拼团
                mContext.startActivity(new Intent(mContext, CollageDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("3")) {//分销(普通、)升级 3
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));
            } else if (item.jump_state.equals("4")) {//商品详情
                // Product details go through GoodDeatilsActivity's own StartActivity helper rather
                // than an Intent built here.
                GoodDeatilsActivity.StartActivity(mContext, item.attach_id);
            } else if (item.jump_state.equals("5")) {//爆款
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id", item.attach_id));
            } else if (item.jump_state.equals("6")) {//售后详情
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("7")) {//邀请用户 7
                mContext.startActivity(new Intent(mContext, FansActivity.class));
            } else if (item.jump_state.equals("8")) {//会员升级 8
                mContext.startActivity(new Intent(mContext, MemberActivity.class));
            } else if (item.jump_state.equals("9")) {//店铺升级 9
                mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class));
            } else if (item.jump_state.equals("10")) {//抽奖订单
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("11")) {//积分订单
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("12")) {//代言人
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return logisticsItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so viewType is not checked when holders are created.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_logistics_type)
        TextView type;
        @BindView(R.id.is_read)
        View read;
        @BindView(R.id.message_logistics_time)
        TextView time;
        @BindView(R.id.message_logistics_des)
        TextView des;
        @BindView(R.id.message_logistics_number)
        TextView number;
        @BindView(R.id.message_logistics_pic)
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
