/*
 * Looks up the logo, shop name, goods count and the two tappable areas of the shop card by id and
 * stores them in GoodShopView.ViewHolder. The constructor does every lookup at once, and unbind
 * clears the same fields again.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodShopView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind nulls it, and that null shows the binding is already cleared.
   */
  private GoodShopView.ViewHolder target;

  public GoodShopView$ViewHolder_ViewBinding(GoodShopView.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.good_shop_logo, "field 'logo'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.good_shop_shopname, "field 'shopname'", TextView.class);
    target.goodnumber = Utils.findRequiredViewAsType(source, R.id.good_shop_goodnumber, "field 'goodnumber'", TextView.class);
    // Both tappable areas must be LinearLayouts, or findRequiredViewAsType throws and names the
    // field.
    target.classfy = Utils.findRequiredViewAsType(source, R.id.good_shop_classfy, "field 'classfy'", LinearLayout.class);
    target.goshop = Utils.findRequiredViewAsType(source, R.id.good_shop_goshop, "field 'goshop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodShopView.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.shopname = null;
    target.goodnumber = null;
    target.classfy = null;
    target.goshop = null;
  }
}
