/*
 * Lets the user pick a membership tier and a payment method, then pays for it. On startup
 * TombLevelPost loads the tiers and preselects the first one. Row clicks keep exactly one tier
 * checked, with level holding its id, and the method rows and checkboxes set type. The pay button
 * runs createOrder, which posts TombCreatOrderPost with level and the method. On success, goToPay
 * fills one of two reusable payment posts. Their callbacks hand off to the WeChat SDK or to
 * ALiPayAction. level and type are the state that carries across these steps.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.PayWechatPost;
import com.lc.peach.conn.PayZfbPost;
import com.lc.peach.conn.TombCreatOrderPost;
import com.lc.peach.conn.TombLevelPost;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.pay.ALiPayAction;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class VipPayActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    List<CheckBean> list = new ArrayList<>();
    BaseQuickAdapter<CheckBean, BaseViewHolder> adapter;
    /**
     * The tier id sent with the order. It is set by the tier load or by a row click, and
     * createOrder refuses to run while TextUtil.isNull reports it as missing.
     */
    String level = "";
    @BindView(R.id.ll_wx)
    LinearLayout wxLl;
    @BindView(R.id.ll_zhi)
    LinearLayout zhiLl;
    @BindView(R.id.wx_cb)
    CheckBox wxCb;
    @BindView(R.id.zhi_cb)
    CheckBox zhiCb;

    @BindView(R.id.tv_pay)
    TextView payTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_ay);

        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName("支付");


        rv.setAdapter(adapter = new BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_vip_member) {
            @Override
            protected void convert(BaseViewHolder helper, CheckBean item) {
                // The check flag alone drives the highlighted border and the tag icon, so the
                // selection is redrawn only through notifyDataSetChanged.
                helper.getView(R.id.rl_p).setBackground(item.check ? getResources().getDrawable(R.drawable.bg_hollow_green_10) : getResources().getDrawable(R.drawable.bg_hollow_gray_10));
                helper.getView(R.id.iv_tag).setVisibility(item.check ? View.VISIBLE : View.GONE);
                helper.setText(R.id.tv_name, item.title)
                        .setText(R.id.tv_money, item.price);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps exactly one tier checked. The
                // benefits text and level follow the clicked row.
                for (CheckBean e : list) {
                    e.check = false;
                }
                list.get(position).check = true;
                contentTv.setText("会员权益：\n" + list.get(position).content);
                level = list.get(position).blind_member_grade_id;

                adapter.notifyDataSetChanged();
            }
        });

        new TombLevelPost(new AsyCallBack<TombLevelPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, TombLevelPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // An empty or null result makes get(0) throw. The catch then skips the rest, so no
                // tier is preselected and the adapter receives no new data.
                try {
                    list = info.result;
                    list.get(0).check = true;
                    contentTv.setText("会员权益：\n" + list.get(0).content);
                    level = list.get(0).blind_member_grade_id;
                    adapter.setNewData(list);

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        }).execute(context);
        wxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxCb.setChecked(true);
                zhiCb.setChecked(false);
                type = 1;

            }
        });
        zhiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxCb.setChecked(false);
                zhiCb.setChecked(true);
                type = 2;

            }
        });
        // Tapping a checkbox toggles it on its own. Forcing both states here stops a second tap
        // from unchecking the selected method and keeps type in step with what is shown.
        wxCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxCb.setChecked(true);
                zhiCb.setChecked(false);
                type = 1;

            }
        });
        zhiCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxCb.setChecked(false);
                zhiCb.setChecked(true);
                type = 2;

            }
        });

        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type stays 0 until a method row or checkbox is tapped.
                if (type == 0) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                createOrder(type);
            }
        });
    }


    /**
     * 1 是微信  2 是支付宝
     */
    int type = 0;

    private void createOrder(int pay_type) {
        if (TextUtil.isNull(level)) {
            ToastUtils.showShort("请选择会员等级");
            return;
        }
        TombCreatOrderPost tombCreatOrderPost = new TombCreatOrderPost(new AsyCallBack<TombCreatOrderPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, TombCreatOrderPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                ToastUtils.showShort(toast);
                // The callback's type parameter shadows the field. The payment branch uses
                // pay_type, which is captured from createOrder's argument.
                goToPay(pay_type, info.result.order_number, info.result.price);

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        tombCreatOrderPost.blind_member_grade_id = level;
        // The method is sent as "1" or "2", the same codes that goToPay branches on.
        tombCreatOrderPost.pay_method = pay_type + "";
        tombCreatOrderPost.execute(context);

    }

    private void goToPay(int payType, String out_trade_no, String totalPrice) {
        if (payType == 1) {
            // Price and order number are stored in static fields of WXPayEntryActivity before the
            // WeChat request is sent.
            WXPayEntryActivity.price = totalPrice;
            WXPayEntryActivity.out_trade_no = out_trade_no;
            // One post object per method is reused. Each call overwrites its fields, so a later
            // tap sends the latest order.
            wechatPayPost.out_trade_no = out_trade_no;
            wechatPayPost.body = getResources().getString(R.string.app_name) + "支付";
            // attach is a pipe-separated string ending with the stored user id.
            wechatPayPost.attach = "blind|" + "1" + "|"+MyApplication.basePreferences.readUid() ;
            // The WeChat fee goes through MoneyUtils.getWXPrice, while the Alipay fee is passed on
            // as the order's price string.
            wechatPayPost.total_fee = MoneyUtils.getWXPrice(totalPrice) + "";
            wechatPayPost.execute();
        } else if (payType == 2) {

            payZfbPost.out_trade_no = out_trade_no;
            payZfbPost.body = getResources().getString(R.string.app_name) + "支付";
            payZfbPost.attach = "blind|app"+"|"+MyApplication.basePreferences.readUid();
            payZfbPost.total_fee = totalPrice;
            payZfbPost.execute();
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so both posts exist whenever
     * goToPay is called.
     */
    public PayWechatPost wechatPayPost = new PayWechatPost(new AsyCallBack<PayWechatPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PayWechatPost.Info info) {
            PayReq req = new PayReq();
            req.appId = info.getResult().getAppid();
            req.partnerId = info.getResult().getPartnerid();
            req.prepayId = info.getResult().getPrepayid();
            // "Sign=WXPay" is the fixed package value the WeChat SDK expects for in-app payment.
            // The other fields come straight from the server's result.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = info.getResult().getNoncestr();
            req.timeStamp = String.valueOf(info.getResult().getTimestamp());
            req.sign = info.getResult().getSign();

            // sendReq hands the request to the WeChat app. This class does not finish itself on
            // this path.
            WXAPIFactory.createWXAPI(VipPayActivity.this, info.getResult().getAppid()).sendReq(req);
        }
    });

    public PayZfbPost payZfbPost = new PayZfbPost(new AsyCallBack<PayZfbPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PayZfbPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            try {
                // Only a successful Alipay payment finishes this activity. onEnd does nothing, and
                // any exception is printed without telling the user.
                new ALiPayAction(VipPayActivity.this, "https://notify.example/v2.0/ali/notifyurl") {
                    @Override
                    protected void onSuccess() {
                        VipPayActivity.this.finish();
                    }

                    @Override
                    protected void onEnd() {
                    }
                }.pay(getResources().getString(R.string.app_name) + "支付", "blind|app|", info.getResult().getOut_trade_no(), info.getResult().getTotal_amount() + "");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("支付失败");
            }
        }
    });
}
