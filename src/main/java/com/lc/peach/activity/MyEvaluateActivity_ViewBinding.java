/*
 * Assigns MyEvaluateActivity's four view fields and sends debounced clicks on evaluate_my_xpl to
 * the activity's onClick. unbind clears the fields and removes that listener.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  /**
   * The clickable view is kept here so unbind can detach its listener later.
   */
  private View evaluateMyXplView;

  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // Without an explicit root view, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener below can call it.
   */
  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.evaluate_my_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_my_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderFiveTabBar = Utils.findRequiredViewAsType(source, R.id.evaluate_my_tab, "field 'orderFiveTabBar'", OrderFiveTabBar.class);
    // One lookup serves both the field and the click binding. The view is found untyped here and
    // cast on the next line.
    view = Utils.findRequiredView(source, R.id.evaluate_my_xpl, "field 'mEvaluateMyXpl' and method 'onClick'");
    target.mEvaluateMyXpl = Utils.castView(view, R.id.evaluate_my_xpl, "field 'mEvaluateMyXpl'", TextView.class);
    evaluateMyXplView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // unbind works once. After target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.orderFiveTabBar = null;
    target.mEvaluateMyXpl = null;

    // The listener is removed because it holds the activity through target, and it would otherwise
    // keep calling onClick after unbind.
    evaluateMyXplView.setOnClickListener(null);
    evaluateMyXplView = null;
  }
}
