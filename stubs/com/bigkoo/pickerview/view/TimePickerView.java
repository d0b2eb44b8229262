/*
 * Stand-in for Android-PickerView's TimePickerView, written from the app's calls: a bottom dialog
 * with a column for each shown field (year 1900-2100, month, day, hour, minute, second), starting
 * at the current time. "确定" calls the listener with the chosen date; fields not shown keep the
 * current time's values.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Each shown wheel starts at the current time's value; the month wheel shows Calendar's 0-11 plus
 * one. Turning the year or month wheel caps the day wheel at that month's length.
 */
public class TimePickerView extends PickerDialog {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context, 0xFF057DFF, 0xFF057DFF);
        this.listener = listener;
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = addColumn(LABELS[i]);
            pickers[i] = picker;
            switch (i) {
                case 0:
                    picker.setMinValue(1900);
                    picker.setMaxValue(2100);
                    break;
                case 1:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case 2:
                    picker.setMinValue(1);
                    picker.setMaxValue(start.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case 3:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            int value = start.get(FIELDS[i]);
            picker.setValue(i == 1 ? value + 1 : value);
        }
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[2] != null) {
                    pickers[2].setMaxValue(chosen(false).getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(dayRange);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(dayRange);
        }
    }

    /** The chosen time; withDay false leaves the day at 1 (to ask the month's length). */
    private Calendar chosen(boolean withDay) {
        Calendar calendar = (Calendar) start.clone();
        calendar.set(Calendar.MILLISECOND, 0);
        // The day is set to 1 before the month and year, so a start of 31 March moved to February
        // still gives February's length instead of rolling over into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null || (i == 2 && !withDay)) {
                continue;
            }
            int value = pickers[i].getValue();
            calendar.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (withDay && pickers[2] == null) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(start.get(Calendar.DAY_OF_MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return calendar;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onTimeSelect(chosen(true).getTime(), v);
        }
    }
}
