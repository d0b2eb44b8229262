/*
 * Stand-in for Android-PickerView's TimePickerBuilder, written from the app's calls: collects which
 * date and time fields to show and builds a TimePickerView that reports to the given listener.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown (six flags in that order). */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) {
            this.type = type.clone();
        }
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type);
    }
}
