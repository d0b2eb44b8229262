/*
 * Finds the RecyclerView with id rv in the activity's view tree and assigns it to
 * GroupListActivity.rv, sets it back to null on unbind, and fails the binding if that view is
 * missing.
 */
package com.lc.peach.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  public GroupListActivity_ViewBinding(GroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    // unbind() works once; a null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
