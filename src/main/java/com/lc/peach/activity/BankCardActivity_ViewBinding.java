/*
 * Binds BankCardActivity's recycler view, refresh layout and add-card text to views in a source
 * view, and routes debounced clicks on the add-card text to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind clears those fields and the click
 * listener, and throws if it is called a second time.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so a repeated unbind can be detected.
   */
  private BankCardActivity target;

  /**
   * Holds the add-card view so unbind can remove its click listener.
   */
  private View view7f090069;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bank_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bank_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Looked up once, then cast into the field and given the click listener that calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_band_tv, "field 'addBandTv' and method 'onViewClicked'");
    target.addBandTv = Utils.castView(view, R.id.add_band_tv, "field 'addBandTv'", TextView.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.addBandTv = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
