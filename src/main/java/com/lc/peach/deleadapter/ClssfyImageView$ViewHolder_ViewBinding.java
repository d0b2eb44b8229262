/*
 * Binds ClssfyImageView.ViewHolder's pic field to the classfy_imageitem_iv ImageView when the
 * holder calls ButterKnife.bind, and clears it on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ClssfyImageView$ViewHolder_ViewBinding implements Unbinder {
  private ClssfyImageView.ViewHolder target;

  public ClssfyImageView$ViewHolder_ViewBinding(ClssfyImageView.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not an ImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.classfy_imageitem_iv, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClssfyImageView.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
