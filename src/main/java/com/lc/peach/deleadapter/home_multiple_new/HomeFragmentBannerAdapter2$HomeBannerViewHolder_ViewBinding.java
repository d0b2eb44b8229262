/*
 * Binds a HomeBannerViewHolder's banner and dot-row fields to the views found by id in the item
 * view, and clears them again on unbind. Unbind works only once per binding.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.youth.banner.Banner;

public class HomeFragmentBannerAdapter2$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentBannerAdapter2.HomeBannerViewHolder target;

  public HomeFragmentBannerAdapter2$HomeBannerViewHolder_ViewBinding(
      HomeFragmentBannerAdapter2.HomeBannerViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a view with a missing id or the wrong type fails here instead of
    // leaving the field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragmentBannerAdapter2.HomeBannerViewHolder target = this.target;
    // A second unbind finds target already nulled and fails loudly rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llDot = null;
  }
}
