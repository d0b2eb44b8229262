/*
 * Binds ClssfyHotBrandItemView.ViewHolder's pic field to the classfy_two_item_pic ImageView when
 * the holder calls ButterKnife.bind, and clears it on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ClssfyHotBrandItemView$ViewHolder_ViewBinding implements Unbinder {
  private ClssfyHotBrandItemView.ViewHolder target;

  public ClssfyHotBrandItemView$ViewHolder_ViewBinding(ClssfyHotBrandItemView.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell has no view with this id or if that view is not an ImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.classfy_two_item_pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClssfyHotBrandItemView.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
