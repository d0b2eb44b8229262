/*
 * Binds RushGoodRecFragment's list and refresh layout from the inflated view by id, failing if
 * either view is missing or has another type, and clears both fields on unbind.
 */
package com.lc.peach.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RushGoodRecFragment_ViewBinding implements Unbinder {
  private RushGoodRecFragment target;

  public RushGoodRecFragment_ViewBinding(RushGoodRecFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rush_good_list, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rush_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RushGoodRecFragment target = this.target;
    // A second unbind throws, since the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
