/*
 * Binds the views of one address row into the fields of AddressAdapter.ViewHolder by resource id,
 * and clears them again on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  /**
   * Each lookup finds the id inside the row's view and casts it to the given type; the quoted
   * field name is used only in the error raised when a view is missing or of another type.
   */
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAddressItemName = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'mAddressItemName'", TextView.class);
    target.mAddressItemPhone = Utils.findRequiredViewAsType(source, R.id.address_item_phone, "field 'mAddressItemPhone'", TextView.class);
    target.mAddressItemMoren = Utils.findRequiredViewAsType(source, R.id.address_item_moren, "field 'mAddressItemMoren'", TextView.class);
    target.mAddressItemAddress = Utils.findRequiredViewAsType(source, R.id.address_item_address, "field 'mAddressItemAddress'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.address_item_itemview, "field 'itemView'", LinearLayout.class);
    target.mAddressItemChange = Utils.findRequiredViewAsType(source, R.id.address_item_change, "field 'mAddressItemChange'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind hits the null check
    // and throws instead of clearing twice.
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressItemName = null;
    target.mAddressItemPhone = null;
    target.mAddressItemMoren = null;
    target.mAddressItemAddress = null;
    target.itemView = null;
    target.mAddressItemChange = null;
  }
}
