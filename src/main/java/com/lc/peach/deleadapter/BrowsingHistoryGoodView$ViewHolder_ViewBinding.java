/*
 * ButterKnife view binding for a row holder of the browsing-history goods list. The constructor
 * looks up each row view by its resource id and stores it in the matching holder field. unbind()
 * later clears those fields again. ButterKnife.bind in the holder constructor finds this class
 * from the holder's binary name plus the _ViewBinding suffix, so the class name must stay in step
 * with the nested holder class.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CheckView;

/**
 * Holds the bound holder until unbind(); a null target means the bindings were already released.
 */
public class BrowsingHistoryGoodView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(), which uses it to refuse a second call.
   */
  private BrowsingHistoryGoodView.ViewHolder target;

  /**
   * Runs during the holder's constructor, so every field is filled before the holder's own code
   * reads any of them, such as browsing_bg for the default background.
   */
  public BrowsingHistoryGoodView$ViewHolder_ViewBinding(BrowsingHistoryGoodView.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from the row
    // layout or the view has another type, so a layout edit that drops or retypes a view fails
    // when the row is created.
    target.goodStatus = Utils.findRequiredViewAsType(source, R.id.good_status, "field 'goodStatus'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.checkLayout = Utils.findRequiredView(source, R.id.browsing_history_good_check_layout, "field 'checkLayout'");
    target.check = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_check, "field 'check'", CheckView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_price, "field 'price'", TextView.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_addcar, "field 'addcar'", RelativeLayout.class);
    target.collage = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_collage, "field 'collage'", RelativeLayout.class);
    // This field is bound to an id outside the browsing_history prefix, so the row layout must
    // also contain a view with that id.
    target.collage_new = Utils.findRequiredViewAsType(source, R.id.collect_item_group, "field 'collage_new'", RelativeLayout.class);
    target.collageNumber = Utils.findRequiredViewAsType(source, R.id.browsing_history_collage_number, "field 'collageNumber'", TextView.class);
    target.collagemoney = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_collagemoney, "field 'collagemoney'", TextView.class);
    target.collagesinglemoney = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_collagesinglemoney, "field 'collagesinglemoney'", TextView.class);
    target.cut = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_cut, "field 'cut'", RelativeLayout.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_bt, "field 'bt'", TextView.class);
    target.numberbg = Utils.findRequiredViewAsType(source, R.id.browsing_history_collage_numberbg, "field 'numberbg'", ImageView.class);
    target.cutprice = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_cutprice, "field 'cutprice'", TextView.class);
    target.cutPldPrice = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_cutPldPrice, "field 'cutPldPrice'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.browsing_history_data, "field 'data'", ViewGroup.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.browsing_history_date, "field 'date'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.rl_good_invalid = Utils.findRequiredViewAsType(source, R.id.rl_good_invalid, "field 'rl_good_invalid'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // The holder reads this layout's background right after binding, so it must be bound non-null
    // here.
    target.browsing_bg = Utils.findRequiredViewAsType(source, R.id.browsing_history_layout, "field 'browsing_bg'", LinearLayout.class);
    target.tvHistoryData = Utils.findRequiredViewAsType(source, R.id.tv_history_data, "field 'tvHistoryData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field, checking it and then clearing it makes a second unbind() throw instead of
    // quietly nulling fields of a holder that may already be bound again.
    BrowsingHistoryGoodView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer keeps the inflated row alive; the views
    // themselves are left unchanged.
    target.goodStatus = null;
    target.checkLayout = null;
    target.check = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.addcar = null;
    target.collage = null;
    target.collage_new = null;
    target.collageNumber = null;
    target.collagemoney = null;
    target.collagesinglemoney = null;
    target.cut = null;
    target.bt = null;
    target.numberbg = null;
    target.cutprice = null;
    target.cutPldPrice = null;
    target.data = null;
    target.date = null;
    target.tv_limit = null;
    target.rl_good_invalid = null;
    target.iv = null;
    target.tv = null;
    target.ll_bg = null;
    target.rl_content = null;
    target.browsing_bg = null;
    target.tvHistoryData = null;
  }
}
