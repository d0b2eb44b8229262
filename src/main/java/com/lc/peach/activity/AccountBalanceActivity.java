/*
 * Shows the balance passed in the intent, a recharge entry, and a paged record list filtered by
 * month and by income/expense type. Filter clicks set month or type on the shared
 * BalanceRecordPost and call reload(). reload() restarts at page 1 with callback type 0, so the
 * adapter replaces its data. Load-more sends the next page with type 1, which appends. currentInfo
 * holds the last successful page so load-more can decide whether another page exists.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.BalanceRecordPost;
import com.lc.peach.entity.IntegralDetailBean;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 账户余额（毛桃豆）：上方是 "money" 传来的可用余额和充值入口，下面是余额明细
 * （recharge/balance_record），可按全部/收入/支出（type ""、"0"、"1"）和近 1、3、6、12 个月筛选，分页加载。
 */
public class AccountBalanceActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private OrderFiveTabBar tabBar;
    private LinearLayout monthLayout;
    private BaseQuickAdapter<IntegralDetailBean.IntegralDetailModle, BaseViewHolder> recordAdapter;
    /**
     * Last successful response, or null before the first one; a failed request leaves the previous
     * page here.
     */
    public IntegralDetailBean currentInfo;

    /**
     * type 0 替换列表（第一页），其余追加。
     */
    public BalanceRecordPost balanceRecordPost = new BalanceRecordPost(new AsyCallBack<IntegralDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, IntegralDetailBean info) throws Exception {
            if (info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // More pages exist while total exceeds current_page * per_page. With total 25 and
            // per_page 10, page 2 gives 25 > 20 and keeps load-more on, while page 3 gives 25 >
            // 30, which is false and turns it off.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            if (type == 0) {
                recordAdapter.setNewData(info.result.data);
                // The empty view appears only for an empty first page; an empty appended page
                // changes nothing.
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.zanwu_iv);
                    asyList.list.add(R.string.sa_no_record);
                    AsyActivityView.nothing(context, BalanceRecordPost.class, asyList);
                }
            } else {
                recordAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Closes both indicators whichever one started the request, and also after a failure.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        setTitleName(getResources().getString(R.string.sa_account_balance));
        ((TextView) findViewById(R.id.balance_money)).setText(getIntent().getStringExtra("money") == null ? "0.00" : getIntent().getStringExtra("money"));
        findViewById(R.id.balance_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RechargeActivity.class));
            }
        });
        smartRefreshLayout = findViewById(R.id.balance_refreshLayout);
        tabBar = findViewById(R.id.balance_tab);
        monthLayout = findViewById(R.id.balance_month);
        MyRecyclerview recyclerView = findViewById(R.id.balance_rec);
        recordAdapter = recordAdapter(false);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        recyclerView.setAdapter(recordAdapter);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh resets to page 1 and replaces the list, like reload() but
                // passing false instead of true as the second argument.
                balanceRecordPost.page = 1;
                balanceRecordPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Repeats the page test from onSuccess. With no response yet, or no further page,
                // it closes the indicators so the load-more spinner does not stay open.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    balanceRecordPost.page = currentInfo.result.current_page + 1;
                    balanceRecordPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });

        // 月份：子项依次是近 1、3、6、12 个月。
        final String[] months = {"1", "3", "6", "12"};
        // Child indices map straight onto months, so the layout is expected to hold at most four
        // children.
        for (int i = 0; i < monthLayout.getChildCount(); i++) {
            final int index = i;
            monthLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight and the month field are set before reload(), so the reloaded
                    // first page uses the new month.
                    selectMonth(index);
                    balanceRecordPost.month = months[index];
                    reload();
                }
            });
        }
        // Only highlights the first month; the request's month field is not set here, so the first
        // load uses whatever month value the request object already holds.
        selectMonth(0);

        // Tab indices 0, 1 and 2 map to type "", "0" and "1"; the row adapter below treats type
        // "0" as income.
        final String[] types = {"", "0", "1"};
        tabBar.setOnOrderFunctionCallBack(new SimpleTabCallBack() {
            @Override
            public void onTab(int index) {
                balanceRecordPost.type = types[index];
                reload();
            }
        });
        // 默认页签从最后一个往前数，2 即第一个“全部”。
        tabBar.initTab(new ArrayList<>(Arrays.asList("全部", "收入", "支出")), 2);
    }

    /**
     * The page is reset because a filter change must not reuse the page number reached under the
     * previous filter.
     */
    private void reload() {
        balanceRecordPost.page = 1;
        balanceRecordPost.execute(context, true, 0);
    }

    /**
     * Styles only the chosen month as highlighted; every child is cast to TextView.
     */
    private void selectMonth(int index) {
        for (int i = 0; i < monthLayout.getChildCount(); i++) {
            TextView month = (TextView) monthLayout.getChildAt(i);
            month.setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.s66));
            month.setBackgroundResource(i == index ? R.drawable.sa_btn_hollow : R.drawable.sa_bg_gray_round);
        }
    }

    /**
     * 明细行：说明、时间、备注，金额收入为 +、支出为 -。integral 为 true 时显示积分数，否则显示金额。
     */
    static BaseQuickAdapter<IntegralDetailBean.IntegralDetailModle, BaseViewHolder> recordAdapter(final boolean integral) {
        return new BaseQuickAdapter<IntegralDetailBean.IntegralDetailModle, BaseViewHolder>(R.layout.sa_item_record) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralDetailBean.IntegralDetailModle item) {
                // Any type other than "0", including null, counts as expense.
                boolean income = "0".equals(item.type);
                // When integral is true, a non-empty integral value wins; otherwise price is used,
                // and a null result becomes "0".
                String amount = integral && item.integral != null && !item.integral.isEmpty() ? item.integral : item.price;
                if (amount == null) {
                    amount = "0";
                }
                // A value that already carries a sign is kept as is. Otherwise one is added:
                // income "12.50" shows "+12.50" and expense "3" shows "-3".
                if (!amount.startsWith("+") && !amount.startsWith("-")) {
                    amount = (income ? "+" : "-") + amount;
                }
                helper.setText(R.id.record_title, item.describe == null ? "" : item.describe)
                        .setText(R.id.record_time, item.create_time == null ? "" : item.create_time)
                        .setText(R.id.record_amount, amount)
                        .setText(R.id.record_remark, item.remark == null ? "" : item.remark);
                helper.getView(R.id.record_remark).setVisibility(item.remark != null && !item.remark.isEmpty() ? View.VISIBLE : View.GONE);
                ((TextView) helper.getView(R.id.record_amount)).setTextColor(mContext.getResources().getColor(income ? R.color.main_color : R.color.s33));
            }
        };
    }

    /**
     * 页签回调，统一成下标。
     */
    abstract static class SimpleTabCallBack implements OrderFiveTabBar.OnOrderFunctionCallBack {
        /**
         * Subclasses implement only this method; onClick1 through onClick6 forward indices 0
         * through 5.
         */
        public abstract void onTab(int index);

        @Override
        public void onClick1() {
            onTab(0);
        }

        @Override
        public void onClick2() {
            onTab(1);
        }

        @Override
        public void onClick3() {
            onTab(2);
        }

        @Override
        public void onClick4() {
            onTab(3);
        }

        @Override
        public void onClick5() {
            onTab(4);
        }

        @Override
        public void onClick6() {
            onTab(5);
        }
    }
}
