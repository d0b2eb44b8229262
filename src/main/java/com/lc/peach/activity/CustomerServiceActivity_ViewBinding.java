/*
 * Binds three views of the customer service screen onto fields of the activity and routes clicks
 * on the two row layouts to the activity's onClick. The constructor does all of the lookups at
 * once. unbind undoes them and may be called only once; after it runs, the activity's fields are
 * null.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View view7f090798;

  private View view7f090799;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // The view is looked up once and kept in view7f090798 so that unbind can later remove the
    // listener it receives here.
    view = Utils.findRequiredView(source, R.id.khfu_rl_phone, "field 'mKhfuRlPhone' and method 'onClick'");
    target.mKhfuRlPhone = Utils.castView(view, R.id.khfu_rl_phone, "field 'mKhfuRlPhone'", RelativeLayout.class);
    view7f090798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.khfu_rl_zxkf, "field 'mKhfuRlZxkf' and method 'onClick'");
    target.mKhfuRlZxkf = Utils.castView(view, R.id.khfu_rl_zxkf, "field 'mKhfuRlZxkf'", RelativeLayout.class);
    view7f090799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mKhfuRlPhone = null;
    target.mKhfuRlZxkf = null;

    view7f090798.setOnClickListener(null);
    view7f090798 = null;
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
  }
}
