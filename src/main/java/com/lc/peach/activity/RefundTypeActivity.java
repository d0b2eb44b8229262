/*
 * Lets the user request a refund for one order line, passed in as the refundItem extra. The user
 * picks refund only or, when shown, return and refund, enters a required reason and an optional
 * explanation, and submits through ApplyRefundPost. choose() keeps refundType and the two options'
 * styling in step, starting at refund only. On a successful reply the screen posts an OrderItem
 * event, opens RefundDetailsActivity for the same order line and closes.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.ApplyRefundPost;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.RefundItemData;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款（订单详情里商品行的“退款/申请售后”，打开者给出 refundItem）：选退款方式——未收货只能“仅退款”，
 * 已收货（状态 3.1、4.1）还可“退货退款”——填退款原因和说明，用 ApplyRefundPost 提交；成功后发 OrderItem，
 * 打开这一单的退款详情并关闭。积分商品的“退款”叫“退积分”。
 */
public class RefundTypeActivity extends BaseActivity implements View.OnClickListener {

    private TextView onlyRefund;
    private TextView returnRefund;
    private EditText reasonEd;
    private EditText explainEd;
    private RefundItemData refundItem;
    /**
     * Refund type sent with the request: 1 for refund only, 2 for return and refund.
     */
    private String refundType = "1";

    private ApplyRefundPost applyRefundPost = new ApplyRefundPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown for every reply, but only code 0 continues.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Posted before finishing so listeners such as RefundReturnActivity reload. The
                // details screen receives order_goods_id under the extra key integral_order_id.
                EventBus.getDefault().post(new OrderItem());
                startActivity(new Intent(context, RefundDetailsActivity.class).putExtra("integral_order_id", refundItem.order_goods_id));
                finish();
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
        setContentView(R.layout.activity_refund_type);
        refundItem = (RefundItemData) getIntent().getSerializableExtra("refundItem");
        // Without the item nothing can be shown or submitted, so the screen closes before any view
        // is touched.
        if (refundItem == null) {
            finish();
            return;
        }
        // Only is_integral equal to 1 switches the title and refund-only label to the integral
        // wording. Null or any other value uses the normal text.
        boolean integral = "1".equals(refundItem.is_integral);
        setTitleName(getString(integral ? R.string.sb_refund_integral : R.string.sb_apply_refund));
        GlideLoader.getInstance().get(context, refundItem.file, (ImageView) findViewById(R.id.refund_type_pic));
        ((TextView) findViewById(R.id.refund_type_name)).setText(refundItem.goods_name);
        ((TextView) findViewById(R.id.refund_type_attr)).setText(refundItem.attr);
        onlyRefund = findViewById(R.id.refund_type_only);
        returnRefund = findViewById(R.id.refund_type_return);
        reasonEd = findViewById(R.id.refund_type_reason);
        explainEd = findViewById(R.id.refund_type_explain);
        TextView submit = findViewById(R.id.refund_type_submit);
        ChangeUtils.setViewColor(submit);
        onlyRefund.setText(getString(integral ? R.string.sb_only_refund_integral : R.string.sb_only_refund));
        // 已收货的才能退货
        boolean received = "3.1".equals(refundItem.status) || "4.1".equals(refundItem.status);
        // Statuses other than 3.1 and 4.1, null included, hide return and refund. A gone view
        // receives no clicks, so refundType then stays 1.
        returnRefund.setVisibility(received ? View.VISIBLE : View.GONE);
        onlyRefund.setOnClickListener(this);
        returnRefund.setOnClickListener(this);
        submit.setOnClickListener(this);
        choose("1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_type_only:
                choose("1");
                break;
            case R.id.refund_type_return:
                choose("2");
                break;
            case R.id.refund_type_submit:
                String reason = reasonEd.getText().toString().trim();
                // The reason is trimmed first, so spaces alone count as missing, and the field's
                // hint becomes the toast.
                if (TextUtil.isNull(reason)) {
                    ToastUtils.showShort(reasonEd.getHint());
                    return;
                }
                // The request fields are refilled from the inputs at each submit, so a retry after
                // a failure sends the current values.
                applyRefundPost.order_goods_id = refundItem.order_goods_id;
                applyRefundPost.refund_type = refundType;
                applyRefundPost.refund_reason = reason;
                applyRefundPost.refund_explain = explainEd.getText().toString().trim();
                applyRefundPost.execute(context, true);
                break;
        }
    }

    private void choose(String type) {
        refundType = type;
        mark(onlyRefund, "1".equals(type));
        mark(returnRefund, "2".equals(type));
    }

    /**
     * Sets the chosen or plain background and colour. ChangeUtils.setTextColor runs after the main
     * colour is set, and only for the chosen option.
     */
    private void mark(TextView option, boolean chosen) {
        option.setBackgroundResource(chosen ? R.drawable.shape_e7_stroke_corners3 : R.drawable.shape_c8_stroke_corners3);
        option.setTextColor(getResources().getColor(chosen ? R.color.main_color : R.color.s33));
        if (chosen) {
            ChangeUtils.setTextColor(option);
        }
    }
}
