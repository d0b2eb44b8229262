/*
 * Binds ClassilyTwoAdapter.ViewHolder's title field to the classily_two_title TextView when the
 * holder calls ButterKnife.bind, and clears that field on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ClassilyTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassilyTwoAdapter.ViewHolder target;

  public ClassilyTwoAdapter$ViewHolder_ViewBinding(ClassilyTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.classily_two_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassilyTwoAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
