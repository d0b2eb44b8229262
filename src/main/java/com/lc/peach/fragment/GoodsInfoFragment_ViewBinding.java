/*
 * Binds GoodsInfoFragment's RecyclerView field to the view with id good_details_rec and clears it
 * on unbind; ButterKnife's required lookup throws when that view is missing, and a second unbind
 * throws IllegalStateException.
 */
package com.lc.peach.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  private GoodsInfoFragment target;

  public GoodsInfoFragment_ViewBinding(GoodsInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.good_details_rec, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
