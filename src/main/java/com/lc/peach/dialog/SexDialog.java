/*
 * Shows the male, female and cancel choices and forwards the first two to the subclass callbacks.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;

import com.lc.peach.R;

/**
 * 选择性别：男、女、取消。
 */
public abstract class SexDialog extends BaseDialog implements View.OnClickListener {

    public SexDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_sex);
        findViewById(R.id.sex_man).setOnClickListener(this);
        findViewById(R.id.sex_woman).setOnClickListener(this);
        findViewById(R.id.sex_cancel).setOnClickListener(this);
    }

    /**
     * Every button closes the dialog; cancel only closes it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sex_man) {
            onMan();
        } else if (id == R.id.sex_woman) {
            onWoman();
        }
        dismiss();
    }

    protected abstract void onMan();

    protected abstract void onWoman();
}
