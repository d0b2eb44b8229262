/*
 * Wires ThreeTabBar's fields and click handling for ButterKnife. The constructor finds each view
 * by id under source, casts it to the field's type and stores it on the target; the six bars also
 * get a DebouncingOnClickListener that passes the tapped view to target.onClick. unbind reverses
 * this by nulling the target's fields and removing the bar listeners, and it may be called only
 * once.
 */
package com.lc.peach.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ThreeTabBar_ViewBinding implements Unbinder {
  /**
   * Bound instance; it becomes null in unbind, which is how a second unbind is detected.
   */
  private ThreeTabBar target;

  /**
   * Bar views are kept here so unbind can still detach their listeners after the target's fields
   * have been cleared.
   */
  private View orderBar1View;
  private View orderBar2View;
  private View orderBar3View;
  private View orderBar4View;
  private View orderBar5View;
  private View orderBar6View;

  public ThreeTabBar_ViewBinding(ThreeTabBar target) {
    // The target itself is the root searched for the ids, as when ThreeTabBar binds itself.
    this(target, target);
  }

  public ThreeTabBar_ViewBinding(final ThreeTabBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description if the id is not under
    // source, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.order_bar_1, "field 'mOrderBar1' and method 'onClick'");
    // Bars 1 to 3 are cast to RelativeLayout and bars 4 to 6 to LinearLayout, matching the field
    // types; a different type in the layout makes castView fail.
    target.mOrderBar1 = Utils.castView(view, R.id.order_bar_1, "field 'mOrderBar1'", RelativeLayout.class);
    orderBar1View = view;
    // doClick forwards the view itself, and onClick chooses its case from that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_2, "field 'mOrderBar2' and method 'onClick'");
    target.mOrderBar2 = Utils.castView(view, R.id.order_bar_2, "field 'mOrderBar2'", RelativeLayout.class);
    orderBar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_3, "field 'mOrderBar3' and method 'onClick'");
    target.mOrderBar3 = Utils.castView(view, R.id.order_bar_3, "field 'mOrderBar3'", RelativeLayout.class);
    orderBar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_4, "field 'mOrderBar4' and method 'onClick'");
    target.mOrderBar4 = Utils.castView(view, R.id.order_bar_4, "field 'mOrderBar4'", LinearLayout.class);
    orderBar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_5, "field 'mOrderBar5' and method 'onClick'");
    target.mOrderBar5 = Utils.castView(view, R.id.order_bar_5, "field 'mOrderBar5'", LinearLayout.class);
    orderBar5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bar_6, "field 'mOrderBar6' and method 'onClick'");
    target.mOrderBar6 = Utils.castView(view, R.id.order_bar_6, "field 'mOrderBar6'", LinearLayout.class);
    orderBar6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels and count views take no clicks, so a typed lookup is all they need.
    target.mOrderText1 = Utils.findRequiredViewAsType(source, R.id.order_text_1, "field 'mOrderText1'", TextView.class);
    target.mOrderText2 = Utils.findRequiredViewAsType(source, R.id.order_text_2, "field 'mOrderText2'", TextView.class);
    target.mOrderText3 = Utils.findRequiredViewAsType(source, R.id.order_text_3, "field 'mOrderText3'", TextView.class);
    target.mOrderText4 = Utils.findRequiredViewAsType(source, R.id.order_text_4, "field 'mOrderText4'", TextView.class);
    target.mOrderText5 = Utils.findRequiredViewAsType(source, R.id.order_text_5, "field 'mOrderText5'", TextView.class);
    target.mOrderText6 = Utils.findRequiredViewAsType(source, R.id.order_text_6, "field 'mOrderText6'", TextView.class);
    target.mOrderNum1 = Utils.findRequiredViewAsType(source, R.id.order_num_1, "field 'mOrderNum1'", TextView.class);
    target.mOrderNum2 = Utils.findRequiredViewAsType(source, R.id.order_num_2, "field 'mOrderNum2'", TextView.class);
    target.mOrderNum3 = Utils.findRequiredViewAsType(source, R.id.order_num_3, "field 'mOrderNum3'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreeTabBar target = this.target;
    // A second call fails here instead of touching a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderBar1 = null;
    target.mOrderBar2 = null;
    target.mOrderBar3 = null;
    target.mOrderBar4 = null;
    target.mOrderBar5 = null;
    target.mOrderBar6 = null;
    target.mOrderText1 = null;
    target.mOrderText2 = null;
    target.mOrderText3 = null;
    target.mOrderText4 = null;
    target.mOrderText5 = null;
    target.mOrderText6 = null;
    target.mOrderNum1 = null;
    target.mOrderNum2 = null;
    target.mOrderNum3 = null;

    // Listeners are removed so the bars can no longer call onClick on a target whose fields are
    // now null.
    orderBar1View.setOnClickListener(null);
    orderBar1View = null;
    orderBar2View.setOnClickListener(null);
    orderBar2View = null;
    orderBar3View.setOnClickListener(null);
    orderBar3View = null;
    orderBar4View.setOnClickListener(null);
    orderBar4View = null;
    orderBar5View.setOnClickListener(null);
    orderBar5View = null;
    orderBar6View.setOnClickListener(null);
    orderBar6View = null;
  }
}
