/*
 * Binds four views of ShouYinActivity by id from a root view and sends clicks on the bottom price
 * view to the activity's onClick through a debouncing listener. The one-argument constructor uses
 * the window's decor view as the root. unbind() nulls the same fields, removes the listener, and
 * can run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;
import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires the annotated views and click handler of ShouYinActivity onto its layout, as ButterKnife's
 * generated binding does; unbind() clears them again.
 */
public class ShouYinActivity_ViewBinding implements Unbinder {
    private ShouYinActivity target;
    private View view0;

    public ShouYinActivity_ViewBinding(ShouYinActivity target) {
        // Searches the whole window, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShouYinActivity_ViewBinding(final ShouYinActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from the layout; the text names the field
        // and method for that error.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.syt_bottom_price, "field 'mSytBottomPrice' and method 'onClick'");
        target.mSytBottomPrice = butterknife.internal.Utils.castView(view, R.id.syt_bottom_price, "field 'mSytBottomPrice'", TextView.class);
        // Kept only so unbind() can remove the listener later.
        view0 = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.syt_tv_rec, "field 'recyclerView'", MyRecyclerview.class);
        target.mSytTvPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.syt_tv_price, "field 'mSytTvPrice'", TextView.class);
        target.mTitleName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    }

    @Override
    public void unbind() {
        ShouYinActivity target = this.target;
        // A second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSytBottomPrice = null;
        target.mSytTvPrice = null;
        target.mTitleName = null;

        view0.setOnClickListener(null);
        view0 = null;
    }
}
