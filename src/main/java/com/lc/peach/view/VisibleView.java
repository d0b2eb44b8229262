/*
 * Supplies AppCheck with the login/register invisible icon for the unchecked state and the visible
 * icon for the checked state, and returns true from getOnClick.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.peach.R;
import com.zcx.helper.view.AppCheck;

public class VisibleView extends AppCheck{

    public VisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.login_register_invisible;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.login_register_visible;
    }
}
