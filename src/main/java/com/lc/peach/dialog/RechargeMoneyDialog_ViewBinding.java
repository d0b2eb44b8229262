/*
 * ButterKnife binding that assigns the recharge dialog's eight views to its fields and sets no
 * click listeners, because the dialog registers its own. Each lookup throws if the id is missing
 * from the layout or has another view type. Unbind nulls every field and refuses to run twice.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class RechargeMoneyDialog_ViewBinding implements Unbinder {
  private RechargeMoneyDialog target;

  /**
   * Searches the decor view, which holds the dialog_recharge_money layout because the dialog calls
   * setContentView before binding.
   */
  public RechargeMoneyDialog_ViewBinding(RechargeMoneyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeMoneyDialog_ViewBinding(RechargeMoneyDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails when the dialog is
    // built, not later when the view is used.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'closeTv'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'jifenTv'", TextView.class);
    target.numEd = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'numEd'", EditText.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeMoneyDialog target = this.target;
    // Target is nulled before the fields, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
    target.cancelTv = null;
    target.ll1 = null;
    target.ll2 = null;
    target.closeTv = null;
    target.jifenTv = null;
    target.numEd = null;
    target.moneyTv = null;
  }
}
