/*
 * Fills the seven view fields of an OrderGoodView, including the ConfirmOrderCalculateView stepper
 * and its LinearLayout container, and clears them on unbind. Each lookup throws if the id is
 * absent or the view has another type, so a mismatched layout fails when this binding is built
 * rather than later in load.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.ConfirmOrderCalculateView;

public class OrderGoodView_ViewBinding implements Unbinder {
  private OrderGoodView target;

  public OrderGoodView_ViewBinding(OrderGoodView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.car_order_good_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.car_order_good_name, "field 'name'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.car_order_good_attr, "field 'attr'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.car_order_good_number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.car_order_good_price, "field 'price'", TextView.class);
    target.calculateView = Utils.findRequiredViewAsType(source, R.id.confirm_order_culate, "field 'calculateView'", ConfirmOrderCalculateView.class);
    target.ca = Utils.findRequiredViewAsType(source, R.id.confirm_order_cu, "field 'ca'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderGoodView target = this.target;
    // Clearing this.target first means a second unbind hits the null check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.attr = null;
    target.number = null;
    target.price = null;
    target.calculateView = null;
    target.ca = null;
  }
}
