/*
 * Connects a FindShopActivity to its layout by looking up four required views by id into the
 * activity's fields. None of them gets a click handler, so unbind only sets those fields and the
 * saved target to null, and it throws if it runs twice.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindShopActivity_ViewBinding implements Unbinder {
  private FindShopActivity target;

  public FindShopActivity_ViewBinding(FindShopActivity target) {
    // Searches from the window's decor view; FindShopActivity's onCreate binds right after
    // setContentView, so the views exist by then.
    this(target, target.getWindow().getDecorView());
  }

  public FindShopActivity_ViewBinding(FindShopActivity target, View source) {
    this.target = target;

    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.findshop_classily_tab, "field 'classilyTabView'", ClassilyTabView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findshop_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.findshop_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindShopActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classilyTabView = null;
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.rl_title_root = null;
  }
}
