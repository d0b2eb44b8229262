/*
 * Runs the account top-up screen: it loads recharge packages into a banner and payment methods
 * into a list, then creates an order and hands it to WeChat or Alipay. rechargePost starts the
 * chain in initView, and its success callback triggers rechargeTypePost, so the methods load only
 * after the packages arrive. The selected banner page is tracked in positionC and money, the
 * chosen method in typeItem, and the loaded packages in currentInfo. After login, onClick reads
 * all three to run commonOrderPost, whose callback builds the payment from that same shared state.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.BannerView5Holder;
import com.lc.peach.conn.CommonOrderPost;
import com.lc.peach.conn.PayWechatPost;
import com.lc.peach.conn.PayZfbPost;
import com.lc.peach.conn.RechargePost;
import com.lc.peach.conn.RechargeTypePost;
import com.lc.peach.deleadapter.RechargetypeAdapter;
import com.lc.peach.dialog.RedPocketGzDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.pay.ALiPayAction;
import com.lc.peach.recycler.item.RechargeTypeItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.view.homebanner.HomeBannerView;
import com.lc.peach.view.homebanner.MYHolderCreator;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.recharge_mzbanner)//bannr
            HomeBannerView mzBannerView;
    @BindView(R.id.recharge_rec)//type类型
            RecyclerView recyclerView;
    @BindView(R.id.recharge_rechargedes)//钱的说明
    TextView mRechargeRechargedes;
    @BindView(R.id.recharge_rechar_img)//说明
            ImageView recharge_rechar_img;
    @BindView(R.id.recharge_paymoney)//支付余额
            TextView paymoney;
    /**
     * Adapter for the payment-method list; it is created only when rechargeTypePost succeeds with
     * code 0.
     */
    public RechargetypeAdapter adapter;
    /**
     * Price string of the banner page currently shown, read from list1. It is always written
     * together with positionC and is used as the payment amount.
     */
    public String money;
    /**
     * Index into currentInfo.list1 of the selected package. The order callback reads recharge_id
     * at this index, so it must stay paired with money.
     */
    private int positionC;
    /**
     * Selected payment method. It stays null until the list loads with a preselected item or the
     * user taps one, and onClick refuses to order while it is null.
     */
    public RechargeTypeItem typeItem;
    /**
     * Built on the first tap of either description view and reused afterwards.
     */
    public RedPocketGzDialog redPocketGzDialog;
    /**
     * Package data from the last successful rechargePost. While it is null, tapping pay creates no
     * order.
     */
    private  RechargePost.Info currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.account_recharge));
        ChangeUtils.setViewBackground(paymoney);
        // Only the package request starts here; the payment methods are requested from its success
        // callback.
        rechargePost.execute();
        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
    }

    public RechargePost rechargePost = new RechargePost(new AsyCallBack<RechargePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, final RechargePost.Info info) throws Exception {
            currentInfo=info;
            // The method list is requested with type "1" from inside this callback, so it starts
            // only after the packages have arrived.
            rechargeTypePost.type = "1";
            rechargeTypePost.execute();
            // Banner pages come from list1, with list2 as the last argument. The price text then
            // shows list1's first entry, so list1 must hold at least one package or get(0) throws.
            // For example, a first package with money "50" shows 需支付50元 and sets positionC to 0.
            mzBannerView.setPages(info.list1, new MYHolderCreator<BannerView5Holder>() {
                                      @Override
                                      public BannerView5Holder createViewHolder() {
                                          return new BannerView5Holder();
                                      }
                                  },
                    5, true, info.list2);
            //banner不自动循环
            mzBannerView.setIsCanAutoLoop(false);
            //支付的真实钱
            paymoney.setText("需支付" + (money = info.list1.get((positionC = 0)).money) + "元");
            mzBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    // Selecting page 2 sets positionC to 2 and money to list1.get(2).money in one
                    // expression, which keeps the index and the price paired for the order.
                    paymoney.setText("需支付" + (money = info.list1.get((positionC = position)).money) + "元");
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    });


    private RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            // Any other code leaves the method list empty and typeItem null.
            if (info.code == 0) {

                recyclerView.setAdapter(adapter = new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                    @Override
                    public void type(RechargeTypeItem typeItem) {
                        // Records the method the user tapped; the adapter reports the item itself,
                        // not its position.
                        RechargeActivity.this.typeItem=typeItem;
                    }
                }));
                // Picks the server's preselected method. If several are flagged, the last one
                // wins; if none is flagged, typeItem stays null until the user taps one.
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i).isChoose) {
                        typeItem= info.list.get(i);
                    }
                }

            }
        }
    });

    @OnClick({R.id.recharge_paymoney, R.id.recharge_rechar_img, R.id.recharge_rechargedes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_rechar_img:
            case R.id.recharge_rechargedes:
                // Both info views open the same rules dialog, which carries a fixed note.
                if (redPocketGzDialog == null)
                    redPocketGzDialog = new RedPocketGzDialog(this
                            , getResources().getString(R.string.czsm),
                            "储值金额暂不支持提现功能");
                redPocketGzDialog.show();

                break;
            // The order is created only inside the login callback, so a signed-out user goes
            // through login first.
            case R.id.recharge_paymoney:
                //判断是否登录
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String uid) {
                        // The returned uid is handed to the order request before it executes.
                        commonOrderPost.refreshToken(uid);

                        // The method is matched by a substring of its display name. A name
                        // containing 微信 sends 0, a name containing 支付宝 sends 1, and any other name
                        // creates no order.
                        if (typeItem==null){
                            ToastUtils.showShort("请选择支付方式");
                        }else if (currentInfo!=null){
                            if (typeItem.name.contains("微信")){
                                commonOrderPost.execute(context,0);
                            }else if (typeItem.name.contains("支付宝")){
                                commonOrderPost.execute(context,1);
                            }
                        }

                    }
                }, 200);
                break;
        }
    }

    //创建订单
    private CommonOrderPost commonOrderPost = new CommonOrderPost(new AsyCallBack<Info>() {
        // Branch values 0 and 1 match what onClick passes for WeChat and Alipay. Both paths use
        // the app name plus 充值 as the title and info.result from the order response. Both also
        // send an attach string of fields joined by |, built from the user id and the recharge_id
        // at positionC.
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // WeChat receives the price converted by MoneyUtils.getWXPrice, while Alipay receives
            // money unchanged.
            if (type == 0) {
                //微信支付
                MyApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "充值", "recharge|1|" + MyApplication.basePreferences.readUid() + "|" + currentInfo.list1.get(positionC).recharge_id, info.result, "" + MoneyUtils.getWXPrice("" + money));

            } else if (type == 1) {
                //支付宝支付
                try {
                    // A successful Alipay recharge calls setBroad(2); payZfbPost uses 1 for its
                    // own flow. Exceptions from building or starting the payment are printed and
                    // reported to the user with a short toast.
                    new ALiPayAction(RechargeActivity.this, "https://api.shop.example/v2.0/ali/notifyurl") {
                        @Override
                        protected void onSuccess() {
                            setBroad(2);
                        }

                        @Override
                        protected void onEnd() {

                        }
                    }.pay(getResources().getString(R.string.app_name) + "充值", "recharge|1|" +MyApplication.basePreferences.readUid() + "|" + currentInfo.list1.get(positionC).recharge_id, info.result, money);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    });

    //微信支付
    public PayWechatPost wechatPayPost = new PayWechatPost(new AsyCallBack<PayWechatPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PayWechatPost.Info info) {
            // Fills a WeChat PayReq from the server's signed result. packageValue is the fixed
            // Sign=WXPay value that WeChat app pay expects, and the numeric timestamp is sent as a
            // string.
            PayReq request = new PayReq();
            request.appId = info.getResult().getAppid();
            request.partnerId = info.getResult().getPartnerid();
            request.prepayId = info.getResult().getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = info.getResult().getNoncestr();
            request.timeStamp = String.valueOf(info.getResult().getTimestamp());
            request.sign = info.getResult().getSign();
            // A new API handle is created for the returned appid on every payment, and the request
            // is sent to the WeChat app.
            WXAPIFactory.createWXAPI(RechargeActivity.this, info.getResult().getAppid()).sendReq(request);
        }
    });

    //支付宝支付
    public PayZfbPost payZfbPost = new PayZfbPost(new AsyCallBack<PayZfbPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PayZfbPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            try {
                // Unlike the recharge path, the title ends in 支付 and the attach is the fixed
                // pay|1. The order number and amount come from the server result, not from the
                // selected package.
                new ALiPayAction(RechargeActivity.this, "https://api.shop.example/v2.0/ali/notifyurl") {
                    @Override
                    protected void onSuccess() {
                        setBroad(1);
                    }

                    @Override
                    protected void onEnd() {

                    }
                }.pay(getResources().getString(R.string.app_name) + "支付", "pay|1", info.getResult().getOut_trade_no(), info.getResult().getTotal_amount() + "");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("支付失败");
            }
        }
    });

}
