/*
 * Finds the four TextViews of OrderExpressView.ViewHolder in the shop_order_order layout, stores
 * them in the holder, and nulls them on unbind. The id for each field matches the BindView
 * annotation on that holder field.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderExpressView$ViewHolder_ViewBinding implements Unbinder {
    private OrderExpressView.ViewHolder target;

    public OrderExpressView$ViewHolder_ViewBinding(OrderExpressView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming its field if the id is missing or is not
        // a TextView. The layout must therefore have tv_order_des as well as the three ids it
        // shares with the offline layout.
        target.tv_order_des = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tv_order_des'", TextView.class);
        target.ddbh = Utils.findRequiredViewAsType(source, R.id.order_detail_order_ddbh, "field 'ddbh'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.order_detail_order_copy, "field 'copy'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderExpressView.ViewHolder target = this.target;
        // unbind may run only once. target is null after the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound.
        target.tv_order_des = null;
        target.ddbh = null;
        target.copy = null;
        target.time = null;
    }
}
