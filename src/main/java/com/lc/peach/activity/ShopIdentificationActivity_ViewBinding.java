/*
 * Binds the title TextView and the licence recycler of ShopIdentificationActivity by id, throwing
 * if either is missing or has the wrong type, and clears both fields on unbind.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;

public class ShopIdentificationActivity_ViewBinding implements Unbinder {
  private ShopIdentificationActivity target;

  public ShopIdentificationActivity_ViewBinding(ShopIdentificationActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopIdentificationActivity_ViewBinding(ShopIdentificationActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.business_license_rec, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    ShopIdentificationActivity target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
  }
}
