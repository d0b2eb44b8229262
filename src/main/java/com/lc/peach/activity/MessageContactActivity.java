package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.conn.MessageTypeNumberPost;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 消息
 */
public class MessageContactActivity extends BaseActivity {

    @BindView(R.id.message_contact_jywl)
    RelativeLayout mMessageContactJywl;
    @BindView(R.id.message_contact_message)
    RelativeLayout mMessageContactMessage;
    @BindView(R.id.message_contact_yh)
    RelativeLayout mMessageContactYh;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager supportFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_contact);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.message));
        EventBus.getDefault().register(this);
        messageTypeNumberPost.execute();
    }

    @OnClick({R.id.message_contact_jywl, R.id.message_contact_message, R.id.message_contact_yh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_contact_jywl:
                startActivity(new Intent(context, MessageActivity.class).putExtra("status", "0"));
                break;
            case R.id.message_contact_message:
                startActivity(new Intent(context, MessageActivity.class).putExtra("status", "1"));
                break;
            case R.id.message_contact_yh:
                startActivity(new Intent(context, MessageActivity.class).putExtra("status", "2"));
                break;
        }
    }

    private MessageTypeNumberPost messageTypeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            if (info.code == 0){
                MoneyUtils.setGoodsVisible((ViewGroup) mMessageContactJywl.getChildAt(2), Integer.parseInt(info.express));
                MoneyUtils.setGoodsVisible((ViewGroup) mMessageContactMessage.getChildAt(2), Integer.parseInt(info.common));
                MoneyUtils.setGoodsVisible((ViewGroup) mMessageContactYh.getChildAt(2), Integer.parseInt(info.activity));

                MoneyUtils.setmessage((TextView) ((ViewGroup) mMessageContactJywl.getChildAt(2)).getChildAt(0), Integer.parseInt(info.express));
                MoneyUtils.setmessage((TextView) ((ViewGroup) mMessageContactMessage.getChildAt(2)).getChildAt(0), Integer.parseInt(info.common));
                MoneyUtils.setmessage((TextView) ((ViewGroup) mMessageContactYh.getChildAt(2)).getChildAt(0), Integer.parseInt(info.activity));

                ChangeUtils.setViewColor((TextView) ((ViewGroup) mMessageContactJywl.getChildAt(2)).getChildAt(0));
                ChangeUtils.setViewColor((TextView) ((ViewGroup) mMessageContactMessage.getChildAt(2)).getChildAt(0));
                ChangeUtils.setViewColor((TextView) ((ViewGroup) mMessageContactYh.getChildAt(2)).getChildAt(0));
            }
        }

    });

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo info) {
        Log.e("更新数据: ", "我的更新数据" + info.state);
        if (info.state == 1) {
            messageTypeNumberPost.refreshToken(info.token);
            messageTypeNumberPost.execute(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
