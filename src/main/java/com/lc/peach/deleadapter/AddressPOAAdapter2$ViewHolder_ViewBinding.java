/*
 * Binds the title, address, icon and row container views of a POI row into
 * AddressPOAAdapter2.ViewHolder by resource id, and nulls them on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class AddressPOAAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private AddressPOAAdapter2.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or the view is of another type; the
   * quoted field name appears in that error.
   */
  public AddressPOAAdapter2$ViewHolder_ViewBinding(AddressPOAAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.mPoaTitle = Utils.findRequiredViewAsType(source, R.id.poa_title, "field 'mPoaTitle'", TextView.class);
    target.mPoaAddress = Utils.findRequiredViewAsType(source, R.id.poa_address, "field 'mPoaAddress'", TextView.class);
    target.mPoaIv = Utils.findRequiredViewAsType(source, R.id.poa_iv, "field 'mPoaIv'", ImageView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.poa_ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a repeated unbind finds null and throws.
    AddressPOAAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoaTitle = null;
    target.mPoaAddress = null;
    target.mPoaIv = null;
    target.mLl = null;
  }
}
