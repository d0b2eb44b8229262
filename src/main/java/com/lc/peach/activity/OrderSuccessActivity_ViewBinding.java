/*
 * Binds OrderSuccessActivity's recycler view and refresh layout to their layout IDs, and clears
 * them again on unbind.
 */
package com.lc.peach.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type, so
        // binding fails early rather than leaving null fields.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.order_success_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_success_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderSuccessActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefreshLayout = null;

    }
}
