/*
 * Binds LogisticsCompanyActivity's title, list, refresh-layout and index-bar fields by id under
 * the source view, casting each one to the field's type. No view gets a click listener, so unbind
 * only has to null the four fields.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.QuickIndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsCompanyActivity_ViewBinding implements Unbinder {
    private LogisticsCompanyActivity target;

    /**
     * Uses the window decor view as its root, so the activity must set its content view before
     * binding, as its onCreate does.
     */
    public LogisticsCompanyActivity_ViewBinding(LogisticsCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsCompanyActivity_ViewBinding(LogisticsCompanyActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.logistics_rec, "field 'recyclerview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.logistics_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.city_choose_quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
    }

    @Override
    public void unbind() {
        LogisticsCompanyActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.quickIndexBar = null;
    }
}
