/*
 * Shows a refund's details as a stack of section views in a pull-to-refresh list, and offers
 * buttons that dial the seller or a platform contact. onCreate takes the order goods id from the
 * intent and runs refundDetailsGet. Its success callback rebuilds the list and keeps the seller
 * phone, and its end callback stops the refresh spinner. The same request runs again on
 * pull-to-refresh and whenever an OrderItem event is posted, which RefundLogisticsActivity does
 * after a return is submitted. Dialing first asks for CALL_PHONE through PermissionGen, and the
 * grant comes back by request code to callPhone (103) or callContactPhone (104).
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.ColorMatchingGet;
import com.lc.peach.conn.RefundDetailsGet;
import com.lc.peach.deleadapter.AmendApplicationView;
import com.lc.peach.deleadapter.RefundDetailAddressView;
import com.lc.peach.deleadapter.RefundDetailBottomView;
import com.lc.peach.deleadapter.RefundDetailExpressView;
import com.lc.peach.deleadapter.RefundDetailExstateView;
import com.lc.peach.deleadapter.RefundDetailFailView;
import com.lc.peach.deleadapter.RefundDetailMoneyView;
import com.lc.peach.deleadapter.RefundDetailTitleView;
import com.lc.peach.deleadapter.RevokeAndChangeView;
import com.lc.peach.entity.RefundDetailInfo;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailsActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.refund_detail_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.refund_detail_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.refund_detail_lxkf)
    LinearLayout mRefundDetailLxkf;
    @BindView(R.id.refund_detail_bddh)
    LinearLayout mRefundDetailBddh;
    @BindView(R.id.refund_detail_zxpt)
    LinearLayout mRefundDetailZxpt;
    public String shop_id;
    /**
     * Holds the last successful response and is overwritten on every reload.
     */
    private RefundDetailInfo currentInfo;
    /**
     * Seller phone from the latest response, read by the lxkf button check and by callPhone once
     * permission 103 is granted.
     */
    public String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.tkxq));
        // Registering here lets onEvent reload the details whenever an OrderItem is posted on the
        // default bus.
        EventBus.getDefault().register(this);
        // Starts from the contact saved in preferences; the ColorMatchingGet call in onClick can
        // replace it later.
        contactPhone=MyApplication.basePreferences.readContact();
        initRecyclerview(recyclerview);
        // Only pull-down refresh is used, since the details arrive as a single page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh runs the same request again with the id set below, and onEnd stops the
                // spinner.
                refundDetailsGet.execute();
            }
        });
        // The id must be set before the first execute, and every later reload reuses it.
        refundDetailsGet.order_goods_id = getIntent().getStringExtra("integral_order_id");
        refundDetailsGet.execute();
    }
    /**
     * Field initializers run when the instance is built, before onCreate, so this empty default
     * does not overwrite the value read from preferences in onCreate.
     */
    private String contactPhone="";

    /**
     * POSTING delivers on the thread that posted the event; RefundLogisticsActivity posts
     * OrderItem after a successful return submit, so this page reloads.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
        refundDetailsGet.execute(context, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Built together with the instance, before ButterKnife binds the views; its callbacks reach
     * smartRefreshLayout and the list only after execute, which is first called after binding in
     * onCreate.
     */
    public RefundDetailsGet refundDetailsGet = new RefundDetailsGet(new AsyCallBack<RefundDetailInfo>() {
        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int what, RefundDetailInfo refundDetailInfo) throws Exception {
            currentInfo = refundDetailInfo;
            phone=refundDetailInfo.phone;
            // The title section starts the list through setList. The other sections are appended
            // after it in this fixed order, and any section that is null in the response is
            // skipped.
            setList(new RefundDetailTitleView(context, refundDetailInfo.refundDetailTitleItem));
            if (refundDetailInfo.addressItem != null) {
                addList(new RefundDetailAddressView(context, refundDetailInfo.addressItem));
            }
            if (refundDetailInfo.revokeAndChangeItem != null) {
                addList(new RevokeAndChangeView(context, refundDetailInfo.revokeAndChangeItem));
            }
            if (refundDetailInfo.moneyItem != null) {
                addList(new RefundDetailMoneyView(context, refundDetailInfo.moneyItem));
            }
            if (refundDetailInfo.expressItem != null) {
                addList(new RefundDetailExpressView(context, refundDetailInfo.expressItem));
            }
            if (refundDetailInfo.exstateItem != null) {
                addList(new RefundDetailExstateView(context, refundDetailInfo.exstateItem));
            }
            if (refundDetailInfo.failItem != null) {
                addList(new RefundDetailFailView(context, refundDetailInfo.failItem));
            }
            if (refundDetailInfo.amendApplicationItem != null) {
                addList(new AmendApplicationView(context, refundDetailInfo.amendApplicationItem));
            }
            if (refundDetailInfo.bottomItem != null) {
                addList(new RefundDetailBottomView(context, refundDetailInfo.bottomItem));
            }
        }
    });

    @OnClick({R.id.refund_detail_lxkf, R.id.refund_detail_bddh, R.id.refund_detail_zxpt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_detail_lxkf:
                // The seller can only be dialed when the latest response had a phone; otherwise a
                // toast says no seller phone is available.
                if (!TextUtil.isNull(phone)) {
                    PermissionGen.with(this).addRequestCode(103).permissions(Manifest.permission.CALL_PHONE).request();
                } else {
                    ToastUtils.showShort("暂无卖家电话");
                }

                break;
            case R.id.refund_detail_bddh:
                // With a known contact the permission is requested and, on grant,
                // callContactPhone dials it; without one the user is told there is none.
                if (TextUtil.isNull(contactPhone)) {
                    ToastUtils.showShort("暂无客服电话");
                }else{
                    PermissionGen.with(this).addRequestCode(104).permissions(Manifest.permission.CALL_PHONE).request();
                    // Fetches app settings, and the result also refreshes the stored theme colors
                    // and switch, not only the contact number.
                    new ColorMatchingGet(new AsyCallBack<ColorMatchingGet.Info>() {
                        @Override
                        public void onSuccess(String toast, int what, ColorMatchingGet.Info info) throws Exception {
                            // Code 0 means settings came back; the contact is stored only when
                            // non-empty, so an empty value keeps the previous number.
                            if (info.code==0){
                                MyApplication.swichInfo=info.show_switch;
                                if (!TextUtils.isEmpty(info.app_info.contact)){
                                    contactPhone=info.app_info.contact;
                                    MyApplication.basePreferences.saveContact(info.app_info.contact);
                                }
                                MyApplication.basePreferences.saveMainTextColor(info.primary_hex);
                                MyApplication.basePreferences.saveImageColor(info.primary_hex);//主色
                                MyApplication.basePreferences.saveSecondColor(info.deputy_hex);
                                // Inserts CC after the first character of the primary color, so
                                // "#FF0000" becomes "#CCFF0000", an added alpha byte for the
                                // selected gradient shade. primary_hex must be non-empty.
                                MyApplication.basePreferences.saveJianbianColor(info.primary_hex.substring(0,1)+"CC"+info.primary_hex.substring(1,info.primary_hex.length()));//主色选中渐变色

                            }else{
                                // Any other code clears the stored colors and reports that no
                                // platform phone is available.
                                MyApplication.basePreferences.saveMainTextColor("");
                                MyApplication.basePreferences.saveImageColor("");//主色
                                MyApplication.basePreferences.saveSecondColor("");
                                UtilToast.show("暂无平台电话");
                            }
                        }

                        @Override
                        public void onFail(String toast, int what) throws Exception {
                            // A failed request also clears the stored colors and leaves
                            // contactPhone as it was.
                            MyApplication.basePreferences.saveMainTextColor("");
                            MyApplication.basePreferences.saveImageColor("");//主色
                            MyApplication.basePreferences.saveSecondColor("");
                        }
                    }).execute(false);
                }
                break;
            case R.id.refund_detail_zxpt:
                // Online consultation only shows an in-development toast.
                ToastUtils.showShort("功能正在开发中");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen matches the request code to the @PermissionSuccess methods below, so 103
        // reaches callPhone and 104 reaches callContactPhone.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @PermissionSuccess(requestCode = 104)
    public void callContactPhone() {
        // Dials the platform contact in contactPhone, which comes from preferences or from the
        // last settings fetch.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + contactPhone);
        intent.setData(data);
        startActivity(intent);
    }
}
