/*
 * Looks up the category image and the horizontal goods list in a home category row and stores them
 * in the holder's fields. unbind nulls those fields so the holder stops referencing the row's
 * views.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeClassAdapter.ViewHolder target;

  @UiThread
  public HomeClassAdapter$ViewHolder_ViewBinding(HomeClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeClassAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.recyclerview = null;
  }
}
