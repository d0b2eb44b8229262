/*
 * Connects four MainActivity view fields to views found by id and sets them back to null on
 * unbind, following the ButterKnife Unbinder pattern.
 */
package com.lc.peach;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ll_multi_navigation_bar = Utils.findRequiredViewAsType(source, R.id.ll_multi_navigation_bar, "field 'll_multi_navigation_bar'", LinearLayout.class);
    target.ll_single_navigation_bar = Utils.findRequiredViewAsType(source, R.id.ll_single_navigation_bar, "field 'll_single_navigation_bar'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.numCarTv = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'numCarTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_multi_navigation_bar = null;
    target.ll_single_navigation_bar = null;
    target.numTv = null;
    target.numCarTv = null;
  }
}
