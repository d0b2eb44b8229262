/*
 * Renders the payment section of an order confirmation and turns taps into EventBus events. load
 * labels the row from the pay types in ShopPayTypeItem.list and checks online or points payment
 * according to the stored preference. It also shows or hides the points row and wires the check
 * icons to post PayType events. The checked option comes from the preference read on each load;
 * the click handlers only post events.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.recycler.item.ShopPayTypeItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView ViewHolder特征类
 */
public class OrderPayTypeView extends ViewHolder<ShopPayTypeItem> {
    @BindView(R.id.car_order_shop_type)
    RelativeLayout type;
    @BindView(R.id.pay_isonline)
    RelativeLayout online;
    @BindView(R.id.pay_ispoint)
    RelativeLayout point;

    public OrderPayTypeView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_pay_type;
    }

    @Override
    public void load(int position, ShopPayTypeItem data) {


        int[] y = {0, 0};
        // A single entry is labelled directly: payType "1" reads as online payment, and any other
        // value reads as cash on delivery.
        if (data.list.size() == 1) {
            ((TextView) type.getChildAt(1)).setText(data.list.get(0).payType.equals("1") ? "在线支付" : "货到付款");
        } else {
            // y[0]: sum of pay types, y[1]: count of entries
            for (int i = 0; i < data.list.size(); i++) {
                y[0] += Integer.parseInt(data.list.get(i).payType);
                y[1]++;
            }
            // If every entry is "1", the sum equals the count and the label is online payment. If
            // every entry is "2", the sum is twice the count. For types 1, 2, 2 the sum is 5 and
            // the count 3, so the mixed label is shown. An empty list gives 0 and 0 and is
            // labelled online.
            if (y[0] == y[1]) {
                ((TextView) type.getChildAt(1)).setText("在线支付");
            } else if (y[0] == y[1] * 2) {
                ((TextView) type.getChildAt(1)).setText("货到付款");
            } else {
                ((TextView) type.getChildAt(1)).setText("在线支付 + 货到付款");
            }
            Log.e("onItemList: ", "y[0]" + y[0] + "y[1]" + y[1]);
        }


        type.setOnClickListener(view -> {
            EventBus.getDefault().post(new ShopPayTypeItem());
        });

        // "point" checks the points row, and any other value checks online. The unchecked icon
        // also has its colour filter cleared, so a tint from an earlier bind does not stay.
        if (MyApplication.basePreferences.readOrderPayMent().equals("point")) {
            ((ImageView) point.getChildAt(2)).setImageResource(R.mipmap.public_check_on);
            ChangeUtils.setImageColor(((ImageView) point.getChildAt(2)));
            ((ImageView) online.getChildAt(2)).setImageResource(R.mipmap.syt_nochoose);
            ((ImageView) online.getChildAt(2)).setColorFilter(null);
        } else {
            ((ImageView) online.getChildAt(2)).setImageResource(R.mipmap.public_check_on);
            ChangeUtils.setImageColor(((ImageView) online.getChildAt(2)));
            ((ImageView) point.getChildAt(2)).setImageResource(R.mipmap.syt_nochoose);
            ((ImageView) point.getChildAt(2)).setColorFilter(null);
        }
        // The points row is hidden for is_esp data or when is_integral is "0", shown when it is
        // "1", and otherwise keeps its previous visibility.
        if (data.is_esp||(MyApplication.swichInfo.is_integral.equals("0"))){
            point.setVisibility(View.GONE);
        } else if (MyApplication.swichInfo.is_integral.equals("1")){
            point.setVisibility(View.VISIBLE);
        }

        // Only the check icon, child 2, takes the click: online posts "1" and points posts "2".
        online.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new PayType("1"));
            }
        });
        point.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new PayType("2"));
            }
        });

    }

    /**
     * Event carrying the payWay posted above, with pay_order_type starting as "1". Because it is
     * an inner class, building one needs an OrderPayTypeView instance.
     */
    public class PayType {
        public String payWay;
        public String pay_order_type = "1";

        public PayType(String payWay) {
            this.payWay = payWay;
        }
    }

}
