/*
 * Binds Tomb2Fragment's title, post button, feed list, search field, search button and refresh
 * layout from the inflated view by id. Each of the six views must exist with the expected type,
 * and unbind nulls all six.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Tomb2Fragment_ViewBinding implements Unbinder {
  private Tomb2Fragment target;

  /**
   * These fields must be set by this constructor before onActivityCreated uses them.
   */
  public Tomb2Fragment_ViewBinding(Tomb2Fragment target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.outTv = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'outTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'searchEd'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTv'", TextView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Tomb2Fragment target = this.target;
    // Throws on a second unbind because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.outTv = null;
    target.rv = null;
    target.searchEd = null;
    target.searchTv = null;
    target.pull = null;
  }
}
