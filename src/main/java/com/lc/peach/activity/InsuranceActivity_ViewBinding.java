/*
 * Generated ButterKnife binder for InsuranceActivity. The constructor looks up each bound id in
 * the source view and assigns it to the matching activity field, failing if a view is missing or
 * has the wrong type. unbind clears those fields again.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class InsuranceActivity_ViewBinding implements Unbinder {
  private InsuranceActivity target;

  public InsuranceActivity_ViewBinding(InsuranceActivity target) {
    // Uses the window decor view so that every view set by setContentView can be found; binding
    // must therefore happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceActivity_ViewBinding(InsuranceActivity target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'nameEd'", EditText.class);
    target.telEd = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'telEd'", EditText.class);
    target.picTv = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'picTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'changeTv'", TextView.class);
    target.idEd = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'idEd'", EditText.class);
    target.ll_id = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'll_id'", LinearLayout.class);
    target.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'll_car'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InsuranceActivity target = this.target;
    // Each binder can be unbound only once; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.nameEd = null;
    target.telEd = null;
    target.picTv = null;
    target.changeTv = null;
    target.idEd = null;
    target.ll_id = null;
    target.ll_car = null;
  }
}
