/*
 * Binds ApplyEndorsementActivity's four views by id and sends clicks on the apply_en_zgg text to
 * onClick. unbind clears the fields and detaches the listener, and it may run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ApplyEndorsementActivity_ViewBinding implements Unbinder {
  private ApplyEndorsementActivity target;

  /**
   * Holds the clickable view so unbind can detach its listener.
   */
  private View view7f0900de;

  @UiThread
  public ApplyEndorsementActivity_ViewBinding(ApplyEndorsementActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyEndorsementActivity_ViewBinding(final ApplyEndorsementActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mApplyEnBg = Utils.findRequiredViewAsType(source, R.id.apply_en_bg, "field 'mApplyEnBg'", ImageView.class);
    target.mApplyEnZq = Utils.findRequiredViewAsType(source, R.id.apply_en_zq, "field 'mApplyEnZq'", ImageView.class);
    // A missing view fails here, with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.apply_en_zgg, "field 'mApplyEnZgg' and method 'onClick'");
    target.mApplyEnZgg = Utils.castView(view, R.id.apply_en_zgg, "field 'mApplyEnZgg'", TextView.class);
    view7f0900de = view;
    // Repeated rapid taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyEndorsementActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mApplyEnBg = null;
    target.mApplyEnZq = null;
    target.mApplyEnZgg = null;

    // Detaching the listener drops the reference the handler holds to the activity.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
