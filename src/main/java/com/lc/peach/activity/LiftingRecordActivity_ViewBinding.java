/*
 * Binds LiftingRecordActivity's title, list and refresh-layout fields to the views with matching
 * ids, using the window's decor view when only the activity is given. A missing or mistyped view
 * throws during binding. unbind nulls the three fields and throws if it is called a second time.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiftingRecordActivity_ViewBinding implements Unbinder {
    private LiftingRecordActivity target;

    public LiftingRecordActivity_ViewBinding(LiftingRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiftingRecordActivity_ViewBinding(final LiftingRecordActivity target, View source) {
        this.target = target;

                target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
                target.recyclerview = Utils.findRequiredViewAsType(source, R.id.lifting_recoverd_rec, "field 'recyclerview'", MyRecyclerview.class);
                target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lifting_recoverd_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiftingRecordActivity target = this.target;
        if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            // Clearing target first is what lets a repeated unbind be detected by the null check
            // above.
            this.target = null;

            target.mTitleName = null;
            target.recyclerview = null;
            target.smartRefreshLayout = null;

    }
}
