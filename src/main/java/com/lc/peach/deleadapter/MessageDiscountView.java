/*
 * Shows discount messages as one linear vlayout section and sends a tap on a row to a related
 * screen. Each row shows title, time, description and an image, plus a dot while the message is
 * unread and an overlay once the current time is past the end time. A tap reports the message as
 * read through one shared MessageReadPost and updates the item and the dot. It then opens the
 * activity chosen by jump_state, passing attach_id where the target needs it.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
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
import com.lc.peach.recycler.item.MessageDiscountItem;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.TimeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MessageDiscountView extends DelegateAdapter.Adapter<MessageDiscountView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context mContext;
    /**
     * The adapter keeps the caller's list itself, and the click handler writes is_read back into
     * those same items.
     */
    public List<MessageDiscountItem> messageDiscountItems;
    /**
     * One request object per adapter serves every tap: message_id is overwritten before each
     * execute. The success callback only defers to AsyCallBack, so no reply changes the list.
     */
    MessageReadPost messageReadPost = new MessageReadPost(new AsyCallBack<MessageReadPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageReadPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
        }
    });

    public MessageDiscountView(Context mContext, List<MessageDiscountItem> messageDiscountItems) {
        this.mContext = mContext;
        layoutHelper = new LinearLayoutHelper();
        this.messageDiscountItems = messageDiscountItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root must be a ViewGroup for the cast; the view that loadViewGroup returns
        // becomes itemView.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_message_discount, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageDiscountItem item = messageDiscountItems.get(position);

        // The expired overlay is only shown when both times are present; otherwise it is hidden.
        if (!TextUtil.isNull(item.current_time) && !TextUtil.isNull(item.end_time)) {
            // Both times pass through TimeUtils.getTime3 and Integer.parseInt and are compared as
            // ints; for example, 20 for current against 15 for end shows the overlay, while equal
            // values hide it.
            holder.black.setVisibility((Integer.parseInt(TimeUtils.getTime3(item.current_time))) > (Integer.parseInt(TimeUtils.getTime3(item.end_time))) ? View.VISIBLE : View.GONE);
        } else {
            holder.black.setVisibility(View.GONE);
        }

        GlideLoader.getInstance().get(mContext, item.file, holder.pic);
        holder.type.setText(item.title);
        // Visibility is set in both branches because holders are recycled; setting it only for
        // unread messages would leave a dot on a read message shown in a holder reused from an
        // unread one.
        if (item.is_read) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
        }
        holder.time.setText(item.date_time);
        holder.content.setText(item.describe);
        // The dot is hidden locally at once without waiting for the request; item.is_read is
        // updated too, so a rebind keeps the dot hidden.
        holder.itemView.setOnClickListener(v -> {
            // message_id must be set before execute because the request object is shared across
            // rows; item is captured at bind time, so a tap reports that row's message.
            messageReadPost.message_id = item.message_id;
            messageReadPost.execute();
            item.is_read = true;
            holder.read.setVisibility(View.GONE);
            // Codes are matched as exact strings from 0 to 12; any other value opens nothing,
            // though the message has already been marked read above.
            if (item.jump_state.equals("0")) {//订单详情 0
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("1")) {//砍价
                // Codes 1 and 2 both open CutDetailsActivity with status false, but 1 passes
                // attach_id under integral_order_id and 2 under order_id, so the screen reads a
                // different key for each.
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("integral_order_id", item.attach_id).putExtra("status", false));
            } else if (item.jump_state.equals("2")) {//砍价
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("order_id", item.attach_id).putExtra("status", false));
            } else if (item.jump_state.equals("3")) {//分销(普通、)升级 3
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));
            } else if (item.jump_state.equals("4")) {//商品详情
                // Product details are opened through the activity's own StartActivity helper with
                // attach_id instead of an Intent built here.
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
        return messageDiscountItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 3, so onCreateViewHolder never checks viewType and always
        // inflates item_message_discount.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_discount_type)
        TextView type;
        @BindView(R.id.is_read)
        View read;
        @BindView(R.id.message_discount_time)
        TextView time;
        @BindView(R.id.message_discount_look)
        TextView look;
        @BindView(R.id.message_discount_content)
        TextView content;
        @BindView(R.id.message_discount_black)
        RelativeLayout black;
        @BindView(R.id.message_discount_pic)
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
