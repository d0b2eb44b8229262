/*
 * Wires the five view fields of a MessageNoticeView.ViewHolder to views in its row layout and
 * later releases them. Each lookup in the constructor is a required one, so a missing id or a view
 * of the wrong class fails as soon as the holder is built.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MessageNoticeView$ViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeView.ViewHolder target;

  public MessageNoticeView$ViewHolder_ViewBinding(MessageNoticeView.ViewHolder target, View source
  ) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.message_notice_type, "field 'type'", TextView.class);
    target.read = Utils.findRequiredView(source, R.id.is_read, "field 'read'");
    target.time = Utils.findRequiredViewAsType(source, R.id.message_notice_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.message_notice_title, "field 'title'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.message_notice_pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeView.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.read = null;
    target.time = null;
    target.title = null;
    target.pic = null;
  }
}
