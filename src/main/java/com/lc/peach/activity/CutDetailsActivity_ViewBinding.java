/*
 * Wires the activity's detail views to its fields and sends clicks on two of them, cut_details_gz
 * and cut_details_pay, to the activity's single onClick, which must tell them apart by view id.
 * Every lookup is required, so a layout lacking any of these ids makes the whole constructor fail
 * with an exception that names the field. Apart from target, the only state is the two clickable
 * views kept in the view7f fields, which unbind needs to detach their listeners.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CircleImageView;
import com.lc.peach.view.CutDetailTimerView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class CutDetailsActivity_ViewBinding implements Unbinder {
  private CutDetailsActivity target;

  private View view7f090357;

  private View view7f09035c;

  /**
   * Searches the window's decor view, which holds the content view only after setContentView.
   * Calling this earlier makes the first required lookup fail.
   */
  public CutDetailsActivity_ViewBinding(CutDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CutDetailsActivity_ViewBinding(final CutDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view takes two steps. First comes an untyped required lookup whose message names
    // both the field and onClick. Then the view is cast to the field's type, which fails with a
    // message naming the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.cut_details_gz, "field 'mCutDetailsGz' and method 'onClick'");
    target.mCutDetailsGz = Utils.castView(view, R.id.cut_details_gz, "field 'mCutDetailsGz'", TextView.class);
    view7f090357 = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fields without a click handler use a single typed lookup. Their order does not matter,
    // because each line only reads the source tree.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mCutDetailsTznickname = Utils.findRequiredViewAsType(source, R.id.cut_details_tznickname, "field 'mCutDetailsTznickname'", TextView.class);
    target.mCutDetailsPic = Utils.findRequiredViewAsType(source, R.id.cut_details_pic, "field 'mCutDetailsPic'", RoundedImageView.class);
    target.mCutDetailsTitle = Utils.findRequiredViewAsType(source, R.id.cut_details_title, "field 'mCutDetailsTitle'", TextView.class);
    target.mCutDetailsDjprice = Utils.findRequiredViewAsType(source, R.id.cut_details_djprice, "field 'mCutDetailsDjprice'", TextView.class);
    target.mCutDetailsYjprice = Utils.findRequiredViewAsType(source, R.id.cut_details_yjprice, "field 'mCutDetailsYjprice'", TextView.class);
    target.mCutDetailsXjprice = Utils.findRequiredViewAsType(source, R.id.cut_details_xjprice, "field 'mCutDetailsXjprice'", TextView.class);
    target.mCutDetailsRen = Utils.findRequiredViewAsType(source, R.id.cut_details_ren, "field 'mCutDetailsRen'", TextView.class);
    target.mCutDetailsYkmoney = Utils.findRequiredViewAsType(source, R.id.cut_details_ykmoney, "field 'mCutDetailsYkmoney'", TextView.class);
    target.mCutDetailsHcmoney = Utils.findRequiredViewAsType(source, R.id.cut_details_hcmoney, "field 'mCutDetailsHcmoney'", TextView.class);
    target.mCutDetailsPb = Utils.findRequiredViewAsType(source, R.id.cut_details_pb, "field 'mCutDetailsPb'", ZzHorizontalProgressBar.class);
    target.mCutDetailsYjgray2 = Utils.findRequiredViewAsType(source, R.id.cut_details_yjgray2, "field 'mCutDetailsYjgray2'", TextView.class);
    target.mCutDetailsDjgray2 = Utils.findRequiredViewAsType(source, R.id.cut_details_djgray2, "field 'mCutDetailsDjgray2'", TextView.class);
    target.mCutDetailsFxhy = Utils.findRequiredViewAsType(source, R.id.cut_details_fxhy, "field 'mCutDetailsFxhy'", TextView.class);
    // Follows the same pattern as the first clickable view; both listeners call the same onClick
    // with the clicked view.
    view = Utils.findRequiredView(source, R.id.cut_details_pay, "field 'mCutDetailsPay' and method 'onClick'");
    target.mCutDetailsPay = Utils.castView(view, R.id.cut_details_pay, "field 'mCutDetailsPay'", TextView.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Custom and third-party widget classes are checked the same way, so the layout must declare
    // these classes or subclasses of them for the cast to succeed.
    target.mCutDetailsCutview = Utils.findRequiredViewAsType(source, R.id.cut_details_cutview, "field 'mCutDetailsCutview'", CutDetailTimerView.class);
    target.mCutDetailsAvatar = Utils.findRequiredViewAsType(source, R.id.cut_details_avatar, "field 'mCutDetailsAvatar'", CircleImageView.class);
    target.mCutDetailsKjb = Utils.findRequiredViewAsType(source, R.id.cut_details_kjb, "field 'mCutDetailsKjb'", TextView.class);
    target.mCutDetailsKjbIv = Utils.findRequiredViewAsType(source, R.id.cut_details_kjbiv, "field 'mCutDetailsKjbIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cut_details_rec, "field 'recyclerView'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.cut_details_rl, "field 'bg'", RelativeLayout.class);
    target.greenbg = Utils.findRequiredViewAsType(source, R.id.cut_details_greenbg, "field 'greenbg'", RelativeLayout.class);
    target.haspay = Utils.findRequiredViewAsType(source, R.id.cut_details_haspay, "field 'haspay'", TextView.class);
    target.cuttime = Utils.findRequiredViewAsType(source, R.id.cut_details_cuttime, "field 'cuttime'", LinearLayout.class);
    target.ll_cut_money_msg = Utils.findRequiredViewAsType(source, R.id.ll_cut_money_msg, "field 'll_cut_money_msg'", LinearLayout.class);
    target.rl_cut_success_msg = Utils.findRequiredViewAsType(source, R.id.rl_cut_success_msg, "field 'rl_cut_success_msg'", RelativeLayout.class);
    target.tv_cut_fail_message = Utils.findRequiredViewAsType(source, R.id.tv_cut_fail_message, "field 'tv_cut_fail_message'", TextView.class);
  }

  @Override
  public void unbind() {
    CutDetailsActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity stops referring to its views. Any
    // activity code that reads them after unbind sees null.
    target.mCutDetailsGz = null;
    target.mTitleName = null;
    target.mCutDetailsTznickname = null;
    target.mCutDetailsPic = null;
    target.mCutDetailsTitle = null;
    target.mCutDetailsDjprice = null;
    target.mCutDetailsYjprice = null;
    target.mCutDetailsXjprice = null;
    target.mCutDetailsRen = null;
    target.mCutDetailsYkmoney = null;
    target.mCutDetailsHcmoney = null;
    target.mCutDetailsPb = null;
    target.mCutDetailsYjgray2 = null;
    target.mCutDetailsDjgray2 = null;
    target.mCutDetailsFxhy = null;
    target.mCutDetailsPay = null;
    target.mCutDetailsCutview = null;
    target.mCutDetailsAvatar = null;
    target.mCutDetailsKjb = null;
    target.mCutDetailsKjbIv = null;
    target.recyclerView = null;
    target.bg = null;
    target.greenbg = null;
    target.haspay = null;
    target.cuttime = null;
    target.ll_cut_money_msg = null;
    target.rl_cut_success_msg = null;
    target.tv_cut_fail_message = null;

    // Listeners are removed through the stored views rather than the activity's fields, which were
    // already nulled above.
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
  }
}
