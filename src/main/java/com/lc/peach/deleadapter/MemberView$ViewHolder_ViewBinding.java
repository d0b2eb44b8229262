/*
 * Binds MemberView.ViewHolder's two TextViews and its ImageView to their ids in a row, and nulls
 * them in unbind, which throws if called a second time.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MemberView$ViewHolder_ViewBinding implements Unbinder {
  private MemberView.ViewHolder target;

  public MemberView$ViewHolder_ViewBinding(MemberView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.member_big_int, "field 'tv_hint'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_big = Utils.findRequiredViewAsType(source, R.id.member_big_name, "field 'tv_big'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;
    target.iv = null;
    target.tv_big = null;
  }
}
