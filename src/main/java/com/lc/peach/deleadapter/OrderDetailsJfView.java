/*
 * Renders a single row that shows an order's points rebate and offers two tappable actions.
 * Binding styles the texts and builds the rebate line from the held OrderDetailsJfItem. Taps do
 * not act here: they post events on the default EventBus, a fresh ContactItem for one layout and
 * the held item for the other, for whichever subscribers are registered.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.OrderDetailsInfo;
import com.lc.peach.eventbus.ContactItem;
import com.lc.peach.recycler.item.OrderDetailsJfItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsJfView extends DelegateAdapter.Adapter<OrderDetailsJfView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderDetailsJfItem wntjItem;
    private OrderDetailsInfo mInfo;

    public OrderDetailsJfView(Activity activity, OrderDetailsJfItem item, OrderDetailsInfo info) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = item;
        this.mInfo=info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_jf, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // jftext gets the shared text colour and a stroke of width 1; mOrderDetailsJf gets the
        // colour before its text is set.
        ChangeUtils.setTextColor(holder.jftext);
        ChangeUtils.setstroke(holder.jftext,1);
        ChangeUtils.setTextColor(holder.mOrderDetailsJf);
        // With jf "20" the text reads "返积分20点"; the 3, 1 and colour arguments select how
        // MoneyUtils colours part of it.
        holder.mOrderDetailsJf.setText(MoneyUtils.setMiddleRedColor(activity,"返积分"+wntjItem.jf+"点",3,1, R.color.s20));
        holder.mOrderDetailsBddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ContactItem is posted on each tap, carrying no data from this row.
                EventBus.getDefault().post(new ContactItem());
            }
        });
        holder.mOrderDetailsLxmj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same item object held since construction is posted each time, so subscribers
                // receive the adapter's instance.
                EventBus.getDefault().post(wntjItem);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 7, distinct from the 5 in OrderDetailsGoodView.
        return 7;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row whatever the data, which is why onBindViewHolder ignores
        // position.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_order_detail_shop)
        RelativeLayout mShopOrderDetailShop;
        @BindView(R.id.order_details_lxmj)
        LinearLayout mOrderDetailsLxmj;
        @BindView(R.id.order_details_bddh)
        LinearLayout mOrderDetailsBddh;
        @BindView(R.id.order_details_jf)
        TextView mOrderDetailsJf;
        @BindView(R.id.order_details_jftext)
        TextView jftext;
        @BindView(R.id.rl)
        RelativeLayout rl;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
