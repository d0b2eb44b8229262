/*
 * Fills the eight view fields of a TabViewHolder by looking up required views by id in the given
 * source view, and sets them back to null on unbind. The constructor must run before unbind, and a
 * second unbind throws because the target reference is dropped on the first call.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.UPMarqueeView;

public class HomeFragmentTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentTabAdapter.TabViewHolder target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here at
   * construction, with the quoted field name in the error.
   */
  public HomeFragmentTabAdapter$TabViewHolder_ViewBinding(HomeFragmentTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.fl_bar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'fl_bar'", FrameLayout.class);
    target.vIndicator = Utils.findRequiredView(source, R.id.main_line, "field 'vIndicator'");
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_tt_up, "field 'upMarqueeView'", UPMarqueeView.class);
    target.ivTt = Utils.findRequiredViewAsType(source, R.id.home_tt_sctt, "field 'ivTt'", ImageView.class);
    target.hotLl = Utils.findRequiredViewAsType(source, R.id.home_tt_hot, "field 'hotLl'", LinearLayout.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvChildClass = Utils.findRequiredViewAsType(source, R.id.rv_class_c, "field 'rvChildClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentTabAdapter.TabViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so any second call always reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fl_bar = null;
    target.vIndicator = null;
    target.upMarqueeView = null;
    target.ivTt = null;
    target.hotLl = null;
    target.rvClass = null;
    target.rvChildClass = null;
  }
}
