/*
 * Binds the pay_type_image view to OrderGoodItemView.image on construction and nulls it on unbind.
 * A missing or wrongly typed view throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderGoodItemView_ViewBinding implements Unbinder {
  private OrderGoodItemView target;

  public OrderGoodItemView_ViewBinding(OrderGoodItemView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.pay_type_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderGoodItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
