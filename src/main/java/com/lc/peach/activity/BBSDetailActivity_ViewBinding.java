/*
 * Binds BBSDetailActivity's annotated fields to views found in a source view, and forwards clicks
 * on the like count and the like icon to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls every bound
 * field, detaches the two click listeners, and may be called only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class BBSDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private BBSDetailActivity target;

  /**
   * Holds the like-count view so unbind can remove its click listener.
   */
  private View view7f090e4f;

  /**
   * Holds the like-icon view so unbind can remove its click listener.
   */
  private View view7f09078c;

  public BBSDetailActivity_ViewBinding(BBSDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BBSDetailActivity_ViewBinding(final BBSDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the view is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'zanTv' and method 'onClick'");
    target.zanTv = Utils.castView(view, R.id.tv_zan, "field 'zanTv'", TextView.class);
    view7f090e4f = view;
    // DebouncingOnClickListener filters out repeated clicks before calling doClick, which passes
    // the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'msgTv'", TextView.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'delTv'", TextView.class);
    target.replayNumTv = Utils.findRequiredViewAsType(source, R.id.tv_replay_num, "field 'replayNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'zanIv' and method 'onClick'");
    target.zanIv = Utils.castView(view, R.id.iv_zan, "field 'zanIv'", ImageView.class);
    view7f09078c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.ed_send, "field 'searchEd'", EditText.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    BBSDetailActivity target = this.target;
    // Guards against a second unbind, when the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picRv = null;
    target.rv = null;
    target.headerIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.zanTv = null;
    target.msgTv = null;
    target.delTv = null;
    target.replayNumTv = null;
    target.zanIv = null;
    target.searchEd = null;
    target.video = null;
    target.tvSend = null;

    // Removing the listeners drops the references to the activity held by the anonymous listeners.
    view7f090e4f.setOnClickListener(null);
    view7f090e4f = null;
    view7f09078c.setOnClickListener(null);
    view7f09078c = null;
  }
}
