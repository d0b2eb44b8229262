/*
 * Looks up the image, name, button and placeholder views of the spokesperson row by id and stores
 * them in GoodRecommendView.ViewHolder. The constructor does every lookup at once, and unbind
 * clears the same fields again.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodRecommendView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private GoodRecommendView.ViewHolder target;

  public GoodRecommendView$ViewHolder_ViewBinding(GoodRecommendView.ViewHolder target,
      View source) {
    this.target = target;

    // The image must be a RoundedImageView, not just an ImageView, or findRequiredViewAsType
    // throws and names the field.
    target.mGoodRecommendIv = Utils.findRequiredViewAsType(source, R.id.good_recommend_iv, "field 'mGoodRecommendIv'", RoundedImageView.class);
    target.mGoodRecommendName = Utils.findRequiredViewAsType(source, R.id.good_recommend_name, "field 'mGoodRecommendName'", TextView.class);
    target.mGoodRecommendCwdyr = Utils.findRequiredViewAsType(source, R.id.good_recommend_cwdyr, "field 'mGoodRecommendCwdyr'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodRecommendView.ViewHolder target = this.target;
    // A repeated unbind throws, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodRecommendIv = null;
    target.mGoodRecommendName = null;
    target.mGoodRecommendCwdyr = null;
    target.tv = null;
  }
}
