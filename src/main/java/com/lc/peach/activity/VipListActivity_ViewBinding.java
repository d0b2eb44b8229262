/*
 * Binds VipListActivity's record list, expiry label and refresh layout by id, and clears them on
 * unbind. ButterKnife.bind(this) in initView builds it through the single-argument constructor,
 * which searches the window's decor view.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipListActivity_ViewBinding implements Unbinder {
    private VipListActivity target;


    public VipListActivity_ViewBinding(VipListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipListActivity_ViewBinding(VipListActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source,R.id.rv,"field 'rv'",RecyclerView.class) ;
        target.dateTv = Utils.findRequiredViewAsType(source,R.id.tv_date,"field 'dateTv'",TextView.class) ;
        target.pull = Utils.findRequiredViewAsType(source,R.id.pull,"field 'pull'",SmartRefreshLayout.class) ;
    }

    /**
     * The guard makes a second unbind() throw. The target is nulled before the fields so that the
     * repeat is caught.
     */
    @Override
    public void unbind() {
        VipListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null ;
        target.dateTv = null ;
        target.pull = null ;

    }
}
