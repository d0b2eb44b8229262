/*
 * Edits the user's nickname. onCreate fills the field from the nickname extra and puts the cursor
 * at the end. Save trims the input, refuses empty text, and sends ChangeSexAndNicknamePost with
 * the nickname also passed as the call's object. On code 0 the callback reads that object back,
 * stores it in preferences, posts MyInfomationChange and finishes.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.ChangeSexAndNicknamePost;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.MyInfomationChange;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称：打开者以 nickname 给出当前昵称；标题栏右边“保存”用 ChangeSexAndNicknamePost(other = "nickname")
 * 提交，成功后存下新昵称，发 MyInfomationChange（个人资料页据此刷新并广播 UserInfo 1）并关闭。
 */
public class NickNameActivity extends BaseActivity {

    private EditText nicknameEd;

    private ChangeSexAndNicknamePost changeNicknamePost = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // On a non-zero code only the message is shown and the screen stays open for another
            // try.
            if (info.code == 0) {
                // The cast holds because onRightClick always passes the trimmed nickname String as
                // the object.
                String nickname = (String) object;
                MyApplication.basePreferences.saveNickname(nickname);
                EventBus.getDefault().post(new MyInfomationChange(nickname));
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        setTitleName(getString(R.string.sb_nickname));
        setRightName(getString(R.string.sb_save));
        nicknameEd = findViewById(R.id.nick_name_ed);
        setEditText(nicknameEd);
        String nickname = getIntent().getStringExtra("nickname");
        if (!TextUtil.isNull(nickname)) {
            nicknameEd.setText(nickname);
            nicknameEd.setSelection(nicknameEd.getText().length());
        }
        findViewById(R.id.nick_name_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknameEd.setText("");
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        // Trimming makes whitespace-only input count as empty; in that case the field's hint is
        // shown as the prompt.
        String nickname = nicknameEd.getText().toString().trim();
        if (TextUtil.isNull(nickname)) {
            ToastUtils.showShort(nicknameEd.getHint());
            return;
        }
        // Both fields are set before every call because the same post object is reused for each
        // save.
        changeNicknamePost.other = "nickname";
        changeNicknamePost.nickname = nickname;
        changeNicknamePost.execute(context, true, nickname);
    }
}
