/*
 * Fills one row from a RefundDetailMoneyItem. It shows a Glide-loaded goods picture, a title and
 * an attribute, then six labelled lines for amount, kind, reason, explanation, number and time of
 * application. The proof pictures are not a nested list. Each bind clears the pics row, adds one
 * square ImageView per URL with its size from the scale helper, and hides the row when there are
 * no URLs.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.RefundDetailMoneyItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Refund facts: the goods (picture, name, attribute), amount, kind, reason, explanation, number,
 * time of application and the proof pictures.
 */
public class RefundDetailMoneyView extends DelegateAdapter.Adapter<RefundDetailMoneyView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private RefundDetailMoneyItem item;

    public RefundDetailMoneyView(Context context, RefundDetailMoneyItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_refund_money, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.title.setText(item.title);
        holder.attr.setText(item.attr);
        // The amount follows the yuan sign exactly as given, with no rounding.
        holder.price.setText("退款金额：¥" + item.refund_price);
        holder.type.setText("退款类型：" + item.refund_type);
        holder.reason.setText("退款原因：" + item.refund_reason);
        // Only the explanation has a fallback: when it is null or empty, a fixed placeholder is
        // shown instead of a blank.
        holder.explain.setText("退款说明：" + (TextUtils.isEmpty(item.refund_explain) ? "无" : item.refund_explain));
        holder.number.setText("退款编号：" + item.refund_number);
        holder.time.setText("申请时间：" + item.apply_time);
        // Clearing first stops pictures from an earlier bind of the same holder from adding up.
        holder.pics.removeAllViews();
        for (String url : item.pics) {
            ImageView imageView = new ImageView(context);
            // Width and height both come from one call with 150, so every proof picture is square;
            // the 15 below sets the gap on its right, also through the scale helper.
            int size = ScaleScreenHelperFactory.getInstance().getWidthHeight(150);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = ScaleScreenHelperFactory.getInstance().getWidthHeight(15);
            imageView.setLayoutParams(params);
            // CENTER_CROP fills the square and cuts off what overflows, so pictures of other
            // shapes keep their aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoader.getInstance().get(context, url, imageView);
            holder.pics.addView(imageView);
        }
        // The row is hidden when there are no URLs so that no blank strip remains; with 3 URLs it
        // shows 3 pictures.
        holder.pics.setVisibility(item.pics.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A single row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 104;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView attr;
        TextView price;
        TextView type;
        TextView reason;
        TextView explain;
        TextView number;
        TextView time;
        LinearLayout pics;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_refund_money_pic);
            title = itemView.findViewById(R.id.dele_refund_money_title);
            attr = itemView.findViewById(R.id.dele_refund_money_attr);
            price = itemView.findViewById(R.id.dele_refund_money_price);
            type = itemView.findViewById(R.id.dele_refund_money_type);
            reason = itemView.findViewById(R.id.dele_refund_money_reason);
            explain = itemView.findViewById(R.id.dele_refund_money_explain);
            number = itemView.findViewById(R.id.dele_refund_money_number);
            time = itemView.findViewById(R.id.dele_refund_money_time);
            pics = itemView.findViewById(R.id.dele_refund_money_pics);
        }
    }
}
