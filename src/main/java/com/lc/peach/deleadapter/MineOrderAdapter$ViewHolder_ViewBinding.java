/*
 * Binds the single grid field of a MineOrderAdapter.ViewHolder to mine_order_cg, which must be a
 * CostomGridview or construction throws. unbind nulls the field, and a second unbind throws.
 */
package com.lc.peach.deleadapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CostomGridview;

public class MineOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineOrderAdapter.ViewHolder target;

  public MineOrderAdapter$ViewHolder_ViewBinding(MineOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mine_order_cg = Utils.findRequiredViewAsType(source, R.id.mine_order_cg, "field 'mine_order_cg'", CostomGridview.class);
  }

  @Override
  public void unbind() {
    MineOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_order_cg = null;
  }
}
