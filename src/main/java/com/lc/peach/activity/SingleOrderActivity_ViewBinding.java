/*
 * Binds three views of SingleOrderActivity by id from a root view and forwards clicks on the
 * submit-order view to the activity's onClick through a debouncing listener. With one argument,
 * the root is the window's decor view. unbind() nulls the same fields, removes the listener, and
 * may be called only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lc.peach.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires the annotated views and click handler of SingleOrderActivity onto its layout, as ButterKnife's
 * generated binding does; unbind() clears them again.
 */
public class SingleOrderActivity_ViewBinding implements Unbinder {
    private SingleOrderActivity target;
    private View view0;

    public SingleOrderActivity_ViewBinding(SingleOrderActivity target) {
        // Looks through the whole window, so call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SingleOrderActivity_ViewBinding(final SingleOrderActivity target, View source) {
        this.target = target;
        View view;
        // Throws when the id cannot be found; the string describes the field and method for the
        // error message.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder' and method 'onClick'");
        target.mConfirmOrderSubmitOrder = butterknife.internal.Utils.castView(view, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder'", TextView.class);
        // Held so unbind() can detach the click listener.
        view0 = view;
        // Rapid repeated taps on submit are filtered before onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_order_rec, "field 'recyclerView'", RecyclerView.class);
        target.mConfirmOrderPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mConfirmOrderPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        SingleOrderActivity target = this.target;
        // Calling unbind() again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mConfirmOrderPrice = null;
        target.mConfirmOrderSubmitOrder = null;

        view0.setOnClickListener(null);
        view0 = null;
    }
}
