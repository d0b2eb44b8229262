/*
 * Wires LoginPswActivity's two RelativeLayout rows. Each row is looked up under the source view,
 * stored on the activity and given a debouncing listener that forwards to target.onClick, which
 * then branches on the view id. unbind reverses this once, nulling both fields and detaching both
 * listeners; a second call throws IllegalStateException.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class LoginPswActivity_ViewBinding implements Unbinder {
    private LoginPswActivity target;

    private View view2131296719;
    private View view2131297516;

    public LoginPswActivity_ViewBinding(LoginPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The layout must contain both ids as RelativeLayouts. Otherwise the lookup throws an
     * IllegalStateException naming the field.
     */
    public LoginPswActivity_ViewBinding(final LoginPswActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.change_psw, "field 'mChangePsw' and method 'onClick'");
        target.mChangePsw = Utils.castView(view, R.id.change_psw, "field 'mChangePsw'", RelativeLayout.class);
        view2131296719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_psw, "field 'mForgetPsw' and method 'onClick'");
        target.mForgetPsw = Utils.castView(view, R.id.forget_psw, "field 'mForgetPsw'", RelativeLayout.class);
        view2131297516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangePsw = null;
        target.mForgetPsw = null;

        // The stored views let unbind clear listeners that capture target, so the views no longer
        // refer to the activity.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297516.setOnClickListener(null);
        view2131297516 = null;
    }
}
