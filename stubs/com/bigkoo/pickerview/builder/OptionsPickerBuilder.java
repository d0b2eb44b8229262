/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder, written from the app's calls: collects
 * the button colours and builds an OptionsPickerView that reports to the given listener.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int submitColor = 0xFF057DFF;
    private int cancelColor = 0xFF057DFF;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Text colour of the confirm button ("确定"). */
    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /** Text colour of the cancel button ("取消"). */
    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, submitColor, cancelColor);
    }
}
