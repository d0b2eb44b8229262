/*
 * Connects ScanningCodeActivity's title text, refresh layout and image view to their layout ids.
 * Each lookup fails at once with the field name if the view is missing or of the wrong type.
 * unbind nulls the three fields and throws if it is called a second time.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScanningCodeActivity_ViewBinding implements Unbinder {
    private ScanningCodeActivity target;

    public ScanningCodeActivity_ViewBinding(ScanningCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanningCodeActivity_ViewBinding(ScanningCodeActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scanning_code_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.scanning_code_iv, "field 'pic'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields are reset, so a repeated call is
        // caught by the check below.
        ScanningCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.smartRefreshLayout = null;
        target.pic = null;
    }
}
