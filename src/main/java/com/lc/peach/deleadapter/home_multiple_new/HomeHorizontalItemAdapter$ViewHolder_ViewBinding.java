/*
 * Binds the holder's riv field to the RoundedImageView with id riv in the item view, throwing if
 * that view is absent or of another type. unbind nulls the field and refuses a second call.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeHorizontalItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHorizontalItemAdapter.ViewHolder target;

  public HomeHorizontalItemAdapter$ViewHolder_ViewBinding(HomeHorizontalItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeHorizontalItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
