/*
 * Connects BingPhoneActivity's view fields and click handler to its layout. The constructor finds
 * both text fields and the code button inside the source view and assigns them to the activity. It
 * also gives the button a debouncing listener that calls onClick. unbind clears the fields,
 * removes the listener and drops the activity, and may be called only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.zcx.helper.view.AppGetVerification;

public class BingPhoneActivity_ViewBinding implements Unbinder {
  private BingPhoneActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View getverClickView;

  /**
   * Uses the window's decor view as the search root, so the whole screen is searched.
   */
  public BingPhoneActivity_ViewBinding(BingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BingPhoneActivity_ViewBinding(final BingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or the view has another type.
    target.mBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'mBindPhonePhone'", EditText.class);
    target.mBindPhoneVer = Utils.findRequiredViewAsType(source, R.id.bind_phone_ver, "field 'mBindPhoneVer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_getver, "field 'mBindPhoneGetver' and method 'onClick'");
    target.mBindPhoneGetver = Utils.castView(view, R.id.bind_phone_getver, "field 'mBindPhoneGetver'", AppGetVerification.class);
    getverClickView = view;
    // The debouncing listener ignores repeat taps until the current click has been handled, so one
    // tap sends at most one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BingPhoneActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindPhonePhone = null;
    target.mBindPhoneVer = null;
    target.mBindPhoneGetver = null;

    getverClickView.setOnClickListener(null);
    getverClickView = null;
  }
}
