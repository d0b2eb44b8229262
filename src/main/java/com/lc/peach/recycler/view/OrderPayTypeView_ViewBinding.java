/*
 * Binds the three RelativeLayout rows of the payment section, the type label row and the online
 * and points rows, to OrderPayTypeView, and clears them on unbind. load reaches their children by
 * index and casts them, so each layout must keep those children in place.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderPayTypeView_ViewBinding implements Unbinder {
  private OrderPayTypeView target;

  public OrderPayTypeView_ViewBinding(OrderPayTypeView target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.car_order_shop_type, "field 'type'", RelativeLayout.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.pay_isonline, "field 'online'", RelativeLayout.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.pay_ispoint, "field 'point'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPayTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.online = null;
    target.point = null;
  }
}
