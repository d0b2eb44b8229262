/*
 * Shows the user's merchant-entry status and an apply button whose text and enabled state follow
 * that status. The status comes first from the in_state extra, then from MyGetInStatePost when the
 * screen opens, and again whenever a UserInfo event with state 4 arrives over EventBus. show() is
 * the one place that stores the status and updates both views, and the button's handler reads that
 * stored status to decide whether to open CreateStoreActivity.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.conn.MyGetInStatePost;
import com.lc.peach.entity.MyStateModel;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商家入驻：介绍入驻，并显示自己的入驻申请状态（打开者可给 in_state；进来后再用 MyGetInStatePost 取一次）。
 * 没申请过或被驳回时“立即入驻”去开店表单（CreateStoreActivity，开店成功后它会关掉本页）；审核中和已入驻时按钮不可点。
 */
public class ShopAdmissionActivity extends BaseActivity {

    private TextView stateTv;
    private TextView applyTv;
    /**
     * Last status given to show(); null until a status is known.
     */
    private String inState;

    private MyGetInStatePost getInStatePost = new MyGetInStatePost(new AsyCallBack<MyStateModel>() {
        @Override
        public void onSuccess(String toast, int type, MyStateModel model) throws Exception {
            // Only a code 0 reply with data changes the display; any other reply leaves the
            // previous status on screen.
            if (model.code == 0 && model.data != null) {
                show(model.data.in_state);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_admission);
        setTitleName(getString(R.string.sb_shop_admission));
        stateTv = findViewById(R.id.shop_admission_state);
        applyTv = findViewById(R.id.shop_admission_apply);
        ChangeUtils.setViewColor(applyTv);
        applyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "not applied" (null or "0") and "rejected" ("3") open the form, matching
                // the states in which show() enables the button.
                if (inState == null || "0".equals(inState) || "3".equals(inState)) {
                    startVerifyActivity(CreateStoreActivity.class);
                }
            }
        });
        // Shows the passed status at once so the button works before the request returns; a
        // missing extra counts as not applied.
        show(getIntent().getStringExtra("in_state"));
        // Registration has to happen before onEvent can receive the store-opened event.
        EventBus.getDefault().register(this);
        getInStatePost.execute(context, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 开店成功（UserInfo 4）后状态变了，重新取。
     */
    @Subscribe
    public void onEvent(UserInfo userInfo) {
        if (userInfo.state == 4) {
            getInStatePost.execute(context, false);
        }
    }

    /**
     * in_state："0" 未申请，"1" 审核中，"2" 已入驻，"3" 被驳回；null 当作未申请。
     */
    private void show(String state) {
        inState = state;
        if ("1".equals(state)) {
            stateTv.setText(getString(R.string.sb_in_state_review));
            applyTv.setText(getString(R.string.sb_in_state_review));
            applyTv.setEnabled(false);
        } else if ("2".equals(state)) {
            stateTv.setText(getString(R.string.sb_in_state_pass));
            applyTv.setText(getString(R.string.sb_in_state_pass));
            applyTv.setEnabled(false);
        } else if ("3".equals(state)) {
            stateTv.setText(getString(R.string.sb_in_state_reject));
            applyTv.setText(getString(R.string.sb_apply_again));
            applyTv.setEnabled(true);
        } else {
            stateTv.setText(getString(R.string.sb_in_state_none));
            applyTv.setText(getString(R.string.sb_apply_now));
            applyTv.setEnabled(true);
        }
    }
}
