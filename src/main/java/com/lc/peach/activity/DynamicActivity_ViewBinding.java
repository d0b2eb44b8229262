/*
 * Binds DynamicActivity's views from a root view. Each required view is looked up by id and cast
 * into the matching activity field, and the more icon and the goods bar get debounced click
 * listeners that forward to target.onClick. The one-argument constructor uses the window's decor
 * view as the root. unbind clears every field and listener and can run only once; a second call
 * throws IllegalStateException.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  private View goodsView;

  private View moreView;

  /**
   * The lookups search the decor view, so this must be called after the content view has been set.
   */
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.dynamic_details_more, "field 'mCouponMore' and method 'onClick'");
    target.mCouponMore = Utils.castView(view, R.id.dynamic_details_more, "field 'mCouponMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_details_rec, "field 'recyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.dynamic_details_rl, "field 'goods' and method 'onClick'");
    target.goods = Utils.castView(view, R.id.dynamic_details_rl, "field 'goods'", RelativeLayout.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.dynamic_message_number, "field 'messageNumber'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponMore = null;
    target.recyclerview = null;
    target.goods = null;
    target.messageNumber = null;
    target.smartRefreshLayout = null;

    // The listeners are removed so these views no longer hold callbacks that reach the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
