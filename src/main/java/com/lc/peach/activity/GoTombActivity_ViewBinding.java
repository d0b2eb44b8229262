/*
 * Binds the navigation-bar LinearLayout with id ll_single_navigation_bar into
 * GoTombActivity.ll_single_navigation_bar and sets it back to null on unbind, so the field is only
 * usable between construction and unbind().
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoTombActivity_ViewBinding implements Unbinder {
  private GoTombActivity target;

  public GoTombActivity_ViewBinding(GoTombActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoTombActivity_ViewBinding(GoTombActivity target, View source) {
    this.target = target;

    target.ll_single_navigation_bar = Utils.findRequiredViewAsType(source, R.id.ll_single_navigation_bar, "field 'll_single_navigation_bar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoTombActivity target = this.target;
    // A second unbind() call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_single_navigation_bar = null;
  }
}
