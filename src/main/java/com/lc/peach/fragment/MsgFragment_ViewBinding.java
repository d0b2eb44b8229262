/*
 * Looks up seven views from a MsgFragment layout by id, stores them into the fragment's fields,
 * and clears those same fields again in unbind. The constructor must run before unbind, and unbind
 * works only once per instance.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held only until unbind; null here means the bindings were already cleared.
   */
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is absent or has another view type, naming the
    // quoted field in the error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvHeight = Utils.findRequiredViewAsType(source, R.id.rv_height, "field 'rvHeight'", LinearLayout.class);
    target.noMsgTv = Utils.findRequiredViewAsType(source, R.id.no_msg_tv, "field 'noMsgTv'", TextView.class);
    target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvGood'", RecyclerView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
    target.moreMsgTv = Utils.findRequiredViewAsType(source, R.id.more_msg_tv, "field 'moreMsgTv'", TextView.class);
    target.allSeen = Utils.findRequiredViewAsType(source, R.id.all_seen, "field 'allSeen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rvHeight = null;
    target.noMsgTv = null;
    target.rvGood = null;
    target.pull = null;
    target.moreMsgTv = null;
    target.allSeen = null;
  }
}
