/*
 * Stand-in for the helper library's keyboard helper, written from the app's calls.
 */
package com.zcx.helper.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class UtilKeyBoard {

    private UtilKeyBoard() {
    }

    /** Hides the soft keyboard shown for editText. */
    public static void closeKeybord(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
