/*
 * Binds the dist_success text view to the activity's dist field and forwards its debounced clicks
 * to onClick. unbind reverses both and rejects a second call with IllegalStateException.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class DistSuccessActivity_ViewBinding implements Unbinder {
  private DistSuccessActivity target;

  private View view7f0903d1;

  public DistSuccessActivity_ViewBinding(DistSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistSuccessActivity_ViewBinding(final DistSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming 'dist' if the layout has no such id, so setContentView must
    // have run before this constructor.
    view = Utils.findRequiredView(source, R.id.dist_success, "field 'dist' and method 'onClick'");
    target.dist = Utils.castView(view, R.id.dist_success, "field 'dist'", TextView.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DistSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dist = null;

    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
  }
}
