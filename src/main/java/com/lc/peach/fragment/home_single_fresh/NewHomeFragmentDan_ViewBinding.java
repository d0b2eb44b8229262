/*
 * Connects the views of an inflated layout to fields of a NewHomeFragmentDan and sends clicks on
 * five of them to its onClick. The constructor finds each required id under source, casts it to
 * the field's type and assigns it to target. The five clickable views are also kept in private
 * fields here so that unbind can detach their listeners. unbind works once per binding: it clears
 * the target's view fields and listeners, and a second call throws.
 */
package com.lc.peach.fragment.home_single_fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.BezierAnim;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeFragmentDan_ViewBinding implements Unbinder {
  private NewHomeFragmentDan target;

  /**
   * Raw view kept only so unbind can remove its listener; the same holds for the next four fields.
   */
  private View view7f090646;

  private View view7f090661;

  private View view7f090664;

  private View view7f09065d;

  private View view7f09062d;

  public NewHomeFragmentDan_ViewBinding(final NewHomeFragmentDan target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which is needed both as a typed field and
    // for its listener.
    View view;
    // If the id is missing or of another type, ButterKnife throws, and the quoted text names the
    // field in the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'bg'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.home_title_view, "field 'view'");
    // Found as a plain View first because the uncast view also gets the click listener; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onClick'");
    target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
    view7f090646 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchBG = Utils.findRequiredViewAsType(source, R.id.home_title_search_bg, "field 'searchBG'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_title_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.home_title_search, "field 'search'", LinearLayout.class);
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_sys, "field 'sys' and method 'onClick'");
    target.sys = Utils.castView(view, R.id.home_title_sys, "field 'sys'", RelativeLayout.class);
    view7f090664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_fkm, "field 'fkm' and method 'onClick'");
    target.fkm = Utils.castView(view, R.id.home_title_fkm, "field 'fkm'", RelativeLayout.class);
    view7f09065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_addcar, "field 'addcar' and method 'onClick'");
    target.addcar = Utils.castView(view, R.id.home_addcar, "field 'addcar'", RelativeLayout.class);
    view7f09062d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.home_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.addcarNumber = Utils.findRequiredViewAsType(source, R.id.home_carnumber, "field 'addcarNumber'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.home_bz, "field 'bz'", BezierAnim.class);
  }

  @Override
  public void unbind() {
    NewHomeFragmentDan target = this.target;
    // Guards against a second unbind, since this.target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a call re-entering unbind during cleanup also hits the
    // guard above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.bg = null;
    target.view = null;
    target.gotop = null;
    target.searchBG = null;
    target.search = null;
    target.sys = null;
    target.fkm = null;
    target.addcar = null;
    target.addcarImage = null;
    target.addcarNumber = null;
    target.bz = null;

    // Each anonymous listener holds the final target, so leaving it set would keep the fragment
    // reachable through its views.
    view7f090646.setOnClickListener(null);
    view7f090646 = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f090664.setOnClickListener(null);
    view7f090664 = null;
    view7f09065d.setOnClickListener(null);
    view7f09065d = null;
    view7f09062d.setOnClickListener(null);
    view7f09062d = null;
  }
}
