/*
 * Fills and clears the time, status and indicator views of HomeLimitTabAdapter.ViewHolder. The
 * constructor, reached through ButterKnife.bind, looks up each id and throws IllegalStateException
 * when one is missing or mistyped. unbind nulls the fields and target, and throws if called again.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class HomeLimitTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeLimitTabAdapter.ViewHolder target;

  public HomeLimitTabAdapter$ViewHolder_ViewBinding(HomeLimitTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLimitTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.ivIndicator = null;
  }
}
