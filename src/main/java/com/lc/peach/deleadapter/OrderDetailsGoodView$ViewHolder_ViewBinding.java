/*
 * Binds the seven view fields of an OrderDetailsGoodView row holder to views found by id in the
 * row layout, and clears them again. The constructor fills them all at once, and unbind nulls them
 * so the holder no longer refers to the views.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderDetailsGoodView$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsGoodView.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view there is not of the given
   * class; the quoted field name only feeds that error message.
   */
  public OrderDetailsGoodView$ViewHolder_ViewBinding(OrderDetailsGoodView.ViewHolder target,
      View source) {
    this.target = target;

    target.goodiv = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodiv, "field 'goodiv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodtitle, "field 'title'", TextView.class);
    target.goodattr = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodattr, "field 'goodattr'", TextView.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodprice, "field 'goodprice'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_number, "field 'number'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_frfund, "field 'refund'", ViewGroup.class);
    target.tk = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_tk, "field 'tk'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsGoodView.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodiv = null;
    target.title = null;
    target.goodattr = null;
    target.goodprice = null;
    target.number = null;
    target.refund = null;
    target.tk = null;
  }
}
