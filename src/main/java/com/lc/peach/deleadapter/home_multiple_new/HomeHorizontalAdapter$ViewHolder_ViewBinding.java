/*
 * Binds the holder's recyclerview field to the RecyclerView with id recyclerview in the item view,
 * throwing if that view is missing or of another type. On unbind the field is nulled.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class HomeHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHorizontalAdapter.ViewHolder target;

  public HomeHorizontalAdapter$ViewHolder_ViewBinding(HomeHorizontalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields are cleared is what makes a second unbind hit the
    // exception above.
    this.target = null;

    target.recyclerview = null;
  }
}
