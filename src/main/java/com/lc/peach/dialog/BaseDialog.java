/*
 * Base for the app's dialogs: every layout set through setContentView is passed, as the window's
 * decor view, to the scaling helper from ScaleScreenHelperFactory. Window sizing waits for
 * onCreate, which runs when the dialog is first shown, after subclass constructors have set their
 * content. setBroad posts a UserInfo event with state 2 and the saved token on the default
 * EventBus.
 */
package com.lc.peach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.eventbus.UserInfo;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Only this constructor applies the Dialog style and the bottom animation; the themed
        // constructor sets outside-touch cancelling alone.
        super(context, R.style.Dialog);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        this.setCanceledOnTouchOutside(true);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0f;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.getDecorView().setPadding(0, 0, 0, 0);
        // Replaces the MATCH_PARENT width set above with the display's pixel width, so the dialog
        // spans the full screen width.
        params.width = win.getWindowManager().getDefaultDisplay().getWidth();
        win.setAttributes(params);

        ButterKnife.bind(win,this);
    }

    public void setBroad(){
        UserInfo userInfo = new UserInfo();
        userInfo.state = 2;
        userInfo.token = MyApplication.basePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }
}
