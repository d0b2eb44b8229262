/*
 * Looks up fifteen views of Tomb1Fragment by id in the given root view and stores them in the
 * fragment's fields, among them three RecyclerViews, a refresh layout and several title, button
 * and selection views. Each lookup requires the view to exist with the stated type. unbind clears
 * the target reference first and then every bound field, so the fragment holds none of these views
 * afterwards.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Tomb1Fragment_ViewBinding implements Unbinder {
  private Tomb1Fragment target;

  /**
   * The description string names the field in the error raised when a lookup fails, which points
   * to the mismatched layout id.
   */
  public Tomb1Fragment_ViewBinding(Tomb1Fragment target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.doIv = Utils.findRequiredViewAsType(source, R.id.iv_do, "field 'doIv'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    target.selectRv = Utils.findRequiredViewAsType(source, R.id.select_rv, "field 'selectRv'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    target.nameLL = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'nameLL'", LinearLayout.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.title_name_1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.title_name_2, "field 'name2'", TextView.class);
  }

  /**
   * May run once per binding; the null target check makes a second call throw
   * IllegalStateException instead of clearing the fragment twice.
   */
  @Override
  public void unbind() {
    Tomb1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvSelect = null;
    target.rv = null;
    target.doIv = null;
    target.tvTime = null;
    target.tvList = null;
    target.selectLl = null;
    target.selectRv = null;
    target.rvType = null;
    target.pull = null;
    target.btnTv = null;
    target.cancelTv = null;
    target.nameLL = null;
    target.name1 = null;
    target.name2 = null;
  }
}
