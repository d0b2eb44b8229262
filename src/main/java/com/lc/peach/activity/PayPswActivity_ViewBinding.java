/*
 * Connects PayPswActivity's two row views to its fields and click handler. The constructor finds
 * each required view under the source view, stores it in the activity and in a field here, and
 * sets a debouncing listener that forwards the click to target.onClick. unbind reverses this once,
 * clearing the activity's fields and each listener.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class PayPswActivity_ViewBinding implements Unbinder {
    private PayPswActivity target;

    /**
     * Kept only so unbind can detach the listener from the change-password row; the next field
     * does the same for the forget-password row.
     */
    private View view7f0901cf;
    private View view7f0904ec;

    /**
     * Uses the window's decor view as the search root, so it has to be called after the activity's
     * content view has been set.
     */
    public PayPswActivity_ViewBinding(PayPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayPswActivity_ViewBinding(final PayPswActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a RelativeLayout; the message string names the field in that error.
        view = Utils.findRequiredView(source, R.id.change_psw, "field 'mChangePsw' and method 'onClick'");
        target.mChangePsw = Utils.castView(view, R.id.change_psw, "field 'mChangePsw'", RelativeLayout.class);
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_psw, "field 'mForgetPsw' and method 'onClick'");
        target.mForgetPsw = Utils.castView(view, R.id.forget_psw, "field 'mForgetPsw'", RelativeLayout.class);
        view7f0904ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayPswActivity target = this.target;
        // The first call nulls target, so a second unbind fails here instead of touching views
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangePsw = null;
        target.mForgetPsw = null;

        // Removing the listeners stops the row views from holding the activity through the
        // anonymous listener classes.
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f0904ec.setOnClickListener(null);
        view7f0904ec = null;
    }
}
