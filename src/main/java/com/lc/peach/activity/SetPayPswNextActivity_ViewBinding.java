/*
 * Fills the three view fields of SetPayPswNextActivity from its layout and sets them back to null
 * on unbind. Every lookup is required: a missing id or a view of another type stops binding with a
 * message naming the field.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.Keyboard;
import com.lc.peach.view.PayEditText;

public class SetPayPswNextActivity_ViewBinding implements Unbinder {
    private SetPayPswNextActivity target;

    public SetPayPswNextActivity_ViewBinding(SetPayPswNextActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must run
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPswNextActivity_ViewBinding(SetPayPswNextActivity target, View source) {
        this.target = target;

        target.payEditText = Utils.findRequiredViewAsType(source, R.id.payedit, "field 'payEditText'", PayEditText.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SetPayPswNextActivity target = this.target;
        // Guards against a second unbind; the target reference is dropped first, so later calls
        // see null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payEditText = null;
        target.keyboard = null;
        target.tv = null;
    }
}
