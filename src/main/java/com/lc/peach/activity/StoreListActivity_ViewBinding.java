/*
 * Assigns StoreListActivity's rv and pull fields from its layout and clears them on unbind; no
 * click handlers are wired here.
 */
package com.lc.peach.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreListActivity_ViewBinding implements Unbinder {

    private StoreListActivity target;


    /**
     * Searches from the window's decor view, so setContentView must already have run, as
     * initView's caller ensures.
     */
    public StoreListActivity_ViewBinding(StoreListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or if the view has a different type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StoreListActivity target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.pull = null;

    }

}
