/*
 * Binds the four views that MyOrderDetailsActivity marks with @BindView, including its
 * OrderDetailFunctionBar. Each view is looked up by id under the given root, which is the window's
 * decor view when only the activity is passed, and assigned to the activity's field.
 * findRequiredViewAsType throws on a missing id or a view of another type. unbind nulls the fields
 * and clears the target, so calling it twice throws IllegalStateException.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderDetailFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  private MyOrderDetailsActivity target;

  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.city_express_order_resualt_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.city_express_order_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderFunctionBar = Utils.findRequiredViewAsType(source, R.id.city_express_order_orderbar, "field 'orderFunctionBar'", OrderDetailFunctionBar.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.orderFunctionBar = null;
  }
}
