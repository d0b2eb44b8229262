/*
 * Binds RefundDetailsActivity's annotated fields to views found under a root view and routes
 * clicks on the three contact buttons to its onClick. The constructor does every lookup at once,
 * so the layout must already be set. unbind undoes each step and may run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which is how a second unbind is detected.
     */
    private RefundDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View lxkfView;
    private View bddhView;
    private View zxptView;

    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
        this.target = target;

        // Required lookups throw with the quoted description when an id is missing or the view has
        // another type.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.refund_detail_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refund_detail_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        // Looked up as a plain View first, so one reference can take the click listener and also
        // be cast for the field.
        view = Utils.findRequiredView(source, R.id.refund_detail_lxkf, "field 'mRefundDetailLxkf' and method 'onClick'");
        target.mRefundDetailLxkf = Utils.castView(view, R.id.refund_detail_lxkf, "field 'mRefundDetailLxkf'", LinearLayout.class);
        lxkfView = view;
        // DebouncingOnClickListener drops clicks that come right after one it handled, so a fast
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund_detail_bddh, "field 'mRefundDetailBddh' and method 'onClick'");
        target.mRefundDetailBddh = Utils.castView(view, R.id.refund_detail_bddh, "field 'mRefundDetailBddh'", LinearLayout.class);
        bddhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund_detail_zxpt, "field 'mRefundDetailZxpt' and method 'onClick'");
        target.mRefundDetailZxpt = Utils.castView(view, R.id.refund_detail_zxpt, "field 'mRefundDetailZxpt'", LinearLayout.class);
        zxptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RefundDetailsActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.mRefundDetailLxkf = null;
        target.mRefundDetailBddh = null;
        target.mRefundDetailZxpt = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        lxkfView.setOnClickListener(null);
        lxkfView = null;
        bddhView.setOnClickListener(null);
        bddhView = null;
        zxptView.setOnClickListener(null);
        zxptView = null;
    }
}
