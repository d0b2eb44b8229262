/*
 * Shows the user's wallet as a vertical list of entries and opens a matching screen when one is
 * tapped. onCreate wires a RecyclerView to an adapter that shares walletModleList. onResume runs
 * the wallet request each time the screen comes to the front, and its success callback rebuilds
 * that list from the response, keeping only entries whose flag in MyApplication.swichInfo equals
 * "1". Taps come back through MineWalletListen, which picks the target screen from the entry's
 * name string; the balance branch reads myMywalletModles, which only that success callback sets.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.MineWalletAdapter;
import com.lc.peach.conn.MyMywalletAsyPost;
import com.lc.peach.entity.MyMywalletModle;
import com.lc.peach.entity.MyWalletModle;
import com.lc.peach.listener.OnCustomListen;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class MineWalletActivity extends BaseActivity {
    private RecyclerView recyclerview;
    private MineWalletAdapter mineWalletAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list instance is handed to the adapter and later cleared and refilled in place, so
     * the adapter and the activity always see one shared list.
     */
    private ArrayList<MyWalletModle> walletModleList = new ArrayList<>();
    /**
     * Last wallet response, stored only when is_balance is "1"; it stays null until such a
     * response arrives, and the balance tap reads it.
     */
    private MyMywalletModle myMywalletModles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_wallet_layout);
        initView();
    }

    public void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        setTitleName(getResources().getString(R.string.mywallet));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter receives the shared list and a listener, so row taps return to setListen
        // with the row's type string.
        mineWalletAdapter = new MineWalletAdapter(this, new MineWalletListen(), walletModleList);
        recyclerview.setAdapter(mineWalletAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request in onResume rather than onCreate refreshes the figures every time
        // the activity resumes, for example after returning from a screen it opened.
        myMywalletAsyPost.execute();
    }

    private class MineWalletListen implements OnCustomListen {
        @Override
        public void setListen(int tag, String type, Object object) {
            // The type strings match the name values set in onSuccess; a string with no matching
            // case does nothing.
            switch (type) {
                case "账户余额":
                case "毛桃豆":
                case "毛桃券":
                    // The balance is passed on as the "money" extra; this relies on
                    // myMywalletModles being set, which happens under the same is_balance flag
                    // that adds the "毛桃豆" row.
                    context.startActivity(new Intent(context, AccountBalanceActivity.class).putExtra("money", myMywalletModles.data.usable_money));
                    break;
                case "优惠劵":
                    context.startActivity(new Intent(context, CouponActivity.class));
                    break;
                case "红包":
                    context.startActivity(new Intent(context, RedPocketActivity.class));
                    break;
                case "积分":
                    context.startActivity(new Intent(context, IntegralDetailsActivity.class));
                    break;
                case "账户充值":
                    context.startActivity(new Intent(context, RechargeActivity.class));
                    break;
                case "银行卡":
                    context.startActivity(new Intent(context, BankCardActivity.class).putExtra("isCash", false));
                    break;
            }

        }
    }

    /**
     * Built as a field initializer when the activity instance is created, so it already exists
     * when onResume first executes it.
     */
    private MyMywalletAsyPost myMywalletAsyPost = new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {
        @Override
        public void onSuccess(String toast, int type, MyMywalletModle myMywalletModle) throws Exception {
            // Clearing first stops repeated resumes from appending duplicate rows; on failure this
            // line never runs, so the previous rows stay.
            walletModleList.clear();
            // The order of these if blocks is the display order; with every flag "1" the list
            // holds six rows: balance, coupon, red packet, points, recharge and bank card.
            if (MyApplication.swichInfo.is_balance.equals("1")) {
                myMywalletModles = myMywalletModle;
                MyWalletModle myWalletModle = new MyWalletModle();
                myWalletModle.imgres = R.mipmap.zhanghuyue;
                myWalletModle.name = "毛桃豆";
                myWalletModle.num = myMywalletModle.data.usable_money;
                walletModleList.add(myWalletModle);
            }
            if (MyApplication.swichInfo.is_coupon.equals("1")) {
                MyWalletModle myWalletModle1 = new MyWalletModle();
                myWalletModle1.imgres = R.mipmap.youhuijuan;
                myWalletModle1.name = "优惠劵";
                // The coupon count gets a unit suffix, so a count of 3 shows as "3张".
                myWalletModle1.num = myMywalletModle.data.coupon + "张";
                walletModleList.add(myWalletModle1);
            }
            if (MyApplication.swichInfo.is_red_packet.equals("1")) {
                MyWalletModle myWalletModle2 = new MyWalletModle();
                myWalletModle2.imgres = R.mipmap.hongbao;
                myWalletModle2.name = "红包";
                myWalletModle2.num = myMywalletModle.data.red_packet;
                walletModleList.add(myWalletModle2);
            }
            if (MyApplication.swichInfo.is_integral.equals("1")) {
                MyWalletModle myWalletModle2 = new MyWalletModle();
                myWalletModle2.imgres = R.mipmap.jifen;
                myWalletModle2.name = "积分";
                myWalletModle2.num = myMywalletModle.data.pay_points;
                walletModleList.add(myWalletModle2);
            }
            // Recharge needs both is_balance and is_recharge; with is_balance "1" and is_recharge
            // "0" this row and the bank card row are both left out.
            if (MyApplication.swichInfo.is_balance.equals("1") && MyApplication.swichInfo.is_recharge.equals("1")) {
                MyWalletModle myWalletModle3 = new MyWalletModle();
                myWalletModle3.imgres = R.mipmap.zhanghuchongzhi;
                myWalletModle3.name = "账户充值";
                myWalletModle3.num = "";
                walletModleList.add(myWalletModle3);
            }
            // The bank card row is gated by exactly the same two flags as the recharge row.
            if (MyApplication.swichInfo.is_balance.equals("1") && MyApplication.swichInfo.is_recharge.equals("1")) {
                MyWalletModle myWalletModle3 = new MyWalletModle();
                myWalletModle3.imgres = R.mipmap.icon_bank_2;
                myWalletModle3.name = "银行卡";
                myWalletModle3.num = "";
                walletModleList.add(myWalletModle3);
            }
            // Hands the refilled shared list to the adapter so it redraws.
            mineWalletAdapter.setDataList(walletModleList);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Failure only runs the default handling; the list keeps whatever the last successful
            // load put in it.
            super.onFail(toast, type);
        }
    });

}
