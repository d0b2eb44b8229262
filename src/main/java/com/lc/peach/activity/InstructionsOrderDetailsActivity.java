/*
 * Shows one in-store payment order fetched by UnderOrderDetailsPost, with the "integral_order_id"
 * extra sent as order_attach_id. Views are looked up by id inside the success callback and filled
 * from orderShopItem, moneyItem and orderExpressItem. currentInfo is set only after a successful
 * reply, and both tap handlers check it, so taps before loading do nothing.
 */
package com.lc.peach.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.UnderOrderDetailsPost;
import com.lc.peach.entity.UnderOrderInfo;
import com.lc.peach.recycler.item.InstructionsOrderMoneyItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

/**
 * 到店付款订单详情（"integral_order_id" 是 order_attach_id）：店铺（点进店铺首页）、金额明细、
 * 实付金额、订单号（可复制）、付款时间和备注。
 */
public class InstructionsOrderDetailsActivity extends BaseActivity {

    private UnderOrderInfo currentInfo;

    private UnderOrderDetailsPost detailsPost = new UnderOrderDetailsPost(new AsyCallBack<UnderOrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, UnderOrderInfo info) throws Exception {
            // A failed or shop-less reply shows the server message and leaves currentInfo null.
            if (info.code != 0 || info.orderShopItem == null) {
                ToastUtils.showShort(info.message);
                return;
            }
            currentInfo = info;
            GlideLoader.getInstance().get(context, info.orderShopItem.logo, (ImageView) findViewById(R.id.under_order_logo), R.mipmap.app_logo);
            ((TextView) findViewById(R.id.under_order_shop)).setText(info.orderShopItem.shopname);
            // The deductions (pocket money, coupon, points) are shown with a "-¥" prefix as they
            // come from the server. Only the paid amount is formatted, with %.2f, so 12.5 displays
            // "¥12.50".
            InstructionsOrderMoneyItem money = info.moneyItem;
            ((TextView) findViewById(R.id.under_order_goods_money)).setText("¥" + money.goodmoney);
            ((TextView) findViewById(R.id.under_order_pocket)).setText("-¥" + money.pocketmoney);
            ((TextView) findViewById(R.id.under_order_coupon)).setText("-¥" + money.couponmoney);
            ((TextView) findViewById(R.id.under_order_jf)).setText("-¥" + money.jf);
            ((TextView) findViewById(R.id.under_order_pay)).setText(String.format("¥%.2f", money.payMoney));
            ((TextView) findViewById(R.id.under_order_number)).setText("订单编号：" + info.orderExpressItem.orderNumber);
            ((TextView) findViewById(R.id.under_order_time)).setText("付款时间：" + info.orderExpressItem.orderTime);
            TextView message = findViewById(R.id.under_order_message);
            message.setText("备注：" + info.orderExpressItem.message);
            // An empty or null remark hides the row instead of showing "备注：" on its own.
            message.setVisibility(TextUtils.isEmpty(info.orderExpressItem.message) ? View.GONE : View.VISIBLE);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_order_details);
        setTitleName(getResources().getString(R.string.ddxq));
        findViewById(R.id.under_order_shop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until the order has loaded and it carries a non-empty shop id.
                if (currentInfo != null && !TextUtils.isEmpty(currentInfo.orderShopItem.shop_id)) {
                    // The shop id is passed under the key "integral_order_id", the key
                    // NewShopActivity is opened with here.
                    startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", currentInfo.orderShopItem.shop_id));
                }
            }
        });
        findViewById(R.id.under_order_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentInfo == null) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the raw order number is copied, without the "订单编号：" prefix shown on screen.
                clipboard.setPrimaryClip(ClipData.newPlainText("order_number", currentInfo.orderExpressItem.orderNumber));
                ToastUtils.showShort("已复制");
            }
        });
        // The key "integral_order_id" carries the order_attach_id of this order.
        detailsPost.order_attach_id = getIntent().getStringExtra("integral_order_id");
        detailsPost.execute(context, true);
    }
}
