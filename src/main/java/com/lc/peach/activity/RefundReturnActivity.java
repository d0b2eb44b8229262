/*
 * Shows the user's after-sales orders as a paged list. The list refreshes on pull, loads the next
 * page on scroll, and reloads from page 1 when an OrderItem event arrives on EventBus. Every
 * request goes through the one AfterSalesPost2 instance, whose page field is set just before each
 * execute. Its callback either replaces the list or appends to it. currentInfo keeps the last
 * successful response so load-more can work out the next page.
 */
package com.lc.peach.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.conn.AfterSalesPost2;
import com.lc.peach.deleadapter.AfterSaleAdapter;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.entity.AfterSalesList;
import com.lc.peach.eventbus.OrderItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退款/售后：按页列出售后单（AfterSalesPost2），点一单看退款详情；售后有变化（OrderItem）时重新取第一页。
 */
public class RefundReturnActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private AfterSaleAdapter afterSaleAdapter;
    /**
     * Last successful response. It stays null until one arrives, which blocks load-more.
     */
    private AfterSalesList currentInfo;

    private AfterSalesPost2 afterSalesPost = new AfterSalesPost2(new AsyCallBack<AfterSalesList>() {
        @Override
        public void onSuccess(String toast, int index, AfterSalesList list) throws Exception {
            // A failed or result-less response leaves the list as it was, while onEnd still stops
            // the indicators.
            if (list.code != 0 || list.result == null) {
                return;
            }
            currentInfo = list;
            // More pages remain while total exceeds the rows served so far. With total 25 and 10
            // per page, page 2 gives 25 > 20, so page 3 is allowed; on page 3, 25 > 30 is false
            // and load-more turns off.
            smartRefreshLayout.setEnableLoadMore(list.result.total > list.result.current_page * list.result.per_page);
            // Index 0 marks a first-page load. An append that arrives with no adapter, after an
            // empty first page, also rebuilds the list from scratch.
            if (index == 0 || afterSaleAdapter == null) {
                if (list.result.data.isEmpty()) {
                    // Nulling the adapter makes a later append take the rebuild branch instead of
                    // adding to a stale list.
                    afterSaleAdapter = null;
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "0";
                    asyList.list.add(R.mipmap.order_no);
                    asyList.list.add(R.string.no_order);
                    setList(new EmptyView(context, asyList));
                } else {
                    setList(afterSaleAdapter = new AfterSaleAdapter(context, list.result.data));
                }
            } else {
                afterSaleAdapter.list.addAll(list.result.data);
                afterSaleAdapter.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // This callback serves both refresh and load-more, so both indicators are finished.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_return);
        setTitleName(getString(R.string.sb_refund_return));
        smartRefreshLayout = findViewById(R.id.refund_return_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.refund_return_rec);
        initRecyclerview(recyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    afterSalesPost.page = currentInfo.result.current_page + 1;
                    afterSalesPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                afterSalesPost.page = 1;
                afterSalesPost.execute(context, false, 0);
            }
        });
        // Registered before the first load and unregistered in onDestroy, so the OrderItem that
        // RefundTypeActivity posts after a refund request reloads this list.
        EventBus.getDefault().register(this);
        afterSalesPost.page = 1;
        // Only this first load passes true; refresh, load-more and events pass false.
        afterSalesPost.execute(context, true, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OrderItem orderItem) {
        afterSalesPost.page = 1;
        afterSalesPost.execute(context, false, 0);
    }
}
