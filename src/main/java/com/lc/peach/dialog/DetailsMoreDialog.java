/*
 * Builds a menu dialog whose six buttons share one onClick keyed by view id; subclasses supply the
 * five actions.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;

import com.lc.peach.R;

/**
 * 商品详情右上角“更多”：首页、消息、搜索、帮助、反馈，点哪项回调哪项并关闭。
 */
public abstract class DetailsMoreDialog extends BaseDialog implements View.OnClickListener {

    public DetailsMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_details_more);
        findViewById(R.id.details_more_home).setOnClickListener(this);
        findViewById(R.id.details_more_message).setOnClickListener(this);
        findViewById(R.id.details_more_search).setOnClickListener(this);
        findViewById(R.id.details_more_help).setOnClickListener(this);
        findViewById(R.id.details_more_feedback).setOnClickListener(this);
        findViewById(R.id.details_more_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel matches no branch, so it only closes the dialog; for the other buttons the
        // callback runs before dismiss, while the dialog is still showing.
        int id = v.getId();
        if (id == R.id.details_more_home) {
            goHome();
        } else if (id == R.id.details_more_message) {
            message();
        } else if (id == R.id.details_more_search) {
            search();
        } else if (id == R.id.details_more_help) {
            help();
        } else if (id == R.id.details_more_feedback) {
            feedback();
        }
        dismiss();
    }

    public abstract void goHome();

    public abstract void message();

    public abstract void search();

    public abstract void help();

    public abstract void feedback();
}
