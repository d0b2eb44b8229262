/*
 * Connects HomeFragment3's view fields to the views inside an inflated layout and sends taps on
 * six of them to the fragment's onClick. The constructor looks up each view by id under the root
 * passed in, checks its type and assigns it straight into the fragment's fields. For every
 * clickable view it keeps a private reference and attaches a debouncing listener. unbind reverses
 * all of this once, so the view tree and the fragment stop pointing at each other after the layout
 * is torn down.
 */
package com.lc.peach.fragment.home_multiple_new;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class HomeFragment3_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays non-null from construction until the first
   * unbind, and unbind uses that null to detect a second call.
   */
  private HomeFragment3 target;

  /**
   * These six views get a listener that captures the fragment, so they are kept here to let unbind
   * detach the listeners after the fragment's own fields are already null.
   */
  private View titleClickView;
  private View gotopClickView;
  private View searchClickView;
  private View sysClickView;
  private View fkmClickView;
  private View addcarClickView;

  /**
   * Every lookup is required: if an id is missing under source, or a view has a different class
   * than expected, ButterKnife's Utils throws and the description string, such as "field 'bg'",
   * names the field that failed.
   */
  public HomeFragment3_ViewBinding(final HomeFragment3 target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'bg'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.home_title_city, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.home_title_city, "field 'title'", LinearLayout.class);
    titleClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // doClick, so one tap reaches onClick once; all six views share that single handler.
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
    // The remaining views are only assigned to fields, with no listener, so nothing about them
    // needs to be remembered for unbind.
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.home_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.addcarNumber = Utils.findRequiredViewAsType(source, R.id.home_carnumber, "field 'addcarNumber'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.home_title_shop, "field 'shop'", TextView.class);
    target.titleBarHigh13 = Utils.findRequiredViewAsType(source, R.id.title_bar_high13, "field 'titleBarHigh13'", FrameLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.vipCode = Utils.findRequiredViewAsType(source, R.id.vip_code, "field 'vipCode'", ImageView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HomeFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is touched, so even if a later step throws, a
    // retry still reports the bindings as cleared.
    this.target = null;

    target.bg = null;
    target.title = null;
    target.cityTv = null;
    target.gotop = null;
    target.search = null;
    target.sys = null;
    target.fkm = null;
    target.addcar = null;
    target.addcarImage = null;
    target.addcarNumber = null;
    target.shop = null;
    target.titleBarHigh13 = null;
    target.ll_root = null;
    target.vipCode = null;
    target.rvTag = null;
    target.viewPager2 = null;

    // Setting the listener to null removes the anonymous listener and with it the captured
    // fragment; dropping the stored view afterwards leaves this object holding no views.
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
