/*
 * Shows one lottery prize order and lets the winner set its delivery address or open its tracking.
 * onCreate binds the views and click handlers, then loads the order with detailPost. A successful
 * load is kept in data and drawn by show. The address row acts only while data.status is "1": the
 * picked address is sent with setAddressPost, and on success an OrderItem event is posted and the
 * order reloaded. The logistics button passes the order's express fields to
 * LogisticsDetailsActivity with status "lottery".
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.LotteryOrderDetailPost;
import com.lc.peach.conn.LotterySetAddressPost;
import com.lc.peach.entity.Address;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.LotteryOrderBean;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 抽奖订单详情（打开者以 integral_order_id 给出订单 id）：奖品、状态、收货地址和物流。
 * 状态 "1" 时还未填地址，点地址栏去地址管理选一个，经 LotterySetAddressPost 设为该订单的收货地址；
 * 状态 "3" 已发货，可查看物流。
 */
public class LotteryOrderDetailActivity extends BaseActivity {

    private TextView statusTv;
    private ImageView pic;
    private TextView goodsName;
    private TextView attr;
    private View addressLayout;
    private TextView addressName;
    private TextView addressDetail;
    private TextView addressHint;
    private View expressLayout;
    private TextView expressName;
    private TextView expressNumber;
    private TextView orderNumber;
    private TextView createTime;
    private TextView logistics;

    /**
     * Null until the first successful load; both click handlers return early while it is null.
     */
    private LotteryOrderBean.DataBean data;

    private LotteryOrderDetailPost detailPost = new LotteryOrderDetailPost(new AsyCallBack<LotteryOrderBean>() {
        @Override
        public void onSuccess(String toast, int type, LotteryOrderBean bean) throws Exception {
            // A rejected or empty response only toasts the message, keeping the earlier data and
            // views.
            if (bean.code != 0 || bean.data == null) {
                ToastUtils.showShort(bean.message);
                return;
            }
            data = bean.data;
            show(data);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private LotterySetAddressPost setAddressPost = new LotterySetAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // 我的抽奖列表据此刷新
                EventBus.getDefault().post(new OrderItem());
                // Reloads so the status and address on screen match what the server now stores.
                detailPost.execute(context, true);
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
        setContentView(R.layout.activity_lottery_order_detail);
        setTitleName(getString(R.string.sb_lottery_order_detail));
        statusTv = findViewById(R.id.lottery_order_status);
        pic = findViewById(R.id.lottery_order_pic);
        goodsName = findViewById(R.id.lottery_order_goods_name);
        attr = findViewById(R.id.lottery_order_attr);
        addressLayout = findViewById(R.id.lottery_order_address);
        addressName = findViewById(R.id.lottery_order_address_name);
        addressDetail = findViewById(R.id.lottery_order_address_detail);
        addressHint = findViewById(R.id.lottery_order_address_hint);
        expressLayout = findViewById(R.id.lottery_order_express);
        expressName = findViewById(R.id.lottery_order_express_name);
        expressNumber = findViewById(R.id.lottery_order_express_number);
        orderNumber = findViewById(R.id.lottery_order_number);
        createTime = findViewById(R.id.lottery_order_time);
        logistics = findViewById(R.id.lottery_order_logistics);
        ChangeUtils.setTextColor(statusTv);
        ChangeUtils.setViewColor(logistics);

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address changes are allowed only in status "1"; taps in any other state do
                // nothing.
                if (data == null || !"1".equals(data.status)) {
                    return;
                }
                AddressActivity.StartActivity(context, true, new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address address) {
                        // data is read when the callback fires, so the id comes from the most
                        // recently loaded order.
                        setAddressPost.activity_order_id = data.activity_order_id;
                        setAddressPost.member_address_id = address.member_address_id;
                        setAddressPost.execute(context, true);
                    }
                });
            }
        });
        logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // The order's express_name goes in as express_value, which
                // LogisticsDetailsActivity sends to ExpressPost alongside the number.
                startActivity(new Intent(context, LogisticsDetailsActivity.class)
                        .putExtra("express_value", data.express_name)
                        .putExtra("express_number", data.express_number)
                        .putExtra("integral_order_id", data.activity_order_id)
                        .putExtra("status", "lottery"));
            }
        });

        String orderId = getIntent().getStringExtra("integral_order_id");
        // A missing extra is sent as "" rather than null.
        detailPost.order_id = orderId == null ? "" : orderId;
        detailPost.execute(context, true);
    }

    private void show(LotteryOrderBean.DataBean data) {
        statusTv.setText(statusName(data.status));
        GlideLoader.getInstance().get(context, data.file, pic);
        goodsName.setText(data.goods_name);
        attr.setText(data.attr);
        attr.setVisibility(TextUtil.isNull(data.attr) ? View.GONE : View.VISIBLE);
        orderNumber.setText(getString(R.string.sb_order_number, nonNull(data.order_number)));
        createTime.setText(getString(R.string.sb_win_time, nonNull(data.create_time)));
        // The hint alone is shown when both name and address are empty.
        if (TextUtil.isNull(data.name) && TextUtil.isNull(data.address)) {
            addressName.setVisibility(View.GONE);
            addressDetail.setVisibility(View.GONE);
            addressHint.setVisibility(View.VISIBLE);
        } else {
            addressName.setVisibility(View.VISIBLE);
            addressDetail.setVisibility(View.VISIBLE);
            // With an address present, the hint stays visible alongside it while status is "1",
            // when the address can still be set.
            addressHint.setVisibility("1".equals(data.status) ? View.VISIBLE : View.GONE);
            addressName.setText(nonNull(data.name) + "  " + nonNull(data.phone));
            // The parts are joined with no separators, in the order province, city, area, address.
            addressDetail.setText(nonNull(data.province) + nonNull(data.city) + nonNull(data.area) + nonNull(data.address));
        }
        boolean shipped = "3".equals(data.status);
        // The express block shows when shipped or when a number already exists. The logistics
        // button below needs both at once, e.g. status "2" with a number shows the block but not
        // the button.
        expressLayout.setVisibility(shipped || !TextUtil.isNull(data.express_number) ? View.VISIBLE : View.GONE);
        expressName.setText(getString(R.string.sb_express_company, nonNull(data.express_name)));
        expressNumber.setText(getString(R.string.sb_express_number, nonNull(data.express_number)));
        logistics.setVisibility(shipped && !TextUtil.isNull(data.express_number) ? View.VISIBLE : View.GONE);
    }

    /**
     * "1" 待填写地址，"2" 待发货，"3" 已发货；其他原样显示。
     */
    static String statusName(String status) {
        // Unknown codes are returned unchanged, and null gives "".
        if ("1".equals(status)) {
            return "待填写收货地址";
        } else if ("2".equals(status)) {
            return "待发货";
        } else if ("3".equals(status)) {
            return "已发货";
        }
        return status == null ? "" : status;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
