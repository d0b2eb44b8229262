/*
 * Binds MineWalletAdapter2.ViewHolder: finds the grid with id mine_wallet_cg in the item view and
 * stores it in the holder's mine_order_cg field, then clears that field on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CostomGridview;

public class MineWalletAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private MineWalletAdapter2.ViewHolder target;

  @UiThread
  public MineWalletAdapter2$ViewHolder_ViewBinding(MineWalletAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing or the view is not a CostomGridview;
    // the quoted field name goes into that error message.
    target.mine_order_cg = Utils.findRequiredViewAsType(source, R.id.mine_wallet_cg, "field 'mine_order_cg'", CostomGridview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletAdapter2.ViewHolder target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_order_cg = null;
  }
}
