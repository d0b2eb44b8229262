/*
 * Displays the loading layout in the Dialog style and ignores taps outside it.
 */
package com.lc.peach.dialog;

import android.content.Context;

import com.lc.peach.R;

/**
 * 网络请求时的加载框：Http 在请求开始时创建并显示，结束时关闭。
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_loading);
        // 请求进行中不让点外部关掉，返回键仍可取消
        setCanceledOnTouchOutside(false);
    }
}
