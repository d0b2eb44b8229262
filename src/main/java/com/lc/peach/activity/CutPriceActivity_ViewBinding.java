/*
 * Binds the two tab layouts of the cut price screen to cutShop and myCut, and sends their clicks
 * to the activity's onClick, which picks the tab by view id. unbind clears the fields and
 * listeners, and it throws if called twice.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class CutPriceActivity_ViewBinding implements Unbinder {
  private CutPriceActivity target;

  private View view7f090385;

  private View view7f090386;

  /**
   * Needs the content view set first, because the lookups run against the window's decor view.
   */
  public CutPriceActivity_ViewBinding(CutPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CutPriceActivity_ViewBinding(final CutPriceActivity target, View source) {
    this.target = target;

    View view;
    // If either id is missing or is not a LinearLayout, construction throws and no later field is
    // bound.
    view = Utils.findRequiredView(source, R.id.cut_navigation1, "field 'cutShop' and method 'onClick'");
    target.cutShop = Utils.castView(view, R.id.cut_navigation1, "field 'cutShop'", LinearLayout.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_navigation2, "field 'myCut' and method 'onClick'");
    target.myCut = Utils.castView(view, R.id.cut_navigation2, "field 'myCut'", LinearLayout.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CutPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutShop = null;
    target.myCut = null;

    // Detaching the listeners stops the stored views from calling back into the cleared activity.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
  }
}
