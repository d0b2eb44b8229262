/*
 * Implements the quantity input dialog. The plus and minus buttons rewrite the field from its
 * parsed value, and confirm checks the value before passing a normalized string to onAffirm and
 * closing. Cancel only closes.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;

/**
 * 购物车里直接输入商品数量：带加减按钮的输入框，确定时回调 onAffirm（至少为 1）。
 */
public abstract class NumberDialog extends BaseDialog implements View.OnClickListener {

    private final EditText number;

    public NumberDialog(Context context, String current) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_number);
        // Opens with the soft keyboard showing so the number can be typed straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        number = findViewById(R.id.number_dialog_number);
        number.setText(current);
        number.setSelection(number.getText().length());
        findViewById(R.id.number_dialog_del).setOnClickListener(this);
        findViewById(R.id.number_dialog_add).setOnClickListener(this);
        findViewById(R.id.number_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.number_dialog_affirm).setOnClickListener(this);
    }

    /**
     * Empty text, text that is not a number and values beyond int range all read as 0.
     */
    private int current() {
        try {
            return Integer.parseInt(number.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void show(int value) {
        number.setText(String.valueOf(value));
        number.setSelection(number.getText().length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.number_dialog_del) {
            // Never goes below 1; for example an empty field or "1" both become 1.
            show(Math.max(1, current() - 1));
        } else if (id == R.id.number_dialog_add) {
            // An empty field becomes 1.
            show(current() + 1);
        } else if (id == R.id.number_dialog_cancel) {
            dismiss();
        } else if (id == R.id.number_dialog_affirm) {
            String text = number.getText().toString().trim();
            // An invalid value keeps the dialog open after the toast.
            if (TextUtils.isEmpty(text) || current() < 1) {
                ToastUtils.showShort("商品数量不能小于1");
                return;
            }
            // Sends the reparsed value, so input such as " 05 " is passed on as "5".
            onAffirm(String.valueOf(current()));
            dismiss();
        }
    }

    public abstract void onAffirm(String number);
}
