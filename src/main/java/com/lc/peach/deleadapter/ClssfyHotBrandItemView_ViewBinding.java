/*
 * Binds the adapter's own appAdaptGrid field to the classfy_two_grid RecyclerView inside a given
 * source view, and clears it on unbind. It runs only when ButterKnife.bind is called with a
 * ClssfyHotBrandItemView as target.
 */
package com.lc.peach.deleadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ClssfyHotBrandItemView_ViewBinding implements Unbinder {
  private ClssfyHotBrandItemView target;

  public ClssfyHotBrandItemView_ViewBinding(ClssfyHotBrandItemView target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or if that view is not a RecyclerView.
    target.appAdaptGrid = Utils.findRequiredViewAsType(source, R.id.classfy_two_grid, "field 'appAdaptGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClssfyHotBrandItemView target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appAdaptGrid = null;
  }
}
