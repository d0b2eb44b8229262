/*
 * Binds CarFragment's layout views into the fragment's fields and routes clicks on six of them to
 * the fragment's single onClick method; unbind later undoes both. The constructor looks up each
 * required view in the source hierarchy and casts it to the field's type. It keeps each clickable
 * view in a private field so that unbind can detach its listener. unbind clears the fragment
 * fields first and the listeners second, and it works only once per binding.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CheckView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private CarFragment target;

  /**
   * Each ...ClickedView field holds a view that got a click listener in the constructor. These
   * fields are read again only in unbind, which needs them to remove the listeners.
   */
  private View editClickedView;

  private View checkLayoutClickedView;

  private View settlementClickedView;

  private View checkLayoutEditClickedView;

  private View deleteEditClickedView;

  private View collectionEditClickedView;

  /**
   * Every lookup here is required. A missing id throws IllegalStateException with the quoted
   * description in its message, and a view of the wrong class fails castView the same way. The
   * layout must therefore contain all seventeen ids with matching view classes.
   */
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup, so it is copied into its ...ClickedView
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.car_right_name, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.car_right_name, "field 'edit'", TextView.class);
    editClickedView = view;
    // The debouncing listener drops clicks that arrive before the main thread has processed the
    // previous one. All six clickable views forward to the same target.onClick, which must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.car_rec, "field 'recyclerView'", RecyclerView.class);
    target.mCarShopCheckall = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall, "field 'mCarShopCheckall'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout' and method 'onClick'");
    target.mCarShopCheckLayout = Utils.castView(view, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout'", LinearLayout.class);
    checkLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopAllmoney = Utils.findRequiredViewAsType(source, R.id.car_shop_allmoney, "field 'mCarShopAllmoney'", TextView.class);
    target.mCarShopMoney = Utils.findRequiredViewAsType(source, R.id.car_shop_money, "field 'mCarShopMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_settlement, "field 'mCarShopSettlement' and method 'onClick'");
    target.mCarShopSettlement = Utils.castView(view, R.id.car_shop_settlement, "field 'mCarShopSettlement'", TextView.class);
    settlementClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopCheckallEdit = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall_edit, "field 'mCarShopCheckallEdit'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit' and method 'onClick'");
    target.mCarShopCheckLayoutEdit = Utils.castView(view, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit'", LinearLayout.class);
    checkLayoutEditClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_bottom, "field 'bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit' and method 'onClick'");
    target.mCarShopDeleteEdit = Utils.castView(view, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit'", TextView.class);
    deleteEditClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopLlMoney = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_money, "field 'mCarShopLlMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_colloection_edit, "field 'mCarShopColl' and method 'onClick'");
    target.mCarShopColl = Utils.castView(view, R.id.car_shop_colloection_edit, "field 'mCarShopColl'", TextView.class);
    collectionEditClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editRl = Utils.findRequiredViewAsType(source, R.id.car_shop_edit, "field 'editRl'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // nohttp is bound as a plain View with no cast, so a view of any class with this id is
    // accepted.
    target.nohttp = Utils.findRequiredView(source, R.id.car_no_http, "field 'nohttp'");
    target.titleBarHigh11 = Utils.findRequiredViewAsType(source, R.id.title_bar_high11, "field 'titleBarHigh11'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the method keep using the fragment after
    // this.target becomes null. A second call finds null and throws.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references into the view tree, so the fragment
    // must not read them after unbind.
    target.edit = null;
    target.recyclerView = null;
    target.mCarShopCheckall = null;
    target.mCarShopCheckLayout = null;
    target.mCarShopAllmoney = null;
    target.mCarShopMoney = null;
    target.mCarShopSettlement = null;
    target.mCarShopCheckallEdit = null;
    target.mCarShopCheckLayoutEdit = null;
    target.bottom = null;
    target.mCarShopDeleteEdit = null;
    target.mCarShopLlMoney = null;
    target.mCarShopColl = null;
    target.editRl = null;
    target.smartRefreshLayout = null;
    target.nohttp = null;
    target.titleBarHigh11 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment. Each view is then released from its field.
    editClickedView.setOnClickListener(null);
    editClickedView = null;
    checkLayoutClickedView.setOnClickListener(null);
    checkLayoutClickedView = null;
    settlementClickedView.setOnClickListener(null);
    settlementClickedView = null;
    checkLayoutEditClickedView.setOnClickListener(null);
    checkLayoutEditClickedView = null;
    deleteEditClickedView.setOnClickListener(null);
    deleteEditClickedView = null;
    collectionEditClickedView.setOnClickListener(null);
    collectionEditClickedView = null;
  }
}
