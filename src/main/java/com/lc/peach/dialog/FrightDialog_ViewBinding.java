/*
 * Wires a FrightDialog to its views. The constructor finds each view by id under a root view,
 * casts it and stores it in the dialog's fields. It attaches a debounced click listener to the
 * close button and to the four express rows (province, city, area, street), and each listener
 * forwards the click to the dialog's onClick(View). The four MyRecyclerview lists are stored
 * without listeners. unbind() clears all of this and may be called at most once.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;

public class FrightDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private FrightDialog target;

  /**
   * Holds the close button so unbind() can remove its listener later. The four fields below do the
   * same for the province, city, area and street rows.
   */
  private View view2131297646;

  private View view2131297649;

  private View view2131297648;

  private View view2131297647;

  private View view2131297650;

  /**
   * Searches the dialog window's decor view, so the dialog's content view must already be set or
   * every required lookup fails.
   */
  public FrightDialog_ViewBinding(FrightDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FrightDialog_ViewBinding(final FrightDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. A layout missing any of these ids therefore fails at bind time, not later with a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.good_fright_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.good_fright_close, "field 'close'", ImageView.class);
    view2131297646 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
    // step has run on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also throws IllegalStateException if the view found is not a
    // MyRecyclerview.
    target.provincelist = Utils.findRequiredViewAsType(source, R.id.good_fright_provincelist, "field 'provincelist'", MyRecyclerview.class);
    target.citylist = Utils.findRequiredViewAsType(source, R.id.good_fright_citylist, "field 'citylist'", MyRecyclerview.class);
    target.arealist = Utils.findRequiredViewAsType(source, R.id.good_fright_arealist, "field 'arealist'", MyRecyclerview.class);
    target.streetlist = Utils.findRequiredViewAsType(source, R.id.good_fright_streetlist, "field 'streetlist'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.good_fright_express_province, "field 'mGoodFrightExpressProvince' and method 'onClick'");
    target.mGoodFrightExpressProvince = Utils.castView(view, R.id.good_fright_express_province, "field 'mGoodFrightExpressProvince'", LinearLayout.class);
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_city, "field 'mGoodFrightExpressCity' and method 'onClick'");
    target.mGoodFrightExpressCity = Utils.castView(view, R.id.good_fright_express_city, "field 'mGoodFrightExpressCity'", LinearLayout.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_area, "field 'mGoodFrightExpressArea' and method 'onClick'");
    target.mGoodFrightExpressArea = Utils.castView(view, R.id.good_fright_express_area, "field 'mGoodFrightExpressArea'", LinearLayout.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_street, "field 'mGoodFrightExpressStreet' and method 'onClick'");
    target.mGoodFrightExpressStreet = Utils.castView(view, R.id.good_fright_express_street, "field 'mGoodFrightExpressStreet'", LinearLayout.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrightDialog target = this.target;
    // Fails on a second unbind() because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.provincelist = null;
    target.citylist = null;
    target.arealist = null;
    target.streetlist = null;
    target.mGoodFrightExpressProvince = null;
    target.mGoodFrightExpressCity = null;
    target.mGoodFrightExpressArea = null;
    target.mGoodFrightExpressStreet = null;

    // Detaching the listeners drops their references to the dialog before the view fields are
    // cleared.
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
  }
}
