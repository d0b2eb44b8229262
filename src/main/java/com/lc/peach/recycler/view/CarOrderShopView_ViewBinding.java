/*
 * Binds the logo, name and ll fields of a CarOrderShopView to their views by ID with type checks,
 * and nulls them on unbind.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class CarOrderShopView_ViewBinding implements Unbinder {
    private CarOrderShopView target;

    public CarOrderShopView_ViewBinding(CarOrderShopView target, View source) {
        this.target = target;

        target.shop = Utils.findRequiredViewAsType(source, R.id.car_order_shop_logo, "field 'shop'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.car_order_shop_name, "field 'name'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CarOrderShopView target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shop = null;
        target.name = null;
        target.ll = null;
    }
}
