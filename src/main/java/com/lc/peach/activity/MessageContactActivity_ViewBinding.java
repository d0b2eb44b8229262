package com.lc.peach.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class MessageContactActivity_ViewBinding implements Unbinder {
    private MessageContactActivity target;

    private View jywlView;
    private View messageView;
    private View yhView;

    public MessageContactActivity_ViewBinding(MessageContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageContactActivity_ViewBinding(MessageContactActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.message_contact_jywl, "field 'mMessageContactJywl' and method 'onClick'");
        target.mMessageContactJywl = Utils.castView(view, R.id.message_contact_jywl, "field 'mMessageContactJywl'", RelativeLayout.class);
        jywlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_contact_message, "field 'mMessageContactMessage' and method 'onClick'");
        target.mMessageContactMessage = Utils.castView(view, R.id.message_contact_message, "field 'mMessageContactMessage'", RelativeLayout.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_contact_yh, "field 'mMessageContactYh' and method 'onClick'");
        target.mMessageContactYh = Utils.castView(view, R.id.message_contact_yh, "field 'mMessageContactYh'", RelativeLayout.class);
        yhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MessageContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageContactJywl = null;
        target.mMessageContactMessage = null;
        target.mMessageContactYh = null;

        jywlView.setOnClickListener(null);
        jywlView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        yhView.setOnClickListener(null);
        yhView = null;
    }
}
