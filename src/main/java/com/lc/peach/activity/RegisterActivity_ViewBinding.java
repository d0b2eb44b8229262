/*
 * Connects RegisterActivity to its layout: each required view is found by id, cast and stored in
 * the activity's field, and the four clickable ones get a debouncing listener that forwards to the
 * activity's single onClick. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binder.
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
import com.lc.peach.view.AgreementView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four view references are held only so unbind can remove their listeners later.
   */
  private View registerNextView;

  private View registerAgreementView;

  private View registerConnectKfView;

  private View registerPrivateView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, the whole window's decor view is searched, so this must be used after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisterEdPhone = Utils.findRequiredViewAsType(source, R.id.register_ed_phone, "field 'mRegisterEdPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_next, "field 'mRegisterNext' and method 'onClick'");
    target.mRegisterNext = Utils.castView(view, R.id.register_next, "field 'mRegisterNext'", LinearLayout.class);
    registerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.register_agreen, "field 'agreementView'", AgreementView.class);
    view = Utils.findRequiredView(source, R.id.register_agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.register_agreement, "field 'agreement'", TextView.class);
    registerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_connect_kf, "field 'mRegisterConnectKf' and method 'onClick'");
    target.mRegisterConnectKf = Utils.castView(view, R.id.register_connect_kf, "field 'mRegisterConnectKf'", TextView.class);
    registerConnectKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // register_private is bound for its click alone; the activity has no field for it, so nothing
    // is cast or assigned.
    view = Utils.findRequiredView(source, R.id.register_private, "method 'onClick'");
    registerPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so each binder can unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterEdPhone = null;
    target.mRegisterNext = null;
    target.agreementView = null;
    target.agreement = null;
    target.mRegisterConnectKf = null;

    // Clearing the listeners lets go of the anonymous classes, which hold the activity through the
    // captured target.
    registerNextView.setOnClickListener(null);
    registerNextView = null;
    registerAgreementView.setOnClickListener(null);
    registerAgreementView = null;
    registerConnectKfView.setOnClickListener(null);
    registerConnectKfView = null;
    registerPrivateView.setOnClickListener(null);
    registerPrivateView = null;
  }
}
