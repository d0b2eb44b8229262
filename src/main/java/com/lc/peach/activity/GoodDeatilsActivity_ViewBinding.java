/*
 * Wires the product-detail screen's views into GoodDeatilsActivity fields and sends taps on
 * seventeen of them to the single target.onClick(View) method, which must therefore tell callers
 * apart by the clicked view's id. The constructor looks up each required view in the source tree
 * and casts it to its field's type. For clickable views it also keeps the view in a private field
 * and attaches a debounced listener that forwards to onClick. unbind() may run only once: it nulls
 * every bound field on the activity, then detaches each stored listener and drops the stored view.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.NoScrollViewPager;
import com.lc.peach.view.indicator.MagicIndicator;

public class GoodDeatilsActivity_ViewBinding implements Unbinder {
  private GoodDeatilsActivity target;

  /**
   * Each view field here holds one clickable view for the whole binding lifetime, only so unbind()
   * can reach it again to remove its listener.
   */
  private View view7f09096a;

  private View view7f090e34;

  private View view7f090969;

  private View view7f09057c;

  private View view7f09058c;

  private View view7f090561;

  private View view7f09096d;

  private View view7f09096e;

  private View view7f09096b;

  private View view7f09029a;

  private View view7f0902a5;

  private View view7f09034f;

  private View view7f090928;

  private View view7f090927;

  private View view7f090929;

  private View view7f09096c;

  /**
   * Holds the normal_good_detail_tel view, which is bound only for its click and has no matching
   * field on the activity, so this is the only reference to it.
   */
  private View view7f090970;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content, which means binding has to happen after setContentView.
   */
  public GoodDeatilsActivity_ViewBinding(GoodDeatilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it; through those listeners the views
   * keep the activity reachable until unbind() removes them.
   */
  public GoodDeatilsActivity_ViewBinding(final GoodDeatilsActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: found as a plain View, cast for the field, then
    // stored and given a listener.
    View view;
    // The quoted description is used only in the error Butter Knife raises when the id is missing,
    // naming both the field and the onClick method that needed it.
    view = Utils.findRequiredView(source, R.id.normal_good_detail_back, "field 'mNormalGoodDetailBack' and method 'onClick'");
    target.mNormalGoodDetailBack = Utils.castView(view, R.id.normal_good_detail_back, "field 'mNormalGoodDetailBack'", LinearLayout.class);
    view7f09096a = view;
    // DebouncingOnClickListener lets only the first of several taps in quick succession through to
    // doClick, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // high8 is looked up without a type check because its field is a plain View.
    target.high8 = Utils.findRequiredView(source, R.id.title_bar_high8, "field 'high8'");
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.good_details_bg, "field 'rlBg'", RelativeLayout.class);
    target.mNormalGoodDetailTabs = Utils.findRequiredViewAsType(source, R.id.normal_good_detail_tabs, "field 'mNormalGoodDetailTabs'", MagicIndicator.class);
    // The title text is clickable too, and its taps reach the same onClick as the back button.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view7f090e34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // upper is bound for field access only and gets no listener, so unbind() has nothing to detach
    // for it.
    target.upper = Utils.findRequiredViewAsType(source, R.id.normal_good_upper, "field 'upper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_good_detail_anim, "field 'mNormalGoodDetailAnim' and method 'onClick'");
    target.mNormalGoodDetailAnim = Utils.castView(view, R.id.normal_good_detail_anim, "field 'mNormalGoodDetailAnim'", RelativeLayout.class);
    view7f090969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart, share and extra image buttons repeat the find, cast, store, listen sequence; a
    // view of the wrong class fails in castView during binding rather than later at use.
    view = Utils.findRequiredView(source, R.id.good_new_details_car, "field 'mGoodNewDetailsCar' and method 'onClick'");
    target.mGoodNewDetailsCar = Utils.castView(view, R.id.good_new_details_car, "field 'mGoodNewDetailsCar'", ImageView.class);
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_share, "field 'mGoodShare' and method 'onClick'");
    target.mGoodShare = Utils.castView(view, R.id.good_share, "field 'mGoodShare'", ImageView.class);
    view7f09058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_details_other, "field 'mGoodDetailsOther' and method 'onClick'");
    target.mGoodDetailsOther = Utils.castView(view, R.id.good_details_other, "field 'mGoodDetailsOther'", ImageView.class);
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three bottom-bar entries (kefu, shop, collection) are LinearLayouts, so a tap anywhere
    // in the row, not just on its icon, is reported with the layout's id.
    view = Utils.findRequiredView(source, R.id.normal_good_detail_kefu, "field 'mNormalGoodDetailKefu' and method 'onClick'");
    target.mNormalGoodDetailKefu = Utils.castView(view, R.id.normal_good_detail_kefu, "field 'mNormalGoodDetailKefu'", LinearLayout.class);
    view7f09096d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_good_detail_shop, "field 'mNormalGoodDetailShop' and method 'onClick'");
    target.mNormalGoodDetailShop = Utils.castView(view, R.id.normal_good_detail_shop, "field 'mNormalGoodDetailShop'", LinearLayout.class);
    view7f09096e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_good_detail_collection, "field 'mNormalGoodDetailCollection' and method 'onClick'");
    target.mNormalGoodDetailCollection = Utils.castView(view, R.id.normal_good_detail_collection, "field 'mNormalGoodDetailCollection'", LinearLayout.class);
    view7f09096b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The single-buy, group-buy and cut-now buttons are all required, so the layout must contain
    // each of them; a missing one aborts the whole binding.
    view = Utils.findRequiredView(source, R.id.collage_singlebuy, "field 'singlebuy' and method 'onClick'");
    target.singlebuy = Utils.castView(view, R.id.collage_singlebuy, "field 'singlebuy'", LinearLayout.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_wantp, "field 'collageBuy' and method 'onClick'");
    target.collageBuy = Utils.castView(view, R.id.collage_wantp, "field 'collageBuy'", LinearLayout.class);
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_cutnow, "field 'cutNow' and method 'onClick'");
    target.cutNow = Utils.castView(view, R.id.cut_cutnow, "field 'cutNow'", LinearLayout.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // new_goodcar_buynow, new_goodcar_addcar and new_gooddetails_buynow are separate ids with
    // separate fields and listeners, so onClick sees three distinct view ids.
    view = Utils.findRequiredView(source, R.id.new_goodcar_buynow, "field 'mNewGoodcarBuynow' and method 'onClick'");
    target.mNewGoodcarBuynow = Utils.castView(view, R.id.new_goodcar_buynow, "field 'mNewGoodcarBuynow'", TextView.class);
    view7f090928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goodcar_addcar, "field 'mNewGoodcarAddcar' and method 'onClick'");
    target.mNewGoodcarAddcar = Utils.castView(view, R.id.new_goodcar_addcar, "field 'mNewGoodcarAddcar'", TextView.class);
    view7f090927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_gooddetails_buynow, "field 'mNewGooddetailsBuynow' and method 'onClick'");
    target.mNewGooddetailsBuynow = Utils.castView(view, R.id.new_gooddetails_buynow, "field 'mNewGooddetailsBuynow'", TextView.class);
    view7f090929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_good_detail_content, "field 'mNormalGoodDetailContent' and method 'onClick'");
    // The NoScrollViewPager itself gets a click listener, so onClick must also handle the pager's
    // own id.
    target.mNormalGoodDetailContent = Utils.castView(view, R.id.normal_good_detail_content, "field 'mNormalGoodDetailContent'", NoScrollViewPager.class);
    view7f09096c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video widgets, close icon and top-right container are bound for field access only; with
    // no listener they have no stored view to clean up.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", AsyActivityView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.videoHide = Utils.findRequiredViewAsType(source, R.id.video_hide, "field 'videoHide'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.topRightThree = Utils.findRequiredViewAsType(source, R.id.top_right_three, "field 'topRightThree'", RelativeLayout.class);
    // The description names only the method because this view is bound for its click alone and
    // nothing on the activity references it.
    view = Utils.findRequiredView(source, R.id.normal_good_detail_tel, "method 'onClick'");
    view7f090970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; the order is guard, clear fields, then detach listeners.
   */
  @Override
  public void unbind() {
    GoodDeatilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before anything else makes any later call throw instead of clearing
    // fields twice.
    this.target = null;

    // Clearing the activity's fields drops its references to the views; it does not detach the
    // listeners, which still hold target, so they are removed separately below.
    target.mNormalGoodDetailBack = null;
    target.high8 = null;
    target.rlBg = null;
    target.mNormalGoodDetailTabs = null;
    target.mTvTitle = null;
    target.upper = null;
    target.mNormalGoodDetailAnim = null;
    target.mGoodNewDetailsCar = null;
    target.mGoodShare = null;
    target.mGoodDetailsOther = null;
    target.mNormalGoodDetailKefu = null;
    target.mNormalGoodDetailShop = null;
    target.mNormalGoodDetailCollection = null;
    target.singlebuy = null;
    target.collageBuy = null;
    target.cutNow = null;
    target.mNewGoodcarBuynow = null;
    target.mNewGoodcarAddcar = null;
    target.mNewGooddetailsBuynow = null;
    target.mNormalGoodDetailContent = null;
    target.root = null;
    target.rl_video = null;
    target.videoHide = null;
    target.tv_all = null;
    target.videoView = null;
    target.closeIv = null;
    target.topRightThree = null;

    // Removing each listener breaks the link from view to the anonymous class that captured
    // target; the stored view is nulled afterwards so this binding holds no views either.
    view7f09096a.setOnClickListener(null);
    view7f09096a = null;
    view7f090e34.setOnClickListener(null);
    view7f090e34 = null;
    view7f090969.setOnClickListener(null);
    view7f090969 = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f09096d.setOnClickListener(null);
    view7f09096d = null;
    view7f09096e.setOnClickListener(null);
    view7f09096e = null;
    view7f09096b.setOnClickListener(null);
    view7f09096b = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090928.setOnClickListener(null);
    view7f090928 = null;
    view7f090927.setOnClickListener(null);
    view7f090927 = null;
    view7f090929.setOnClickListener(null);
    view7f090929 = null;
    view7f09096c.setOnClickListener(null);
    view7f09096c = null;
    view7f090970.setOnClickListener(null);
    view7f090970 = null;
  }
}
