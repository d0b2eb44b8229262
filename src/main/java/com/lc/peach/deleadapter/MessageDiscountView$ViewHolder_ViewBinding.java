/*
 * Connects the seven views of a MessageDiscountView.ViewHolder to their ids in a discount-message
 * row and releases them in unbind. The constructor needs the inflated row as source. unbind keeps
 * a local copy of the target and clears the binding's own reference first, so a second call
 * throws; it then nulls each field.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MessageDiscountView$ViewHolder_ViewBinding implements Unbinder {
  private MessageDiscountView.ViewHolder target;

  public MessageDiscountView$ViewHolder_ViewBinding(MessageDiscountView.ViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.message_discount_type, "field 'type'", TextView.class);
    // read is declared as a plain View, so it is looked up without a type check and the layout may
    // use any view class for is_read.
    target.read = Utils.findRequiredView(source, R.id.is_read, "field 'read'");
    target.time = Utils.findRequiredViewAsType(source, R.id.message_discount_time, "field 'time'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.message_discount_look, "field 'look'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.message_discount_content, "field 'content'", TextView.class);
    target.black = Utils.findRequiredViewAsType(source, R.id.message_discount_black, "field 'black'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.message_discount_pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageDiscountView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.read = null;
    target.time = null;
    target.look = null;
    target.content = null;
    target.black = null;
    target.pic = null;
  }
}
