/*
 * Stand-in for Android-PickerView's OnTimeSelectListener, written from the app's calls: given the
 * chosen date when the user confirms a time picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
