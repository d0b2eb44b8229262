// Generated code from Butter Knife. Do not modify!
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lc.peach.R;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of RecommendGoodActivity's layout into its fields, and clears them again on
 * unbind.
 */
public class RecommendGoodActivity_ViewBinding implements Unbinder {
  private RecommendGoodActivity target;

  @UiThread
  public RecommendGoodActivity_ViewBinding(RecommendGoodActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content including the shared title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendGoodActivity_ViewBinding(RecommendGoodActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error here naming
    // the field, instead of leaving it null.
    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.recommend_tab, "field 'classilyTabView'", ClassilyTabView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_recommend_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.carnumber = Utils.findRequiredViewAsType(source, R.id.recommend_carnumber, "field 'carnumber'", TextView.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.recommend_addcarimagview, "field 'addcar'", ImageView.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.recommend_gotop, "field 'gotop'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.recommend_addcar, "field 'add'", RelativeLayout.class);
    target.bezierAnim = Utils.findRequiredViewAsType(source, R.id.recommend_b, "field 'bezierAnim'", BezierAnim.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The title text comes from the common title_name id, not from one of the recommend screen's
    // own ids.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodActivity target = this.target;
    // A second unbind fails fast; target is cleared first so repeated calls are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released after unbind.
    target.classilyTabView = null;
    target.recyclerView = null;
    target.carnumber = null;
    target.addcar = null;
    target.gotop = null;
    target.add = null;
    target.bezierAnim = null;
    target.smartRefreshLayout = null;
    target.mTitleName = null;
  }
}
