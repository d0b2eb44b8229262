/*
 * Builds a "mine" profile screen as one RecyclerView split into stacked sections, with a vlayout
 * DelegateAdapter holding one child adapter per section. myPost fetches the profile on resume, on
 * being shown again and on some UserInfo events. Its success callback rebuilds every section from
 * that response, stores distribution and parameter values in MyApplication.basePreferences, and
 * then starts myMywalletAsyPost, whose result becomes a filtered wallet list pushed into the info
 * section. Each section adapter reports taps through a MineFragmentListen, which picks a target
 * activity from the tag and key and opens it through LoginActivity.CheckLoginStartActivity.
 * initDate must create the adapter before any request callback arrives, because both callbacks
 * dereference it.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.BrowseHistoryActivity;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.activity.ContentActivity;
import com.lc.peach.activity.CustomerServiceActivity;
import com.lc.peach.activity.CutPriceActivity;
import com.lc.peach.activity.InsuranceActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.MyBBSListActivity;
import com.lc.peach.activity.MyCollectActivity;
import com.lc.peach.activity.MyEvaluateActivity;
import com.lc.peach.activity.MyLuckDrawActivity;
import com.lc.peach.activity.PrivateStoreOrderActivity;
import com.lc.peach.activity.ShopAdmissionActivity;
import com.lc.peach.activity.StoreListActivity;
import com.lc.peach.conn.MyMywalletAsyPost;
import com.lc.peach.conn.MyPost;
import com.lc.peach.deleadapter.MineDistribuAdapter;
import com.lc.peach.deleadapter.MineOrderAdapter;
import com.lc.peach.deleadapter.MineWalletAdapter2;
import com.lc.peach.deleadapter.MyEndorsementAdapter;
import com.lc.peach.deleadapter.MyInfomationAdapters;
import com.lc.peach.deleadapter.MyMyWalletAdapter;
import com.lc.peach.deleadapter.MyXzsAdapter;
import com.lc.peach.entity.MineModle;
import com.lc.peach.entity.MyMywalletModle;
import com.lc.peach.entity.MyWalletModle;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.listener.OnCustomListen;
import com.lc.peach.view.AsyFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends AppV4Fragment {

    @BindView(R.id.my_asy)
    AsyFragmentView asyFragmentView;

    /**
     * Refresh container: load-more is switched off in initDate, and pulling to refresh reissues
     * only the wallet request.
     */
    @BindView(R.id.pull)
    SmartRefreshLayout pull;

    @BindView(R.id.my_rec)
    RecyclerView recyclerView;


    /**
     * The same manager instance is set on recyclerView and passed to the DelegateAdapter, which
     * vlayout needs so section layouts resolve against the list actually on screen.
     */
    private VirtualLayoutManager virtualLayoutManager;

    /**
     * Holds the sections in insertion order: info, order, the optional distribution section, then
     * xzs. It is null until initDate, and it is emptied and refilled on every profile success.
     */
    public DelegateAdapter adapter;

    /**
     * A new instance replaces this on each profile success, and the wallet callback pushes its
     * list into whichever instance is current; it is null before the first success.
     */
    private MyInfomationAdapters myInfomationAdapter;

    private MineOrderAdapter mineOrderAdapter;

    /**
     * Assigned only when distribution_status is "1"; otherwise it keeps the instance from an
     * earlier load even though that instance is no longer in adapter.
     */
    private MineDistribuAdapter mineDistribuAdapter;

    private MyXzsAdapter myXzsAdapter;

    private MyMyWalletAdapter myMyWalletAdapter;

    private MineWalletAdapter2 mineWalletAdapter2;

    private MyEndorsementAdapter endorsementAdapter;

    /**
     * Latest profile response, replaced at the start of each myPost success; the storeIn click
     * reads its in_state when the login callback fires.
     */
    public MineModle infos = new MineModle();

    /**
     * Assigned only inside the balance branch of the wallet callback, so it stays at its previous
     * value when is_balance is not "1".
     */
    private MyMywalletModle myMywalletModles;

    /**
     * onEvent resets this to false for every UserInfo event it receives.
     */
    public boolean isReloading;


    //0 -未登录  1-已登录

    private int loginType = 0;

    /**
     * Profile request. It is executed with true from onResume, with false from onHiddenChanged and
     * onEvent, and with no argument for event state 8.
     */
    private MyPost myPost = new MyPost(new AsyCallBack<MineModle>() {
        @Override
        public void onSuccess(String toast, int type, MineModle info) throws Exception {

            // Stored before the sections are rebuilt, so listeners created below and later clicks
            // see this response.
            infos = info;

            // Repeated loads from resume, unhide and events would otherwise stack duplicate
            // sections, because addAdapter appends.
            adapter.clear();

            // An empty saved token gives loginType 0 and any other token gives 1; every section
            // built below receives this value.
            if (MyApplication.basePreferences.getToken().equals("")) {
                loginType = 0;
            } else {
                loginType = 1;
            }

            // Each section gets its own MineFragmentListen, but all of them route to the same
            // setListen. The order of the addAdapter calls is the top-to-bottom order on screen.
            adapter.addAdapter(myInfomationAdapter = new MyInfomationAdapters(getContext(), loginType, info, new MineFragmentListen()));

            adapter.addAdapter(mineOrderAdapter = new MineOrderAdapter(getContext(), loginType, info, new MineFragmentListen()));

            // equals is called on the response field, so distribution_status must be non-null;
            // only the exact string "1" adds the section.
            if (info.data.distribution.distribution_status.equals("1")) {
//                如果是分销商才显示
                adapter.addAdapter(mineDistribuAdapter = new MineDistribuAdapter(getContext(), loginType, info, new MineFragmentListen()));
            }

            //分销商的id
            String distributionId = info.data.distribution.distribution_id;
            //存储分销商的id
            MyApplication.basePreferences.saveDistributionId(distributionId);

            // The raw id is saved even when it is "0". The distributor flag is true only for a
            // non-empty id other than "0": "15" gives true, while "0" or "" gives false.
            if (!distributionId.equals("0")&&!distributionId.equals("")){
                MyApplication.basePreferences.saveIsDistribution(true);
            }else {
                MyApplication.basePreferences.saveIsDistribution(false);
            }



            // Added after the optional distribution section, so xzs sits at delegate index 3 when
            // that section exists and at index 2 when it does not.
            adapter.addAdapter(myXzsAdapter = new MyXzsAdapter(getContext(), loginType, info, new MineFragmentListen()));


            // A single redraw after all sections are added. The wallet request that follows runs
            // only after a profile success, so its list always lands in the info adapter just
            // created.
            adapter.notifyDataSetChanged();


            //保存参数
            MyApplication.basePreferences.saveParamter(infos.data.encrypt.parameter);
            //获取钱包数据
            myMywalletAsyPost.execute();


        }

        // Sections are not cleared here, so the previous content stays visible with state 0 on the
        // adapters that exist.
        @Override
        public void onFail(String toast, int type) throws Exception {
            if (myInfomationAdapter != null) {
                myInfomationAdapter.state = 0;
            }
            if (myXzsAdapter != null) {
                myXzsAdapter.state = 0;
            }
            if (myMyWalletAdapter != null) {
                myMyWalletAdapter.state = 0;
            }
            if (endorsementAdapter != null) {
                endorsementAdapter.state = 0;
            }
            adapter.notifyDataSetChanged();
        }
    });

    //存放我的钱包的每一条子目录的值
    private ArrayList<MyWalletModle> walletModleList = new ArrayList<>();

    /**
     * Wallet request. It turns the response into walletModleList in a fixed order (balance,
     * coupon, red packet, points, bank card), keeping only entries whose MyApplication.swichInfo
     * flag is "1" and whose amount passes the check.
     */
    private MyMywalletAsyPost myMywalletAsyPost = new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {

        @Override
        public void onSuccess(String toast, int type, MyMywalletModle info) throws Exception {

            // Logs the whole response at error level on every success.
            Log.e("@@", "onSuccess: "+info.toString());

            // The list is a field reused by every request, so without clearing, each refresh would
            // append another copy of every entry.
            walletModleList.clear();

            MyWalletModle zhanghuyue;
            MyWalletModle youhuijuan;
            MyWalletModle hongbao;
            MyWalletModle jifen;
            MyWalletModle zhanghuchognzhi;
            MyWalletModle yinhangka;

            // Every block below compares the switch flag with the exact string "1". For example,
            // with is_balance "1", a usable_money of "0" is dropped and "12.50" is added.
            if (MyApplication.swichInfo.is_balance.equals("1")) {

                myMywalletModles = info;

                zhanghuyue = new MyWalletModle();
                zhanghuyue.imgres = R.mipmap.zhanghuyue;
                zhanghuyue.name = "毛桃豆";
                zhanghuyue.num = myMywalletModles.data.usable_money;
                // String equality, so only the literal "0" hides the entry; any other text,
                // including other spellings of zero, is shown.
                if (!info.data.usable_money.equals("0")){
                    walletModleList.add(zhanghuyue);
                }
            }

            if (MyApplication.swichInfo.is_coupon.equals("1")) {
                youhuijuan = new MyWalletModle();
                youhuijuan.imgres = R.mipmap.youhuijuan;
                youhuijuan.name = "优惠劵";
                // 优惠劵个数
                youhuijuan.num = info.data.coupon;
                // The coupon count is a string from the response and is hidden only when it equals
                // "0".
                if (!info.data.coupon.equals("0")){
                    walletModleList.add(youhuijuan);
                }
            }

            if (MyApplication.swichInfo.is_red_packet.equals("1")) {
                hongbao = new MyWalletModle();
                hongbao.imgres = R.mipmap.hongbao;
                hongbao.name = "红包";
                hongbao.num = info.data.red_packet;
                // Same rule for red packets: only the literal "0" is filtered out.
                if (!info.data.red_packet.equals("0")){
                    walletModleList.add(hongbao);
                }
            }

            if (MyApplication.swichInfo.is_integral.equals("1")) {
                jifen = new MyWalletModle();
                jifen.imgres = R.mipmap.jifen;
                jifen.name = "积分";
                jifen.num = info.data.pay_points;
                // Points are compared with "0.00" rather than "0", so a response value of "0"
                // would still be listed.
                if (!info.data.pay_points.equals("0.00")) {
                    walletModleList.add(jifen);
                }
            }

            if (MyApplication.swichInfo.is_balance.equals("1") && MyApplication.swichInfo.is_recharge.equals("1")) {
                zhanghuchognzhi = new MyWalletModle();
                zhanghuchognzhi.imgres = R.mipmap.zhanghuchongzhi;
                zhanghuchognzhi.name = "账户充值";
                zhanghuchognzhi.num = "";
            }

            // The bank card row needs both the balance and recharge flags, has no amount check,
            // and is added whenever both flags are "1".
            if (MyApplication.swichInfo.is_balance.equals("1") && MyApplication.swichInfo.is_recharge.equals("1")) {
                yinhangka = new MyWalletModle();
                //只显示图片和名称，没有余额
                yinhangka.imgres = R.mipmap.icon_bank_2;
                yinhangka.name = "银行卡";
                yinhangka.num = "";
                walletModleList.add(yinhangka);
            }


            //只显示开关打开的项目
            if (myInfomationAdapter != null) {
                // If no profile load has succeeded yet, the list is built but never handed to a
                // section.
                myInfomationAdapter.setWallet(walletModleList);
            }
        }

        // Falls back to the base handling; walletModleList and the info section keep whatever the
        // last success left in them.
        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay.
     */
    public MyFragment() {
    }


    /**
     * Layout resource for this screen, supplied to the base fragment through this override.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_my;
    }


    /**
     * Registration is paired with unregister in onDestroy. It happens before initDate, so an event
     * that arrives later finds the adapter already created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);

        initDate();
    }

    /**
     * Wires the refresh listener and creates the layout manager and DelegateAdapter. onResume
     * follows onActivityCreated, so the first myPost callback runs after this has finished.
     */
    private void initDate() {
        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is also disabled below; this just ends the indicator if it ever
                // starts.
                pull.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is finished right away instead of after the response arrives, and
                // the profile sections are not reloaded by a pull.
                myMywalletAsyPost.execute();
                pull.finishRefresh();
            }
        });

        pull.setEnableLoadMore(false);

        // The hosting activity is used as the context for the layout manager.
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);


        // Built with the same manager that was set on recyclerView just above.
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Called when a show or hide transaction toggles this fragment; only the visible transition
     * (hidden false) reloads the profile.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            myPost.execute(false);
        }
    }

    /**
     * ThreadMode.POSTING runs this on the thread that called post, so the adapter updates below
     * depend on the event being posted from the main thread. State 2 only swaps the token, 1
     * reloads and marks sections as logged in, 0 clears the token and marks them logged out, 8
     * clears the token and reloads, and any other state does nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo info) {

        isReloading = false;

        Log.e("更新数据: ", "我的更新数据" + info.state);
        // Hands the new token to myPost without reloading the screen.
        if (info.state == 2) {
            myPost.refreshToken(info.token);
        } else if (info.state == 1) {
            myPost.execute(false);

            // Each guard also sets myXzsAdapter.state, so these lines expect myXzsAdapter to exist
            // whenever the checked adapter does.
            if (myMyWalletAdapter!=null){
                myXzsAdapter.state=1;
                myMyWalletAdapter.state=1;
            }
            if (myInfomationAdapter!=null){
                myXzsAdapter.state=1;
                myInfomationAdapter.state=1;
            }
            if (endorsementAdapter!=null){
                myXzsAdapter.state=1;
                endorsementAdapter.state=1;
            }
            adapter.notifyDataSetChanged();
        } else if (info.state == 0) {
            // Clears the token on myPost before the sections are switched to the logged-out state.
            myPost.refreshToken("");

            if (myMyWalletAdapter!=null){
                myXzsAdapter.state=0;
                myMyWalletAdapter.state=0;
            }
            if (myInfomationAdapter!=null){
                myXzsAdapter.state=0;
                myInfomationAdapter.state=0;
            }
            if (endorsementAdapter!=null){
                myXzsAdapter.state=0;
                endorsementAdapter.state=0;
            }

            // Removes the endorsement section only when the delegate at index 2 is that exact
            // object.
            if (adapter.findAdapterByIndex(2) == endorsementAdapter) {
                adapter.removeAdapter(endorsementAdapter);
            }
            adapter.notifyDataSetChanged();
        } else if (info.state == 8) {
            // Clears the token and then reloads through the no-argument execute, unlike the
            // boolean calls used elsewhere.
            myPost.refreshToken("");
            myPost.execute();
        }

    }


    /**
     * Runs on every resume, so the profile is refetched each time the fragment becomes active.
     */
    @Override
    public void onResume() {
        super.onResume();
        myPost.execute(true);
    }

    /**
     * Matches the register in onActivityCreated so EventBus no longer calls into a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared click router for every section. The tag picks the group, and value is then cast to
     * the model type that group expects, so a mismatched value throws ClassCastException. Every
     * target is opened through LoginActivity.CheckLoginStartActivity with a login callback and the
     * argument 200.
     */
    private class MineFragmentListen implements OnCustomListen {

        @Override
        public void setListen(int id, String tag, Object value) {
            // A switch on a String throws NullPointerException for a null tag; tags with no case
            // fall through and nothing happens.
            switch (tag) {
//                订单类型 （待付款，待提货，待评价，售后）
                case "订单选择":
                    MineModle.OrderStatData dat = (MineModle.OrderStatData) value;
                    // All five order keys open the same activity with "state" set to id + 1, so an
                    // id of 0 sends state 1 and an id of 3 sends state 4.
                    switch (dat.key) {
                        case "notPay":
//                            待付款
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    // The callback captures the id parameter of setListen, so the
                                    // state is fixed when the tap happens.
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class).putExtra("state", id + 1));
                                }
                            }, 200);
                            break;
                        case "stayTake":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class).putExtra("state", id + 1));
                                }
                            }, 200);
//                            待提货
                            break;
                        case "stayEval":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class).putExtra("state", id + 1));
                                }
                            }, 200);
//                            待评价
                            break;
                        case "afterSale":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class).putExtra("state", id + 1));
                                }
                            }, 200);
//                            售后
                            break;

                        case "stayRec":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class).putExtra("state", id + 1));
                                }
                            }, 200);
                            break;

                    }
                    break;

                // The full order list opens with no "state" extra.
                case "全部订单":
                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String uid) {
                            getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class));
                        }
                    }, 200);
                    break;

                case "xzs":
                    // Assistant entries carry an AssistantData whose key chooses the target
                    // activity; unknown keys do nothing.
                    MineModle.AssistantData dat1 = (MineModle.AssistantData) value;
                    switch (dat1.key) {
//                        收藏的商品
                        case "goodsFoll":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    // MyCollectActivity is opened with status true for goods here
                                    // and false for stores below.
                                    getContext().startActivity(new Intent(getContext(), MyCollectActivity.class).putExtra("status",true));
                                }
                            }, 200);
                            break;
//                        收藏的店铺
                        case "storeFoll":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), MyCollectActivity.class).putExtra("status",false));
                                }
                            }, 200);
                            break;
//                        收藏的内容
                        case "contentColl":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), ContentActivity.class));
                                }
                            }, 200);
                            break;
//                        浏览历史
                        case "browseRec":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), BrowseHistoryActivity.class));
                                }
                            }, 200);
                            break;
//                        我的拼团
                        case "myGroup":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    // myGroup and myCut both pass status false to their
                                    // activities.
                                    getContext().startActivity(new Intent(getContext(), CollageActivity.class).putExtra("status",false));
                                }
                            }, 200);
                            break;
//                        我的砍价
                        case "myCut":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), CutPriceActivity.class).putExtra("status",false));
                                }
                            }, 200);
                            break;
//                        我的抽奖
                        case "myLuck":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), MyLuckDrawActivity.class));
                                }
                            }, 200);
                            break;
//                        我的评价
                        case "myEval":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), MyEvaluateActivity.class));
                                }
                            }, 200);
                            break;

//                        在线客服
                        case "customer":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), CustomerServiceActivity.class));
                                }
                            }, 200);
                            break;
//                        保险
                        case "Insurance":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), InsuranceActivity.class));
                                }
                            }, 200);
                            break;

//                        我的客户
                        case "myCustomer":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    getContext().startActivity(new Intent(getContext(), StoreListActivity.class));

                                }
                            }, 200);
                            break;

//                        店铺入驻
                        case "storeIn":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    // infos is read when the login callback runs, so in_state
                                    // comes from the most recent profile load.
                                    if (infos!=null){
                                        String in_state = infos.data.userInfo.in_state;
                                        getContext().startActivity(new Intent(getContext(), ShopAdmissionActivity.class).putExtra("in_state",infos.data.userInfo.in_state));
                                    }
                                }
                            }, 200);
                            break;

//                          我的帖子
                        case "MyPost":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String uid) {
                                    // The key "MyPost" is only a tag string and has no link to the
                                    // myPost request field.
                                    getContext().startActivity(new Intent(getContext(), MyBBSListActivity.class));
                                }
                            }, 200);
                            break;

                    }
                    break;


            }
        }
    }


}
