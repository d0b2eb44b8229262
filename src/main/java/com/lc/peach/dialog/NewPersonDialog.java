/*
 * Shows the new-user gift popup. A static flag limits it to one showing per app process while the
 * user is logged out. Logged-in users see it on every call. Both buttons close it, and only the
 * claim button calls onGet.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lc.peach.MyApplication;
import com.lc.peach.R;

/**
 * 首页的新人礼包弹窗。点“立即领取”交给 onGet（通常先登录再进新人礼包页）。
 * 未登录时每次启动只弹一次。
 */
public abstract class NewPersonDialog extends BaseDialog implements View.OnClickListener {

    /** 本次启动里，未登录状态下是否已经弹过 */
    private static boolean noLoginShown;

    public NewPersonDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_new_person);
        findViewById(R.id.new_person_get).setOnClickListener(this);
        findViewById(R.id.new_person_close).setOnClickListener(this);
    }

    /**
     * 未登录且本次启动已经弹过时返回 true（不再弹）；否则弹出并返回 false
     */
    public boolean isNoLoginShown() {
        // For example, when logged out the first call shows the popup and returns false; a later
        // call, even on a new instance, returns true and shows nothing.
        boolean shown = !isLogin() && noLoginShown;
        if (!shown && !isShowing()) {
            show();
        }
        return shown;
    }

    @Override
    public void show() {
        // The flag is set here, so every call to show counts, not only calls made through
        // isNoLoginShown.
        super.show();
        if (!isLogin()) {
            noLoginShown = true;
        }
    }

    private static boolean isLogin() {
        return MyApplication.basePreferences != null
                && !TextUtils.isEmpty(MyApplication.basePreferences.getToken());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.new_person_get) {
            onGet();
        }
        dismiss();
    }

    public abstract void onGet();
}
