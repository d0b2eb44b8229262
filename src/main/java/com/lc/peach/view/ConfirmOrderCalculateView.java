/*
 * A quantity stepper whose middle field can be typed into. shown holds the last accepted count,
 * separate from whatever text is being edited. Plus and minus pass shown to the callback without
 * changing it. Typed text is committed on the Done action or on focus loss through commit, which
 * either reports setNum or puts shown back. The count changes only through commit or setNumber.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;

/**
 * 确认订单里的数量加减器：[-] 可输入的数量 [+]。加、减和输入完成都只回调，数量由订单刷新后 setNumber。
 */
public class ConfirmOrderCalculateView extends LinearLayout {

    private final EditText number;
    private OnCalculateCallBack onCalculateCallBack;
    /**
     * The last count accepted by commit or given to setNumber; it starts at "1".
     */
    private String shown = "1";

    public ConfirmOrderCalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_confirm_order_calculate, this);
        number = findViewById(R.id.confirm_calculate_number);
        findViewById(R.id.confirm_calculate_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCalculateCallBack != null) {
                    onCalculateCallBack.addNum(current());
                }
            }
        });
        findViewById(R.id.confirm_calculate_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCalculateCallBack != null) {
                    onCalculateCallBack.delNum(current());
                }
            }
        });
        number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    commit();
                }
                // Returning false leaves the keyboard's default Done handling in place.
                return false;
            }
        });
        number.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field also commits, so a typed count is not dropped when focus moves
                // elsewhere.
                if (!hasFocus) {
                    commit();
                }
            }
        });
    }

    /**
     * 输入完成：数量有变化且至少为 1 时回调 setNum，否则恢复原来的数量
     */
    private void commit() {
        String text = number.getText().toString().trim();
        // Unchanged text returns at once, which also stops a second setNum when Done is followed
        // by focus loss.
        if (text.equals(shown)) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Empty text, letters or a value too large for int become 0 and take the restore path
            // below.
            value = 0;
        }
        // For example, "0" or "" puts back shown, while "3" with shown at "1" stores "3" and calls
        // setNum(3).
        if (value < 1) {
            number.setText(shown);
            return;
        }
        shown = String.valueOf(value);
        if (onCalculateCallBack != null) {
            onCalculateCallBack.setNum(value);
        }
    }

    private int current() {
        try {
            // Plus and minus read shown, not the field, so half-typed text is ignored until
            // committed. A non-numeric value given to setNumber counts as 1.
            return Integer.parseInt(shown);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void setNumber(String value) {
        // shown is updated along with the text, so the next commit compares against this value.
        shown = value;
        number.setText(value);
    }

    public void setOnCalculateCallBack(OnCalculateCallBack onCalculateCallBack) {
        this.onCalculateCallBack = onCalculateCallBack;
    }

    public interface OnCalculateCallBack {
        void addNum(int num);

        void delNum(int num);

        void setNum(int num);
    }
}
