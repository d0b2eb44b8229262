/*
 * Binds GoodsInfoWebFragment's WebView field to the view with id wv_detail and sets it back to
 * null on unbind; a missing view fails the required lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodsInfoWebFragment_ViewBinding implements Unbinder {
  private GoodsInfoWebFragment target;

  public GoodsInfoWebFragment_ViewBinding(GoodsInfoWebFragment target, View source) {
    this.target = target;

    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_detail = null;
  }
}
