/*
 * Fills each view field of OrderDetailsMoneyView.ViewHolder from the inflated shop_order_money
 * layout, and clears them again on unbind. The constructor looks up ten ids in the source view and
 * writes each result straight into the holder's package-private field. ButterKnife.bind in the
 * holder's constructor creates this object. unbind nulls the same fields and may run only once.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderDetailsMoneyView$ViewHolder_ViewBinding implements Unbinder {
    private OrderDetailsMoneyView.ViewHolder target;

    public OrderDetailsMoneyView$ViewHolder_ViewBinding(OrderDetailsMoneyView.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view
        // has another type. The quoted field name appears in that message, so a failure points to
        // the holder field.
        target.allmoney = Utils.findRequiredViewAsType(source, R.id.order_detail_allmoney, "field 'allmoney'", TextView.class);
        target.fright = Utils.findRequiredViewAsType(source, R.id.order_detail_fright, "field 'fright'", TextView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.order_detail_coupon, "field 'coupon'", RelativeLayout.class);
        target.pocket = Utils.findRequiredViewAsType(source, R.id.order_detail_pocket, "field 'pocket'", RelativeLayout.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.order_detail_discount, "field 'discount'", RelativeLayout.class);
        target.special = Utils.findRequiredViewAsType(source, R.id.order_detail_special, "field 'special'", RelativeLayout.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.order_detail_money, "field 'money'", TextView.class);
        target.money_type = Utils.findRequiredViewAsType(source, R.id.order_detail_money_type, "field 'money_type'", TextView.class);
        // This id has no order_detail_ prefix, but shop_order_money must still contain it or
        // binding fails.
        target.rl_freight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rl_freight'", RelativeLayout.class);
        target.order_detail_active = Utils.findRequiredViewAsType(source, R.id.order_detail_active, "field 'order_detail_active'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailsMoneyView.ViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are nulled, so afterwards the binding holds no
        // reference to the holder.
        this.target = null;

        target.allmoney = null;
        target.fright = null;
        target.coupon = null;
        target.pocket = null;
        target.discount = null;
        target.special = null;
        target.money = null;
        target.money_type = null;
        target.rl_freight = null;
        target.order_detail_active = null;
    }
}
