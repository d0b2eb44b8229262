/*
 * Fills the fields of a PrivateStoreView.ViewHolder from an inflated order header, and clears them
 * when unbound. The constructor resolves all nine fields by ID in one pass. Unbind detaches the
 * holder and sets each field back to null.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.OrderCountDowmView;

public class PrivateStoreView$ViewHolder_ViewBinding implements Unbinder {
  private PrivateStoreView.ViewHolder target;

  public PrivateStoreView$ViewHolder_ViewBinding(PrivateStoreView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the layout or holds a view of another class. So
    // the countdown view, the four RelativeLayout sections, the status image, both text views and
    // the LinearLayout must all exist in the inflated header.
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.private_store_title_orderCountDown, "field 'mCountDown'", OrderCountDowmView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.private_store_title_bg, "field 'bg'", RelativeLayout.class);
    target.mDfk = Utils.findRequiredViewAsType(source, R.id.private_store_title_dfk, "field 'mDfk'", RelativeLayout.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.private_store_title_complete, "field 'complete'", RelativeLayout.class);
    target.thpz = Utils.findRequiredViewAsType(source, R.id.private_store_thpz, "field 'thpz'", RelativeLayout.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.private_store_title_iv, "field 'mIv'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.private_store_address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.private_store_name, "field 'name'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateStoreView.ViewHolder target = this.target;
    // A holder can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountDown = null;
    target.bg = null;
    target.mDfk = null;
    target.complete = null;
    target.thpz = null;
    target.mIv = null;
    target.address = null;
    target.name = null;
    target.ll_info = null;
  }
}
