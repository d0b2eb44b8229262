// Generated code from Butter Knife. Do not modify!
package com.lc.peach.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NearbyBusinessesFragment's view fields and its click handler from a root view, and undoes
 * both in unbind.
 */
public class NearbyBusinessesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private NearbyBusinessesFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View view7f0901cf;

  private View view7f0901d0;

  private View view7f0901cd;

  private View view7f0901cc;

  @UiThread
  public NearbyBusinessesFragment_ViewBinding(final NearbyBusinessesFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when its id is missing from
    // source, so the layout must contain every one of these views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fjmd_rec_rec, "field 'recyclerView'", RecyclerView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.fjmd_resault_right, "field 'rightView'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.fjmd_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.fjmd_right_rl, "field 'rightRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fjmd_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fjmd_rl_search, "field 'mFjmdRlSearch' and method 'onClick'");
    target.mFjmdRlSearch = Utils.castView(view, R.id.fjmd_rl_search, "field 'mFjmdRlSearch'", RelativeLayout.class);
    view7f0901cf = view;
    // All four clickable views forward to the single target.onClick, which tells them apart by the
    // view it receives. Butter Knife's debouncing listener ignores clicks that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjmd_rl_sys, "field 'mFjmdRlSys' and method 'onClick'");
    target.mFjmdRlSys = Utils.castView(view, R.id.fjmd_rl_sys, "field 'mFjmdRlSys'", RelativeLayout.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjmd_right_reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.fjmd_right_reset, "field 'reset'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjmd_right_confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.fjmd_right_confirm, "field 'confirm'", TextView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a click listener.
    target.titleBarHigh10 = Utils.findRequiredViewAsType(source, R.id.title_bar_high10, "field 'titleBarHigh10'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBusinessesFragment target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds these views after unbind.
    target.recyclerView = null;
    target.rightView = null;
    target.drawerLayout = null;
    target.rightRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mFjmdRlSearch = null;
    target.mFjmdRlSys = null;
    target.reset = null;
    target.confirm = null;
    target.titleBarHigh10 = null;

    // The listeners capture target, so they are removed along with the view references.
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
