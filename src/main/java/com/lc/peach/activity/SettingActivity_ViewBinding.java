/*
 * Binds the settings screen by finding each required view by id and storing it in the activity's
 * field. Ten rows also get a debouncing listener that forwards clicks to the activity's single
 * onClick. Each of those ten is kept in a binding field of its own so unbind() can detach its
 * listener later. The constructor needs the content view already set, since every lookup is
 * required. unbind() nulls the fourteen activity fields and the ten kept views, and a second call
 * throws.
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

/**
 * Binds the settings screen's header views and rows; every row but sound-and-vibration goes to
 * onClick through a debouncing listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); the check at the top of unbind() relies on it.
     */
    private SettingActivity target;

    /**
     * Each field below keeps one clickable row, only for unbind(). The header views and
     * mSettingSoundandbro have no entry here.
     */
    private View setting_myinfomation;
    private View setting_security;
    private View setting_connect;
    private View setting_clear;
    private View setting_aboutus;
    private View setting_feedback;
    private View setting_quit;
    private View setting_address;
    private View setting_copyright;
    private View setting_cancellation_layout;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Looks up views in the window's decor view, so it belongs after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The header views are display-only. findRequiredViewAsType finds and casts each in one
        // step, and nothing is kept for unbind().
        target.avatar = Utils.findRequiredViewAsType(source, R.id.setting_avatar, "field 'avatar'", CircleImageView.class);
        target.mSettingNickname = Utils.findRequiredViewAsType(source, R.id.setting_nickname, "field 'mSettingNickname'", TextView.class);
        target.mSettingUsername = Utils.findRequiredViewAsType(source, R.id.setting_username, "field 'mSettingUsername'", TextView.class);
        // findRequiredView throws an IllegalStateException naming this description if the id is
        // missing. castView then throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.setting_myinfomation, "field 'mSettingMyinfomation' and method 'onClick'");
        target.mSettingMyinfomation = Utils.castView(view, R.id.setting_myinfomation, "field 'mSettingMyinfomation'", RelativeLayout.class);
        setting_myinfomation = view;
        // The debouncing listener ignores further clicks until the first has been dispatched, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every row goes to the same onClick, so that method must tell them apart by the view's
        // id.
        view = Utils.findRequiredView(source, R.id.setting_security, "field 'mSettingSecurity' and method 'onClick'");
        target.mSettingSecurity = Utils.castView(view, R.id.setting_security, "field 'mSettingSecurity'", RelativeLayout.class);
        setting_security = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mSettingSoundandbro is only assigned; this binding routes none of its clicks.
        target.mSettingSoundandbro = Utils.findRequiredViewAsType(source, R.id.setting_soundandbro, "field 'mSettingSoundandbro'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.setting_connect, "field 'mSettingConnect' and method 'onClick'");
        target.mSettingConnect = Utils.castView(view, R.id.setting_connect, "field 'mSettingConnect'", RelativeLayout.class);
        setting_connect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_clear, "field 'mSettingClear' and method 'onClick'");
        target.mSettingClear = Utils.castView(view, R.id.setting_clear, "field 'mSettingClear'", RelativeLayout.class);
        setting_clear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_aboutus, "field 'mSettingAboutus' and method 'onClick'");
        target.mSettingAboutus = Utils.castView(view, R.id.setting_aboutus, "field 'mSettingAboutus'", RelativeLayout.class);
        setting_aboutus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'mSettingFeedback' and method 'onClick'");
        target.mSettingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'mSettingFeedback'", RelativeLayout.class);
        setting_feedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The quit row follows the same steps as the others: find, cast into the activity field,
        // keep, then attach the listener.
        view = Utils.findRequiredView(source, R.id.setting_quit, "field 'mSettingQuit' and method 'onClick'");
        target.mSettingQuit = Utils.castView(view, R.id.setting_quit, "field 'mSettingQuit'", RelativeLayout.class);
        setting_quit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Adding a row needs all three parts: a kept field above, this find-cast-listen block, and
        // a matching pair of lines in unbind().
        view = Utils.findRequiredView(source, R.id.setting_address, "field 'mSettingAddress' and method 'onClick'");
        target.mSettingAddress = Utils.castView(view, R.id.setting_address, "field 'mSettingAddress'", RelativeLayout.class);
        setting_address = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_copyright, "field 'mSettingCopyRight' and method 'onClick'");
        target.mSettingCopyRight = Utils.castView(view, R.id.setting_copyright, "field 'mSettingCopyRight'", RelativeLayout.class);
        setting_copyright = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity field and the id are named differently here. The description names the
        // field, and the kept view is named after the id.
        view = Utils.findRequiredView(source, R.id.setting_cancellation_layout, "field 'mSettingCancellation' and method 'onClick'");
        target.mSettingCancellation = Utils.castView(view, R.id.setting_cancellation_layout, "field 'mSettingCancellation'", RelativeLayout.class);
        setting_cancellation_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field before clearing makes a repeated
        // unbind() fail with the exception.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen fields set in the constructor are nulled, including those without
        // listeners.
        target.avatar = null;
        target.mSettingNickname = null;
        target.mSettingUsername = null;
        target.mSettingMyinfomation = null;
        target.mSettingSecurity = null;
        target.mSettingSoundandbro = null;
        target.mSettingConnect = null;
        target.mSettingClear = null;
        target.mSettingAboutus = null;
        target.mSettingFeedback = null;
        target.mSettingQuit = null;
        target.mSettingAddress = null;
        target.mSettingCopyRight = null;
        target.mSettingCancellation = null;

        // Each kept row drops its listener, which captures the activity, before its own reference
        // is cleared. The order follows the constructor.
        setting_myinfomation.setOnClickListener(null);
        setting_myinfomation = null;
        setting_security.setOnClickListener(null);
        setting_security = null;
        setting_connect.setOnClickListener(null);
        setting_connect = null;
        setting_clear.setOnClickListener(null);
        setting_clear = null;
        setting_aboutus.setOnClickListener(null);
        setting_aboutus = null;
        setting_feedback.setOnClickListener(null);
        setting_feedback = null;
        setting_quit.setOnClickListener(null);
        setting_quit = null;
        setting_address.setOnClickListener(null);
        setting_address = null;
        setting_copyright.setOnClickListener(null);
        setting_copyright = null;
        setting_cancellation_layout.setOnClickListener(null);
        setting_cancellation_layout = null;
    }
}
