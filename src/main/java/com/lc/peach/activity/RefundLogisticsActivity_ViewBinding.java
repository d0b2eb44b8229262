/*
 * Looks up each view RefundLogisticsActivity needs by id and stores it in the activity's field.
 * For six of them, it also routes clicks to the activity's single onClick method through
 * ButterKnife's debouncing listener. The constructor must run after the activity's content view is
 * set, because every lookup is required and fails if the id is absent. The six clickable views are
 * kept in this binding so unbind() can detach their listeners; the other six are only assigned.
 * unbind() nulls every field it filled and may be called only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lc.peach.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires the annotated views and click handler of RefundLogisticsActivity onto its layout, as ButterKnife's
 * generated binding does; unbind() clears them again.
 */
public class RefundLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(). A null value here marks the binding as already cleared.
     */
    private RefundLogisticsActivity target;
    /**
     * view0 to view5 keep the six clickable views in binding order (company, sys, commit, kdzsj,
     * sh, shmd), only so unbind() can remove their listeners.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    public RefundLogisticsActivity_ViewBinding(RefundLogisticsActivity target) {
        // Searches the window's decor view, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RefundLogisticsActivity_ViewBinding(final RefundLogisticsActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an IllegalStateException naming this description when the id is
        // missing. castView throws when the view is not of the requested class. A layout change
        // therefore fails at bind time instead of leaving a null field.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.refund_logis_company, "field 'mRefundLogisCompany' and method 'onClick'");
        target.mRefundLogisCompany = butterknife.internal.Utils.castView(view, R.id.refund_logis_company, "field 'mRefundLogisCompany'", RelativeLayout.class);
        view0 = view;
        // All six listeners call the same target.onClick, which must tell the views apart by id.
        // The debouncing listener ignores further clicks until the first has been dispatched, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.refund_logis_sys, "field 'mRefundLogisSys' and method 'onClick'");
        target.mRefundLogisSys = butterknife.internal.Utils.castView(view, R.id.refund_logis_sys, "field 'mRefundLogisSys'", ImageView.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.refund_logis_commit, "field 'mRefundLogisCommit' and method 'onClick'");
        target.mRefundLogisCommit = butterknife.internal.Utils.castView(view, R.id.refund_logis_commit, "field 'mRefundLogisCommit'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.refund_logis_kdzsj, "field 'refundKdzsj' and method 'onClick'");
        target.refundKdzsj = butterknife.internal.Utils.castView(view, R.id.refund_logis_kdzsj, "field 'refundKdzsj'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.refund_logis_sh, "field 'refundSh' and method 'onClick'");
        target.refundSh = butterknife.internal.Utils.castView(view, R.id.refund_logis_sh, "field 'refundSh'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.refund_logis_shmd, "field 'logisShmd' and method 'onClick'");
        target.logisShmd = butterknife.internal.Utils.castView(view, R.id.refund_logis_shmd, "field 'logisShmd'", RelativeLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These six views get no click listener, so findRequiredViewAsType finds and casts each in
        // one step and nothing is kept for unbind().
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refund_logis_rec, "field 'recyclerView'", RecyclerView.class);
        target.mRefundLogisEdlogic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refund_logis_edlogic, "field 'mRefundLogisEdlogic'", EditText.class);
        target.mRefundLogisPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refund_logis_phone, "field 'mRefundLogisPhone'", EditText.class);
        target.mRefundLogisReason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refund_logis_reason, "field 'mRefundLogisReason'", EditText.class);
        target.refundLogisLogisbg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refund_logis_logisbg, "field 'refundLogisLogisbg'", RelativeLayout.class);
        target.refundTypeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refund_type_layout, "field 'refundTypeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind() throw
        // instead of clearing twice.
        RefundLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset, so the activity holds no views after
        // unbinding.
        target.recyclerView = null;
        target.mRefundLogisCompany = null;
        target.mRefundLogisEdlogic = null;
        target.mRefundLogisSys = null;
        target.mRefundLogisPhone = null;
        target.mRefundLogisReason = null;
        target.mRefundLogisCommit = null;
        target.refundKdzsj = null;
        target.refundSh = null;
        target.refundLogisLogisbg = null;
        target.logisShmd = null;
        target.refundTypeLayout = null;

        // Removing each listener drops its captured reference to the activity before the view
        // field is cleared.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
