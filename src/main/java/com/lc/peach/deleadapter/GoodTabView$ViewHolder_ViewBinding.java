/*
 * Connects the GoodTabView.ViewHolder fields to the tab header, grid, empty-state image and tab
 * containers of one inflated layout, and later clears them. Construction must succeed for all
 * seven ids before the holder is usable; unbind reverses it once.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodTabView$ViewHolder_ViewBinding implements Unbinder {
  private GoodTabView.ViewHolder target;

  public GoodTabView$ViewHolder_ViewBinding(GoodTabView.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_detail_tab_rec, "field 'recyclerView'", RecyclerView.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.good_tab_dis_dp, "field 'tabShop'", RelativeLayout.class);
    target.tabPhb = Utils.findRequiredViewAsType(source, R.id.good_tab_dis_phb, "field 'tabPhb'", RelativeLayout.class);
    target.lookmore = Utils.findRequiredViewAsType(source, R.id.good_detail_tab_lookmore, "field 'lookmore'", RelativeLayout.class);
    target.ivNoGood = Utils.findRequiredViewAsType(source, R.id.iv_no_good, "field 'ivNoGood'", ImageView.class);
    target.rl_multiple_tab = Utils.findRequiredViewAsType(source, R.id.rl_multiple_tab, "field 'rl_multiple_tab'", RelativeLayout.class);
    target.rl_single_tab = Utils.findRequiredViewAsType(source, R.id.rl_single_tab, "field 'rl_single_tab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodTabView.ViewHolder target = this.target;
    // Clearing target before nulling the fields means a second unbind call hits this check and
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabShop = null;
    target.tabPhb = null;
    target.lookmore = null;
    target.ivNoGood = null;
    target.rl_multiple_tab = null;
    target.rl_single_tab = null;
  }
}
