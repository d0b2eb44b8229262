/*
 * Binds CouponActivity's view fields by looking up each required id under a root view and casting
 * it to the field's type. Clicks on the coupon_getcoupon and coupon_changecoupon views go through
 * debouncing listeners to the activity's single onClick, which tells them apart by view id. Those
 * two views are also kept in this object's fields so that unbind can detach their listeners after
 * the activity's own fields are cleared. Build it only after the layout is set, because a missing
 * required id throws.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.AllBarBottomView;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * The coupon_getcoupon view, kept only so unbind can remove its click listener.
   */
  private View view2131296513;

  /**
   * The coupon_changecoupon view, kept for the same listener removal in unbind.
   */
  private View view2131296522;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mCouponTab = Utils.findRequiredViewAsType(source, R.id.coupon_tab, "field 'mCouponTab'", OrderFiveTabBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_rec, "field 'recyclerview'", MyRecyclerview.class);
    // The description string names both the field and the method, and is used in the error text if
    // this id is missing.
    view = Utils.findRequiredView(source, R.id.coupon_getcoupon, "field 'mCouponGetcoupon' and method 'onClick'");
    target.mCouponGetcoupon = Utils.castView(view, R.id.coupon_getcoupon, "field 'mCouponGetcoupon'", TextView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_changecoupon, "field 'mCouponChangecoupon' and method 'onClick'");
    target.mCouponChangecoupon = Utils.castView(view, R.id.coupon_changecoupon, "field 'mCouponChangecoupon'", TextView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCouponCoupon = Utils.findRequiredViewAsType(source, R.id.coupon_coupon, "field 'mCouponCoupon'", RelativeLayout.class);
    target.allBarBottomView = Utils.findRequiredViewAsType(source, R.id.coupon_alllbar, "field 'allBarBottomView'", AllBarBottomView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupon_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponTab = null;
    target.recyclerview = null;
    target.mCouponGetcoupon = null;
    target.mCouponChangecoupon = null;
    target.mCouponCoupon = null;
    target.allBarBottomView = null;
    target.smartRefreshLayout = null;

    // The activity's fields are already null here, so the listeners are reached through this
    // object's own references to the views.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
