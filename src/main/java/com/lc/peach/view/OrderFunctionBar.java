/*
 * Right-aligned row of rounded outline buttons. Subclasses fill it through addButton, pairing each
 * label with an Action. A click runs that Action against the callback set from outside, which
 * turns a button into one call on OnOrderFunctionCallBack.
 */
package com.lc.peach.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单操作按钮栏：一排靠右的按钮，点哪个回调对应的方法。按钮由子类按订单状态放入。
 */
public class OrderFunctionBar extends LinearLayout {

    /**
     * Protected so subclasses can share it; it is read only when a button is clicked.
     */
    protected OnOrderFunctionCallBack onOrderFunctionCallBack;

    public OrderFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack) {
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }

    /**
     * 加一个按钮；main 为 true 时用主题色描边，表示主要操作
     */
    protected void addButton(String text, boolean main, final Action action) {
        float density = getResources().getDisplayMetrics().density;
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Main buttons use the main colour for both text and outline; others use grey text with a
        // lighter grey outline.
        int color = main ? CheckView.mainColor(getContext()) : 0xff666666;
        button.setTextColor(color);
        GradientDrawable background = new GradientDrawable();
        // A radius of 15dp is half the 30dp button height, so the ends are fully rounded.
        background.setCornerRadius(15 * density);
        // Outline is one density pixel but at least one pixel.
        background.setStroke((int) Math.max(1, density), main ? color : 0xffcccccc);
        button.setBackground(background);
        button.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callback looked up at click time, so it may be set after the buttons exist;
                // clicks before that are ignored.
                if (onOrderFunctionCallBack != null) {
                    action.run(onOrderFunctionCallBack);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (30 * density));
        // Every button, the first included, gets a 10dp left margin; with end gravity the row
        // stays flush to the right edge.
        params.leftMargin = (int) (10 * density);
        addView(button, params);
    }

    /**
     * 按钮点下后对回调做的事
     */
    protected interface Action {
        void run(OnOrderFunctionCallBack callBack);
    }

    /**
     * Interface with thirteen abstract methods that implementers must all provide; each button
     * Action calls exactly one of them.
     */
    public interface OnOrderFunctionCallBack {
        /** 取消订单 */
        void onCancel();

        /** 差评、投诉商品 */
        void onPoorGoods();

        /** 去付款 */
        void onPay();

        /** 确认收货 */
        void onTake();

        /** 查看物流 */
        void onLogistics();

        /** 去评价 */
        void onEvaluate();

        /** 删除订单 */
        void onDelete();

        /** 申请退款 */
        void onRefund();

        /** 确认提货 */
        void onDelivery();

        /** 回复开票 */
        void onReplyInvoice();

        /** 查看发票 */
        void onLookInvoice();

        /** 退款详情 */
        void onRefundDetails();

        /** 导航去自提点 */
        void navigation();
    }
}
