/*
 * Binds MemberExclusiveActivity's two view fields to views found under a root view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType looks up each id and casts it to the given class. The description string
 * passed with each lookup names the field.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;

import butterknife.Unbinder;

/**
 * Wires the annotated views of MemberExclusiveActivity onto its layout, as ButterKnife's generated
 * binding does; unbind() clears them again.
 */
public class MemberExclusiveActivity_ViewBinding implements Unbinder {
    private MemberExclusiveActivity target;

    public MemberExclusiveActivity_ViewBinding(MemberExclusiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberExclusiveActivity_ViewBinding(MemberExclusiveActivity target, View source) {
        this.target = target;
        target.mMemberExclusiveTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.member_exclusive_tv, "field 'mMemberExclusiveTv'", TextView.class);
        target.mMemberExclusiveList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.member_exclusive_list, "field 'mMemberExclusiveList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Works on a local copy because the field is nulled before the views are cleared.
        MemberExclusiveActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the activity's references to its views.
        target.mMemberExclusiveTv = null;
        target.mMemberExclusiveList = null;
    }
}
