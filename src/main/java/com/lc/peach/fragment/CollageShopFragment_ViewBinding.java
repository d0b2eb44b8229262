/*
 * Binds the same seven view fields as the CollageShopFragment2 binding, with the same resource
 * IDs, onto a CollageShopFragment. The constructor assigns every field. unbind may run once only
 * and sets them all back to null.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.recycler.view.ClassilyTwoTabView;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollageShopFragment_ViewBinding implements Unbinder {
  private CollageShopFragment target;

  public CollageShopFragment_ViewBinding(CollageShopFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; the quoted field name is used
    // in the error message if it does not.
    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.collage_classily_tab, "field 'classilyTabView'", ClassilyTabView.class);
    target.classilyTwoTabView = Utils.findRequiredViewAsType(source, R.id.collage_classfy_twotab, "field 'classilyTwoTabView'", ClassilyTwoTabView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collage_classily_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.emptyView = Utils.findRequiredView(source, R.id.collage_shop_empty, "field 'emptyView'");
    target.emptyTv1 = Utils.findRequiredViewAsType(source, R.id.empty_tv_1, "field 'emptyTv1'", TextView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collage_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollageShopFragment target = this.target;
    // Calling unbind again after the bindings are cleared throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat call is caught by the check above.
    this.target = null;

    target.classilyTabView = null;
    target.classilyTwoTabView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.emptyTv1 = null;
    target.emptyIv = null;
    target.smartRefreshLayout = null;
  }
}
