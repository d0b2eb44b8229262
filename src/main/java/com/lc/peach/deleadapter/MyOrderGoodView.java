/*
 * Shows the goods of one order as a vertical list inside a vlayout DelegateAdapter, filling each
 * row with the item's image, name, price, attributes, quantity and a refund status label. The
 * order type and points flag given to the constructor apply to every row. The type decides which
 * detail screen a row click opens, and the flag switches the refund wording between points and
 * money. Rows are read straight from the list given to the constructor, so getItemCount and
 * onBindViewHolder follow whatever that list holds.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.InstructionsOrderDetailsActivity;
import com.lc.peach.activity.MyOrderDetailsActivity;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MyOrderGoodView extends DelegateAdapter.Adapter<MyOrderGoodView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private List<MyOrderGoodItem> list;
    private String mOrderType;
    /**
     * Compared with "1" in setType, where "1" selects the points wording instead of the money
     * wording.
     */
    private String is_integral;

    public MyOrderGoodView(Activity activity, List<MyOrderGoodItem> list, String order_type, String is_integral) {
        this.activity = activity;
        // A single LinearLayoutHelper stacks the rows vertically, and onCreateLayoutHelper returns
        // this same instance.
        layoutHelper = new LinearLayoutHelper();
        this.list = list;
        mOrderType = order_type;
        this.is_integral = is_integral;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row passes through the screen-scaling helper before the holder binds its
        // views, and the cast requires the layout root to be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyOrderGoodItem myOrderGoodItem = list.get(position);
        GlideLoader.getInstance().get(activity, myOrderGoodItem.file, holder.mOrderGoodPic);
        holder.mOrderGoodGooddes.setText(myOrderGoodItem.goods_name);
        // The price is the item's original price after a yuan sign, so original_price 12.50 shows
        // as ¥12.50; in the same way, quantity 3 shows as x3 below.
        holder.mOrderGoodPrice.setText("¥" + myOrderGoodItem.original_price);
        // Attributes that TextUtil.isNull reports as null are shown as an empty string instead of
        // the raw value.
        holder.mOrderGoodAttr.setText(TextUtil.isNull(myOrderGoodItem.goods_attr) ? "" : myOrderGoodItem.goods_attr);
        //退款
        holder.refund.setText(setType(myOrderGoodItem.status,is_integral));
        holder.mOrderGoodNumber.setText("x" + myOrderGoodItem.quantity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order types 1, 2 and 3 open the order details screen, type 4 opens the
                // instructions order details screen, and any other type ignores the click. Both
                // screens get the item's order_attach_id under the same extra key.
                if (mOrderType.equals("2") ||
                        mOrderType.equals("3") ||
                        mOrderType.equals("1")) {
                    activity.startActivity(new Intent(activity, MyOrderDetailsActivity.class).
                            putExtra("integral_order_id", myOrderGoodItem.order_attach_id));
                } else if (mOrderType.equals("4")) {
                    activity.startActivity(new Intent(activity, InstructionsOrderDetailsActivity.class).
                            putExtra("integral_order_id", myOrderGoodItem.order_attach_id));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_good_pic)
        ImageView mOrderGoodPic;
        @BindView(R.id.order_good_gooddes)
        TextView mOrderGoodGooddes;
        @BindView(R.id.order_good_price)
        TextView mOrderGoodPrice;
        @BindView(R.id.order_good_refund)
        TextView refund;
        @BindView(R.id.order_good_attr)
        TextView mOrderGoodAttr;
        @BindView(R.id.order_good_number)
        TextView mOrderGoodNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps a goods status code to the row's refund label. Codes 0.1 to 4.1 listed here, and any
     * code not listed, give an empty label. For example, status 5.1 with integral "1" gives the
     * pending points-refund text, and with any other integral it gives the pending money-refund
     * text. Codes 4.3, 5.2, 5.3 and 5.4 ignore the flag.
     */
    private String setType(String status,String integral) {
        String re = "";
        switch (status) {
            case "0.1":
            case "1.1":
            case "1.2":
            case "1.3":
            case "2.1":
            case "2.2":
            case "3.1":
            case "4.1":

                break;
            case "4.2":
                re = integral.equals("1")?"退积分成功 ":"退款成功 ";
                break;
            case "4.3":
                re = "退货成功 ";
                break;
            case "5.1":
                re = integral.equals("1")?"申请退积分中":"申请退款中";
                break;
            case "5.2":
                re = "申请退款中";
                break;
            case "5.3":
                re = "同意退货,请填写物流单号";
                break;
            case "5.4":
                re = "退货中";
                break;
            case "5.5":
            case "5.6":
            case "5.7":
                re = integral.equals("1")?"退积分失败":"退款失败";
                break;
        }
        return re;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 2, so RecyclerView treats all of these rows as one holder
        // kind for reuse.
        return 2;
    }
}
