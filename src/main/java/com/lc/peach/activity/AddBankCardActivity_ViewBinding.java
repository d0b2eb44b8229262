/*
 * Finds AddBankCardActivity's confirm button and three input fields under a root view and routes
 * confirm clicks to onViewClicked. unbind clears the fields and the listener, and it can be called
 * only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Kept so unbind can detach the confirm listener after the activity fields are cleared.
   */
  private View confirmView;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws here. The debouncing listener ignores a second
   * confirm tap that arrives before the first is handled, so one tap sends one request.
   */
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_band_tv, "field 'confirmBandTv' and method 'onViewClicked'");
    target.confirmBandTv = Utils.castView(view, R.id.confirm_band_tv, "field 'confirmBandTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.add_bank_name_et, "field 'bankNameEt'", EditText.class);
    target.bankCardNameEt = Utils.findRequiredViewAsType(source, R.id.add_bank_cardName_et, "field 'bankCardNameEt'", EditText.class);
    target.bankCardIdEt = Utils.findRequiredViewAsType(source, R.id.add_bank_cardId_et, "field 'bankCardIdEt'", EditText.class);
  }

  /**
   * Throws if called twice; afterwards the activity's view fields are null and no longer usable.
   */
  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBandTv = null;
    target.bankNameEt = null;
    target.bankCardNameEt = null;
    target.bankCardIdEt = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
