/*
 * Binds the five fields of a MineDistribuAdapter.ViewHolder to views by id in the distribution
 * row, and nulls them on unbind. Each lookup is a required one, so a missing id or a view of
 * another class makes the constructor throw.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MineDistribuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineDistribuAdapter.ViewHolder target;

  public MineDistribuAdapter$ViewHolder_ViewBinding(MineDistribuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.daiyan_click = Utils.findRequiredViewAsType(source, R.id.daiyan_click, "field 'daiyan_click'", LinearLayout.class);
    // daiyan_img is looked up as a TextView, so the view with that id in the layout must be a
    // TextView.
    target.daiyan_img = Utils.findRequiredViewAsType(source, R.id.daiyan_img, "field 'daiyan_img'", TextView.class);
    target.daiyan_shouyi_click = Utils.findRequiredViewAsType(source, R.id.daiyan_shouyi_click, "field 'daiyan_shouyi_click'", LinearLayout.class);
    target.daiyan_fensi_click = Utils.findRequiredViewAsType(source, R.id.daiyan_fensi_click, "field 'daiyan_fensi_click'", LinearLayout.class);
    target.daiyan_yaoqing_click = Utils.findRequiredViewAsType(source, R.id.daiyan_yaoqing_click, "field 'daiyan_yaoqing_click'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineDistribuAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiyan_click = null;
    target.daiyan_img = null;
    target.daiyan_shouyi_click = null;
    target.daiyan_fensi_click = null;
    target.daiyan_yaoqing_click = null;
  }
}
