/*
 * Assigns WriteverActivity's five view fields from a given root, defaulting to the window's decor
 * view, and wires three of those views to the activity's onClick. Each clickable view is also kept
 * in its own field so that unbind can remove its listener later. unbind clears the activity's
 * fields, detaches the three listeners and marks the binding as spent.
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

public class WriteverActivity_ViewBinding implements Unbinder {
  private WriteverActivity target;

  private View view7f090ea8;

  private View view7f090ea9;

  private View view7f090ea6;

  public WriteverActivity_ViewBinding(WriteverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteverActivity_ViewBinding(final WriteverActivity target, View source) {
    this.target = target;

    View view;
    target.mWriteverPhone = Utils.findRequiredViewAsType(source, R.id.writever_phone, "field 'mWriteverPhone'", TextView.class);
    target.mWriteverEdMa = Utils.findRequiredViewAsType(source, R.id.writever_ed_ma, "field 'mWriteverEdMa'", EditText.class);
    // The lookup throws if the id is absent from the layout; the message names both the field and
    // the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.writever_get_verification, "field 'mWriteverGetVerification' and method 'onClick'");
    target.mWriteverGetVerification = Utils.castView(view, R.id.writever_get_verification, "field 'mWriteverGetVerification'", AppGetVerification.class);
    view7f090ea8 = view;
    // DebouncingOnClickListener passes the clicked view on, so onClick tells the three buttons
    // apart by id; rapid repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.writever_next, "field 'mWriteverNext' and method 'onClick'");
    target.mWriteverNext = Utils.castView(view, R.id.writever_next, "field 'mWriteverNext'", LinearLayout.class);
    view7f090ea9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.writever_connect_kf, "field 'mWriteverConnectKf' and method 'onClick'");
    target.mWriteverConnectKf = Utils.castView(view, R.id.writever_connect_kf, "field 'mWriteverConnectKf'", TextView.class);
    view7f090ea6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WriteverActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWriteverPhone = null;
    target.mWriteverEdMa = null;
    target.mWriteverGetVerification = null;
    target.mWriteverNext = null;
    target.mWriteverConnectKf = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    view7f090ea8.setOnClickListener(null);
    view7f090ea8 = null;
    view7f090ea9.setOnClickListener(null);
    view7f090ea9 = null;
    view7f090ea6.setOnClickListener(null);
    view7f090ea6 = null;
  }
}
