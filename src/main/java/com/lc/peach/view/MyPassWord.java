/*
 * Password field that starts masked and can toggle to plain text. getTextString returns the
 * trimmed input only if it is non-empty and 6 to 20 characters long; otherwise it shows a toast
 * and throws.
 */
package com.lc.peach.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 密码输入框：默认隐藏输入，isPassword(false) 明文显示；getTextString 取出时检查长度。
 */
public class MyPassWord extends AppCompatEditText {

    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 20;

    public MyPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Applies masking explicitly rather than relying on the input type alone.
        isPassword(true);
    }

    /**
     * @param password true 隐藏输入，false 明文显示
     */
    public void isPassword(boolean password) {
        setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Moves the cursor to the end of the text after the display mode changes.
        setSelection(getText() == null ? 0 : getText().length());
    }

    /**
     * 取出输入的密码。为空或长度不在 6~20 位时提示并抛出异常。
     *
     * @param emptyToast 为空时的提示，null 时用输入框的提示文字
     */
    public String getTextString(String emptyToast) throws Exception {
        // Trimmed first, so spaces around the password neither count toward the length nor stay in
        // the result: input "  abc  " becomes "abc", length 3, and fails the length check.
        String text = getText() == null ? "" : getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // The prompt falls back in order: the caller's message, then the field hint, then a
            // default.
            String toast = emptyToast != null ? emptyToast
                    : (TextUtils.isEmpty(getHint()) ? "请输入密码" : getHint().toString());
            ToastUtils.showShort(toast);
            throw new Exception(toast);
        }
        // Length is counted in chars after trimming; 6 and 20 themselves are accepted.
        if (text.length() < MIN_LENGTH || text.length() > MAX_LENGTH) {
            String toast = "密码长度为" + MIN_LENGTH + "-" + MAX_LENGTH + "位";
            ToastUtils.showShort(toast);
            throw new Exception(toast);
        }
        return text;
    }
}
