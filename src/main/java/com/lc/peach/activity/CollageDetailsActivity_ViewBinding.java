/*
 * Finds the recycler view and two relative layouts under a root view, stores them in
 * CollageDetailsActivity's fields, and sends clicks on both layouts to the activity's one onClick
 * through debouncing listeners. The clicked views are also kept in fields of their own so that
 * unbind can detach the listeners after it clears the activity's references. unbind works once
 * only.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;

public class CollageDetailsActivity_ViewBinding implements Unbinder {
  private CollageDetailsActivity target;

  private View view7f090a06;

  private View view7f090a05;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required-view lookups throw.
   */
  public CollageDetailsActivity_ViewBinding(CollageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollageDetailsActivity_ViewBinding(final CollageDetailsActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.collage_details_rec, "field 'xRecyclerView'", MyRecyclerview.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pgxq_rl_share, "field 'mPgxqRlShare' and method 'onClick'");
    target.mPgxqRlShare = Utils.castView(view, R.id.pgxq_rl_share, "field 'mPgxqRlShare'", RelativeLayout.class);
    // Held apart from target.mPgxqRlShare so the listener can still be removed after unbind nulls
    // the activity's field.
    view7f090a06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pgxq_rl_more, "field 'mPgxqRlMore' and method 'onClick'");
    target.mPgxqRlMore = Utils.castView(view, R.id.pgxq_rl_more, "field 'mPgxqRlMore'", RelativeLayout.class);
    view7f090a05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollageDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null just below and that null marks the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.mPgxqRlShare = null;
    target.mPgxqRlMore = null;

    // The listeners hold the activity, so clearing them stops the views from keeping it reachable.
    view7f090a06.setOnClickListener(null);
    view7f090a06 = null;
    view7f090a05.setOnClickListener(null);
    view7f090a05 = null;
  }
}
