/*
 * Lists the user's lucky-draw prizes in a vlayout page, one row per MyLuckDrawItem in the shared
 * list. Each bind loads the picture with Glide and writes the prize name and win time. It turns
 * the numeric state into its label and sets a click that starts LotteryOrderDetailActivity for
 * that prize's order.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.LotteryOrderDetailActivity;
import com.lc.peach.recycler.item.MyLuckDrawItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * My lucky-draw prizes: picture, prize name, time won and state ("1" to be shipped, "2" shipped,
 * "3" obtained; other values shown as sent). A tap opens the prize order. Later pages are
 * appended to myLuckDrawItems by the page.
 */
public class MyLuckDrawView extends DelegateAdapter.Adapter<MyLuckDrawView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Kept by reference and public: getItemCount and onBindViewHolder read it directly, so a
     * change the page makes shows after it notifies the adapter.
     */
    public List<MyLuckDrawItem> myLuckDrawItems;

    public MyLuckDrawView(Context context, List<MyLuckDrawItem> myLuckDrawItems) {
        this.context = context;
        this.myLuckDrawItems = myLuckDrawItems;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_luck_draw_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position counts within this adapter's own section, so it indexes the list directly.
        final MyLuckDrawItem item = myLuckDrawItems.get(position);
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.title.setText(item.prize_title);
        holder.time.setText("中奖时间：" + item.create_time);
        // The label is built in a local, so item.status keeps its code. For example, "2" becomes
        // the shipped label on screen only.
        String status = item.status;
        if ("1".equals(status)) {
            status = "待发货";
        } else if ("2".equals(status)) {
            status = "待收货";
        } else if ("3".equals(status)) {
            status = "已获得";
        }
        holder.status.setText(status);
        ChangeUtils.setTextColor(holder.status);
        // A new listener is set on every bind, so a recycled row opens the order of the item it
        // now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prize's order_id is sent under the "integral_order_id" extra key.
                context.startActivity(new Intent(context, LotteryOrderDetailActivity.class).putExtra("integral_order_id", item.order_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows instead of failing.
        return myLuckDrawItems == null ? 0 : myLuckDrawItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 151;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView time;
        TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_my_luck_draw_pic);
            title = itemView.findViewById(R.id.dele_my_luck_draw_title);
            time = itemView.findViewById(R.id.dele_my_luck_draw_time);
            status = itemView.findViewById(R.id.dele_my_luck_draw_status);
        }
    }
}
