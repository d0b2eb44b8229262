/*
 * Binds ClassilyOneAdapter.ViewHolder's title field to the classily_one_title LinearLayout when
 * ButterKnife.bind runs in the holder's constructor, and clears that field again on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ClassilyOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassilyOneAdapter.ViewHolder target;

  public ClassilyOneAdapter$ViewHolder_ViewBinding(ClassilyOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a LinearLayout.
    target.title = Utils.findRequiredViewAsType(source, R.id.classily_one_title, "field 'title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassilyOneAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
