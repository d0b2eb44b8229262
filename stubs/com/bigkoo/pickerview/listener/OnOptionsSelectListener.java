/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener, written from the app's calls: given
 * the chosen position in each column (0 for a column the picker does not have) when the user
 * confirms an option picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
