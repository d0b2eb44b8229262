/*
 * Binds the views of SetPswActivity from its layout and routes both buttons' clicks to the
 * activity's single onClick, which picks the action by view id. Two fields keep the clickable
 * views, so unbind can detach their listeners as well as clearing the activity's fields. Every
 * view is required, and a missing id or wrong type stops binding with a message that names the
 * field and method.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyPassWord;
import com.lc.peach.view.VisibleView;

public class SetPswActivity_ViewBinding implements Unbinder {
    private SetPswActivity target;
    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View viewSetpswComplete;
    private View viewSetpswConnectKf;

    public SetPswActivity_ViewBinding(SetPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPswActivity_ViewBinding(SetPswActivity target, View source) {
        this.target = target;

        View view;
        target.mSetpswEdMa = Utils.findRequiredViewAsType(source, R.id.setpsw_ed_ma, "field 'mSetpswEdMa'", MyPassWord.class);
        target.mSetpswVisible = Utils.findRequiredViewAsType(source, R.id.setpsw_visible, "field 'mSetpswVisible'", VisibleView.class);
        // Looked up and cast in two steps because the same view receives the click listener as
        // well as filling the field.
        view = Utils.findRequiredView(source, R.id.setpsw_complete, "field 'mSetpswComplete' and method 'onClick'");
        target.mSetpswComplete = Utils.castView(view, R.id.setpsw_complete, "field 'mSetpswComplete'", LinearLayout.class);
        this.viewSetpswComplete = view;
        // The debouncing listener drops further clicks arriving right after one is handled, so a
        // quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, whose id onClick uses to choose the branch.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setpsw_connect_kf, "field 'mSetpswConnectKf' and method 'onClick'");
        target.mSetpswConnectKf = Utils.castView(view, R.id.setpsw_connect_kf, "field 'mSetpswConnectKf'", TextView.class);
        this.viewSetpswConnectKf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second call hits the check above and throws.
        this.target = null;

        target.mSetpswEdMa = null;
        target.mSetpswVisible = null;
        target.mSetpswComplete = null;
        target.mSetpswConnectKf = null;

        // Listeners are removed, because they capture the activity and would otherwise keep it
        // alive through the views.
        viewSetpswComplete.setOnClickListener(null);
        viewSetpswComplete = null;
        viewSetpswConnectKf.setOnClickListener(null);
        viewSetpswConnectKf = null;
    }
}
