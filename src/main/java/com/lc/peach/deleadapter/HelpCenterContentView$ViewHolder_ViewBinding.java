/*
 * Binds HelpCenterContentView.ViewHolder's title TextView and its RelativeLayout container to
 * their ids, failing at construction if either is missing or of another class; unbind nulls both
 * and throws on a second call.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class HelpCenterContentView$ViewHolder_ViewBinding implements Unbinder {
  private HelpCenterContentView.ViewHolder target;

  public HelpCenterContentView$ViewHolder_ViewBinding(HelpCenterContentView.ViewHolder target, View source) {
    this.target = target;

    // The field tv1 is bound to help_center_tv2, so the layout must contain that id.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.help_center_tv2, "field 'tv1'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.help_center_rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterContentView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.rl = null;

    this.target = null;
  }
}
