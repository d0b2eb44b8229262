/*
 * Binds MainProjectActivity's title, list and refresh-layout fields by layout id, each checked for
 * its expected type, and sets them back to null in unbind. The single-argument constructor
 * searches the whole window from its decor view. A second unbind throws IllegalStateException,
 * because target is cleared on the first.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainProjectActivity_ViewBinding implements Unbinder {
  private MainProjectActivity target;

  public MainProjectActivity_ViewBinding(MainProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainProjectActivity_ViewBinding(MainProjectActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.project_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.project_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
