/*
 * Pages through matching orders with one reused request object whose page field tracks the last
 * page asked for. The first load, a pull-to-refresh and any OrderItem event all reset page to 1
 * and tag the call 0, which makes the success callback rebuild the list. Load-more bumps page and
 * tags the call 1, which appends. The EventBus registration made in onCreate is released in
 * onDestroy.
 */
package com.lc.peach.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.conn.OrderSearchPost;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.MyOrderAdapter;
import com.lc.peach.entity.OrderListBean;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单搜索结果：打开者给出 keyword 和 status（订单搜索页原样转来的订单状态），按页列出匹配的订单；
 * 订单有变化（OrderItem）时重新取第一页。
 */
public class OrderSearchResaultActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private MyOrderAdapter myOrderAdapter;

    private KeywordOrderSearchPost listPost = new KeywordOrderSearchPost(new AsyCallBack<OrderListBean>() {
        @Override
        public void onSuccess(String toast, int index, OrderListBean bean) throws Exception {
            // More pages exist while total exceeds the rows served so far: total 25, per_page 10,
            // current_page 2 gives 25 > 20, so load-more stays on; at page 3, 25 > 30 is false.
            smartRefreshLayout.setEnableLoadMore(bean.result.total > bean.result.current_page * bean.result.per_page);
            // A null adapter also takes this branch, so an append that follows an empty first page
            // builds the list instead of dereferencing null.
            if (index == 0 || myOrderAdapter == null) {
                if (bean.result.data.isEmpty()) {
                    // Dropped so the empty placeholder is not mistaken for a list to append to.
                    myOrderAdapter = null;
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "0";
                    asyList.list.add(R.mipmap.order_no);
                    asyList.list.add(R.string.no_order);
                    setList(new EmptyView(context, asyList));
                } else {
                    // The adapter receives the status filter the search was run with.
                    setList(myOrderAdapter = new MyOrderAdapter(OrderSearchResaultActivity.this, bean.result.data, getViewPool(), listPost.status));
                }
            } else {
                myOrderAdapter.orderList.addAll(bean.result.data);
                myOrderAdapter.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed load-more takes back its page increment, so the next attempt asks for the
            // same page; a failed first page leaves page at 1.
            if (type == 1 && listPost.page > 1) {
                listPost.page--;
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Stops both indicators whichever gesture started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search_resault);
        String keyword = getIntent().getStringExtra("keyword");
        String status = getIntent().getStringExtra("status");
        setTitleName(TextUtil.isNull(keyword) ? getString(R.string.sb_order_search_result) : keyword);
        smartRefreshLayout = findViewById(R.id.order_search_resault_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.order_search_resault_rec);
        initRecyclerview(recyclerView);
        // Null extras become empty strings, so the request never carries a null keyword or status.
        listPost.keyword = keyword == null ? "" : keyword;
        listPost.status = status == null ? "" : status;
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listPost.page++;
                listPost.execute(context, false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listPost.page = 1;
                listPost.execute(context, false, 0);
            }
        });
        EventBus.getDefault().register(this);
        listPost.page = 1;
        listPost.execute(context, true, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OrderItem orderItem) {
        listPost.page = 1;
        listPost.execute(context, false, 0);
    }

    /**
     * 订单列表请求，另带搜索关键字 keyword（请求的公有字段都会作为参数发出）。
     */
    public static class KeywordOrderSearchPost extends OrderSearchPost {
        public String keyword = "";

        public KeywordOrderSearchPost(AsyCallBack<OrderListBean> back) {
            super(back);
        }
    }
}
