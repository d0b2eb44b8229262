/*
 * Builds the earn-points screen in code. Five rows are inflated into one LinearLayout by addTask,
 * each with a title, a description and a coloured button that runs its own action: posting an
 * event, returning to the main screen, or opening another screen.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 赚积分：列出获得积分的途径，每项一个按钮去做——签到（回积分商城签到）、购物（回首页）、
 * 评价商品（待评价列表）、邀请好友、完善个人资料。
 */
public class IntegralTaskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_task);
        setTitleName(getResources().getString(R.string.sa_integral_task));
        LinearLayout tasks = findViewById(R.id.integral_task_list);
        addTask(tasks, "每日签到", "每天签到可获得积分", "去签到", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 积分商城收到 IntegralBean(2) 就签到。
                EventBus.getDefault().post(new IntegralBean(2));
                // Closes this screen after posting, so the user is back on the screen that handles
                // the event.
                finish();
            }
        });
        addTask(tasks, "购物得积分", "在商城下单购物可获得积分", "去购物", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts MainItem(0) and then calls retainActivity with MainActivity, so the user
                // ends up on MainActivity rather than on a new screen.
                EventBus.getDefault().post(new MainItem(0));
                MyApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        });
        addTask(tasks, "评价商品", "评价已购买的商品", "去评价", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens EvaluateSuccessActivity with "status" "0", which this screen uses as the
                // entry to goods still waiting to be rated.
                startActivity(new Intent(context, EvaluateSuccessActivity.class).putExtra("status", "0"));
            }
        });
        addTask(tasks, "邀请好友", "邀请好友注册商城", "去邀请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, InvitationActivity.class));
            }
        });
        addTask(tasks, "完善资料", "完善头像、昵称等个人资料", "去完善", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PersonalInfoActivity.class));
            }
        });
    }

    private void addTask(LinearLayout tasks, String title, String desc, String action, View.OnClickListener listener) {
        // Inflates against the list so the row keeps its layout params, but does not attach it
        // there; addView below adds it exactly once.
        View row = LayoutInflater.from(this).inflate(R.layout.sa_item_task, tasks, false);
        ((TextView) row.findViewById(R.id.task_item_title)).setText(title);
        ((TextView) row.findViewById(R.id.task_item_desc)).setText(desc);
        TextView button = row.findViewById(R.id.task_item_button);
        button.setText(action);
        ChangeUtils.setViewColor(button);
        button.setOnClickListener(listener);
        tasks.addView(row);
    }
}
