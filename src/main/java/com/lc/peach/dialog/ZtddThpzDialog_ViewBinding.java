/*
 * Connects a ZtddThpzDialog to the views inside its window. The constructor looks up each view by
 * resource id and stores it in the dialog's field. For the address, time, good, money and close
 * views it also installs a click listener that forwards to the dialog's single onClick, while thm,
 * qrcode and hcode are only stored. unbind undoes this by nulling the dialog's fields and
 * detaching every listener, and it may run only once per binding.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ZtddThpzDialog_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value here is what makes a second unbind throw.
   */
  private ZtddThpzDialog target;

  /**
   * Kept only so unbind can detach the click listeners; closeView has no matching field on the
   * dialog.
   */
  private View addressView;
  private View timeView;
  private View goodView;
  private View moneyView;
  private View closeView;

  /**
   * Uses the window's decor view as the search root, so the dialog must already have a window when
   * this runs.
   */
  public ZtddThpzDialog_ViewBinding(ZtddThpzDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZtddThpzDialog_ViewBinding(final ZtddThpzDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from source, and
    // castView throws if the view is not a TextView, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.ztdd_dia_address, "field 'mZtddDiaAddress' and method 'onClick'");
    target.mZtddDiaAddress = Utils.castView(view, R.id.ztdd_dia_address, "field 'mZtddDiaAddress'", TextView.class);
    addressView = view;
    // DebouncingOnClickListener ignores rapid repeat taps; all five listeners call the same
    // onClick with the tapped view, so that method has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.thm = Utils.findRequiredViewAsType(source, R.id.good_attribut_thm, "field 'thm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ztdd_dia_time, "field 'mZtddDiaTime' and method 'onClick'");
    target.mZtddDiaTime = Utils.castView(view, R.id.ztdd_dia_time, "field 'mZtddDiaTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ztdd_dia_good, "field 'mZtddDiaGood' and method 'onClick'");
    target.mZtddDiaGood = Utils.castView(view, R.id.ztdd_dia_good, "field 'mZtddDiaGood'", TextView.class);
    goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ztdd_dia_money, "field 'mZtddDiaMoney' and method 'onClick'");
    target.mZtddDiaMoney = Utils.castView(view, R.id.ztdd_dia_money, "field 'mZtddDiaMoney'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.good_attribut_qrcode, "field 'qrcode'", ImageView.class);
    target.hcode = Utils.findRequiredViewAsType(source, R.id.good_attribut_hcode, "field 'hcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_attribut_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZtddThpzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before the fields are cleared, so any later call fails the null check above.
    this.target = null;

    target.mZtddDiaAddress = null;
    target.thm = null;
    target.mZtddDiaTime = null;
    target.mZtddDiaGood = null;
    target.mZtddDiaMoney = null;
    target.qrcode = null;
    target.hcode = null;

    addressView.setOnClickListener(null);
    addressView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    goodView.setOnClickListener(null);
    goodView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
