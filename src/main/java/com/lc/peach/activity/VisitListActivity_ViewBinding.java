/*
 * Connects VisitListActivity's rv and pull fields to the views with those ids, found in a given
 * root or else the window's decor view, and sets them back to null on unbind.
 */
package com.lc.peach.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitListActivity_ViewBinding implements Unbinder {
  private VisitListActivity target;

  public VisitListActivity_ViewBinding(VisitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitListActivity_ViewBinding(VisitListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VisitListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pull = null;
  }
}
