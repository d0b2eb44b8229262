/*
 * Binds AddressActivity's views by id and routes clicks on the add button to onClick. unbind
 * undoes it, nulling the fields and detaching the listener.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View view7f09007e;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mAddressRec = Utils.findRequiredViewAsType(source, R.id.address_rec, "field 'mAddressRec'", RecyclerView.class);
    // A single lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.address_add, "field 'mAddressAdd' and method 'onClick'");
    target.mAddressAdd = Utils.castView(view, R.id.address_add, "field 'mAddressAdd'", TextView.class);
    view7f09007e = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.address_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mAddressRec = null;
    target.mAddressAdd = null;
    target.smartRefreshLayout = null;

    // Removing the listener stops the view from keeping the activity alive through the click
    // handler.
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
