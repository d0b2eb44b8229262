/*
 * Connects a FansActivity to its layout. The constructor looks up eight required views by id and
 * stores them in the activity's fields. On three of those LinearLayouts it attaches debounced
 * click listeners that forward to the activity's onClick. Those three views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears the
 * activity's fields and the listeners, and calling it a second time throws.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View view7f0904b1;

  private View view7f0904ad;

  private View view7f0904b3;

  public FansActivity_ViewBinding(FansActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity must have set
    // its content view first; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fans_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    target.mFanstab = Utils.findRequiredViewAsType(source, R.id.fans_tab, "field 'mFanstab'", OrderFiveTabBar.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // The same view both fills a field and gets a listener, so it is found once and then cast. The
    // message names both the field and the method, so a missing id or a wrong type reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.fans_order_number, "field 'mFansOrderNumber' and method 'onClick'");
    target.mFansOrderNumber = Utils.castView(view, R.id.fans_order_number, "field 'mFansOrderNumber'", LinearLayout.class);
    // Kept so unbind can remove this listener; the activity's field for the same view is only set
    // to null there.
    view7f0904b1 = view;
    // A debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_accumulated_income, "field 'mFansAccumulatedIncome' and method 'onClick'");
    target.mFansAccumulatedIncome = Utils.castView(view, R.id.fans_accumulated_income, "field 'mFansAccumulatedIncome'", LinearLayout.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_recommended_date, "field 'mFansRecommendedDate' and method 'onClick'");
    target.mFansRecommendedDate = Utils.castView(view, R.id.fans_recommended_date, "field 'mFansRecommendedDate'", LinearLayout.class);
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFansNumber = Utils.findRequiredViewAsType(source, R.id.fans_number, "field 'mFansNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // Guards against a second unbind: target is cleared right below, so a repeated call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mFansRefreshLayout = null;
    target.mFanstab = null;
    target.mTitleName = null;
    target.mFansOrderNumber = null;
    target.mFansAccumulatedIncome = null;
    target.mFansRecommendedDate = null;
    target.mFansNumber = null;

    // Each listener is removed because the anonymous listener holds the activity, and leaving it
    // on the view would keep the activity reachable.
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
  }
}
