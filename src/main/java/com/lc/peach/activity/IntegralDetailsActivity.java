/*
 * Combines two independent requests: myMywalletAsyPost fills the points total, and
 * integralDetailsPost pages through the records. A tab tap sets the record type, resets to page 1
 * and replaces the list. Pull-to-refresh reloads both the first page and the total, and load-more
 * appends the next page using the paging numbers kept in currentInfo. The row layout comes from
 * AccountBalanceActivity.recordAdapter(true).
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.IntegralDetailsPost;
import com.lc.peach.conn.MyMywalletAsyPost;
import com.lc.peach.entity.IntegralDetailBean;
import com.lc.peach.entity.MyMywalletModle;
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

/**
 * 积分明细：上方是钱包里的积分（my/myWallet 的 pay_points），下面是 integral/detail 的收支记录，
 * 页签 全部/收入/支出 对应 type ""、"0"、"1"，分页加载。
 */
public class IntegralDetailsActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private TextView integralNum;
    private BaseQuickAdapter<IntegralDetailBean.IntegralDetailModle, BaseViewHolder> recordAdapter;
    public IntegralDetailBean currentInfo;

    private MyMywalletAsyPost myMywalletAsyPost = new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {
        @Override
        public void onSuccess(String toast, int type, MyMywalletModle modle) throws Exception {
            // A missing wallet or pay_points leaves the previous text, which starts as "0".
            if (modle.data != null && modle.data.pay_points != null) {
                integralNum.setText(modle.data.pay_points);
            }
        }
    });

    public IntegralDetailsPost integralDetailsPost = new IntegralDetailsPost(new AsyCallBack<IntegralDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, IntegralDetailBean info) throws Exception {
            if (info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // Load-more stays on while total exceeds current_page * per_page. For example, total
            // 15 with per_page 10 keeps it on after page 1 (15 > 10) and turns it off after page 2
            // (15 > 20 is false).
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            if (type == 0) {
                recordAdapter.setNewData(info.result.data);
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.zanwu_iv);
                    asyList.list.add(R.string.sa_no_record);
                    // The placeholder is keyed by IntegralDetailsPost.class and shown only when a
                    // first page (type 0) comes back empty.
                    AsyActivityView.nothing(context, IntegralDetailsPost.class, asyList);
                }
            } else {
                recordAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished, since the request may have come from pull-to-refresh
            // or load-more.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_details);
        setTitleName(getResources().getString(R.string.sa_integral_details));
        integralNum = findViewById(R.id.integral_details_num);
        // Shows "0" until the wallet reply arrives, and keeps it if that reply has no points.
        integralNum.setText("0");
        smartRefreshLayout = findViewById(R.id.integral_details_refreshLayout);
        MyRecyclerview recyclerView = findViewById(R.id.integral_details_rec);
        // The adapter comes from AccountBalanceActivity, so these rows are laid out and bound by
        // that shared code.
        recordAdapter = AccountBalanceActivity.recordAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recordAdapter);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                integralDetailsPost.page = 1;
                integralDetailsPost.execute(context, false, 0);
                // Refresh also re-fetches the points total, so the header matches the reloaded
                // records.
                myMywalletAsyPost.execute(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If no page is left, the indicators are closed here because no request is made.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    integralDetailsPost.page = currentInfo.result.current_page + 1;
                    integralDetailsPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Tab index maps to type: 0 to "" (all), 1 to "0" (income), 2 to "1" (expense); the tab
        // labels below must stay in this order.
        final String[] types = {"", "0", "1"};
        OrderFiveTabBar tabBar = findViewById(R.id.integral_details_tab);
        tabBar.setOnOrderFunctionCallBack(new AccountBalanceActivity.SimpleTabCallBack() {
            @Override
            public void onTab(int index) {
                // The type persists on the post, so later refreshes and load-mores keep the
                // selected tab's filter.
                integralDetailsPost.type = types[index];
                integralDetailsPost.page = 1;
                integralDetailsPost.execute(context, true, 0);
            }
        });
        // onCreate makes no record request of its own; records are requested only from onTab,
        // refresh or load-more.
        tabBar.initTab(new ArrayList<>(Arrays.asList("全部", "收入", "支出")), 2);
        // The points total is fetched once at start, separately from the record list.
        myMywalletAsyPost.execute(false);
    }
}
