/*
 * Subclass that changes only the hooks of GetCouponGetFragment: coupon type "2", an availability
 * test based only on the remaining count, button text showing the points cost, and a confirmation
 * step before redeeming.
 */
package com.lc.peach.fragment;

import com.lc.peach.R;
import com.lc.peach.conn.CouponCenterPost;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;

/**
 * 换券中心：用积分兑换优惠券（coupon/coupon_center type "2"），按钮显示所需积分，确认后兑换；
 * 同一张券可以换多次，剩余为 0 时不能再换。列表、分页、登录检查与领券中心相同。
 */
public class GetCouponChangeFragment extends GetCouponGetFragment {

    @Override
    protected String couponType() {
        return "2";
    }

    @Override
    protected boolean canTake(CouponCenterPost.Coupon item) {
        // is_receive is not checked, so a coupon already redeemed stays available while surplus is
        // not 0.
        return item.surplus != 0;
    }

    @Override
    protected String buttonText(CouponCenterPost.Coupon item) {
        return item.surplus == 0 ? "已换完" : item.integral + "积分兑换";
    }

    @Override
    protected void onTake(final CouponCenterPost.Coupon item) {
        // This mirrors the disabled button, so no dialog opens once the stock is gone.
        if (!canTake(item)) {
            return;
        }
        new AffirmLeftConfirmDialog(getContext(), getString(R.string.ts), "确定用" + item.integral + "积分兑换这张优惠券吗？", getString(R.string.sure)) {
            @Override
            public void onAffirm() {
                couponReceivePost.coupon_id = item.coupon_id;
                couponReceivePost.execute(getContext(), item);
            }
        }.show();
    }
}
