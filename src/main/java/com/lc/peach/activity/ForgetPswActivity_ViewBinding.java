/*
 * Binds the phone input and the next button of ForgetPswActivity to their views, and sends clicks
 * on that button to the activity's onClick through a debouncing listener. The constructor runs
 * after the layout is set; unbind undoes it once, clearing the fields and the listener.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  private View forgetpswNextClickView;

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    target.mForgetpswEdPhone = Utils.findRequiredViewAsType(source, R.id.forgetpsw_ed_phone, "field 'mForgetpswEdPhone'", EditText.class);
    View view;
    // The found view is also kept in view so its listener can be removed in unbind; castView makes
    // the lookup fail unless it is a LinearLayout.
    target.mForgetpswNext = Utils.castView(view = Utils.findRequiredView(source, R.id.forgetpsw_next, "field 'mForgetpswNext' and method 'onClick'"), R.id.forgetpsw_next, "field 'mForgetpswNext'", LinearLayout.class);
    forgetpswNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetpswEdPhone = null;
    target.mForgetpswNext = null;

    forgetpswNextClickView.setOnClickListener(null);
    forgetpswNextClickView = null;
  }
}
