/*
 * Binds ModifyBindPhoneNextActivity's two text fields and its get-code view by id and sends clicks
 * on the get-code view to the activity's onClick. The constructor fills the activity's fields, and
 * unbind clears them and detaches the click listener; a second unbind throws.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.zcx.helper.view.AppGetVerification;

public class ModifyBindPhoneNextActivity_ViewBinding implements Unbinder {
    private ModifyBindPhoneNextActivity target;

    private View getVerView;

    @UiThread
    public ModifyBindPhoneNextActivity_ViewBinding(ModifyBindPhoneNextActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyBindPhoneNextActivity_ViewBinding(final ModifyBindPhoneNextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // the quoted field name goes into that error.
        target.mBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'mBindPhonePhone'", EditText.class);
        target.mBindPhoneVer = Utils.findRequiredViewAsType(source, R.id.bind_phone_ver, "field 'mBindPhoneVer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_phone_getver, "field 'mBindPhoneGetver' and method 'onClick'");
        target.mBindPhoneGetver = Utils.castView(view, R.id.bind_phone_getver, "field 'mBindPhoneGetver'", AppGetVerification.class);
        // Kept so unbind can remove the listener later.
        getVerView = view;
        // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so
        // a double tap triggers a single code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyBindPhoneNextActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBindPhonePhone = null;
        target.mBindPhoneVer = null;
        target.mBindPhoneGetver = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        getVerView.setOnClickListener(null);
        getVerView = null;
    }
}
