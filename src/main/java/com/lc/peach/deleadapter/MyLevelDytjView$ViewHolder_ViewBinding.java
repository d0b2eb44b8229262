/*
 * Generated ButterKnife binding for MyLevelDytjView.ViewHolder. It assigns the name, progress bar,
 * start, end and current-value views by id on construction, and nulls them on the single permitted
 * unbind() call.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MyLevelDytjView$ViewHolder_ViewBinding implements Unbinder {
  private MyLevelDytjView.ViewHolder target;

  @UiThread
  public MyLevelDytjView$ViewHolder_ViewBinding(MyLevelDytjView.ViewHolder target, View source) {
    this.target = target;

    target.mMylevelDytjName = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_name, "field 'mMylevelDytjName'", TextView.class);
    target.mMylevelDytjProgressbar = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_progressbar, "field 'mMylevelDytjProgressbar'", ZzHorizontalProgressBar.class);
    target.mMylevelDytjStart = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_start, "field 'mMylevelDytjStart'", TextView.class);
    target.mMylevelDytjEnd = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_end, "field 'mMylevelDytjEnd'", TextView.class);
    // The field jd is bound from the id mylevel_dytj_jd. It holds the current value that
    // MyLevelDytjView positions along the bar.
    target.jd = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_jd, "field 'jd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelDytjView.ViewHolder target = this.target;
    // Calling unbind() after the target has been cleared throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMylevelDytjName = null;
    target.mMylevelDytjProgressbar = null;
    target.mMylevelDytjStart = null;
    target.mMylevelDytjEnd = null;
    target.jd = null;
  }
}
