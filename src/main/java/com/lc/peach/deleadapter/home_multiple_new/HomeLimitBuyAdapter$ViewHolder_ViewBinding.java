/*
 * Looks up the seven views the limited-buy holder uses and stores each into the holder field of
 * matching name. They are the timer, the tab list, the item list, the empty placeholder, the more
 * button and the ll_1 and ll_2 containers. Any missing or mistyped view makes the lookup throw.
 * unbind drops the target first, so a second call fails, then nulls every field.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.timer.HomeRushTimerView;

public class HomeLimitBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeLimitBuyAdapter.ViewHolder target;

  public HomeLimitBuyAdapter$ViewHolder_ViewBinding(HomeLimitBuyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timerview = Utils.findRequiredViewAsType(source, R.id.timerview, "field 'timerview'", HomeRushTimerView.class);
    target.recyclerview_tab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerview_tab'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    // Ids ll_1 and ll_2 map to fields ll1 and ll2 without the underscore, and the message strings
    // name the field, not the id.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeLimitBuyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerview = null;
    target.recyclerview_tab = null;
    target.recyclerview = null;
    target.ll_empty = null;
    target.rl_more = null;
    target.ll1 = null;
    target.ll2 = null;
  }
}
