/*
 * Looks up the image, name text and price text of one recommendation item by resource id and
 * stores them on its holder, while unbind nulls all three and the holder reference.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodRecommendHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodRecommendHorizontalAdapter.ViewHolder target;

  public GoodRecommendHorizontalAdapter$ViewHolder_ViewBinding(
      GoodRecommendHorizontalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodRecommendHorizontalAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because the first call already set the holder reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.tvPrice = null;
  }
}
