/*
 * Looks up three views by id inside the given root view and assigns them to the fragment's fields,
 * then nulls those fields on unbind so the fragment no longer holds the views.
 */
package com.lc.peach.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.AsyFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has a different type.
    target.asyFragmentView = Utils.findRequiredViewAsType(source, R.id.my_asy, "field 'asyFragmentView'", AsyFragmentView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_rec, "field 'recyclerView'", RecyclerView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Unbinding works only once, because the next line clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asyFragmentView = null;
    target.recyclerView = null;
    target.pull = null;
  }
}
