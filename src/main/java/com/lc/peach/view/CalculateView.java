/*
 * A minus/count/plus stepper that keeps the count only as the text of the middle view. Neither
 * button changes the count. Both pass the current count to the callback, and the owner decides the
 * new value and calls setNumber. setNumber and setMaxNumber also enable or disable the minus
 * button against minNumber. The plus side stops with a toast once a positive maxNumber is reached.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;

/**
 * 数量加减器：[-] 数量 [+]。点加、减只回调当前数量，由使用方决定新的数量再 setNumber。
 */
public class CalculateView extends LinearLayout {

    private final TextView del;
    private final TextView number;
    private final TextView add;
    private OnCalculateCallBack onCalculateCallBack;
    /** 最多可买的数量，0 表示不限 */
    private int maxNumber;
    /**
     * The minimum decides whether minus is enabled, and it is the fallback when the text is not a
     * number.
     */
    private int minNumber = 1;

    public CalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_calculate, this);
        del = findViewById(R.id.calculate_del);
        number = findViewById(R.id.calculate_number);
        add = findViewById(R.id.calculate_add);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = current();
                // With a maximum of 5 and 5 shown, a toast appears and addNum is not called. A
                // maximum of 0 never blocks.
                if (maxNumber > 0 && current >= maxNumber) {
                    ToastUtils.showShort("已达到购买上限");
                    return;
                }
                if (onCalculateCallBack != null) {
                    onCalculateCallBack.addNum(current);
                }
            }
        });
        // Minus has no check of its own; a disabled button receives no clicks, so the enabled
        // state set elsewhere is the only guard.
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCalculateCallBack != null) {
                    onCalculateCallBack.delNum(current());
                }
            }
        });
    }

    /**
     * The count is parsed from the text on each call, so empty or non-numeric text counts as
     * minNumber.
     */
    private int current() {
        try {
            return Integer.parseInt(number.getText().toString().trim());
        } catch (NumberFormatException e) {
            return minNumber;
        }
    }

    public void setNumber(String value) {
        number.setText(value);
        int current = current();
        // Minus is enabled only above the minimum: with a minimum of 1, "1" disables it and "2"
        // enables it.
        del.setEnabled(current > minNumber);
    }

    /**
     * 当前数量（文字）
     */
    public String getNubmer() {
        // Returns the parsed value, so non-numeric text comes back as minNumber rather than the
        // raw text.
        return String.valueOf(current());
    }

    /**
     * @param maxNumber 最多可买的数量，0 表示不限
     * @param minNumber 最少数量
     */
    public void setMaxNumber(int maxNumber, int minNumber) {
        this.maxNumber = maxNumber;
        this.minNumber = minNumber;
        // New bounds re-check the minus button against the current count, but the count itself is
        // not clamped.
        del.setEnabled(current() > minNumber);
    }

    /**
     * 减号恢复可点的样子
     */
    public void setOnDelClickListener() {
        // This overrides the state set by setNumber until the next setNumber or setMaxNumber call.
        del.setEnabled(true);
    }

    /**
     * 已到最少数量，减号变灰
     */
    public void setOnDelClickNull() {
        del.setEnabled(false);
    }

    public void setOnCalculateCallBack(OnCalculateCallBack onCalculateCallBack) {
        this.onCalculateCallBack = onCalculateCallBack;
    }

    public interface OnCalculateCallBack {
        void addNum(int number);

        void delNum(int number);
    }
}
