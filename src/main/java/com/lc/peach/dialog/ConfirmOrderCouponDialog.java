/*
 * Shows the available coupons in a bottom sheet built on a vlayout DelegateAdapter holding one
 * ConfirmOrderCouponAdapter. The dialog keeps the list and the chosen id. It starts from the
 * coupon flagged is_check and replaces both values whenever the adapter reports a change. Confirm
 * passes these two values to onComplete; close dismisses without calling back, so the caller keeps
 * its earlier choice.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.deleadapter.ConfirmOrderCouponAdapter;
import com.lc.peach.recycler.item.GoodCouponItem;

import java.util.List;

/**
 * 确认订单时选优惠券：列出可用优惠券，点一张选中（再点取消），点确定回调 onComplete。
 */
public abstract class ConfirmOrderCouponDialog extends BaseDialog {

    private List<GoodCouponItem.Coupon> couponList;
    /**
     * Stays null when no coupon starts checked and the adapter never reports one.
     */
    private String chooseId;

    public ConfirmOrderCouponDialog(Context context, List<GoodCouponItem.Coupon> list) {
        super(context);
        setContentView(R.layout.dialog_order_choose);
        getWindow().setGravity(Gravity.BOTTOM);
        couponList = list;
        // If more than one coupon arrives checked, the last one's id is taken.
        for (GoodCouponItem.Coupon coupon : list) {
            if (coupon.is_check) {
                chooseId = coupon.coupon_id;
            }
        }
        ((TextView) findViewById(R.id.order_choose_title)).setText("优惠券");
        RecyclerView recyclerView = findViewById(R.id.order_choose_rec);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapter(new ConfirmOrderCouponAdapter(context, list, new ConfirmOrderCouponAdapter.OnChoose() {
            @Override
            public void date(List<GoodCouponItem.Coupon> data, String id) {
                // The adapter may hand back a different list object, so the dialog keeps that one
                // and returns it on confirm.
                couponList = data;
                chooseId = id;
            }
        }));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.order_choose_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.order_choose_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplete(couponList, chooseId);
                dismiss();
            }
        });
    }

    /**
     * @param couponList   优惠券（is_check 标出选中的）
     * @param minmoneyType 选中的优惠券 id，未选时为 null
     */
    public abstract void onComplete(List<GoodCouponItem.Coupon> couponList, String minmoneyType);
}
