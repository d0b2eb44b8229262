/*
 * Shows a chat thread with one other member and lets the user send messages to it. The "store"
 * extra picks the load request: "0" uses XqChatPost and anything else uses DpChatPost. Both
 * requests return the same XqChatPost.Info, which is drawn through adapter2. The screen reloads
 * every 3 s from a Timer, after each successful send, and on every EventJY event. The intent
 * extras serve as shared state between these paths: "tube_id" is read by every load and send, and
 * it is written back after the first send. Polling stops in onStop and restarts in onRestart.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DpChatPost;
import com.lc.peach.conn.MsgSendPost;
import com.lc.peach.conn.XqChatPost;
import com.lc.peach.entity.MSGBean;
import com.lc.peach.eventbus.EventJY;
import com.lc.peach.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MSGListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_send)
    TextView sendTv;
    @BindView(R.id.ed_content)
    EditText contentEd;
    @BindView(R.id.pull)
    SmartRefreshLayout pull;
    @BindView(R.id.ll_msg)
    LinearLayout msgLl;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.rv_linearLayout)
    LinearLayout rvLinearLayout;

    /**
     * Only one timer is held at a time. startPolling replaces it with a new one, and onStop
     * cancels whichever is current.
     */
    private Timer timer;
    int total;
    BaseQuickAdapter<MSGBean, BaseViewHolder> adapter;
    BaseQuickAdapter<XqChatPost.Info.DataBean, BaseViewHolder> adapter2;
    List<MSGBean> list = new ArrayList<>();
    List<XqChatPost.Info.DataBean> list2 = new ArrayList<>();
    /**
     * Every reload path sets this back to 1 before calling iniData.
     */
    int page = 1;
    /**
     * Stays "" unless a "tel" extra is given. The call button checks it before asking for the
     * permission.
     */
    private String phone = "";

    /**
     * Undoes the EventBus registration made in initView. Without it the bus would keep delivering
     * EventJY to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new request object is built on each tap of the send button.
     */
    public MsgSendPost msgSendPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        this.initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getIntent().getStringExtra("name"));
        // This sets the starting state of the input bar only. Each later load resets it from the
        // server's banned flags.
        if (getIntent().getIntExtra("jy", 0) == 1 || getIntent().getIntExtra("bei", 0) == 1) {
            msgLl.setVisibility(View.GONE);
        } else {
            msgLl.setVisibility(View.VISIBLE);
        }

        // The "store" extra must be present. equals is called on it directly here and in several
        // other places, so a missing extra throws NullPointerException.
        if (getIntent().getStringExtra("store").equals("0")) {
            contentEd.setHint("输入留言内容开启相亲之路~");
        } else {
            contentEd.setHint("输入留言内容~");
        }

        // Without a "tel" extra, phone stays empty and the call icon keeps its layout visibility.
        if (getIntent().getStringExtra("tel") != null) {
            phone = getIntent().getStringExtra("tel");
            ivTel.setVisibility(View.VISIBLE);
        }

        rv.setAdapter(adapter = new BaseQuickAdapter<MSGBean, BaseViewHolder>(R.layout.item_msg) {
            @Override
            protected void convert(BaseViewHolder helper, MSGBean item) {
                // Messages sent by the current user, whose member_id equals the stored uid, go in
                // the right-hand bubble. All other messages go on the left.
                if (item.member_id.equals(MyApplication.basePreferences.readUid())) {
                    helper.getView(R.id.right_ll).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_ll).setVisibility(View.GONE);
                    helper.setText(R.id.tv_content_right, item.message)
                            .setText(R.id.tv_time, item.create_time);
                    Glide.with(context).load(item.avatar).placeholder(R.mipmap.my_default).into(((ImageView) helper.getView(R.id.iv_header_right)));
                } else {
                    helper.getView(R.id.right_ll).setVisibility(View.GONE);
                    helper.getView(R.id.left_ll).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_content_left, item.message)
                            .setText(R.id.tv_time, item.create_time);
                    Glide.with(context).load(item.avatar).placeholder(R.mipmap.my_default).into(((ImageView) helper.getView(R.id.iv_header_left)));
                }
                //左侧头像点击
                helper.getView(R.id.left_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIntent().getStringExtra("store").equals("0"))
                            startActivity(new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("mid", getIntent().getStringExtra("id")).putExtra("bid", ""));
                    }
                });
                //右侧头像点击
                helper.getView(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIntent().getStringExtra("store").equals("0"))
                            startActivity(new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("mid", MyApplication.basePreferences.readUid()).putExtra("bid", ""));
                    }
                });

            }
        });

        // This second setAdapter call replaces the one above, so rv shows adapter2. Both load
        // requests fill adapter2.
        rv.setAdapter(adapter2 = new BaseQuickAdapter<XqChatPost.Info.DataBean, BaseViewHolder>(R.layout.item_msg) {
            @Override
            protected void convert(BaseViewHolder helper, XqChatPost.Info.DataBean item) {
                // getMember_id() is joined with "" so that it can be compared as a string with the
                // stored uid.
                if ((item.getMember_id() + "").equals(MyApplication.basePreferences.readUid())) {
                    helper.getView(R.id.right_ll).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_ll).setVisibility(View.GONE);
                    helper.setText(R.id.tv_content_right, item.getMessage())
                            .setText(R.id.tv_time, item.getCreate_time());
                    // The user's own avatar comes from a different stored value depending on
                    // "store": XqAvatar for "0", and the general avatar for anything else.
                    if (getIntent().getStringExtra("store").equals("0")) {
                        Glide.with(context).load(MyApplication.basePreferences.readXqAvatar()).placeholder(R.mipmap.my_default).into(((ImageView) helper.getView(R.id.iv_header_right)));
                    } else {
                        Glide.with(context).load(MyApplication.basePreferences.readAvatar()).placeholder(R.mipmap.my_default).into(((ImageView) helper.getView(R.id.iv_header_right)));
                    }
                } else {
                    helper.getView(R.id.right_ll).setVisibility(View.GONE);
                    helper.getView(R.id.left_ll).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_content_left, item.getMessage())
                            .setText(R.id.tv_time, item.getCreate_time());
                    // The other member's avatar is taken from the "to_member_avatar" extra when
                    // the caller passed one. Otherwise each message's own member avatar is used.
                    if(getIntent().getStringExtra("to_member_avatar") != null){
                        Glide.with(context).load(getIntent().getStringExtra("to_member_avatar")).placeholder(R.mipmap.my_default).into(((ImageView) helper.getView(R.id.iv_header_left)));
                    }else {
                        Glide.with(context).load(item.getMember_avatar()).placeholder(R.mipmap.my_default).into(((ImageView) helper.getView(R.id.iv_header_left)));
                    }
                }
                //左侧头像点击
                helper.getView(R.id.left_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIntent().getStringExtra("store").equals("0"))
                            startActivity(new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("mid", getIntent().getStringExtra("id")).putExtra("bid", ""));
                    }
                });
                //右侧头像点击
                helper.getView(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIntent().getStringExtra("store").equals("0"))
                            startActivity(new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("mid", MyApplication.basePreferences.readUid()).putExtra("bid", ""));
                    }
                });

            }
        });


        // Both gestures are handled with the same page rule. A load-more at the bottom reloads
        // from page 1. A pull-down refresh moves to the next page only while more items remain.
        // For example, with total 25 and page 2, 25 > 20, so page becomes 3. With page 3, 25 > 30
        // is false, so load-more is marked as having no more data.
        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = 1;
                iniData();
                pull.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (total > page * 10) {
                    ++page;
                    iniData();
                    pull.finishRefresh();
                } else {
                    pull.finishRefresh();
                    pull.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // The first poll runs 3 s from now. The iniData call below gives the immediate first load.
        startPolling();


        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When TextUtil.isNull reports the input as empty, the tap is ignored and no
                // request is made.
                if (TextUtil.isNull(contentEd.getText().toString())) return;
                // On success the input is cleared and the thread is reloaded from page 1, so the
                // new message appears.
                msgSendPost = new MsgSendPost(getIntent().getStringExtra("id"), contentEd.getText().toString(), new AsyCallBack<MsgSendPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, MsgSendPost.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        contentEd.setText("");
                        page = 1;
                        iniData();
                        // When no "tube_id" extra was given, the id returned by the first send is
                        // stored as the "tube_id" extra, so later sends and polls reuse it.
                        if(TextUtils.isEmpty(getIntent().getStringExtra("tube_id"))){
                            getIntent().putExtra("tube_id", info.getData().getTube_id()+"");
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.showShort(toast);
                    }
                });

                // is_store mirrors the "store" extra: "0" when it is "0", and "1" for any other
                // value.
                if (getIntent().getStringExtra("store").equals("0"))
                    msgSendPost.is_store = "0";
                else {
                    msgSendPost.is_store = "1";
                }
                // tube_id is sent only once it is known. The first message of a new thread goes
                // without it, and onSuccess then stores the returned id on the intent.
                if (getIntent().getStringExtra("tube_id") != null) {
                    msgSendPost.tube_id = getIntent().getStringExtra("tube_id");
                }
                msgSendPost.member_id = MyApplication.basePreferences.readMemberId();
                msgSendPost.execute(context);
            }
        });
        iniData();

        ivTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone number a toast is shown instead. When the CALL_PHONE request
                // succeeds, callPhone runs, matched by request code 103.
                if (!TextUtils.isEmpty(phone)) {
                    PermissionGen.with(MSGListActivity.this)
                            .addRequestCode(103)
                            .permissions(
                                    Manifest.permission.CALL_PHONE)
                            .request();
                } else {
                    UtilToast.show("暂无店铺电话");
                }
            }
        });
    }

    /**
     * Runs once CALL_PHONE is granted for request 103. ACTION_DIAL opens the dialer with the
     * number filled in and leaves the user to place the call.
     */
    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so iniData and its view updates can run directly. Any EventJY
     * triggers a reload whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventJY msg) {
        iniData();
    }

    /**
     * Both branches set the same three fields and handle the reply the same way; only the request
     * class differs. Each successful reply replaces the whole list through setNewData. It then
     * shows or hides the input bar from the banned flags and scrolls to the last message.
     */
    private void iniData() {
        if (getIntent().getStringExtra("store").equals("0")) {
            XqChatPost post = new XqChatPost(new AsyCallBack<XqChatPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, XqChatPost.Info info) throws Exception {
                    super.onSuccess(toast, type, info);
                    list2 = info.getData();
                    adapter2.setNewData(list2);
                    // The input bar is hidden when either banned flag is 1, and shown again when
                    // both are 0. This overrides the starting "jy"/"bei" state.
                    if (info.getIs_banned() == 1 || info.getIs_banned_bei() == 1) {
                        msgLl.setVisibility(View.GONE);
                    } else {
                        msgLl.setVisibility(View.VISIBLE);
                    }
                    rv.smoothScrollToPosition(list2.size() - 1);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                }
            });

            post.to_member_id = getIntent().getStringExtra("id");
            post.tube_id = getIntent().getStringExtra("tube_id");
            post.member_id = MyApplication.basePreferences.readMemberId();
            post.execute(context, false);
        } else {

            DpChatPost post = new DpChatPost(new AsyCallBack<XqChatPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, XqChatPost.Info info) throws Exception {
                    super.onSuccess(toast, type, info);
                    list2 = info.getData();
                    adapter2.setNewData(list2);
                    if (info.getIs_banned() == 1 || info.getIs_banned_bei() == 1) {
                        msgLl.setVisibility(View.GONE);
                    } else {
                        msgLl.setVisibility(View.VISIBLE);
                    }
                    rv.smoothScrollToPosition(list2.size() - 1);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                }
            });

            post.to_member_id = getIntent().getStringExtra("id");
            post.tube_id = getIntent().getStringExtra("tube_id");
            post.member_id = MyApplication.basePreferences.readMemberId();
            post.execute(context, false);
        }
    }

    /**
     * onStop cancelled the timer, so polling resumes here on return to this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startPolling();
    }

    private void startPolling() {
        // onStop cancels this timer and a cancelled Timer cannot be rescheduled, so onRestart
        // calls this again to make a new one and resume polling.
        timer = new Timer();

        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its tasks on a background thread. The reload is posted to the UI
                // thread because the reply handlers change views and adapters.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        iniData();
                    }
                });
            }
        };
        timer.schedule(task, 3000, 3000); // 3s后启动任务，每3s执行一次
    }

    /**
     * Polling stops whenever the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }
}
