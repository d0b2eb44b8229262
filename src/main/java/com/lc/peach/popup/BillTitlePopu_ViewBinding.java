/*
 * ButterKnife binding for BillTitlePopu. The constructor looks up the three RecyclerViews and the
 * background layout by id in the inflated view and stores them in the popup's fields. unbind
 * clears those fields and detaches the target.
 */
package com.lc.peach.popup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class BillTitlePopu_ViewBinding implements Unbinder {
  private BillTitlePopu target;

  public BillTitlePopu_ViewBinding(BillTitlePopu target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type, so layout changes surface at bind time.
    target.rv_person = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rv_person'", RecyclerView.class);
    target.rv_company = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rv_company'", RecyclerView.class);
    target.rv_tax = Utils.findRequiredViewAsType(source, R.id.rv_tax, "field 'rv_tax'", RecyclerView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillTitlePopu target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_person = null;
    target.rv_company = null;
    target.rv_tax = null;
    target.ll_bg = null;
  }
}
