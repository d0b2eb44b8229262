/*
 * Binds ClssfyHotGlideView.ViewHolder's appAdaptGrid field to the classfy_two_grid RecyclerView
 * when the holder calls ButterKnife.bind, and clears it on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ClssfyHotGlideView$ViewHolder_ViewBinding implements Unbinder {
  private ClssfyHotGlideView.ViewHolder target;

  public ClssfyHotGlideView$ViewHolder_ViewBinding(ClssfyHotGlideView.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a RecyclerView.
    target.appAdaptGrid = Utils.findRequiredViewAsType(source, R.id.classfy_two_grid, "field 'appAdaptGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClssfyHotGlideView.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appAdaptGrid = null;
  }
}
