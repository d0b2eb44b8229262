/*
 * Fills the view fields of HomeLimitListAdapter.ViewHolder from an inflated item view and clears
 * them again. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name with _ViewBinding appended and runs the constructor. The constructor looks
 * up each view id and stores the cast view. unbind later nulls the same ten fields. The binder
 * keeps the holder in target between the two calls, and unbind may run only once.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class HomeLimitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeLimitListAdapter.ViewHolder target;

  public HomeLimitListAdapter$ViewHolder_ViewBinding(HomeLimitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class, and the quoted field name appears in that message, so every
    // id listed here must exist in the item layout.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", LinearLayout.class);
    target.rl_buy_empty = Utils.findRequiredViewAsType(source, R.id.rl_buy_empty, "field 'rl_buy_empty'", LinearLayout.class);
    target.tv_yure = Utils.findRequiredViewAsType(source, R.id.tv_yure, "field 'tv_yure'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLimitListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.progressbar = null;
    target.tvProgress = null;
    target.rlBuy = null;
    target.rl_buy_empty = null;
    target.tv_yure = null;
    target.tv = null;
  }
}
