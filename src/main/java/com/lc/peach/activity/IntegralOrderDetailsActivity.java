/*
 * Shows one points-exchange order, whose id comes from the "integral_order_id" extra and is copied
 * into both the details and confirm-receipt requests. The details request fills the views through
 * show and keeps the reply in currentInfo, which onClick needs before it acts. Confirming receipt
 * takes the user's approval in AffirmDialog and then the confirm request. On success it posts
 * IntegralBean(4), so the exchange record list reloads, and it re-runs the details request so the
 * status and buttons update.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.IntegralConfirmTakePost;
import com.lc.peach.conn.IntegralOrderDetailsPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分兑换订单详情（"integral_order_id"）：状态、收货地址、商品、订单号和下单时间。已发货（状态 "1"）
 * 时可查看物流、确认收货（integral/confirm_receipt），确认后刷新并通知兑换记录。
 */
public class IntegralOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView status;
    private TextView addressName;
    private TextView addressDetail;
    private ImageView pic;
    private TextView name;
    private TextView attr;
    private TextView price;
    private TextView orderNumber;
    private TextView orderTime;
    private TextView message;
    private TextView logistics;
    private TextView confirm;
    /**
     * Null until the first good details reply, and kept unchanged when a later reply fails;
     * onClick reads the express fields from it.
     */
    public IntegralOrderDetailsPost.Info currentInfo;

    private IntegralOrderDetailsPost detailsPost = new IntegralOrderDetailsPost(new AsyCallBack<IntegralOrderDetailsPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, IntegralOrderDetailsPost.Info info) throws Exception {
            // A reply without orderTitleItem is treated as a failure, because show reads its
            // status first.
            if (info.code != 0 || info.orderTitleItem == null) {
                ToastUtils.showShort(info.message);
                return;
            }
            currentInfo = info;
            show(info);
        }
    });

    private IntegralConfirmTakePost confirmTakePost = new IntegralConfirmTakePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // IntegralRecordActivity reloads its list only on type 4, so this event refreshes
                // that list.
                EventBus.getDefault().post(new IntegralBean(4));
                // Reloads quietly, with no dialog, so the new status replaces "1" and show hides
                // the confirm button.
                detailsPost.execute(context, false);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order_details);
        setTitleName(getResources().getString(R.string.sa_integral_order_details));
        status = findViewById(R.id.integral_order_status);
        addressName = findViewById(R.id.integral_order_address_name);
        addressDetail = findViewById(R.id.integral_order_address_detail);
        pic = findViewById(R.id.integral_order_pic);
        name = findViewById(R.id.integral_order_name);
        attr = findViewById(R.id.integral_order_attr);
        price = findViewById(R.id.integral_order_price);
        orderNumber = findViewById(R.id.integral_order_number);
        orderTime = findViewById(R.id.integral_order_time);
        message = findViewById(R.id.integral_order_message);
        logistics = findViewById(R.id.integral_order_logistics);
        confirm = findViewById(R.id.integral_order_confirm);
        logistics.setOnClickListener(this);
        confirm.setOnClickListener(this);
        ChangeUtils.setViewColor(confirm);
        String orderId = getIntent().getStringExtra("integral_order_id");
        // Both requests get the id here, before any call; the confirm request is only fired later
        // from the dialog and relies on it.
        detailsPost.integral_order_id = orderId;
        confirmTakePost.integral_order_id = orderId;
        detailsPost.execute(context, true);
    }

    /**
     * 兑换订单状态：0 待发货、1 待收货（已发货）、2 已完成。
     */
    static String statusName(String status) {
        // Also used by IntegralRecordActivity for its rows; any code other than "0", "1" or "2",
        // including null, gives an empty label.
        if ("0".equals(status)) {
            return "待发货";
        } else if ("1".equals(status)) {
            return "待收货";
        } else if ("2".equals(status)) {
            return "已完成";
        }
        return "";
    }

    private void show(IntegralOrderDetailsPost.Info info) {
        String s = info.orderTitleItem.status;
        // The server's status_name wins when present; the local mapping of the raw code is only
        // the fallback.
        status.setText(TextUtils.isEmpty(info.orderTitleItem.status_name) ? statusName(s) : info.orderTitleItem.status_name);
        addressName.setText(info.name + "  " + info.phone);
        addressDetail.setText(info.address);
        GlideLoader.getInstance().get(context, info.goodItem.thumb_img, pic);
        name.setText(info.goodItem.title);
        attr.setText(TextUtils.isEmpty(info.goodItem.attr) ? "" : info.goodItem.attr);
        String text = info.goodItem.integral + "积分";
        // The cash part is added only when price is non-empty and not "0" or "0.00". For example,
        // integral 100, price "5.00" and number 2 show "100积分 + ¥5.00  x2", while price "0.00"
        // shows "100积分  x2".
        if (!TextUtils.isEmpty(info.goodItem.price) && !"0".equals(info.goodItem.price) && !"0.00".equals(info.goodItem.price)) {
            text = text + " + ¥" + info.goodItem.price;
        }
        price.setText(text + "  x" + info.goodItem.number);
        orderNumber.setText("订单编号：" + info.orderExpressItem.orderNumber);
        orderTime.setText("下单时间：" + info.orderExpressItem.orderTime);
        message.setText(TextUtils.isEmpty(info.orderExpressItem.message) ? "" : "留言：" + info.orderExpressItem.message);
        message.setVisibility(TextUtils.isEmpty(info.orderExpressItem.message) ? View.GONE : View.VISIBLE);
        // The logistics entry appears only when an express number exists, since the logistics
        // screen is opened with that number.
        logistics.setVisibility(TextUtils.isEmpty(info.express_number) ? View.GONE : View.VISIBLE);
        // Only status "1" (shipped) can be confirmed, using the same rule as the record list rows.
        confirm.setVisibility("1".equals(s) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps before the first successful load are ignored, because both branches need the loaded
        // order.
        if (currentInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.integral_order_logistics:
                // Uses express_value for the carrier when it is present and falls back to
                // express_name. The "status" value "integral" is passed along with the express
                // number and the order id.
                startActivity(new Intent(context, LogisticsDetailsActivity.class)
                        .putExtra("express_value", TextUtils.isEmpty(currentInfo.express_value) ? currentInfo.express_name : currentInfo.express_value)
                        .putExtra("express_number", currentInfo.express_number)
                        .putExtra("integral_order_id", detailsPost.integral_order_id)
                        .putExtra("status", "integral"));
                break;
            case R.id.integral_order_confirm:
                new AffirmDialog(context, "确认已收到商品吗？") {
                    @Override
                    public void onAffirm() {
                        // The request is sent only after the user agrees in the dialog, and it
                        // shows a loading dialog.
                        confirmTakePost.execute(context, true);
                    }
                }.show();
                break;
        }
    }
}
