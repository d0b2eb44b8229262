/*
 * Binds PrizeDialog's money text and delete image and routes delete clicks, debounced, to
 * target.onClick. Unbind nulls both fields and detaches the click listener. By default the views
 * are searched from the dialog window's decor view.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class PrizeDialog_ViewBinding implements Unbinder {
  private PrizeDialog target;

  /**
   * The delete image, kept so unbind can clear its listener once the target fields are gone.
   */
  private View view7f0a0222;

  public PrizeDialog_ViewBinding(PrizeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrizeDialog_ViewBinding(final PrizeDialog target, View source) {
    this.target = target;

    View view;
    target.mPrizeMoney = Utils.findRequiredViewAsType(source, R.id.prize_money, "field 'mPrizeMoney'", TextView.class);
    // A single lookup serves the field and the click method, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.prize_delete, "field 'mPrizeDelete' and method 'onClick'");
    target.mPrizeDelete = Utils.castView(view, R.id.prize_delete, "field 'mPrizeDelete'", ImageView.class);
    view7f0a0222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrizeDialog target = this.target;
    // A repeated unbind throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrizeMoney = null;
    target.mPrizeDelete = null;

    view7f0a0222.setOnClickListener(null);
    view7f0a0222 = null;
  }
}
