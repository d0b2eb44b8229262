/*
 * Sets the one phone TextView of OrderDistTelView.ViewHolder from order_detail_dist_phone, and
 * sets it back to null on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderDistTelView$ViewHolder_ViewBinding implements Unbinder {
    private OrderDistTelView.ViewHolder target;

    public OrderDistTelView$ViewHolder_ViewBinding(OrderDistTelView.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming field 'phone' if the id is missing from
        // shop_dis_phone or is not a TextView.
        target.phone = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_phone, "field 'phone'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDistTelView.ViewHolder target = this.target;
        // unbind works once. The next call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
    }
}
