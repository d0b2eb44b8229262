/*
 * Binds HomeFragment's view fields to an inflated layout, including a SmartRefreshLayout, a
 * RecyclerView and a BezierAnim view, and routes taps on six header and cart views to the
 * fragment's onClick. The constructor runs every lookup in order against the given root, storing
 * each result directly into the fragment. The six clickable views are also kept in this object so
 * their listeners can be removed later. unbind then nulls the fragment's fields and detaches those
 * listeners, and may run only once.
 */
package com.lc.peach.fragment.home_multiple_new;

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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is the only thing that marks
   * this binding as used up.
   */
  private HomeFragment target;

  /**
   * Each stored view carries a listener that holds the fragment; without these references unbind
   * could not reach the views once the fragment fields are cleared.
   */
  private View titleClickView;
  private View gotopClickView;
  private View searchClickView;
  private View sysClickView;
  private View fkmClickView;
  private View addcarClickView;

  /**
   * Lookups fail fast: a missing id or a view of another class makes ButterKnife's Utils throw,
   * naming the field from the description text, and fields assigned before that point stay set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'bg'", LinearLayout.class);
    View view;
    // The view is fetched untyped first because it feeds both the typed title field and the
    // listener setup.
    view = Utils.findRequiredView(source, R.id.home_title_city, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.home_title_city, "field 'title'", LinearLayout.class);
    titleClickView = view;
    // The listener is debounced, so rapid repeated taps on this view result in a single onClick
    // call with the tapped view as argument.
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
    // searchBG and search are separate ids, so the search background and the clickable search area
    // are different views.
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
    // bz must be a BezierAnim; any other class under home_bz makes the cast fail.
    target.bz = Utils.findRequiredViewAsType(source, R.id.home_bz, "field 'bz'", BezierAnim.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.home_title_shop, "field 'shop'", TextView.class);
    target.titleBarHigh13 = Utils.findRequiredViewAsType(source, R.id.title_bar_high13, "field 'titleBarHigh13'", FrameLayout.class);
    // ll_root is bound as a LinearLayout here, so the layout must use that class or a subclass of
    // it for this id.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view tree be released while the fragment itself may live on.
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
    target.ll_root = null;

    // Listeners are removed one stored view at a time; each reference is then cleared so this
    // object keeps nothing alive.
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
