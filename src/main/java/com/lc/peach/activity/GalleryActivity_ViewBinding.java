/*
 * Finds the single GalleryView of GalleryActivity in the given root, or in the decor view, and
 * clears it on unbind. The lookup throws when the id is not in the layout.
 */
package com.lc.peach.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.GalleryView;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.galleryView = Utils.findRequiredViewAsType(source, R.id.gallery_gallery_view, "field 'galleryView'", GalleryView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
  }
}
