/*
 * Connects an OrderConsigneeView to the views in its item layout. The constructor looks up seven
 * views by id in the source view and stores each one in a field of the target, and unbind clears
 * those fields again. The fields stay null until this constructor has run, and unbind may be
 * called only once per binding.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OrderConsigneeView_ViewBinding implements Unbinder {
  private OrderConsigneeView target;

  public OrderConsigneeView_ViewBinding(OrderConsigneeView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type. The quoted field name
    // is used only in that error message.
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
    target.mAddressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mAddressPhone'", TextView.class);
    target.mAddressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'mAddressAddress'", TextView.class);
    target.mAddressNo = Utils.findRequiredViewAsType(source, R.id.address_no, "field 'mAddressNo'", LinearLayout.class);
    target.mAddressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'mAddressRl'", RelativeLayout.class);
    target.mAddressHas = Utils.findRequiredViewAsType(source, R.id.address_has, "field 'mAddressHas'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderConsigneeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressName = null;
    target.mAddressPhone = null;
    target.mAddressAddress = null;
    target.mAddressNo = null;
    target.mAddressRl = null;
    target.mAddressHas = null;
    target.ll = null;
  }
}
