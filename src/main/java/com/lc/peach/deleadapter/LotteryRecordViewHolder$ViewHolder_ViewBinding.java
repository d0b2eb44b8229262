/*
 * Wires the three TextViews of a LotteryRecordViewHolder.ViewHolder to views in its row by id and
 * clears them again in unbind, which may run only once because it nulls its own target first.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class LotteryRecordViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private LotteryRecordViewHolder.ViewHolder target;

  public LotteryRecordViewHolder$ViewHolder_ViewBinding(LotteryRecordViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view found is not a TextView.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.item_lore_nickname, "field 'nickname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_lore_phone, "field 'phone'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.item_lore_level, "field 'level'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryRecordViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.phone = null;
    target.level = null;
  }
}
