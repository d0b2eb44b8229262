/*
 * Shows the user's own bargain records, filtered by a four-tab bar and loaded page by page. Each
 * tab writes a status into MyCutOrderListGet and reloads page 1; refresh, load-more and event
 * reloads keep whatever status is current. The list callback replaces or appends data and shows
 * the cut_my_go button only when the first page is empty. That button just posts
 * CutPriceListEvent. A CutOrderItem received through EventBus triggers a reload, and registration
 * in onActivityCreated is undone in onDestroy.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.activity.CutDetailsActivity;
import com.lc.peach.conn.MyCutOrderListGet;
import com.lc.peach.entity.CutOrderList;
import com.lc.peach.eventbus.CutPriceListEvent;
import com.lc.peach.recycler.item.CutOrderItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.view.AsyFragmentView;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的砍价（bargain/my_cut）：页签 全部/砍价中/砍价成功/砍价失败 对应 status "0"~"3"，分页加载；
 * 点一条进入自己的砍价详情。收到 CutOrderItem 事件（砍价状态变了）时重新加载；没有砍价时
 * “去砍价”发 CutPriceListEvent 切回砍价商品页。
 */
public class CutMyFragment extends AppV4Fragment {

    private SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<CutOrderItem, BaseViewHolder> cutAdapter;
    /**
     * Last accepted response. Its result holds the paging fields that onLoadMore reads.
     */
    public CutOrderList currentInfo;

    public MyCutOrderListGet myCutOrderListGet = new MyCutOrderListGet(new AsyCallBack<CutOrderList>() {
        @Override
        public void onSuccess(String toast, int type, CutOrderList info) throws Exception {
            // Replies with a non-zero code, no result or a destroyed view are dropped before any
            // view or currentInfo changes.
            if (info.code != 0 || info.result == null || getView() == null) {
                return;
            }
            currentInfo = info;
            // For example, total 30 on page 3 with 10 per page gives 30 > 30, which is false, so
            // load-more turns off.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            if (type == 0) {
                cutAdapter.setNewData(info.result.data);
                // The button shows only when the first page is empty, so a later non-empty refresh
                // or tab change hides it again.
                getView().findViewById(R.id.cut_my_go).setVisibility(info.result.data.size() == 0 ? View.VISIBLE : View.GONE);
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.order_no);
                    asyList.list.add(R.string.sa_no_my_cut);
                    AsyFragmentView.nothing(getContext(), MyCutOrderListGet.class, asyList);
                }
            } else {
                // Load-more pages are appended; the empty check and the button are left alone.
                cutAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_cut_my;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        smartRefreshLayout = getView().findViewById(R.id.cut_my_refreshLayout);
        RecyclerView recyclerView = getView().findViewById(R.id.cut_my_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This list reuses the bargain product row layout, which is why the view ids start with
        // cut_good.
        recyclerView.setAdapter(cutAdapter = new BaseQuickAdapter<CutOrderItem, BaseViewHolder>(R.layout.sa_item_cut_good) {
            @Override
            protected void convert(BaseViewHolder helper, CutOrderItem item) {
                GlideLoader.getInstance().get(mContext, item.file, (ImageView) helper.getView(R.id.cut_good_pic));
                // Null fields fall back to "" or "0". The price line is prefixed "当前价", and the
                // action view shows statusName of the record's status.
                helper.setText(R.id.cut_good_title, item.goods_name == null ? "" : item.goods_name)
                        .setText(R.id.cut_good_cut_price, "当前价¥" + (item.cut_price == null ? "0" : item.cut_price))
                        .setText(R.id.cut_good_price, "¥" + (item.shop_price == null ? "0" : item.shop_price))
                        .setText(R.id.cut_good_go, statusName(item.status));
                MoneyUtils.setLine((TextView) helper.getView(R.id.cut_good_price));
                ChangeUtils.setTextColor((TextView) helper.getView(R.id.cut_good_cut_price));
                ChangeUtils.setViewColor(helper.getView(R.id.cut_good_go));
            }
        });
        cutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with cut_activity_id under "order_id", and "status" set
                // to false.
                startActivity(new Intent(getContext(), CutDetailsActivity.class)
                        .putExtra("order_id", cutAdapter.getData().get(position).cut_activity_id)
                        .putExtra("status", false));
            }
        });
        getView().findViewById(R.id.cut_my_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only posts the event; switching to the product list is left to
                // whoever subscribes.
                EventBus.getDefault().post(new CutPriceListEvent());
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myCutOrderListGet.page = 1;
                myCutOrderListGet.execute(getContext(), false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same next-page test as in the callback. Without a next page, both indicators
                // are closed here.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    myCutOrderListGet.page = currentInfo.result.current_page + 1;
                    myCutOrderListGet.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Tab index i maps to statuses[i], so "全部" sends "0" and "砍价失败" sends "3".
        final String[] statuses = {"0", "1", "2", "3"};
        OrderFiveTabBar tabBar = getView().findViewById(R.id.cut_my_tab);
        tabBar.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            // The status is set before the page is reset and execute is called, so the request
            // carries the new filter. Tab loads pass true, unlike refresh.
            private void load(int index) {
                myCutOrderListGet.status = statuses[index];
                myCutOrderListGet.page = 1;
                myCutOrderListGet.execute(getContext(), true, 0);
            }

            @Override
            public void onClick1() {
                load(0);
            }

            @Override
            public void onClick2() {
                load(1);
            }

            @Override
            public void onClick3() {
                load(2);
            }

            @Override
            public void onClick4() {
                load(3);
            }

            // The bar is given four titles, so only the first four handlers load anything.
            @Override
            public void onClick5() {
            }

            @Override
            public void onClick6() {
            }
        });
        // The four titles line up with onClick1 to onClick4 and their statuses.
        tabBar.initTab(new ArrayList<>(Arrays.asList("全部", "砍价中", "砍价成功", "砍价失败")), 3);
    }

    /**
     * 砍价状态 1 砍价中、2 砍价成功、3 砍价失败。
     */
    private static String statusName(String status) {
        if ("1".equals(status)) {
            return "砍价中";
        } else if ("2".equals(status)) {
            return "砍价成功";
        } else if ("3".equals(status)) {
            return "砍价失败";
        }
        // Any other value, including "0" or null, shows "查看详情".
        return "查看详情";
    }

    /**
     * 砍价有变化（发来的是一个空的 CutOrderItem）：重新加载当前页签。
     */
    @Subscribe
    public void onEvent(CutOrderItem item) {
        // The page goes back to 1 while status stays as it was. Type 0 then replaces the list and
        // runs the empty check again.
        myCutOrderListGet.page = 1;
        myCutOrderListGet.execute(getContext(), false, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
}
