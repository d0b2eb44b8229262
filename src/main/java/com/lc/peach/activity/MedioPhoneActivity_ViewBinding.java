/*
 * Binds MedioPhoneActivity's views for ButterKnife. The constructor looks up the pager, download
 * image and page counter by id in the given root (the window's decor view by default) and stores
 * them in the activity's fields, failing if any of them is missing. unbind clears those fields and
 * may be called only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MedioPhoneActivity_ViewBinding implements Unbinder {
  private MedioPhoneActivity target;

  @UiThread
  public MedioPhoneActivity_ViewBinding(MedioPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedioPhoneActivity_ViewBinding(MedioPhoneActivity target, View source) {
    this.target = target;

    target.mPhotoVpVp = Utils.findRequiredViewAsType(source, R.id.mediophoto_vp_vp, "field 'mPhotoVpVp'", ViewPager.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.photo_iv_xiazai, "field 'load'", ImageView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedioPhoneActivity target = this.target;
    // target is set to null below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoVpVp = null;
    target.load = null;
    target.tv_page = null;
  }
}
