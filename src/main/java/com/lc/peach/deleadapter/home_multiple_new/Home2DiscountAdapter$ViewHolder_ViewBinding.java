/*
 * Binds the two section containers, the llTwo layout and the nested twoRv list of the discount
 * block's holder by resource id, and unbind clears them. Each lookup is required, so the layout
 * must contain all four ids. A second unbind throws because the first one nulls the holder
 * reference.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class Home2DiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Home2DiscountAdapter.ViewHolder target;

  public Home2DiscountAdapter$ViewHolder_ViewBinding(Home2DiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.twoRv = Utils.findRequiredViewAsType(source, R.id.two_rv, "field 'twoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Home2DiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.llTwo = null;
    target.twoRv = null;
  }
}
