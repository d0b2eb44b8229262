/*
 * Binds MyEndorsementAdapter.ViewHolder: finds four LinearLayouts, one TextView and one
 * RelativeLayout in the my_endorsement cell and stores them in the holder's fields. unbind sets
 * all six fields back to null.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MyEndorsementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyEndorsementAdapter.ViewHolder target;

  @UiThread
  public MyEndorsementAdapter$ViewHolder_ViewBinding(MyEndorsementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is paired with the id of the same stem; for example, myendorsement_ll_dyzx goes
    // to mMyendorsementLlDyzx. A missing id or a view of another type makes the lookup throw, with
    // the quoted field name in the error.
    target.mMyendorsementLlDyzx = Utils.findRequiredViewAsType(source, R.id.myendorsement_ll_dyzx, "field 'mMyendorsementLlDyzx'", LinearLayout.class);
    target.mMyendorsementLlSy = Utils.findRequiredViewAsType(source, R.id.myendorsement_ll_sy, "field 'mMyendorsementLlSy'", LinearLayout.class);
    target.mMyendorsementLlFs = Utils.findRequiredViewAsType(source, R.id.myendorsement_ll_fs, "field 'mMyendorsementLlFs'", LinearLayout.class);
    target.mMyendorsementLlYq = Utils.findRequiredViewAsType(source, R.id.myendorsement_ll_yq, "field 'mMyendorsementLlYq'", LinearLayout.class);
    target.disTitle = Utils.findRequiredViewAsType(source, R.id.myendorsement_dis_title, "field 'disTitle'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.myendorsement_rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEndorsementAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; the cleared target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the holder keeps no reference to these views after
    // unbinding.
    target.mMyendorsementLlDyzx = null;
    target.mMyendorsementLlSy = null;
    target.mMyendorsementLlFs = null;
    target.mMyendorsementLlYq = null;
    target.disTitle = null;
    target.rl = null;
  }
}
