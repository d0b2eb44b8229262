/*
 * Fills the activity's six view fields by looking up each id in a source view, the window's decor
 * view by default. A missing view or one of the wrong type fails at bind time; unbind clears the
 * fields and rejects a second call.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvokeDistributionActivity_ViewBinding implements Unbinder {
  private InvokeDistributionActivity target;

  public InvokeDistributionActivity_ViewBinding(InvokeDistributionActivity target) {
    // The decor view holds the content only after setContentView, which onCreate calls before
    // initView binds.
    this(target, target.getWindow().getDecorView());
  }

  public InvokeDistributionActivity_ViewBinding(InvokeDistributionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast, naming the
    // field in the message.
    target.mTitleRightName = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'mTitleRightName'", TextView.class);
    target.mInvokeDisUrl = Utils.findRequiredViewAsType(source, R.id.invoke_dis_url, "field 'mInvokeDisUrl'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.good_recommend_iv, "field 'riv'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.good_recommend_name, "field 'tv_name'", TextView.class);
    target.tv_cwdyr = Utils.findRequiredViewAsType(source, R.id.good_recommend_cwdyr, "field 'tv_cwdyr'", TextView.class);
  }

  @Override
  public void unbind() {
    InvokeDistributionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.mTitleRightName = null;
    target.mInvokeDisUrl = null;
    target.rl = null;
    target.riv = null;
    target.tv_name = null;
    target.tv_cwdyr = null;
  }
}
