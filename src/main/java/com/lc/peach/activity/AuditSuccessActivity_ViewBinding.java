/*
 * Binds AuditSuccessActivity's text and image views by id and routes taps on the copy text to
 * onViewClicked. unbind clears every field, removes the listener, and refuses a second call.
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

public class AuditSuccessActivity_ViewBinding implements Unbinder {
  private AuditSuccessActivity target;

  /**
   * Kept only so unbind can detach the click listener from the copy view.
   */
  private View view7f090311;

  @UiThread
  public AuditSuccessActivity_ViewBinding(AuditSuccessActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditSuccessActivity_ViewBinding(final AuditSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.success_shop_tv, "field 'shopTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.success_message_tv, "field 'messageTv'", TextView.class);
    // Found once and then cast, so one view carries both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    view7f090311 = view;
    // Debouncing keeps a double tap from copying twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.message2Tv = Utils.findRequiredViewAsType(source, R.id.success_message2_tv, "field 'message2Tv'", TextView.class);
    target.topBgImg = Utils.findRequiredViewAsType(source, R.id.top_bg_img, "field 'topBgImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuditSuccessActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTv = null;
    target.messageTv = null;
    target.copyTv = null;
    target.message2Tv = null;
    target.topBgImg = null;

    // Clearing the listener drops the handler's hold on the activity.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
  }
}
