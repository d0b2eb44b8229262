/*
 * Looks up the ten views of OrderPublicView by resource id through ButterKnife's
 * Utils.findRequiredViewAsType and assigns them to its fields, then clears them again on unbind.
 * The constructor fills every field in one pass. unbind nulls each field and drops the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderPublicView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings are already cleared.
   */
  private OrderPublicView target;

  public OrderPublicView_ViewBinding(OrderPublicView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.couponAndPocket = Utils.findRequiredViewAsType(source, R.id.public_bottom_coupomn_and_pocket, "field 'couponAndPocket'", LinearLayout.class);
    target.minmoney = Utils.findRequiredViewAsType(source, R.id.public_bottom_minmoney, "field 'minmoney'", RelativeLayout.class);
    target.pocket = Utils.findRequiredViewAsType(source, R.id.public_bottom_pocket, "field 'pocket'", RelativeLayout.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.public_bottom_allmoney, "field 'allmoney'", TextView.class);
    target.fright = Utils.findRequiredViewAsType(source, R.id.public_bottom_fright, "field 'fright'", TextView.class);
    target.peach = Utils.findRequiredViewAsType(source, R.id.public_bottom_peach, "field 'peach'", LinearLayout.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.public_bottom_coupon, "field 'coupon'", LinearLayout.class);
    target.redpocket = Utils.findRequiredViewAsType(source, R.id.public_bottom_redpocket, "field 'redpocket'", LinearLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.public_bottom_discount, "field 'discount'", LinearLayout.class);
    target.ismaotao = Utils.findRequiredViewAsType(source, R.id.public_bottom_ismaotao, "field 'ismaotao'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPublicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the check above instead of
    // clearing twice.
    this.target = null;

    target.couponAndPocket = null;
    target.minmoney = null;
    target.pocket = null;
    target.allmoney = null;
    target.fright = null;
    target.peach = null;
    target.coupon = null;
    target.redpocket = null;
    target.discount = null;
    target.ismaotao = null;
  }
}
