/*
 * Wires the six LinearLayout fields of InteFuunAdapter.ViewHolder to their inte_four_* views in
 * the item view and nulls them on unbind. A ViewHolder bound through ButterKnife.bind gets its
 * fields from this constructor.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class InteFuunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteFuunAdapter.ViewHolder target;

  public InteFuunAdapter$ViewHolder_ViewBinding(InteFuunAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field in the quoted text if the id is missing or
    // the view is not a LinearLayout.
    target.mInteFourWyx = Utils.findRequiredViewAsType(source, R.id.inte_four_wyx, "field 'mInteFourWyx'", LinearLayout.class);
    target.mInteFourZjf = Utils.findRequiredViewAsType(source, R.id.inte_four_zjf, "field 'mInteFourZjf'", LinearLayout.class);
    target.mInteFourHhj = Utils.findRequiredViewAsType(source, R.id.inte_four_hhj, "field 'mInteFourHhj'", LinearLayout.class);
    target.mInteFourDhjl = Utils.findRequiredViewAsType(source, R.id.inte_four_dhjl, "field 'mInteFourDhjl'", LinearLayout.class);
    target.mInteFourHdyj = Utils.findRequiredViewAsType(source, R.id.inte_four_hdyj, "field 'mInteFourHdyj'", LinearLayout.class);
    target.mInteFourWdcj = Utils.findRequiredViewAsType(source, R.id.inte_four_wdcj, "field 'mInteFourWdcj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InteFuunAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInteFourWyx = null;
    target.mInteFourZjf = null;
    target.mInteFourHhj = null;
    target.mInteFourDhjl = null;
    target.mInteFourHdyj = null;
    target.mInteFourWdcj = null;
  }
}
