/*
 * Action bar for the order detail screen. setType clears the bar and adds buttons in a fixed
 * order: first the ones for the order status, then refund details, then view invoice. Each button
 * carries an Action that calls one method on the callback held by OrderFunctionBar. The bar hides
 * itself when no button was added.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 订单详情底部的操作栏，按订单状态显示按钮。
 */
public class OrderDetailFunctionBar extends OrderFunctionBar {

    public OrderDetailFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param status     订单状态："0" 待付款，"1" 待发货，"2" 待收货/待自提，"2.2" 退款中，"3" 已完成，"4"~"6"、"-1" 已关闭
     * @param type       配送方式："2" 为到店自提
     * @param refund     退款状态，不是 "0" 时可看退款详情
     * @param is_invoice "1" 表示已开发票
     */
    public void setType(String status, String type, String refund, String is_invoice) {
        // Clearing first makes setType safe to call again when the order changes.
        removeAllViews();
        boolean pickUp = "2".equals(type);
        // A null status is treated as empty and falls to the default case, so no status buttons
        // are added.
        if (status == null) {
            status = "";
        }
        switch (status) {
            // Within each case the secondary button is added before the main one; in the
            // end-aligned bar the main action ends up rightmost.
            case "0":
                addButton("取消订单", false, new Action() {
                    @Override
                    public void run(OnOrderFunctionCallBack callBack) {
                        callBack.onCancel();
                    }
                });
                addButton("去付款", true, new Action() {
                    @Override
                    public void run(OnOrderFunctionCallBack callBack) {
                        callBack.onPay();
                    }
                });
                break;
            case "2":
                // Pick-up orders get navigation and pick-up confirmation; delivered orders get
                // logistics and receipt confirmation.
                if (pickUp) {
                    addButton("导航", false, new Action() {
                        @Override
                        public void run(OnOrderFunctionCallBack callBack) {
                            callBack.navigation();
                        }
                    });
                    addButton("确认提货", true, new Action() {
                        @Override
                        public void run(OnOrderFunctionCallBack callBack) {
                            callBack.onDelivery();
                        }
                    });
                } else {
                    addButton("查看物流", false, new Action() {
                        @Override
                        public void run(OnOrderFunctionCallBack callBack) {
                            callBack.onLogistics();
                        }
                    });
                    addButton("确认收货", true, new Action() {
                        @Override
                        public void run(OnOrderFunctionCallBack callBack) {
                            callBack.onTake();
                        }
                    });
                }
                break;
            // A refunding pick-up order gets no status button, since it has no logistics to track.
            case "2.2":
                if (!pickUp) {
                    addButton("查看物流", false, new Action() {
                        @Override
                        public void run(OnOrderFunctionCallBack callBack) {
                            callBack.onLogistics();
                        }
                    });
                }
                break;
            case "3":
                addButton("删除订单", false, new Action() {
                    @Override
                    public void run(OnOrderFunctionCallBack callBack) {
                        callBack.onDelete();
                    }
                });
                addButton("去评价", true, new Action() {
                    @Override
                    public void run(OnOrderFunctionCallBack callBack) {
                        callBack.onEvaluate();
                    }
                });
                break;
            case "-1":
            case "4":
            case "5":
            case "6":
                addButton("删除订单", false, new Action() {
                    @Override
                    public void run(OnOrderFunctionCallBack callBack) {
                        callBack.onDelete();
                    }
                });
                break;
            // Statuses without a case, such as "1", add nothing here.
            default:
                break;
        }
        // The refund button appears for any non-null, non-empty value other than "0"; the null
        // check comes first so equals and isEmpty are safe.
        if (refund != null && !"0".equals(refund) && !refund.isEmpty()) {
            addButton("退款详情", false, new Action() {
                @Override
                public void run(OnOrderFunctionCallBack callBack) {
                    callBack.onRefundDetails();
                }
            });
        }
        if ("1".equals(is_invoice)) {
            addButton("查看发票", false, new Action() {
                @Override
                public void run(OnOrderFunctionCallBack callBack) {
                    callBack.onLookInvoice();
                }
            });
        }
        // For example, status "1" with refund "0" and no invoice adds no buttons and hides the
        // bar, while status "3" with refund "1" and invoice "1" shows four buttons.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }
}
