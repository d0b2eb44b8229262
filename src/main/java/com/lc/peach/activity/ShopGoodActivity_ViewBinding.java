/*
 * Connects ShopGoodActivity's fields to the views in its layout by id. Each lookup throws if the
 * view is missing or has another type, so every annotated field is non-null after construction.
 * The classFy view also gets a click listener that forwards to onClick. unbind reverses all of
 * this, nulling the fields and detaching that listener.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodActivity_ViewBinding implements Unbinder {
  private ShopGoodActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view2131299413;

  public ShopGoodActivity_ViewBinding(ShopGoodActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodActivity_ViewBinding(final ShopGoodActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'title'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_good_rec, "field 'recyclerView'", MyRecyclerview.class);
    // Fetched once as a plain view because it serves both as the classFy field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.shop_good_classfy, "field 'classFy' and method 'onClick'");
    target.classFy = Utils.castView(view, R.id.shop_good_classfy, "field 'classFy'", ImageView.class);
    view2131299413 = view;
    // The debouncing listener drops repeated clicks in quick succession, so one tap starts only
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addcar = Utils.findRequiredViewAsType(source, R.id.shop_good_addcar, "field 'addcar'", RelativeLayout.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.shop_good_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.shop_good_gotop, "field 'gotop'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.shop_good_carnumber, "field 'carNumber'", TextView.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.shop_good_vg, "field 'vg'", BezierAnim.class);
    target.screenOneView = Utils.findRequiredViewAsType(source, R.id.shop_good_screenone, "field 'screenOneView'", ScreenTwoView.class);
  }

  @Override
  public void unbind() {
    ShopGoodActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.classFy = null;
    target.addcar = null;
    target.addcarImage = null;
    target.gotop = null;
    target.smartRefreshLayout = null;
    target.carNumber = null;
    target.vg = null;
    target.screenOneView = null;

    view2131299413.setOnClickListener(null);
    view2131299413 = null;
  }
}
