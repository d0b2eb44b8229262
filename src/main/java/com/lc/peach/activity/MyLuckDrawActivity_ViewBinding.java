/*
 * Binds the four views that MyLuckDrawActivity marks with @BindView. Each view is looked up by id
 * in the given root view, or in the window's decor view when only the activity is passed, and
 * assigned straight to the activity's field. findRequiredViewAsType throws if an id is missing or
 * the view has another type. unbind clears those fields and can run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLuckDrawActivity_ViewBinding implements Unbinder {
  private MyLuckDrawActivity target;

  public MyLuckDrawActivity_ViewBinding(MyLuckDrawActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyLuckDrawActivity_ViewBinding(MyLuckDrawActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.luck_draw_record_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.luck_draw_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.luck_draw_tab, "field 'mTab'", OrderFiveTabBar.class);
  }

  @Override
  public void unbind() {
    MyLuckDrawActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.mTab = null;
  }
}
