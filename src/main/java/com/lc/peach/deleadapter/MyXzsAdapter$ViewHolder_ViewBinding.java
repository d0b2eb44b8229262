/*
 * Binds the grid and the clickable linear layout of the single MyXzsAdapter row into its
 * ViewHolder fields by view id, and unbind sets them back to null.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CostomGridview;

public class MyXzsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyXzsAdapter.ViewHolder target;

  @UiThread
  public MyXzsAdapter$ViewHolder_ViewBinding(MyXzsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, so the my_xzs_item layout
    // must contain both views.
    target.costom_gridview = Utils.findRequiredViewAsType(source, R.id.costom_gridview, "field 'costom_gridview'", CostomGridview.class);
    target.myluckyzzxx = Utils.findRequiredViewAsType(source, R.id.myxzs_ll_zzxx, "field 'myluckyzzxx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXzsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.costom_gridview = null;
    target.myluckyzzxx = null;
  }
}
