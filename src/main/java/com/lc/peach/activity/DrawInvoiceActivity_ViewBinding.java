/*
 * Binds DrawInvoiceActivity's invoice data view and confirm button, and routes confirm clicks
 * through a debounced listener to the activity's no-argument onClick. unbind nulls both fields,
 * removes the listener and can run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.InvoiceDataView;

public class DrawInvoiceActivity_ViewBinding implements Unbinder {
  private DrawInvoiceActivity target;

  /**
   * Kept so unbind can remove the listener, which captures the activity.
   */
  private View confirmClickable;

  public DrawInvoiceActivity_ViewBinding(DrawInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawInvoiceActivity_ViewBinding(final DrawInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawInvoiceInvodata = Utils.findRequiredViewAsType(source, R.id.draw_invoice_invodata, "field 'mDrawInvoiceInvodata'", InvoiceDataView.class);
    view = Utils.findRequiredView(source, R.id.draw_invoice_conform, "field 'mDrawInvoiceConform' and method 'onClick'");
    target.mDrawInvoiceConform = Utils.castView(view, R.id.draw_invoice_conform, "field 'mDrawInvoiceConform'", TextView.class);
    confirmClickable = view;
    // Debouncing drops rapid repeat taps on the confirm button, limiting repeated submissions. The
    // clicked view is ignored because onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DrawInvoiceActivity target = this.target;
    // A second unbind throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawInvoiceInvodata = null;
    target.mDrawInvoiceConform = null;

    confirmClickable.setOnClickListener(null);
    confirmClickable = null;
  }
}
