/*
 * Connects AddAddressActivity's annotated fields to views found under a root view, and sends
 * clicks on the contact, region, location and add views to the activity's onClick. unbind undoes
 * this by clearing the fields, removing the listeners and dropping the activity reference. It can
 * run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.AddressVisibleView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private AddAddressActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View lxrView;
  private View areaView;
  private View xxdzView;
  private View addView;

  /**
   * With no root given, the window's decor view is used, so every id is looked up across the whole
   * activity layout.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing or the view
   * has the wrong type, so a layout missing any bound view fails here rather than later with a
   * null field.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mAddLlName = Utils.findRequiredViewAsType(source, R.id.add_ll_name, "field 'mAddLlName'", EditText.class);
    target.mAddLlPhone = Utils.findRequiredViewAsType(source, R.id.add_ll_phone, "field 'mAddLlPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_ll_lxr, "field 'mAddLlLxr' and method 'onClick'");
    target.mAddLlLxr = Utils.castView(view, R.id.add_ll_lxr, "field 'mAddLlLxr'", LinearLayout.class);
    lxrView = view;
    // DebouncingOnClickListener drops a second click that comes before the first is handled, so a
    // double tap does not run onClick twice; all four views share onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ll_area, "field 'mAddLlArea' and method 'onClick'");
    target.mAddLlArea = Utils.castView(view, R.id.add_ll_area, "field 'mAddLlArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ll_xxdz, "field 'mAddLlXxdz' and method 'onClick'");
    target.mAddLlXxdz = Utils.castView(view, R.id.add_ll_xxdz, "field 'mAddLlXxdz'", LinearLayout.class);
    xxdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddTvXxdz = Utils.findRequiredViewAsType(source, R.id.add_tv_xxdz, "field 'mAddTvXxdz'", TextView.class);
    target.mAddtvAreaName = Utils.findRequiredViewAsType(source, R.id.add_tv_areaname, "field 'mAddtvAreaName'", TextView.class);
    target.mEditaddLlSzmr = Utils.findRequiredViewAsType(source, R.id.addadd_ll_szmr, "field 'mEditaddLlSzmr'", AddressVisibleView.class);
    target.mEditaddMph = Utils.findRequiredViewAsType(source, R.id.addadd_ll_mph, "field 'mEditaddMph'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addadd_tv_add, "field 'mEditaddTvAdd' and method 'onClick'");
    target.mEditaddTvAdd = Utils.castView(view, R.id.addadd_tv_add, "field 'mEditaddTvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws instead of silently running again on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddLlName = null;
    target.mAddLlPhone = null;
    target.mAddLlLxr = null;
    target.mAddLlArea = null;
    target.mAddLlXxdz = null;
    target.mAddTvXxdz = null;
    target.mAddtvAreaName = null;
    target.mEditaddLlSzmr = null;
    target.mEditaddMph = null;
    target.mEditaddTvAdd = null;

    // Listeners are removed so the views no longer hold the old activity through these anonymous
    // listeners.
    lxrView.setOnClickListener(null);
    lxrView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    xxdzView.setOnClickListener(null);
    xxdzView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
