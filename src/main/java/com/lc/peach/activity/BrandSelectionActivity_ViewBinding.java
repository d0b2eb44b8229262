/*
 * Connects BrandSelectionActivity's five view fields to the views in its layout. The constructor
 * looks up the title text, list, refresh layout, tab view and title root by id, with each lookup
 * checked for presence and type. No click listeners are attached. unbind sets the five fields to
 * null and drops the activity, and it may be called only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandSelectionActivity_ViewBinding implements Unbinder {
  private BrandSelectionActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere on the screen are found.
   */
  public BrandSelectionActivity_ViewBinding(BrandSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandSelectionActivity_ViewBinding(BrandSelectionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent or has an unexpected
    // view type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.brand_selection_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.brand_selection_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.brand_selection_tab, "field 'classilyTabView'", ClassilyTabView.class);
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BrandSelectionActivity target = this.target;
    // Guards against a second unbind, because target is cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.classilyTabView = null;
    target.rl_title_root = null;
  }
}
