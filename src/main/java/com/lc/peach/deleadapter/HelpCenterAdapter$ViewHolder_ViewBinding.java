/*
 * Binds HelpCenterAdapter.ViewHolder's title TextView and nested list to their ids in the row,
 * failing at construction if either is missing or of another class; unbind nulls both and throws
 * if called twice.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;

public class HelpCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpCenterAdapter.ViewHolder target;

  public HelpCenterAdapter$ViewHolder_ViewBinding(HelpCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.help_center_tv1, "field 'tv1'", TextView.class);
    // The nested list must be a MyRecyclerview in the layout, not just any RecyclerView, for the
    // cast to pass.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.help_center_reclist, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    HelpCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.recyclerview = null;

    this.target = null;
  }
}
