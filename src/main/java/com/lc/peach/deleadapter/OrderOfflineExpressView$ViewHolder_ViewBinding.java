/*
 * Finds the three TextViews of OrderOfflineExpressView.ViewHolder in shop_order_order_offline,
 * stores them in the holder, and clears them on unbind. These are the same ids OrderExpressView
 * binds, without tv_order_des.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderOfflineExpressView$ViewHolder_ViewBinding implements Unbinder {
    private OrderOfflineExpressView.ViewHolder target;

    public OrderOfflineExpressView$ViewHolder_ViewBinding(OrderOfflineExpressView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming its field if the id is absent or the
        // view is not a TextView.
        target.ddbh = Utils.findRequiredViewAsType(source, R.id.order_detail_order_ddbh, "field 'ddbh'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.order_detail_order_copy, "field 'copy'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderOfflineExpressView.ViewHolder target = this.target;
        // A repeated unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is released before the fields are nulled, which leaves the binding with no
        // reference to the holder.
        this.target = null;

        target.ddbh = null;
        target.copy = null;
        target.time = null;
    }
}
