/*
 * Assigns the banner carousel and its dot container from a banner row to the holder's fields, and
 * nulls them on unbind. Clearing target before the fields ensures a repeated unbind is rejected by
 * the null check rather than run twice.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.youth.banner.Banner;

public class HomeFragmentBannerAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentBannerAdapter.HomeBannerViewHolder target;

  @UiThread
  public HomeFragmentBannerAdapter$HomeBannerViewHolder_ViewBinding(
      HomeFragmentBannerAdapter.HomeBannerViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragmentBannerAdapter.HomeBannerViewHolder target = this.target;
    // Throws when unbind runs a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llDot = null;
  }
}
