/*
 * Connects GetCouponActivity's two tab layouts and its title-bar right image to the activity's
 * onClick through debouncing listeners, keeping each clicked view so unbind can detach it. The
 * right image is looked up in the same root but not stored on the activity, so it must be part of
 * that view tree. unbind works once: it clears the two fields and all three listeners.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GetCouponActivity_ViewBinding implements Unbinder {
  private GetCouponActivity target;

  private View navigation1ClickView;

  private View navigation2ClickView;

  private View titleRightImageClickView;

  public GetCouponActivity_ViewBinding(GetCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCouponActivity_ViewBinding(final GetCouponActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view, or one that is not a RelativeLayout, throws with the field
    // named in the message.
    target.navigation1 = Utils.castView(view = Utils.findRequiredView(source, R.id.getc_coupon_navigation1, "field 'navigation1' and method 'onClick'"), R.id.getc_coupon_navigation1, "field 'navigation1'", RelativeLayout.class);
    navigation1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.navigation2 = Utils.castView(view = Utils.findRequiredView(source, R.id.getc_coupon_navigation2, "field 'navigation2' and method 'onClick'"), R.id.getc_coupon_navigation2, "field 'navigation2'", RelativeLayout.class);
    navigation2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for this id, with no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    titleRightImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetCouponActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation1 = null;
    target.navigation2 = null;

    navigation1ClickView.setOnClickListener(null);
    navigation1ClickView = null;
    navigation2ClickView.setOnClickListener(null);
    navigation2ClickView = null;
    titleRightImageClickView.setOnClickListener(null);
    titleRightImageClickView = null;
  }
}
