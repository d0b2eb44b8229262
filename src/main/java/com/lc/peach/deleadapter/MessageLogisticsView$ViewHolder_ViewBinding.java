/*
 * Links a MessageLogisticsView.ViewHolder's six fields to their ids in a logistics-message row and
 * unlinks them in unbind. A lookup throws, naming the quoted field, when the id is missing or, for
 * typed fields, the view's class differs. unbind clears its own target first, so a repeat call
 * throws.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MessageLogisticsView$ViewHolder_ViewBinding implements Unbinder {
  private MessageLogisticsView.ViewHolder target;

  public MessageLogisticsView$ViewHolder_ViewBinding(MessageLogisticsView.ViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.message_logistics_type, "field 'type'", TextView.class);
    // read is a plain View, so is_read is fetched untyped.
    target.read = Utils.findRequiredView(source, R.id.is_read, "field 'read'");
    target.time = Utils.findRequiredViewAsType(source, R.id.message_logistics_time, "field 'time'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.message_logistics_des, "field 'des'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.message_logistics_number, "field 'number'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.message_logistics_pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageLogisticsView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.read = null;
    target.time = null;
    target.des = null;
    target.number = null;
    target.pic = null;
  }
}
