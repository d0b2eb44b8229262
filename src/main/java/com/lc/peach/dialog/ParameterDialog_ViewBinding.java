/*
 * Binds ParameterDialog's recycler and complete button and sends clicks on the button to
 * target.onClick through ButterKnife's debouncing listener. The button view is also kept in this
 * class so unbind can detach the listener after nulling the target's fields.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ParameterDialog_ViewBinding implements Unbinder {
  private ParameterDialog target;

  /**
   * Reference to the complete button, kept only so unbind can remove its click listener.
   */
  private View view7f0a0140;

  public ParameterDialog_ViewBinding(ParameterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParameterDialog_ViewBinding(final ParameterDialog target, View source) {
    this.target = target;

    View view;
    target.mRec = Utils.findRequiredViewAsType(source, R.id.good_parameter_rec, "field 'mRec'", RecyclerView.class);
    // A single lookup serves both the field and the click method, and the description names both
    // so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.good_parameter_complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.good_parameter_complete, "field 'mComplete'", TextView.class);
    view7f0a0140 = view;
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParameterDialog target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mComplete = null;

    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
  }
}
