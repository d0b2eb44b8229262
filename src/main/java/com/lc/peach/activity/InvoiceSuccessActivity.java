/*
 * Confirms an invoice request. On creation it posts OrderItem so order screens listening on
 * EventBus can refresh. The home button posts MainItem(0) and calls retainActivity with
 * MainActivity, and the done button only closes this screen.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 开票申请成功：提示等待开具；“返回首页”回到首页，“完成”关闭。进来时通知订单刷新发票状态。
 */
public class InvoiceSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_success);
        setTitleName(getResources().getString(R.string.sa_invoice_success));
        // Posted once in onCreate, before any button is tapped, so listeners update even if the
        // user leaves with back.
        EventBus.getDefault().post(new OrderItem());
        TextView home = findViewById(R.id.invoice_success_home);
        TextView done = findViewById(R.id.invoice_success_done);
        ChangeUtils.setViewColor(done);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainItem(0));
                // Goes back to MainActivity after asking it to show item 0.
                MyApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
