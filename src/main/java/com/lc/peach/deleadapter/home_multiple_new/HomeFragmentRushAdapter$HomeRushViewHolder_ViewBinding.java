/*
 * Connects the views of one row layout to the fields of a HomeRushViewHolder, and later
 * disconnects them. The constructor looks up 31 views by resource id inside the given source view
 * and stores each one in a field of the holder. unbind sets those same fields to null and forgets
 * the holder. The two methods share only the target reference, which the constructor sets and the
 * first unbind clears, so a second unbind call fails.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class HomeFragmentRushAdapter$HomeRushViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, which uses null as its
   * marker that the bindings were already cleared.
   */
  private HomeFragmentRushAdapter.HomeRushViewHolder target;

  /**
   * source is the root view searched for every id, and target receives the results. If an id is
   * missing from source, or its view is of another class, the ButterKnife lookup throws. The
   * layout must therefore contain all 31 ids with matching widget types.
   */
  public HomeFragmentRushAdapter$HomeRushViewHolder_ViewBinding(
      HomeFragmentRushAdapter.HomeRushViewHolder target, View source) {
    this.target = target;

    // The quoted string names the holder field and appears only in the error message when a lookup
    // fails, so renaming a field should also update its string here.
    target.tvLimitTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_title, "field 'tvLimitTitle'", TextView.class);
    target.limitLayout = Utils.findRequiredViewAsType(source, R.id.new_home_rush_layout, "field 'limitLayout'", LinearLayout.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    target.tv_minutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tv_minutes'", TextView.class);
    target.tv_seconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tv_seconds'", TextView.class);
    target.tvLimitDes = Utils.findRequiredViewAsType(source, R.id.tv_limit_des, "field 'tvLimitDes'", TextView.class);
    target.ivLimitOne = Utils.findRequiredViewAsType(source, R.id.iv_limit_one, "field 'ivLimitOne'", ImageView.class);
    target.ivLimitTwo = Utils.findRequiredViewAsType(source, R.id.iv_limit_two, "field 'ivLimitTwo'", ImageView.class);
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    target.tvNewDes = Utils.findRequiredViewAsType(source, R.id.tv_new_des, "field 'tvNewDes'", TextView.class);
    target.ivNewOne = Utils.findRequiredViewAsType(source, R.id.iv_new_one, "field 'ivNewOne'", ImageView.class);
    target.ivNewTwo = Utils.findRequiredViewAsType(source, R.id.iv_new_two, "field 'ivNewTwo'", ImageView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.tvRecommendDes = Utils.findRequiredViewAsType(source, R.id.tv_recommend_des, "field 'tvRecommendDes'", TextView.class);
    target.ivRecommendOne = Utils.findRequiredViewAsType(source, R.id.iv_recommend_one, "field 'ivRecommendOne'", ImageView.class);
    target.ivRecommendTwo = Utils.findRequiredViewAsType(source, R.id.iv_recommend_two, "field 'ivRecommendTwo'", ImageView.class);
    target.tvTodayTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_title, "field 'tvTodayTitle'", TextView.class);
    target.tvTodayDes = Utils.findRequiredViewAsType(source, R.id.tv_today_des, "field 'tvTodayDes'", TextView.class);
    target.ivTodayOne = Utils.findRequiredViewAsType(source, R.id.iv_today_one, "field 'ivTodayOne'", ImageView.class);
    target.ivTodayTwo = Utils.findRequiredViewAsType(source, R.id.iv_today_two, "field 'ivTodayTwo'", ImageView.class);
    target.rl_limit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rl_limit'", RelativeLayout.class);
    target.rl_new = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rl_new'", RelativeLayout.class);
    target.rl_dapai = Utils.findRequiredViewAsType(source, R.id.rl_dapai, "field 'rl_dapai'", RelativeLayout.class);
    target.rl_today = Utils.findRequiredViewAsType(source, R.id.rl_today, "field 'rl_today'", RelativeLayout.class);
    target.llnew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llnew'", LinearLayout.class);
    target.llPin = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'llPin'", LinearLayout.class);
    target.llKan = Utils.findRequiredViewAsType(source, R.id.ll_kan, "field 'llKan'", LinearLayout.class);
    target.adIv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'adIv'", ImageView.class);
    target.tombIv = Utils.findRequiredViewAsType(source, R.id.tomb_iv, "field 'tombIv'", ImageView.class);
    // The card must be an androidx CardView or a subclass of it, since the lookup casts the found
    // view to this class.
    target.cutCard = Utils.findRequiredViewAsType(source, R.id.card_cut, "field 'cutCard'", CardView.class);
  }

  /**
   * Releases the holder's view references so the views are no longer reachable through the holder
   * after the row is unbound.
   */
  @Override
  public void unbind() {
    // Copied to a local so the shared field can be cleared first while the holder's fields are
    // still reset below.
    HomeFragmentRushAdapter.HomeRushViewHolder target = this.target;
    // Guards against a repeated call: after the first unbind the field is null, so this throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here in the same order. A field added to
    // one list must also be added to the other, or a view reference would outlive unbind.
    target.tvLimitTitle = null;
    target.limitLayout = null;
    target.tv_hours = null;
    target.tv_minutes = null;
    target.tv_seconds = null;
    target.tvLimitDes = null;
    target.ivLimitOne = null;
    target.ivLimitTwo = null;
    target.tvNewTitle = null;
    target.ivLabel = null;
    target.tvNewDes = null;
    target.ivNewOne = null;
    target.ivNewTwo = null;
    target.tvRecommendTitle = null;
    target.tvRecommendDes = null;
    target.ivRecommendOne = null;
    target.ivRecommendTwo = null;
    target.tvTodayTitle = null;
    target.tvTodayDes = null;
    target.ivTodayOne = null;
    target.ivTodayTwo = null;
    target.rl_limit = null;
    target.rl_new = null;
    target.rl_dapai = null;
    target.rl_today = null;
    target.llnew = null;
    target.llPin = null;
    target.llKan = null;
    target.adIv = null;
    target.tombIv = null;
    target.cutCard = null;
  }
}
