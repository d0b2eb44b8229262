/*
 * Finds the recycler view and two text views under a root view and assigns them to
 * ConfirmOrderActivity's fields. Only the submit text view gets a debouncing listener, and it
 * forwards clicks to onClick. That view is also kept in view7f0902ec so that unbind can remove the
 * listener after the fields are nulled, and a second unbind throws.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View view7f0902ec;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the decor view as the root, so setContentView must have run first. initView binds only
    // after onCreate sets the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_rec, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder' and method 'onClick'");
    target.mConfirmOrderSubmitOrder = Utils.castView(view, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder'", TextView.class);
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price view gets no listener, so unbind only needs to null its field.
    target.mConfirmOrderPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mConfirmOrderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target is nulled just below, and that null is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mConfirmOrderSubmitOrder = null;
    target.mConfirmOrderPrice = null;

    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
  }
}
