/*
 * Binds the seven view fields of MSGListActivity by their layout ids, each checked for its
 * expected type, and clears them again on unbind. Once bound, a second unbind throws.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MSGListActivity_ViewBinding implements Unbinder {
  private MSGListActivity target;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  public MSGListActivity_ViewBinding(MSGListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MSGListActivity_ViewBinding(MSGListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // change that drops one of these ids fails here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'sendTv'", TextView.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'contentEd'", EditText.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
    target.msgLl = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'msgLl'", LinearLayout.class);
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.rvLinearLayout = Utils.findRequiredViewAsType(source, R.id.rv_linearLayout, "field 'rvLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MSGListActivity target = this.target;
    // Unbinding twice is rejected. The first call sets target to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sendTv = null;
    target.contentEd = null;
    target.pull = null;
    target.msgLl = null;
    target.ivTel = null;
    target.rvLinearLayout = null;
  }
}
