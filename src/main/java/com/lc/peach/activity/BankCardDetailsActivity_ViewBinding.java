/*
 * Connects BankCardDetailsActivity's annotated fields to views in its layout and sends taps on the
 * delete label to onViewClicked; unbind reverses all of it.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class BankCardDetailsActivity_ViewBinding implements Unbinder {
  private BankCardDetailsActivity target;

  private View deleteBandView;

  public BankCardDetailsActivity_ViewBinding(BankCardDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardDetailsActivity_ViewBinding(final BankCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.details_bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.bankCardIdTv = Utils.findRequiredViewAsType(source, R.id.details_bank_cardId_tv, "field 'bankCardIdTv'", TextView.class);
    // One lookup serves both the field and the click binding; the view is kept so unbind can
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.delete_band_tv, "field 'deleteBandTv' and method 'onViewClicked'");
    target.deleteBandTv = Utils.castView(view, R.id.delete_band_tv, "field 'deleteBandTv'", TextView.class);
    deleteBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardDetailsActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameTv = null;
    target.bankCardIdTv = null;
    target.deleteBandTv = null;

    deleteBandView.setOnClickListener(null);
    deleteBandView = null;
  }
}
