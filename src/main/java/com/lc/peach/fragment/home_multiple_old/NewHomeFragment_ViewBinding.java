/*
 * Binds NewHomeFragment's fields to views in an inflated layout and forwards clicks on the city
 * title, back-to-top button, search area and three header or cart views to its onClick. The
 * constructor fills the fragment in lookup order and remembers the six clickable views. unbind,
 * allowed once, clears those fields and takes the listeners off the remembered views, which breaks
 * the link from the view tree back to the fragment. Unlike the other home bindings, no root
 * container is bound.
 */
package com.lc.peach.fragment.home_multiple_old;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.BezierAnim;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and the first unbind; unbind reads it into a local
   * before clearing it.
   */
  private NewHomeFragment target;

  /**
   * Needed because each listener captures the fragment; unbind must reach these views to remove
   * the listeners after the fragment's fields are gone.
   */
  private View titleClickView;
  private View gotopClickView;
  private View searchClickView;
  private View sysClickView;
  private View fkmClickView;
  private View addcarClickView;

  /**
   * Each find or cast throws through ButterKnife's Utils if the id is absent or the class differs;
   * the quoted text names the field and, for click targets, the onClick method.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'bg'", LinearLayout.class);
    View view;
    // Fetched as a plain View so one reference can be cast into the title field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.home_title_city, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.home_title_city, "field 'title'", LinearLayout.class);
    titleClickView = view;
    // Debounced: a second tap arriving right after the first is ignored, so onClick sees a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.home_city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onClick'");
    target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
    gotopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // searchBG is bound only as a field, while search just below is the view that responds to
    // taps.
    target.searchBG = Utils.findRequiredViewAsType(source, R.id.home_title_search_bg, "field 'searchBG'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_title_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.home_title_search, "field 'search'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_sys, "field 'sys' and method 'onClick'");
    target.sys = Utils.castView(view, R.id.home_title_sys, "field 'sys'", RelativeLayout.class);
    sysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_fkm, "field 'fkm' and method 'onClick'");
    target.fkm = Utils.castView(view, R.id.home_title_fkm, "field 'fkm'", RelativeLayout.class);
    fkmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_addcar, "field 'addcar' and method 'onClick'");
    target.addcar = Utils.castView(view, R.id.home_addcar, "field 'addcar'", RelativeLayout.class);
    addcarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.home_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.addcarNumber = Utils.findRequiredViewAsType(source, R.id.home_carnumber, "field 'addcarNumber'", TextView.class);
    // BezierAnim is a class from this package; the cast only succeeds if home_bz is inflated as
    // that class.
    target.bz = Utils.findRequiredViewAsType(source, R.id.home_bz, "field 'bz'", BezierAnim.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.home_title_shop, "field 'shop'", TextView.class);
    target.titleBarHigh13 = Utils.findRequiredViewAsType(source, R.id.title_bar_high13, "field 'titleBarHigh13'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later line fails.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.bg = null;
    target.title = null;
    target.cityTv = null;
    target.gotop = null;
    target.searchBG = null;
    target.search = null;
    target.sys = null;
    target.fkm = null;
    target.addcar = null;
    target.addcarImage = null;
    target.addcarNumber = null;
    target.bz = null;
    target.shop = null;
    target.titleBarHigh13 = null;

    // Detaching the six listeners drops their captured fragment; the stored views are then nulled
    // so this object holds no view.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    gotopClickView.setOnClickListener(null);
    gotopClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    sysClickView.setOnClickListener(null);
    sysClickView = null;
    fkmClickView.setOnClickListener(null);
    fkmClickView = null;
    addcarClickView.setOnClickListener(null);
    addcarClickView = null;
  }
}
