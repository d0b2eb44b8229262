/*
 * Wires three views from the layout into a DistributionMyLevelActivity's fields and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionMyLevelActivity_ViewBinding implements Unbinder {
  private DistributionMyLevelActivity target;

  public DistributionMyLevelActivity_ViewBinding(DistributionMyLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributionMyLevelActivity_ViewBinding(DistributionMyLevelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // change shows up here at bind time.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dismy_level_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dismy_level_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DistributionMyLevelActivity target = this.target;
    // Reading and clearing this.target first makes a second unbind fail fast instead of nulling
    // fields on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
