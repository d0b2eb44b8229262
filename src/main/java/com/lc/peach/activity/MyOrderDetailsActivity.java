/*
 * Shows one order's details and the actions allowed on it. initView reads the order id from the
 * intent and runs OrderDetailsGet. Its callback sets the bottom function bar from the order
 * status, fills the list with a section for each part of the response that is present, and wires
 * the bar's callbacks to the new response. Cancel, confirm-receipt and delete each copy the order
 * id into their own request object, show the server message and post an OrderItem on EventBus.
 * This activity's own OrderItem subscriber then reloads the details, and other screens listening
 * for the event refresh as well. Store and platform phone numbers are dialled only after the
 * CALL_PHONE permission is granted through PermissionGen.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.ConfirmTakeGet;
import com.lc.peach.conn.DeleteOrderGet;
import com.lc.peach.conn.NoPayCancelOrderGet;
import com.lc.peach.conn.OrderDetailsGet;
import com.lc.peach.deleadapter.CollageLineView;
import com.lc.peach.deleadapter.OrderDetailShopView;
import com.lc.peach.deleadapter.OrderDetailsGoodView;
import com.lc.peach.deleadapter.OrderDetailsJfView;
import com.lc.peach.deleadapter.OrderDetailsMoneyView;
import com.lc.peach.deleadapter.OrderExpressView;
import com.lc.peach.deleadapter.OrderTitleFrightView;
import com.lc.peach.deleadapter.PrivateStoreView;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.OrderDetailsInfo;
import com.lc.peach.eventbus.ContactItem;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.recycler.item.OrderDetailsJfItem;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderDetailFunctionBar;
import com.lc.peach.view.OrderFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单-订单详情
 */
public class MyOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.city_express_order_resualt_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.city_express_order_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.city_express_order_orderbar)
    OrderDetailFunctionBar orderFunctionBar;
    /**
     * Store number saved by the OrderDetailsJfItem handler and read later in callPhone, because
     * the dial only happens after the asynchronous permission result.
     */
    public String phone;
    /**
     * Response of the latest successful details load; onLookInvoice and navigation read it.
     */
    private OrderDetailsInfo currentInfo;

    public NoPayCancelOrderGet noPayCancelOrderGet = new NoPayCancelOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object order_store_id, Info info) throws Exception {
            // The server message is shown whatever the result code is.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // On code 0 the details are reloaded, so the bar and sections are rebuilt from
                // fresh data.
                orderDetailsGet.execute();
            }
            // Posted even when the code is not 0; it also triggers event(OrderItem) in this
            // activity, which loads the details again.
            EventBus.getDefault().post(new OrderItem());
        }

    });

    public DeleteOrderGet deleteOrderGet = new DeleteOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object order_store_id, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Posted before finish so that listening screens refresh; on a nonzero code this
            // screen stays open.
            EventBus.getDefault().post(new OrderItem());
            if (info.code == 0) {
                finish();
            }
        }

    });

    public ConfirmTakeGet confirmTakeGet = new ConfirmTakeGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object order_store_id, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Follows the same flow as the cancel request: reload on code 0 and notify listeners
            // either way.
            if (info.code == 0) {
                orderDetailsGet.execute();
            }
            EventBus.getDefault().post(new OrderItem());
        }
    });

    public OrderDetailsGet orderDetailsGet = new OrderDetailsGet(new AsyCallBack<OrderDetailsInfo>() {

        @Override
        public void onSuccess(String toast, int what, OrderDetailsInfo info) throws Exception {
            currentInfo = info;
            // The status of the first goods item can override the order status for the bar. If it
            // is "2.2", the bar gets "2.2" even when info.status is, for example, "2"; otherwise
            // info.status is used.
            if (info.aList.size() > 0 && info.aList.get(0).status.equals("2.2")) {
                orderFunctionBar.setType("2.2", info.type ,"0", info.is_invoice);
            } else {
                orderFunctionBar.setType(info.status, info.type,"0", info.is_invoice);
            }
            // Sections are passed in a fixed order, each only when present in the response:
            // OrderTitleFrightView and PrivateStoreView through setList, then CollageLineView,
            // OrderDetailShopView, OrderDetailsGoodView, OrderDetailsJfView, OrderDetailsMoneyView
            // and OrderExpressView through addList.
            if (info.orderTitleFrightItem != null) {
                setList(new OrderTitleFrightView(context, info.orderTitleFrightItem, orderDetailsGet.order_attach_id));
            }
            if (info.privateStoreItem != null) {
                setList(new PrivateStoreView(context, info.privateStoreItem));
            }
            if (info.collageLineItem != null) {
                addList(new CollageLineView(context, info.collageLineItem));
            }
            if (info.infoOrderShopItem != null) {
                addList(new OrderDetailShopView(context, info.infoOrderShopItem));
            }
            if (info.aList.size() > 0) {
                addList(new OrderDetailsGoodView(context, info.aList, info.collageLineItem));
            }
            if (info.jfItem != null) {
                addList(new OrderDetailsJfView(context, info.jfItem, info));
            }
            if (info.moneyItem != null) {
                addList(new OrderDetailsMoneyView(context, info.moneyItem, info));
            }
            if (info.orderExpressItem != null) {
                addList(new OrderExpressView(context, info.orderExpressItem));
            }
            // The callback is replaced on every successful load, so the handlers below close over
            // the newest info rather than an earlier response.
            orderFunctionBar.setOnOrderFunctionCallBack(new OrderFunctionBar.OnOrderFunctionCallBack() {
                @Override
                public void onCancel() {
                    // Cancel is only sent when the order status is "0"; for any other status the
                    // tap does nothing.
                    if ("0".equals(info.status)) {
                        // Each request object carries its own order_attach_id, so the id loaded at
                        // start is copied in before sending.
                        noPayCancelOrderGet.order_attach_id = orderDetailsGet.order_attach_id;
                        noPayCancelOrderGet.execute(context);
                    }
                }

                @Override
                public void onPoorGoods() {

                }

                @Override
                public void onPay() {
                    // Opens the checkout screen with the order number, subtotal, order type, order
                    // id and integral flag from this response, together with fixed literal
                    // arguments.
                    ShouYinActivity.StartActivity(context, "1", info.order_attach_number, "",
                            info.subtotal_price , info.moneyItem.order_type, "0", "2",
                            info.orderTitleFrightItem.order_attach_id, info.is_integral);
                }

                @Override
                public void onTake() {
                    confirmTakeGet.order_attach_id = orderDetailsGet.order_attach_id;
                    confirmTakeGet.execute(context);
                }

                @Override
                public void onLogistics() {
                    // Orders of type "1" open OneCityOrderDetailsActivity with just the order id.
                    // All other orders open LogisticsDetailsActivity with the express value and
                    // number, status "order" and an empty list under shop_goods.
                    if (info.type.equals("1")) {
                        context.startActivity(new Intent(context, OneCityOrderDetailsActivity.class)
                                .putExtra("order_attach_id", orderDetailsGet.order_attach_id));
                    } else {
                        ArrayList list = new ArrayList<>();
                        context.startActivity(new Intent(context, LogisticsDetailsActivity.class)
                                .putExtra("express_value", info.express_value)
                                .putExtra("express_number", info.express_number)
                                .putExtra("integral_order_id", orderDetailsGet.order_attach_id)
                                .putExtra("status", "order")
                                .putExtra("shop_goods", list));
                    }
                }

                @Override
                public void onEvaluate() {
                    // Evaluation needs the shop section; without it the tap does nothing. aList is
                    // cast to Serializable so it can travel as an Intent extra.
                    if (info.infoOrderShopItem != null) {
                        context.startActivity(new Intent(context, EvaluateActivity.class)
                                .putExtra("shop", info.infoOrderShopItem)
                                .putExtra("good", (Serializable) info.aList));
                    }
                }

                @Override
                public void onDelete() {
                    // Delete is only sent for the statuses "-1", "3" and "4".
                    if ("-1".equals(info.status) || "3".equals(info.status) || "4".equals(info.status)) {
                        deleteOrderGet.order_attach_id = orderDetailsGet.order_attach_id;
                        deleteOrderGet.execute(context);
                    }
                }

                @Override
                public void onRefund() {

                }

                @Override
                public void onDelivery() {
                    // Sends the same confirm-receipt request as onTake.
                    confirmTakeGet.order_attach_id = orderDetailsGet.order_attach_id;
                    confirmTakeGet.execute(context);
                }

                /**
                 * 回复开票
                 */
                @Override
                public void onReplyInvoice() {

                }

                /**
                 * 查看发票
                 */
                @Override
                public void onLookInvoice() {
                    // Passes the order id and the status of currentInfo, which is the same
                    // response as info because currentInfo is set at the start of this onSuccess.
                    startActivity(new Intent(context, InvoiceDetailsActivity.class)
                            .putExtra("order_attach_id", orderDetailsGet.order_attach_id).putExtra("status", currentInfo.status));
                }

                /**
                 * 退款详情
                 */
                @Override
                public void onRefundDetails() {

                }

                @Override
                public void navigation() {
                    // Opens the map with the pickup coordinates, address and store name from the
                    // latest response.
                    StoreAMapActivity.launchActivity(context, currentInfo.take_lat, currentInfo.take_lng, currentInfo.address_address, currentInfo.store_name);
                }
            });
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            // Shows the failure text after the base handling.
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Runs after success or failure, so the pull-to-refresh indicator that started a load
            // always stops.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_express_orderdetails);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Uses the title extra when it is present and non-empty. TextUtils.isEmpty treats null as
        // empty, so a missing extra falls back to the default string.
        setTitleName(TextUtils.isEmpty(title) ? getResources().getString(R.string.ddxq) : title);

        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        initRecyclerview(recyclerview);
        // Load-more is off; if onLoadMore fires anyway, it only closes the indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                orderDetailsGet.execute();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // The id must be set before the first execute, because every action handler copies it from
        // orderDetailsGet.
        orderDetailsGet.order_attach_id = getIntent().getStringExtra("integral_order_id");
        orderDetailsGet.execute();
    }

    /**
     * 订单操作
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void event(OrderItem o) {
        // Reached by the OrderItem that this activity's own cancel, delete and confirm callbacks
        // post, as well as by any other poster; it runs on the posting thread.
        orderDetailsGet.execute(false);
    }

    /**
     * 联系店铺
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(OrderDetailsJfItem o) {
        // Kept in a field because callPhone runs later, after the permission callback.
        phone = o.phone;
        if (!TextUtil.isNull(phone)) {
            // Request code 101 routes a granted permission to callPhone.
            PermissionGen.with(this).addRequestCode(101).permissions(Manifest.permission.CALL_PHONE).request();
        } else {
            ToastUtils.showShort("该店铺未设置联系电话");
        }
    }

    /**
     * 联系平台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ContactItem o) {

        if (!TextUtil.isNull(MyApplication.basePreferences.readContact())) {
            // Request code 102 routes a granted permission to callContactPhone, which reads the
            // number from preferences again.
            PermissionGen.with(this).addRequestCode(102).permissions(Manifest.permission.CALL_PHONE).request();
        } else {
            ToastUtils.showShort("暂无平台联系电话");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionGen, which calls the @PermissionSuccess method whose
        // request code matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 101)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @PermissionSuccess(requestCode = 102)
    public void callContactPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + MyApplication.basePreferences.readContact());
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
