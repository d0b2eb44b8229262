/*
 * Connects PersonalInfoActivity to its layout. Five rows are found as required views, cast to
 * RelativeLayout, stored in the activity and kept here, and given debouncing listeners that
 * forward to the activity's onClick. The avatar image and phone text are bound without listeners.
 * unbind, allowed once, nulls every activity field and detaches each listener.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    /**
     * These five fields match the five clickable rows one to one and are kept only so unbind can
     * detach their listeners.
     */
    private View view7f090a01;
    private View view7f0909ff;
    private View view7f090a02;
    private View view7f090a00;
    private View view7f090a03;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a RelativeLayout, so layout edits must keep these ids and types; the message
        // string names the field in that error.
        view = Utils.findRequiredView(source, R.id.personal_rl_iv, "field 'mPersonalRlIv' and method 'onClick'");
        target.mPersonalRlIv = Utils.castView(view, R.id.personal_rl_iv, "field 'mPersonalRlIv'", RelativeLayout.class);
        view7f090a01 = view;
        // A DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // runnable re-enables clicks on the next main-loop pass, so a fast double tap runs onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row is bound and sends its clicks to onClick like the others, even though onClick
        // has no case for its id.
        view = Utils.findRequiredView(source, R.id.personal_rl_hym, "field 'mPersonalRlHym' and method 'onClick'");
        target.mPersonalRlHym = Utils.castView(view, R.id.personal_rl_hym, "field 'mPersonalRlHym'", RelativeLayout.class);
        view7f0909ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_rl_nickname, "field 'mPersonalRlNickname' and method 'onClick'");
        target.mPersonalRlNickname = Utils.castView(view, R.id.personal_rl_nickname, "field 'mPersonalRlNickname'", RelativeLayout.class);
        view7f090a02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_rl_hyma, "field 'mPersonalRlHyma' and method 'onClick'");
        target.mPersonalRlHyma = Utils.castView(view, R.id.personal_rl_hyma, "field 'mPersonalRlHyma'", RelativeLayout.class);
        view7f090a00 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_rl_sex, "field 'mPersonalRlSex' and method 'onClick'");
        target.mPersonalRlSex = Utils.castView(view, R.id.personal_rl_sex, "field 'mPersonalRlSex'", RelativeLayout.class);
        view7f090a03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The avatar image and phone text get no listener, so no field is kept for them here.
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.person_avatar_img, "field 'avatarImg'", CircleImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.personal_phone, "field 'phone'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // The first call nulls target, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields keeps later code from reaching views of a layout that has
        // been released.
        target.mPersonalRlIv = null;
        target.mPersonalRlHym = null;
        target.mPersonalRlNickname = null;
        target.mPersonalRlHyma = null;
        target.mPersonalRlSex = null;
        target.avatarImg = null;
        target.phone = null;

        // Clearing each listener stops the row views from holding the activity through the
        // anonymous listener classes.
        view7f090a01.setOnClickListener(null);
        view7f090a01 = null;
        view7f0909ff.setOnClickListener(null);
        view7f0909ff = null;
        view7f090a02.setOnClickListener(null);
        view7f090a02 = null;
        view7f090a00.setOnClickListener(null);
        view7f090a00 = null;
        view7f090a03.setOnClickListener(null);
        view7f090a03 = null;
    }
}
