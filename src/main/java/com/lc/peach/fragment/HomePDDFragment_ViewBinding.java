/*
 * Connects a HomePDDFragment's view fields to the views inside a given root view, and later
 * releases them. The constructor fills the fields first, and unbind clears those same fields. Each
 * binding can be unbound only once.
 */
package com.lc.peach.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePDDFragment_ViewBinding implements Unbinder {
  private HomePDDFragment target;

  public HomePDDFragment_ViewBinding(HomePDDFragment target, View source) {
    this.target = target;

    // A lookup fails if the id is absent or the view has another type, and the quoted field name
    // appears in that error.
    target.nestedScrollViewl = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'nestedScrollViewl'", NestedScrollView.class);
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class_c, "field 'rvClass'", RecyclerView.class);
    target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePDDFragment target = this.target;
    // A second unbind call ends up here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollViewl = null;
    target.rvFunction = null;
    target.rvClass = null;
    target.rvGood = null;
    target.pull = null;
  }
}
