/*
 * Binds the title TextView, the help-center MyRecyclerview and the SmartRefreshLayout into
 * HelpCenterActivity's fields by id, failing if any is missing or of another type, and sets them
 * back to null in unbind().
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * With only the activity given, the window's decor view is the search root, so binding must come
   * after setContentView.
   */
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.helpcenter_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.helpcenter_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
