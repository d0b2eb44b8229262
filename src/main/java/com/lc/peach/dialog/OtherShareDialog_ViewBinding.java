/*
 * ButterKnife view binding for the share dialog that looks up its grid and cancel text view and
 * stores them in the dialog's fields. Unbind nulls both fields again. The one-argument constructor
 * searches the dialog window's decor view, and the two-argument one searches a given root.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.zcx.helper.view.AppAdaptGrid;

public class OtherShareDialog_ViewBinding implements Unbinder {
  private OtherShareDialog target;

  public OtherShareDialog_ViewBinding(OtherShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherShareDialog_ViewBinding(OtherShareDialog target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'gridView'", AppAdaptGrid.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherShareDialog target = this.target;
    // Bindings can be cleared only once, because target is nulled on the first call and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.cancel = null;
  }
}
