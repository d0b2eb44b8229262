/*
 * Binds the six views of one ordered-goods row into the fields of a MyOrderGoodView.ViewHolder,
 * looking each one up by id in the row view; unbind later clears them all. The holder constructor
 * starts this through ButterKnife.bind, so the fields are filled before any bind pass reads them.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MyOrderGoodView$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderGoodView.ViewHolder target;

  @UiThread
  public MyOrderGoodView$ViewHolder_ViewBinding(MyOrderGoodView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // class, so the layout and the holder's field types must agree.
    target.mOrderGoodPic = Utils.findRequiredViewAsType(source, R.id.order_good_pic, "field 'mOrderGoodPic'", ImageView.class);
    target.mOrderGoodGooddes = Utils.findRequiredViewAsType(source, R.id.order_good_gooddes, "field 'mOrderGoodGooddes'", TextView.class);
    target.mOrderGoodPrice = Utils.findRequiredViewAsType(source, R.id.order_good_price, "field 'mOrderGoodPrice'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.order_good_refund, "field 'refund'", TextView.class);
    target.mOrderGoodAttr = Utils.findRequiredViewAsType(source, R.id.order_good_attr, "field 'mOrderGoodAttr'", TextView.class);
    target.mOrderGoodNumber = Utils.findRequiredViewAsType(source, R.id.order_good_number, "field 'mOrderGoodNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderGoodView.ViewHolder target = this.target;
    // A second unbind throws here, and target is cleared before the fields so this binding cannot
    // be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderGoodPic = null;
    target.mOrderGoodGooddes = null;
    target.mOrderGoodPrice = null;
    target.refund = null;
    target.mOrderGoodAttr = null;
    target.mOrderGoodNumber = null;
  }
}
