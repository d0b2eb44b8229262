/*
 * Shows the user's lucky-draw records as a paged list with three status tabs. One MyLuckDrawPost
 * instance holds the request state. Tab clicks set its status and reset page to 1, pull-to-refresh
 * resets page to 1, and load-more moves page forward using the last response kept in currentInfo.
 * Its callback either replaces the list with a new adapter (what == 0) or appends to the existing
 * adapter, turns refresh and load-more on or off from the paging totals, and always stops both
 * indicators in onEnd. The request also runs again whenever an OrderItem is posted on EventBus;
 * the activity registers for events in initView and unregisters in onDestroy.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.MyLuckDrawPost;
import com.lc.peach.deleadapter.MyLuckDrawView;
import com.lc.peach.entity.MyLuckDrawBean;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的抽奖记录
 */

public class MyLuckDrawActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.luck_draw_record_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.luck_draw_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.luck_draw_tab)
    OrderFiveTabBar mTab;
    /**
     * Tab labels, filled in initView in the order that matches onClick1 to onClick3 and then
     * handed to mTab.initTab.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Last response with code 0; onLoadMore reads its paging numbers to pick the next page, and it
     * stays null until the first successful load.
     */
    public MyLuckDrawBean currentInfo;
    /**
     * Created on a what == 0 response and reused for later pages; the append branch relies on a
     * first-page response having set it.
     */
    private MyLuckDrawView adapter;

    /**
     * Shared request object: the page and status set by the listeners below persist between calls,
     * so a load-more keeps the status of the current tab.
     */
    public MyLuckDrawPost myLuckDrawPost = new MyLuckDrawPost(new AsyCallBack<MyLuckDrawBean>() {
        @Override
        public void onSuccess(String toast, int what, MyLuckDrawBean myLuckDrawBean) throws Exception {
            if (myLuckDrawBean.code == 0) {
                currentInfo = myLuckDrawBean;
                // More pages exist while total exceeds the rows already covered. With total 25 and
                // per_page 10, page 2 gives 25 > 20 and keeps load-more on, while page 3 gives 25
                // > 30 and turns it off.
                smartRefreshLayout.setEnableLoadMore(myLuckDrawBean.data.total > myLuckDrawBean.data.current_page * myLuckDrawBean.data.per_page);
                // With no records at all, pull-to-refresh is turned off.
                smartRefreshLayout.setEnableRefresh(myLuckDrawBean.data.total != 0);
                if (what == 0) {
                    // A what of 0 marks a first-page load, so the rows are replaced by a new
                    // adapter rather than appended.
                    setList(adapter = new MyLuckDrawView(context, myLuckDrawBean.data.data));
                    if (myLuckDrawBean.data.data.size() == 0) {
                        // An empty first page shows a placeholder built from an image and a text
                        // resource through AsyActivityView.nothing, keyed by the request class.
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.zwxgjl);
                        AsyActivityView.nothing(context, MyLuckDrawPost.class, asyList);
                    }
                }else {
                    // Later pages add their rows to the existing adapter's list and redraw it.
                    adapter.myLuckDrawItems.addAll(myLuckDrawBean.data.data);
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Runs after success or failure, so both indicators stop even when the response code
            // is not 0.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.wdcj));

        EventBus.getDefault().register(this);

        list.add("全部");
        list.add("待收货");
        list.add("已获得");
        initRecyclerview(recyclerview);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                myLuckDrawPost.page = 1;
                // A what of 0 makes the callback rebuild the list from page 1.
                myLuckDrawPost.execute(context,false,0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载
                if (currentInfo != null && currentInfo.data.total > currentInfo.data.current_page * currentInfo.data.per_page) {
                    myLuckDrawPost.page = currentInfo.data.current_page + 1;
                    // A what of 1 makes the callback append instead of replace.
                    myLuckDrawPost.execute(context,false,1);
                } else {
                    // No request is sent on this branch, so onEnd will not run and the indicators
                    // must be stopped here.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Each of the first three tabs sets the status filter and restarts at page 1; the fourth
        // to sixth callbacks do nothing.
        mTab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {

            @Override
            public void onClick1() {
                // 全部
                myLuckDrawPost.status = "all";
                myLuckDrawPost.page = 1;
                myLuckDrawPost.execute();
            }

            @Override
            public void onClick2() {
                // 待收货
                myLuckDrawPost.status = "2";
                myLuckDrawPost.page = 1;
                myLuckDrawPost.execute();
            }

            @Override
            public void onClick3() {
                // 已获得
                myLuckDrawPost.status = "3";
                myLuckDrawPost.page = 1;
                myLuckDrawPost.execute();
            }

            @Override
            public void onClick4() {

            }

            @Override
            public void onClick5() {

            }

            @Override
            public void onClick6() {

            }
        });

        mTab.initTab(list, 2);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem o) {
        // Runs on the posting thread whenever any screen posts an OrderItem, such as the order
        // detail screen after a cancel, delete or confirm; it sends the request again from page 1
        // with its current status.
        myLuckDrawPost.page = 1;
        myLuckDrawPost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the finished activity stops receiving
        // OrderItem events.
        EventBus.getDefault().unregister(this);
    }
}
