/*
 * Binds OutBBSActivity's text field, media grid and submit button to their layout IDs, and clears
 * them again on unbind.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class OutBBSActivity_ViewBinding implements Unbinder {
    private OutBBSActivity target;

    public OutBBSActivity_ViewBinding(OutBBSActivity target) {
        // Looks views up from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OutBBSActivity_ViewBinding(OutBBSActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws at bind time if an ID is missing or has another view type.
        target.contentEd = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'contentEd'", EditText.class);
        target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);

    }

    @Override
    public void unbind() {
        OutBBSActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEd = null;
        target.picRv = null;
        target.sureTv = null;

    }
}
