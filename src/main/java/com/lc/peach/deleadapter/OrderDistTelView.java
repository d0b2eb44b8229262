/*
 * Shows one row with the delivery contact phone number in the order detail list. The constructor
 * keeps the OrderDistTel item and makes a LinearLayoutHelper, which the vlayout container asks for
 * through onCreateLayoutHelper. onCreateViewHolder inflates shop_dis_phone, and onBindViewHolder
 * copies the item's phone into the bound TextView.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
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
import com.lc.peach.R;
import com.lc.peach.recycler.item.OrderDistTel;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderDistTelView extends DelegateAdapter.Adapter<OrderDistTelView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Only phone is read from this item, and it is read again on every bind.
     */
    private OrderDistTel orderExpressItem;

    public OrderDistTelView(Activity activity, OrderDistTel orderExpressItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.orderExpressItem = orderExpressItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The root must be
        // a ViewGroup for the cast.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_dis_phone, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.phone.setText(orderExpressItem.phone);
    }

    public int getItemViewType(int position) {
        // Uses the same constant view type 7 as OrderExpressView and OrderOfflineExpressView.
        return 7;
    }

    @Override
    public int getItemCount() {
        // There is a single row, so position in onBindViewHolder is always 0.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_detail_dist_phone)
        TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets phone before onBindViewHolder can use it.
            ButterKnife.bind(this, itemView);
        }

    }
}
