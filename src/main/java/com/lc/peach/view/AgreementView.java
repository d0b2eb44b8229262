/*
 * A CheckView that flips its own state on each tap, so the change gets the short scale pulse from
 * setCheck.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 登录、注册页“我已阅读并同意协议”的勾选框，点一下切换；默认不勾选。
 */
public class AgreementView extends CheckView {

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The check flag starts false, and only taps or later setCheck calls change it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setCheck(!isCheck());
            }
        });
    }
}
