// Generated code from Butter Knife. Do not modify!
package com.lc.peach.fragment.home_single_common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lc.peach.R;
import com.lc.peach.view.BezierAnim;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's view fields and click handlers from an inflated layout, and clears them
 * again in unbind; each instance serves one target and one view tree.
 */
public class HomeFragmentSingleCommon_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private HomeFragmentSingleCommon target;

  /**
   * This field and the four view fields below hold the clickable views, so unbind can remove their
   * listeners after the fragment's own fields are cleared.
   */
  private View view7f09028c;

  private View view7f09028f;

  private View view7f09028b;

  private View view7f090281;

  private View view7f090286;

  /**
   * Every lookup here is required: if source lacks an id, the lookup throws, and the quoted
   * description names the field in the message.
   */
  @UiThread
  public HomeFragmentSingleCommon_ViewBinding(final HomeFragmentSingleCommon target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'bg'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.home_title_view, "field 'view'");
    // searchBG is bound as a plain View with no type check, the same as view on the line above.
    target.searchBG = Utils.findRequiredView(source, R.id.home_title_search_bg, "field 'searchBG'");
    // The view is looked up first and cast afterwards, because it also gets a listener; castView
    // throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.home_title_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.home_title_search, "field 'search'", LinearLayout.class);
    view7f09028c = view;
    // The debouncing listener drops a click that comes right after one it already passed on, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this one onClick, so the fragment has to tell them apart
        // by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_sys, "field 'sys' and method 'onClick'");
    target.sys = Utils.castView(view, R.id.home_title_sys, "field 'sys'", RelativeLayout.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_fkm, "field 'fkm' and method 'onClick'");
    target.fkm = Utils.castView(view, R.id.home_title_fkm, "field 'fkm'", RelativeLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerview'", RecyclerView.class);
    // The layout must hold a BezierAnim at this id, or the typed lookup throws.
    target.bz = Utils.findRequiredViewAsType(source, R.id.home_bz, "field 'bz'", BezierAnim.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.home_addcarimagview, "field 'addcarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_addcar, "field 'addcar' and method 'onClick'");
    target.addcar = Utils.castView(view, R.id.home_addcar, "field 'addcar'", RelativeLayout.class);
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addcarNumber = Utils.findRequiredViewAsType(source, R.id.home_carnumber, "field 'addcarNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onClick'");
    target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call it once, on the UI thread, when the bound views are dropped; subclasses that override it
   * must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentSingleCommon target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field on the fragment reads null, so code that runs after unbind
    // has to check for null.
    target.bg = null;
    target.view = null;
    target.searchBG = null;
    target.search = null;
    target.sys = null;
    target.fkm = null;
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.bz = null;
    target.addcarImage = null;
    target.addcar = null;
    target.addcarNumber = null;
    target.gotop = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that capture
    // target.
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
  }
}
