/*
 * Binds the activity's view fields by id, routes clicks on three of those views to its onClick,
 * and clears all of it in unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor fills the fields and attaches the listeners in a single pass.
 * unbind nulls the same fields and detaches the listeners, and fails if it is called a second
 * time.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrivateStoreOrderActivity_ViewBinding implements Unbinder {
  private PrivateStoreOrderActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View shorderView;

  private View searchView;

  private View searchOrderView;

  public PrivateStoreOrderActivity_ViewBinding(PrivateStoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateStoreOrderActivity_ViewBinding(final PrivateStoreOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the description that
    // names the field and method bound to it; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.private_store_order_shorder, "field 'mShorder' and method 'onClick'");
    target.mShorder = Utils.castView(view, R.id.private_store_order_shorder, "field 'mShorder'", TextView.class);
    shorderView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_store_order_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.private_store_order_search, "field 'mSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.private_store_order_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.private_store_order_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_order_tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_order, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.search_order, "field 'searchLayout'", LinearLayout.class);
    searchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateStoreOrderActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShorder = null;
    target.mSearch = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.tabLayout = null;
    target.rvTag = null;
    target.searchLayout = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    shorderView.setOnClickListener(null);
    shorderView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    searchOrderView.setOnClickListener(null);
    searchOrderView = null;
  }
}
