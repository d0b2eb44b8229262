/*
 * Assigns MyBBSListActivity's rv and pull fields from their layout ids and clears them again in
 * unbind.
 */
package com.lc.peach.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBBSListActivity_ViewBinding implements Unbinder {
  private MyBBSListActivity target;

  public MyBBSListActivity_ViewBinding(MyBBSListActivity target) {
    // Without an explicit root view, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyBBSListActivity_ViewBinding(MyBBSListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBBSListActivity target = this.target;
    // unbind works once. After target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pull = null;
  }
}
