/*
 * Binds the two TextView fields of InteDuTypeAdapter.ViewHolder to the views with ids
 * type_choose_jfdh and type_choose_jfhg inside the item view, and clears them again on unbind.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class InteDuTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteDuTypeAdapter.ViewHolder target;

  public InteDuTypeAdapter$ViewHolder_ViewBinding(InteDuTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.jfdh = Utils.findRequiredViewAsType(source, R.id.type_choose_jfdh, "field 'jfdh'", TextView.class);
    target.jfhg = Utils.findRequiredViewAsType(source, R.id.type_choose_jfhg, "field 'jfhg'", TextView.class);
  }

  @Override
  public void unbind() {
    InteDuTypeAdapter.ViewHolder target = this.target;
    // Unbind may run only once, because the target is nulled first and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfdh = null;
    target.jfhg = null;
  }
}
