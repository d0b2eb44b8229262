/*
 * Binds EditAddressActivity's views in the style of ButterKnife. Four clickable views are looked
 * up, stored in the target's fields and kept in view0–view3, and their clicks are forwarded
 * through debouncing listeners to target.onClick. Six more views are only looked up and cast.
 * unbind must be called once: it nulls every bound field and removes the four click listeners.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lc.peach.R;
import com.lc.peach.view.AddressVisibleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires the annotated views and click handler of EditAddressActivity onto its layout, as ButterKnife's
 * generated binding does; unbind() clears them again.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to refuse a second call.
     */
    private EditAddressActivity target;
    /**
     * view0–view3 are the click-bound views, kept only so unbind can detach their listeners.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;

    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // Without a source view, binding searches the activity's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with an exception naming the field and method when the id is
        // missing from the layout, rather than leaving the field null.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.editadd_ll_lxr, "field 'mEditaddLlLxr' and method 'onClick'");
        target.mEditaddLlLxr = butterknife.internal.Utils.castView(view, R.id.editadd_ll_lxr, "field 'mEditaddLlLxr'", LinearLayout.class);
        view0 = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, then calls target.onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.editadd_ll_area, "field 'mEditaddLlArea' and method 'onClick'");
        target.mEditaddLlArea = butterknife.internal.Utils.castView(view, R.id.editadd_ll_area, "field 'mEditaddLlArea'", LinearLayout.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.editadd_ll_xxdz, "field 'mEditaddLlXxdz' and method 'onClick'");
        target.mEditaddLlXxdz = butterknife.internal.Utils.castView(view, R.id.editadd_ll_xxdz, "field 'mEditaddLlXxdz'", LinearLayout.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.editadd_tv_add, "field 'mEditaddTvAdd' and method 'onClick'");
        target.mEditaddTvAdd = butterknife.internal.Utils.castView(view, R.id.editadd_tv_add, "field 'mEditaddTvAdd'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining six views have no click handler, so they are looked up and cast in one
        // call and need no view reference for unbinding.
        target.mEditaddLlName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editadd_ll_name, "field 'mEditaddLlName'", EditText.class);
        target.mEditaddLlPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editadd_ll_phone, "field 'mEditaddLlPhone'", EditText.class);
        target.mEditaddTvAreaname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editadd_tv_areaname, "field 'mEditaddTvAreaname'", TextView.class);
        target.mEditaddLlSzmr = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editadd_ll_szmr, "field 'mEditaddLlSzmr'", AddressVisibleView.class);
        target.mEditaddTvXxdz = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editadd_tv_xxdz, "field 'mEditaddTvXxdz'", TextView.class);
        target.mph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editadd_ll_mph, "field 'mph'", EditText.class);
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditaddLlLxr = null;
        target.mEditaddLlName = null;
        target.mEditaddLlPhone = null;
        target.mEditaddTvAreaname = null;
        target.mEditaddLlArea = null;
        target.mEditaddLlXxdz = null;
        target.mEditaddLlSzmr = null;
        target.mEditaddTvAdd = null;
        target.mEditaddTvXxdz = null;
        target.mph = null;

        // Removing the listeners drops their references to the activity held through the anonymous
        // classes.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
