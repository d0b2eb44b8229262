/*
 * Shows a list of message notices through a vlayout DelegateAdapter, and turns a tap on a row into
 * a read report plus, depending on the notice's jump_state, a jump to another screen.
 * onBindViewHolder fills each row from the MessageNoticeItem at that position and attaches a click
 * listener that captures that item. The listener puts the item's id on the one shared
 * MessageReadPost and executes it, then sets is_read locally. It then picks the screen to open
 * from jump_state, passing attach_id or text pulled from describe as Intent extras.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.lc.peach.activity.AuditSuccessActivity;
import com.lc.peach.activity.CollageDetailsActivity;
import com.lc.peach.activity.CouponActivity;
import com.lc.peach.activity.CutDetailsActivity;
import com.lc.peach.activity.DistributionMyLevelActivity;
import com.lc.peach.activity.FansActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.HotDetailsActivity;
import com.lc.peach.activity.IntegralActivity;
import com.lc.peach.activity.IntegralOrderDetailsActivity;
import com.lc.peach.activity.LotteryOrderDetailActivity;
import com.lc.peach.activity.MemberActivity;
import com.lc.peach.activity.MyOrderDetailsActivity;
import com.lc.peach.activity.RedPocketActivity;
import com.lc.peach.activity.RefundDetailsActivity;
import com.lc.peach.activity.ShopAdmissionActivity;
import com.lc.peach.activity.SpokespersonActivity;
import com.lc.peach.conn.MessageReadPost;
import com.lc.peach.recycler.item.MessageNoticeItem;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MessageNoticeView extends DelegateAdapter.Adapter<MessageNoticeView.ViewHolder> {
    private Context mContext;

    /**
     * This is the caller's list, kept by reference and not copied, so its size drives getItemCount
     * and later edits show on the next bind.
     */
    public List<MessageNoticeItem> messageNoticeItems;

    private LayoutHelper layoutHelper;

    public MessageNoticeView(Context activity,List<MessageNoticeItem> messageNoticeItems){
        mContext = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.messageNoticeItems = messageNoticeItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MessageNoticeView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_message_notice without attaching it to the parent, then passes it through
        // the screen-scaling helper before the ViewHolder binds its fields.
        return new MessageNoticeView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_message_notice,parent,false)));
    }

    @Override
    public void onBindViewHolder(MessageNoticeView.ViewHolder holder, int position) {
        // Every bind sets the read marker from is_read again, because a recycled holder may still
        // show the previous row's state.
        final MessageNoticeItem item = messageNoticeItems.get(position);
        if (item.is_read){
            holder.read.setVisibility(View.GONE);
        }else {
            holder.read.setVisibility(View.VISIBLE);
        }
        holder.type.setText(item.title);
        holder.time.setText(MoneyUtils.ChangeLineToPoint(item.date_time,"-","/"));
        holder.title.setText(item.describe);
        GlideLoader.getInstance().get(mContext,item.file,holder.pic);
        // A tap first reports the message as read and hides the marker at once, before any
        // navigation. The item's is_read flag is set too, so rebinding the row keeps the marker
        // hidden.
        holder.itemView.setOnClickListener(v->{
            // All rows share one request object, so message_id is written just before execute. The
            // listener is created again on each bind, so it always captures the item now shown.
            messageReadPost.message_id = item.message_id;
            messageReadPost.execute();
            item.is_read = true;
            holder.read.setVisibility(View.GONE);
            // jump_state is compared with equals, so it must be non-null; a value outside 0 to 16
            // opens nothing, though the message is still marked read. Branches 0, 1, 2, 4, 6, 10
            // and 11 open only if attach_id is non-empty per TextUtil.isNull and not "0";
            // otherwise the tap ends after the read report. Branches 0, 2, 6, 10 and 11 send
            // attach_id as integral_order_id, while 1 and 5 send it as order_id.
            if(item.jump_state.equals("0")){    //0：普通订单
                if (!TextUtil.isNull(item.attach_id) && !item.attach_id.equals("0")){
                    mContext.startActivity(new Intent(mContext,MyOrderDetailsActivity.class).putExtra("integral_order_id",item.attach_id));
                }
            }else if(item.jump_state.equals("1")){  //1：享立减(砍价订单)
                if (!TextUtil.isNull(item.attach_id) && !item.attach_id.equals("0")){
                    mContext.startActivity(new Intent(mContext,CutDetailsActivity.class).putExtra("order_id",item.attach_id).putExtra("status",false));
                }
            }else if(item.jump_state.equals("2")){  //2：拼吃喝(拼团订单)
                if (!TextUtil.isNull(item.attach_id) && !item.attach_id.equals("0")){
                    mContext.startActivity(new Intent(mContext,CollageDetailsActivity.class).putExtra("integral_order_id",item.attach_id));
                }
            }else if(item.jump_state.equals("3")){  //3：晋升等级通知
                mContext.startActivity(new Intent(mContext,DistributionMyLevelActivity.class));
            }else if(item.jump_state.equals("4")){  //4：拍特拍订单
                if (!TextUtil.isNull(item.attach_id) && !item.attach_id.equals("0")){
                    // Here attach_id goes through GoodDeatilsActivity.StartActivity instead of an
                    // Intent built in this class.
                    GoodDeatilsActivity.StartActivity(mContext,item.attach_id);
                }
            }else if(item.jump_state.equals("5")){  //5：嗨种订单
                // This branch has no attach_id check, so a null or "0" id is still passed on as
                // order_id.
                mContext.startActivity(new Intent(mContext,HotDetailsActivity.class).putExtra("order_id",item.attach_id));
            }else if(item.jump_state.equals("6")){  //6:  退款通知
                if (!TextUtil.isNull(item.attach_id) && !item.attach_id.equals("0")){
                    mContext.startActivity(new Intent(mContext,RefundDetailsActivity.class).putExtra("integral_order_id",item.attach_id));
                }
            }else if(item.jump_state.equals("7")){  //7:  新粉丝通知
                mContext.startActivity(new Intent(mContext, FansActivity.class));
            }else if(item.jump_state.equals("8")){  //8:  消费成功通知
                mContext.startActivity(new Intent(mContext, MemberActivity.class));
            }else if(item.jump_state.equals("9")){  //9:  快速开店
                mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class));
            }else if(item.jump_state.equals("10")){ //10   幸运赏
                if (!TextUtil.isNull(item.attach_id) && !item.attach_id.equals("0")) {
                    mContext.startActivity(new Intent(mContext,LotteryOrderDetailActivity.class).putExtra("integral_order_id",item.attach_id));
                }
            }else if(item.jump_state.equals("11")){ //11   积分兑换
                if (!TextUtil.isNull(item.attach_id) && !item.attach_id.equals("0")) {
                        mContext.startActivity(new Intent(mContext,IntegralOrderDetailsActivity.class).putExtra("integral_order_id",item.attach_id));
                }
            }else if(item.jump_state.equals("12")){ //12   我的主播
                mContext.startActivity(new Intent(mContext,SpokespersonActivity.class));
            }else if(item.jump_state.equals("13")){ //13   普通积分
                mContext.startActivity(new Intent(mContext,IntegralActivity.class));
            }else if(item.jump_state.equals("14")){ // 14   我的红包
                mContext.startActivity(new Intent(mContext,RedPocketActivity.class));
            }else if(item.jump_state.equals("15")){ // 优惠券
                mContext.startActivity(new Intent(mContext,CouponActivity.class));
            }else if(item.jump_state.equals("16")){ // 审核通过通知
                // describe is split on the full-width comma and needs at least four parts; parts
                // past the fourth are ignored. For "A，B：C，D，E" the parts are A, "B：C", D and E,
                // and the screen gets shop_title A, message1 "B：C", and message2 as the fixed
                // prefix plus "D E". With three parts or fewer nothing opens.
                String[] strs = item.describe.split("，");
                String copy_url = "";
                if (strs.length > 3){
                    Log.e("SIZE==",strs.length+"--------");
                    for (int i = 0;i < strs.length;i++){
                        Log.e("STRS==",strs[i]);
                    }
                    String[] url = strs[1].split("：");
                    // The second part is split on the full-width colon and its second piece
                    // becomes copy_url, so "B：C" gives C; with no colon copy_url stays empty.
                    if (url.length > 1){
                        copy_url = url[1];
                    }
                    mContext.startActivity(new Intent(mContext, AuditSuccessActivity.class).putExtra("shop_title",strs[0]).putExtra("message1",strs[1]).putExtra("message2","*注登录"+strs[2]+" "+strs[3]).putExtra("copy_url",copy_url));
                }
            }
        });
    }

    /**
     * One request object serves every row. Its success callback only defers to the base class, so
     * nothing here waits on the server's answer, and the row was already marked read locally.
     */
    MessageReadPost messageReadPost = new MessageReadPost(new AsyCallBack<MessageReadPost.Info>() {
        @Override
        public void onSuccess(String toask, int type, MessageReadPost.Info info) throws Exception {
            super.onSuccess(toask, type, info);
        }
    });

    @Override
    public int getItemCount() {
        return messageNoticeItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 2, and onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_notice_type)
        TextView type;
        @BindView(R.id.is_read)
        View read;
        @BindView(R.id.message_notice_time)
        TextView time;
        @BindView(R.id.message_notice_title)
        TextView title;
        @BindView(R.id.message_notice_pic)
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
