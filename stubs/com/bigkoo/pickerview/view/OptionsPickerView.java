/*
 * Stand-in for Android-PickerView's OptionsPickerView, written from the app's calls: a bottom
 * dialog with one column (setPicker(list)) or three linked columns (setPicker(list, list of lists,
 * list of lists of lists): the second column shows the entries for the first column's choice, the
 * third those for the first two). "确定" calls the listener with the chosen positions.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * The first setPicker call creates the wheels, and later calls reuse them. Turning column one
 * refills column two, which then refills column three. setTexts keeps each wheel's position where
 * the new list still reaches it. The wheels are Android NumberPickers, not the library's own wheel
 * views.
 */
public class OptionsPickerView<T> extends PickerDialog {

    private final OnOptionsSelectListener listener;
    private List<T> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private NumberPicker column1;
    private NumberPicker column2;
    private NumberPicker column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
    }

    /** One column of options. */
    public void setPicker(List<T> options) {
        setPicker(options, null, null);
    }

    /** Up to three linked columns of options. */
    public void setPicker(List<T> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        if (column1 == null) {
            column1 = addColumn(null);
            column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillColumn2();
                }
            });
        }
        if (options2 != null && column2 == null) {
            column2 = addColumn(null);
            column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillColumn3();
                }
            });
        }
        if (options3 != null && column3 == null) {
            column3 = addColumn(null);
        }
        setTexts(column1, texts(this.options1));
        fillColumn2();
    }

    private void fillColumn2() {
        if (column2 == null) {
            return;
        }
        setTexts(column2, texts(at(options2, column1.getValue())));
        fillColumn3();
    }

    private void fillColumn3() {
        if (column3 == null) {
            return;
        }
        List<?> byFirst = at(options3, column1.getValue());
        setTexts(column3, texts(at(byFirst, column2.getValue())));
    }

    private static List<?> at(List<?> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || !(lists.get(index) instanceof List)) {
            return Collections.emptyList();
        }
        return (List<?>) lists.get(index);
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener == null || options1.isEmpty()) {
            return;
        }
        // Each position is held inside the lists of the choices before it.
        int o1 = Math.min(column1.getValue(), options1.size() - 1);
        List<?> second = at(options2, o1);
        // Clamping to the sub-list's last index, with 0 as the floor, makes an empty second list
        // report 0: with second.size() 0, max(0, min(v, -1)) is 0.
        int o2 = column2 == null ? 0 : Math.max(0, Math.min(column2.getValue(), second.size() - 1));
        List<?> third = at(at(options3, o1), o2);
        int o3 = column3 == null ? 0 : Math.max(0, Math.min(column3.getValue(), third.size() - 1));
        listener.onOptionsSelect(o1, o2, o3, v);
    }
}
