/*
 * Looks up the title text, the list and the refresh layout by id in the activity's view tree and
 * writes them into its package-visible fields; unbind sets them back to null.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The default source is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.integral_rec, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
