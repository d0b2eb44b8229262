/*
 * Fills the three view fields of SetPayPswActivity from its layout and sets them back to null on
 * unbind. Each lookup by id must find a view of the stated type, otherwise binding fails with a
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

public class SetPayPswActivity_ViewBinding implements Unbinder {
    private SetPayPswActivity target;

    public SetPayPswActivity_ViewBinding(SetPayPswActivity target) {
        // With no explicit root, the activity window's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPswActivity_ViewBinding(SetPayPswActivity target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.payEditText = Utils.findRequiredViewAsType(source, R.id.payedit, "field 'payEditText'", PayEditText.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", Keyboard.class);
    }

    @Override
    public void unbind() {
        SetPayPswActivity target = this.target;
        // A second unbind is rejected, because the first call drops the reference to the activity
        // before clearing its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.payEditText = null;
        target.keyboard = null;
    }
}
