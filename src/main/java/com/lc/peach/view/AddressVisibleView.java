/*
 * A CheckView that flips its own state on each tap, so the change gets the short scale pulse from
 * setCheck.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * “设为默认地址”的勾选框，点一下切换。
 */
public class AddressVisibleView extends CheckView {

    public AddressVisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener is set on the view itself, so the tap area is the measured circle plus
        // padding.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setCheck(!isCheck());
            }
        });
    }
}
