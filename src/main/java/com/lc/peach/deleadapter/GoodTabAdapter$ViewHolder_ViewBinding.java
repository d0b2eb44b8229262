/*
 * Connects the GoodTabAdapter.ViewHolder fields to the views inside one inflated row, and later
 * releases them. The constructor looks up each id in the source view, checks its type and stores
 * it on the holder. unbind drops those references and may run only once per binding.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodTabAdapter.ViewHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helper. It throws, naming the quoted field, when
   * the id is absent from source or the view has another class. So a layout missing any of these
   * eight ids fails here rather than at first use.
   */
  public GoodTabAdapter$ViewHolder_ViewBinding(GoodTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_pic, "field 'mPic'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_title, "field 'mTitle'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_line, "field 'line'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_price, "field 'mPrice'", TextView.class);
    target.mGoodTabGoodlistTop = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_top, "field 'mGoodTabGoodlistTop'", ImageView.class);
    target.mGoodTabGoodlistTv = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist_tv, "field 'mGoodTabGoodlistTv'", RelativeLayout.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good_tab_goodlist, "field 'good'", LinearLayout.class);
    target.addCar = Utils.findRequiredViewAsType(source, R.id.good_tab_add_car, "field 'addCar'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
    target.mTitle = null;
    target.line = null;
    target.mPrice = null;
    target.mGoodTabGoodlistTop = null;
    target.mGoodTabGoodlistTv = null;
    target.good = null;
    target.addCar = null;
  }
}
