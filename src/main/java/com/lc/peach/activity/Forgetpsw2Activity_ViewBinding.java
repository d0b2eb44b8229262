/*
 * Binds the four views of Forgetpsw2Activity and sends clicks on the get-code control and the next
 * button to its single onClick, which tells them apart by view id. When only the activity is
 * given, the views are looked up in its window's decor view. unbind runs once: it nulls the
 * activity's fields first, then removes both click listeners and drops the kept views.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.zcx.helper.view.AppGetVerification;

public class Forgetpsw2Activity_ViewBinding implements Unbinder {
  private Forgetpsw2Activity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View getVerificationClickView;

  private View nextClickView;

  public Forgetpsw2Activity_ViewBinding(Forgetpsw2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Forgetpsw2Activity_ViewBinding(final Forgetpsw2Activity target, View source) {
    this.target = target;

    target.mForgetpsw2Phone = Utils.findRequiredViewAsType(source, R.id.forgetpsw2_phone, "field 'mForgetpsw2Phone'", TextView.class);
    target.mForgetpsw2EdMa = Utils.findRequiredViewAsType(source, R.id.forgetpsw2_ed_ma, "field 'mForgetpsw2EdMa'", EditText.class);
    // view is reused for both clickable lookups; each result is copied to its own field before the
    // next lookup overwrites it.
    View view;
    target.mForgetpsw2GetVerification = Utils.castView(view = Utils.findRequiredView(source, R.id.forgetpsw2_get_verification, "field 'mForgetpsw2GetVerification' and method 'onClick'"), R.id.forgetpsw2_get_verification, "field 'mForgetpsw2GetVerification'", AppGetVerification.class);
    getVerificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mForgetpsw2Next = Utils.castView(view = Utils.findRequiredView(source, R.id.forgetpsw2_next, "field 'mForgetpsw2Next' and method 'onClick'"), R.id.forgetpsw2_next, "field 'mForgetpsw2Next'", LinearLayout.class);
    nextClickView = view;
    // DebouncingOnClickListener drops further clicks until its reset has been posted on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Forgetpsw2Activity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetpsw2Phone = null;
    target.mForgetpsw2EdMa = null;
    target.mForgetpsw2GetVerification = null;
    target.mForgetpsw2Next = null;

    getVerificationClickView.setOnClickListener(null);
    getVerificationClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
