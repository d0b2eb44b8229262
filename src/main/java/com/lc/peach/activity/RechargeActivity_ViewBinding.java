/*
 * Connects RechargeActivity's view fields to the views in its layout. Clicks on the description
 * text, the description image and the pay text all go to the activity's onClick. unbind undoes all
 * of it, and the clickable views are kept in fields so their listeners can be removed there.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.homebanner.HomeBannerView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rechargedesView;
  private View rechargeImgView;
  private View paymoneyView;

  /**
   * Looks up views in the window's decor view, so it works only after setContentView has placed
   * the layout.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has the wrong type; the string names the
   * field for that error message.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.recharge_mzbanner, "field 'mzBannerView'", HomeBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recharge_rec, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge_rechargedes, "field 'mRechargeRechargedes' and method 'onClick'");
    target.mRechargeRechargedes = Utils.castView(view, R.id.recharge_rechargedes, "field 'mRechargeRechargedes'", TextView.class);
    rechargedesView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap starts only one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_rechar_img, "field 'recharge_rechar_img' and method 'onClick'");
    target.recharge_rechar_img = Utils.castView(view, R.id.recharge_rechar_img, "field 'recharge_rechar_img'", ImageView.class);
    rechargeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_paymoney, "field 'paymoney' and method 'onClick'");
    target.paymoney = Utils.castView(view, R.id.recharge_paymoney, "field 'paymoney'", TextView.class);
    paymoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second unbind throws, and clearing target first is what makes that check work. The
   * activity's fields are nulled so it no longer holds the views, and the listeners are removed so
   * the views no longer hold the activity.
   */
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzBannerView = null;
    target.recyclerView = null;
    target.mRechargeRechargedes = null;
    target.recharge_rechar_img = null;
    target.paymoney = null;

    rechargedesView.setOnClickListener(null);
    rechargedesView = null;
    rechargeImgView.setOnClickListener(null);
    rechargeImgView = null;
    paymoneyView.setOnClickListener(null);
    paymoneyView = null;
  }
}
