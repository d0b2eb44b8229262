// Generated code from Butter Knife. Do not modify!
package com.lc.peach.popup;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lc.peach.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the popup's single list view from its layout and clears it in unbind.
 */
public class ClassilyTabPopup_ViewBinding implements Unbinder {
  private ClassilyTabPopup target;

  @UiThread
  public ClassilyTabPopup_ViewBinding(ClassilyTabPopup target, View source) {
    this.target = target;

    // Throws if source has no popwin_rec view or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.popwin_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassilyTabPopup target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
