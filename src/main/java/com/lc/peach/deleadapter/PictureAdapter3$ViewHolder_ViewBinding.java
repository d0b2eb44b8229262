/*
 * Copies views from an inflated upload tile into the fields of a PictureAdapter3.ViewHolder, and
 * clears them again on unbind. The constructor resolves every field by ID as soon as the holder is
 * built. Unbind detaches the holder and nulls each field.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class PictureAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private PictureAdapter3.ViewHolder target;

  public PictureAdapter3$ViewHolder_ViewBinding(PictureAdapter3.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the tile layout or holds a view of another
    // class, so a broken layout fails when the holder is created.
    target.image = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.evaluate_delete, "field 'delete'", ImageView.class);
    target.nophone = Utils.findRequiredViewAsType(source, R.id.upload_phone_nophone, "field 'nophone'", ViewGroup.class);
    target.yesphone = Utils.findRequiredViewAsType(source, R.id.upload_phone_yesphone, "field 'yesphone'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PictureAdapter3.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
    target.nophone = null;
    target.yesphone = null;
  }
}
