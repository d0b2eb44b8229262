/*
 * Loads one order by the id the intent carries, fills a fixed set of views from it, and routes
 * taps on those views to the dialer, the map screen or a reload. The request object is built once
 * and reused, so the refresh tap resends it with the same id. The success callback stores the
 * response in currentInfo. Every click except refresh reads from that stored copy, which is why
 * the click handler does nothing until one load has succeeded.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.OrderDetailsGet;
import com.lc.peach.entity.OrderDetailsInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 同城配送订单的配送详情（订单详情里“查看物流”且订单 type 为 "1" 时打开，给出 order_attach_id）：
 * 用 OrderDetailsGet 取订单，显示配送状态、门店、收货人、配送员电话和配送单号；可拨打门店或配送员电话，
 * 可在地图上查看取货位置。
 */
public class OneCityOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView statusTv;
    private TextView storeName;
    private TextView storePhone;
    private TextView consigneeName;
    private TextView consigneeAddress;
    private View deliveryLayout;
    private TextView deliveryPhone;
    private TextView deliveryNumber;
    private TextView mapTv;

    /**
     * Last successful response; null until the first load succeeds, and replaced on each refresh.
     */
    private OrderDetailsInfo currentInfo;

    private OrderDetailsGet orderDetailsGet = new OrderDetailsGet(new AsyCallBack<OrderDetailsInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderDetailsInfo info) throws Exception {
            currentInfo = info;
            // A missing status block shows an empty status instead of failing.
            statusTv.setText(info.orderTitleFrightItem == null ? "" : info.orderTitleFrightItem.status_name);
            storeName.setText(info.store_name);
            String shopPhone = info.infoOrderShopItem == null ? "" : info.infoOrderShopItem.phone;
            storePhone.setText(shopPhone);
            // The row is hidden when there is no number; dial() still guards the empty case for
            // the tap.
            storePhone.setVisibility(TextUtil.isNull(shopPhone) ? View.GONE : View.VISIBLE);
            // Without a consignee block the two consignee fields keep whatever they showed before,
            // so a refresh that lacks it leaves the earlier values on screen.
            if (info.privateStoreItem != null) {
                consigneeName.setText(info.privateStoreItem.address_name);
                consigneeAddress.setText(info.privateStoreItem.address_address);
            }
            boolean hasPhone = info.orderDistTel != null && !TextUtil.isNull(info.orderDistTel.phone);
            boolean hasNumber = !TextUtil.isNull(info.express_number);
            // The delivery section shows if either a courier phone or a tracking number exists;
            // with only a number, the phone line shows the waiting text instead.
            deliveryLayout.setVisibility(hasPhone || hasNumber ? View.VISIBLE : View.GONE);
            deliveryPhone.setText(hasPhone ? getString(R.string.sb_delivery_phone, info.orderDistTel.phone) : getString(R.string.sb_delivery_waiting));
            deliveryNumber.setText(getString(R.string.sb_delivery_number, hasNumber ? info.express_number : ""));
            deliveryNumber.setVisibility(hasNumber ? View.VISIBLE : View.GONE);
            // A pickup point at exactly 0,0 counts as no location and hides the map link; one
            // non-zero coordinate is enough to show it.
            mapTv.setVisibility(info.take_lat != 0 || info.take_lng != 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_city_order_details);
        setTitleName(getString(R.string.sb_one_city_details));
        statusTv = findViewById(R.id.one_city_status);
        storeName = findViewById(R.id.one_city_store_name);
        storePhone = findViewById(R.id.one_city_store_phone);
        consigneeName = findViewById(R.id.one_city_consignee_name);
        consigneeAddress = findViewById(R.id.one_city_consignee_address);
        deliveryLayout = findViewById(R.id.one_city_delivery);
        deliveryPhone = findViewById(R.id.one_city_delivery_phone);
        deliveryNumber = findViewById(R.id.one_city_delivery_number);
        mapTv = findViewById(R.id.one_city_map);
        ChangeUtils.setTextColor(statusTv);
        ChangeUtils.setstroke(mapTv, 1);
        storePhone.setOnClickListener(this);
        deliveryPhone.setOnClickListener(this);
        mapTv.setOnClickListener(this);
        findViewById(R.id.one_city_refresh).setOnClickListener(this);
        // A missing extra leaves the id null, and the request is still sent.
        orderDetailsGet.order_attach_id = getIntent().getStringExtra("order_attach_id");
        orderDetailsGet.execute(context, true);
    }

    @Override
    public void onClick(View v) {
        // Until a load succeeds only refresh is handled, because every other case dereferences
        // currentInfo.
        if (currentInfo == null && v.getId() != R.id.one_city_refresh) {
            return;
        }
        switch (v.getId()) {
            case R.id.one_city_store_phone:
                dial(currentInfo.infoOrderShopItem == null ? null : currentInfo.infoOrderShopItem.phone);
                break;
            case R.id.one_city_delivery_phone:
                dial(currentInfo.orderDistTel == null ? null : currentInfo.orderDistTel.phone);
                break;
            case R.id.one_city_map:
                // Passes the order's address_address, not the consignee fields shown on screen,
                // together with the pickup coordinates and store name.
                StoreAMapActivity.launchActivity(context, currentInfo.take_lat, currentInfo.take_lng, currentInfo.address_address, currentInfo.store_name);
                break;
            case R.id.one_city_refresh:
                orderDetailsGet.execute(context, true);
                break;
        }
    }

    /**
     * Opens the dialer with the number filled in via ACTION_DIAL, which waits for the user to
     * press call; a null or empty number shows a toast instead.
     */
    private void dial(String phone) {
        if (TextUtil.isNull(phone)) {
            ToastUtils.showShort("暂无联系电话");
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
