/*
 * Binds the six view fields of an OrderDetailsJfView holder to views looked up by id in its
 * layout, and releases them on unbind. The constructor assigns each field, and unbind nulls all of
 * them and may run only once.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderDetailsJfView$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsJfView.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the found view is not of the requested
   * class; the quoted field name only feeds that error message.
   */
  public OrderDetailsJfView$ViewHolder_ViewBinding(OrderDetailsJfView.ViewHolder target,
      View source) {
    this.target = target;

    target.mOrderDetailsJf = Utils.findRequiredViewAsType(source, R.id.order_details_jf, "field 'mOrderDetailsJf'", TextView.class);
    target.jftext = Utils.findRequiredViewAsType(source, R.id.order_details_jftext, "field 'jftext'", TextView.class);
    target.mShopOrderDetailShop = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_shop, "field 'mShopOrderDetailShop'", RelativeLayout.class);
    target.mOrderDetailsLxmj = Utils.findRequiredViewAsType(source, R.id.order_details_lxmj, "field 'mOrderDetailsLxmj'", LinearLayout.class);
    target.mOrderDetailsBddh = Utils.findRequiredViewAsType(source, R.id.order_details_bddh, "field 'mOrderDetailsBddh'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsJfView.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderDetailsJf = null;
    target.jftext = null;
    target.mShopOrderDetailShop = null;
    target.mOrderDetailsLxmj = null;
    target.mOrderDetailsBddh = null;
    target.rl = null;
  }
}
