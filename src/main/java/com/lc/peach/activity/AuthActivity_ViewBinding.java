/*
 * Binds AuthActivity's four input fields, its code button and its submit text by id. No click
 * handlers are bound here, because AuthActivity sets its own listeners in initView, so unbind only
 * clears the fields.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.zcx.helper.view.AppGetVerification;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // Lookups start from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout lacks the id, naming the field in the message.
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'nameEd'", EditText.class);
    target.idEd = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'idEd'", EditText.class);
    target.telEd = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'telEd'", EditText.class);
    target.yzmEd = Utils.findRequiredViewAsType(source, R.id.ed_yzm, "field 'yzmEd'", EditText.class);
    // The code button is looked up as AppGetVerification, so AuthActivity can call startCountDown
    // on it.
    target.yzmTv = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'yzmTv'", AppGetVerification.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are nulled, because this binding set no listeners of its own.
    target.nameEd = null;
    target.idEd = null;
    target.telEd = null;
    target.yzmEd = null;
    target.yzmTv = null;
    target.sureTv = null;
  }
}
