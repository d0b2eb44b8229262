/*
 * Finds the video view and back button of FullVideoActivity in the given root, or in the window's
 * decor view, and nulls them on unbind. No click listeners are attached here; the activity sets
 * its own back listener.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class FullVideoActivity_ViewBinding implements Unbinder {
  private FullVideoActivity target;

  public FullVideoActivity_ViewBinding(FullVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullVideoActivity_ViewBinding(FullVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullVideoActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivBack = null;
  }
}
