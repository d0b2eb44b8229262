/*
 * Provides the pay-password entry sheet. A custom Keyboard feeds digits into a PayEditText, which
 * reports a full entry to the OnPasswordInputFinish listener. Close, dismiss and completion all go
 * through that single listener, which is set after construction with setOnFinishInput. When no
 * password has been set, the input panel is swapped for a panel that opens the set-password
 * screen.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.activity.SetPayPswActivity;
import com.lc.peach.view.Keyboard;
import com.lc.peach.view.PayEditText;

/**
 * 余额、积分支付时输入六位支付密码的弹框：显示金额、密码格子和数字键盘，输满六位回调 inputFinish。
 * 还没有设置支付密码时（passType 不是 "1"）改为提示去设置。
 */
public class KeyboardDialog extends BaseDialog {

    /**
     * Twelve keys form the pad. The last entry, at index 11, acts as delete, and the entry at
     * index 9 is blank.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};

    private final PayEditText payEditText;
    private OnPasswordInputFinish onPasswordInputFinish;

    /**
     * @param passType 是否已设置支付密码，"1" 为已设置
     * @param comeType 支付来源，"4" 为积分兑换（金额显示为积分）
     * @param price    要付的金额
     */
    public KeyboardDialog(final Context context, String passType, String comeType, String price) {
        super(context);
        setContentView(R.layout.dialog_keyboard);
        getWindow().setGravity(Gravity.BOTTOM);

        payEditText = findViewById(R.id.keyboard_dialog_pay);
        TextView priceTv = findViewById(R.id.keyboard_dialog_price);
        // For example, price "100" shows "100积分" when comeType is "4" and "¥100" otherwise.
        priceTv.setText("4".equals(comeType) ? price + "积分" : "¥" + price);

        boolean hasPassword = "1".equals(passType);
        findViewById(R.id.keyboard_dialog_input).setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        findViewById(R.id.keyboard_dialog_nopass).setVisibility(hasPassword ? View.GONE : View.VISIBLE);

        // Closing calls cancel and then, through the dismiss listener, dismiss, so the listener
        // receives both calls in that order.
        findViewById(R.id.keyboard_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPasswordInputFinish != null) {
                    onPasswordInputFinish.cancel();
                }
                dismiss();
            }
        });
        findViewById(R.id.keyboard_dialog_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SetPayPswActivity.class));
                dismiss();
            }
        });

        Keyboard keyboard = findViewById(R.id.keyboard_dialog_keys);
        keyboard.setKeyboardKeys(KEYS);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Delete is detected by position, not by its label.
                if (position == KEYS.length - 1) {
                    payEditText.remove();
                } else {
                    payEditText.add(value);
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                if (onPasswordInputFinish != null) {
                    onPasswordInputFinish.inputFinish(password);
                }
            }
        });
        // Fires for every way the sheet closes, including after the set-password screen is
        // launched.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onPasswordInputFinish != null) {
                    onPasswordInputFinish.dismiss();
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public KeyboardDialog setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
        return this;
    }

    /**
     * 密码错误时清空，重新输入
     */
    public void clearPassWord() {
        payEditText.removeAll();
    }

    public interface OnPasswordInputFinish {
        void inputFinish(String password);

        void cancel();

        void dismiss();
    }
}
