/*
 * Looks up the five views of a recommended-goods row by id and stores them in the matching fields
 * of GoodRecommendItemAdapter.ViewHolder. The constructor does every lookup at once, and unbind
 * clears the same fields again.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodRecommendItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private GoodRecommendItemAdapter.ViewHolder target;

  public GoodRecommendItemAdapter$ViewHolder_ViewBinding(GoodRecommendItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if source has no view with
    // this id or the view is not of the given class.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodRecommendItemAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvMoney = null;
    target.tvNum = null;
  }
}
