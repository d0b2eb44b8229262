/*
 * Generated ButterKnife binding that fills the view fields of MyInfomationAdapters.ViewHolder from
 * an inflated item view and clears them again. The constructor looks up each required view by its
 * resource id and casts it to the field's type. unbind() must run at most once, because the stored
 * target is what tells it whether bindings are still live.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CircleImageView;
import com.lc.peach.view.CostomGridview;

public class MyInfomationAdapters$ViewHolder_ViewBinding implements Unbinder {
  private MyInfomationAdapters.ViewHolder target;

  @UiThread
  public MyInfomationAdapters$ViewHolder_ViewBinding(MyInfomationAdapters.ViewHolder target,
      View source) {
    // The holder is kept so that unbind() can later null the same fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted field text appears in that error message.
    target.lijijinru = Utils.findRequiredViewAsType(source, R.id.lijijinru, "field 'lijijinru'", TextView.class);
    target.qianbao_name = Utils.findRequiredViewAsType(source, R.id.qianbao_name, "field 'qianbao_name'", TextView.class);
    target.mine_level = Utils.findRequiredViewAsType(source, R.id.mine_level, "field 'mine_level'", ImageView.class);
    target.mine_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mine_phone'", TextView.class);
    target.rounded_img = Utils.findRequiredViewAsType(source, R.id.rounded_img, "field 'rounded_img'", CircleImageView.class);
    target.mine_xiaoxi = Utils.findRequiredViewAsType(source, R.id.mine_xiaoxi, "field 'mine_xiaoxi'", ImageView.class);
    target.mine_shezhi = Utils.findRequiredViewAsType(source, R.id.mine_shezhi, "field 'mine_shezhi'", ImageView.class);
    target.myinfo_bg = Utils.findRequiredViewAsType(source, R.id.myinfo_bg, "field 'myinfo_bg'", RelativeLayout.class);
    target.mine_message_num = Utils.findRequiredViewAsType(source, R.id.mine_message_num, "field 'mine_message_num'", TextView.class);
    target.huiyuanka = Utils.findRequiredViewAsType(source, R.id.huiyuanka, "field 'huiyuanka'", ImageView.class);
    // The field name qianbaoLayout differs from its id, qianbao_layout, so renaming either side
    // means updating this line.
    target.qianbaoLayout = Utils.findRequiredViewAsType(source, R.id.qianbao_layout, "field 'qianbaoLayout'", LinearLayout.class);
    target.mine_order_cg = Utils.findRequiredViewAsType(source, R.id.mine_order_cg, "field 'mine_order_cg'", CostomGridview.class);
    target.order_click_all = Utils.findRequiredViewAsType(source, R.id.order_click_all, "field 'order_click_all'", LinearLayout.class);
    target.mine_wallet_cg = Utils.findRequiredViewAsType(source, R.id.mine_wallet_cg, "field 'mine_wallet_cg'", CostomGridview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfomationAdapters.ViewHolder target = this.target;
    // A second call to unbind() finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is detected as repeated.
    this.target = null;

    target.lijijinru = null;
    target.qianbao_name = null;
    target.mine_level = null;
    target.mine_phone = null;
    target.rounded_img = null;
    target.mine_xiaoxi = null;
    target.mine_shezhi = null;
    target.myinfo_bg = null;
    target.mine_message_num = null;
    target.huiyuanka = null;
    target.qianbaoLayout = null;
    target.mine_order_cg = null;
    target.order_click_all = null;
    target.mine_wallet_cg = null;
  }
}
