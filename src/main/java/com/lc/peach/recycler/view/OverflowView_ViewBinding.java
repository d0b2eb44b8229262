/*
 * Assigns OverflowView's two ImageViews by id when it is constructed and nulls them on unbind.
 * unbind throws IllegalStateException if it is called a second time.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OverflowView_ViewBinding implements Unbinder {
  private OverflowView target;

  public OverflowView_ViewBinding(OverflowView target, View source) {
    this.target = target;

    // Each id must exist in source as an ImageView, or findRequiredViewAsType throws.
    target.overflow1 = Utils.findRequiredViewAsType(source, R.id.overflow1, "field 'overflow1'", ImageView.class);
    target.overflow2 = Utils.findRequiredViewAsType(source, R.id.overflow2, "field 'overflow2'", ImageView.class);
  }

  @Override
  public void unbind() {
    OverflowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overflow1 = null;
    target.overflow2 = null;
  }
}
