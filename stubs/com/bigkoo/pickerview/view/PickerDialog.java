/*
 * Part of the Android-PickerView stand-in (written from the app's calls, no counterpart the app
 * names): the bottom dialog both pickers share, a bar with "取消" and "确定" above a row of wheel
 * columns (android.widget.NumberPicker). "确定" hands the chosen values on and closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Subclasses add wheels with addColumn and fill them with setTexts. Tapping "确定" dismisses the
 * dialog before calling onSubmit, so onSubmit runs once the dialog is already closed. The columns
 * are android.widget.NumberPicker, whereas the library draws its own wheel views.
 */
abstract class PickerDialog {

    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout columns;

    PickerDialog(Context context, int submitColor, int cancelColor) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = button("取消", cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView submit = button("确定", submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(v);
            }
        });
        View gap = new View(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return view;
    }

    /** Adds a wheel column, followed by a label when one is given. */
    protected NumberPicker addColumn(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.parseColor("#333333"));
            columns.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return picker;
    }

    /** Puts these texts on a column, keeping its choice where it still fits. */
    protected static void setTexts(NumberPicker picker, String[] texts) {
        int keep = picker.getValue();
        // Clearing the displayed texts first keeps the old array from being matched against the
        // new min and max while the range changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // A NumberPicker cannot have an empty range, so an empty list becomes one blank, disabled
        // entry at value 0.
        if (texts.length == 0) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
            picker.setEnabled(false);
            picker.setValue(0);
            return;
        }
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setEnabled(true);
        picker.setValue(Math.max(0, Math.min(keep, texts.length - 1)));
    }

    /** "确定" was tapped (v is that button). */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
