/*
 * Hosts two bottom tabs: a fragment container managed by NavigationManager for group-buy goods,
 * and an in-activity list of the user's own groups backed by MyCollageOrderListGet. selectTab
 * swaps which layout is visible and restyles the tab buttons; the own-groups tab is reached only
 * through the login check in onClick. That list is built lazily: initMine stores its tab bar in
 * myLayout's tag, and the first switch to the tab calls initTab, whose callback sets the status
 * filter and loads page 1. Refresh, load-more and the request callback share currentInfo to decide
 * paging.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.MyCollageOrderListGet;
import com.lc.peach.entity.CollageOrderList;
import com.lc.peach.fragment.CollageShopFragment2;
import com.lc.peach.recycler.item.CollageOrderItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 拼团：底部两个页签，“拼团商品”（CollageShopFragment2，分类 + 商品）和“我的拼团”
 * （group/my_index，按 全部/拼团中/拼团成功/拼团失败 筛选，点一条看拼团详情）。
 * 布尔值 "status" 为 true 时先显示拼团商品，否则先显示我的拼团（需要登录）。
 */
public class CollageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout navigationGoods;
    private LinearLayout navigationMine;
    private View myLayout;
    private View contentLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private NavigationManager navigationManager;
    private BaseQuickAdapter<CollageOrderItem, BaseViewHolder> orderAdapter;
    /**
     * Last successful page response; load-more reads its page numbers, and it is null until the
     * first success.
     */
    public CollageOrderList currentInfo;
    /**
     * Makes sure the own-groups tabs are built, and their first load fired, only once.
     */
    private boolean myLoaded;

    public MyCollageOrderListGet myCollageOrderListGet = new MyCollageOrderListGet(new AsyCallBack<CollageOrderList>() {
        @Override
        public void onSuccess(String toast, int type, CollageOrderList info) throws Exception {
            // A non-zero code or a missing result leaves the list, currentInfo and the load-more
            // switch untouched.
            if (info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // More pages exist when total exceeds the rows covered so far: total 25, page 2 and 10
            // per page give 25 > 20, so load-more stays on.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            // type is the third execute argument: 0 for a first page that replaces the list, 1 for
            // a next page appended to it.
            if (type == 0) {
                orderAdapter.setNewData(info.result.data);
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.order_no);
                    asyList.list.add(R.string.sa_no_my_collage);
                    // Only an empty first page shows the no-group placeholder, keyed to this
                    // request class.
                    AsyActivityView.nothing(context, MyCollageOrderListGet.class, asyList);
                }
            } else {
                orderAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        navigationGoods = findViewById(R.id.collage_navigation1);
        navigationMine = findViewById(R.id.collage_navigation2);
        myLayout = findViewById(R.id.collage_my_layout);
        contentLayout = findViewById(R.id.collage_content);
        smartRefreshLayout = findViewById(R.id.collage_my_refreshLayout);
        navigationGoods.setOnClickListener(this);
        navigationMine.setOnClickListener(this);
        navigationManager = NavigationManagerFactory.createV4(this, R.id.collage_content);
        // Added once here; selectTab later only asks the manager to show it.
        navigationManager.addFragment(CollageShopFragment2.class);
        initMine();
        // 先显示拼团商品；要看我的拼团时再经登录检查切过去（未登录时登录后才切）。
        selectTab(true);
        if (!getIntent().getBooleanExtra("status", false)) {
            onClick(navigationMine);
        }
    }

    private void initMine() {
        MyRecyclerview recyclerView = findViewById(R.id.collage_my_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderAdapter = new BaseQuickAdapter<CollageOrderItem, BaseViewHolder>(R.layout.sa_item_cut_good) {
            @Override
            protected void convert(BaseViewHolder helper, CollageOrderItem item) {
                GlideLoader.getInstance().get(mContext, item.file, (ImageView) helper.getView(R.id.cut_good_pic));
                // Null name, group size and price are replaced so the row never shows "null"; the
                // button text is the group's status label.
                helper.setText(R.id.cut_good_title, item.goods_name == null ? "" : item.goods_name)
                        .setText(R.id.cut_good_price, (item.group_num == null ? "" : item.group_num) + "人团")
                        .setText(R.id.cut_good_cut_price, "拼团价¥" + (item.group_price == null ? "0" : item.group_price))
                        .setText(R.id.cut_good_go, statusName(item.status));
                ChangeUtils.setTextColor((TextView) helper.getView(R.id.cut_good_cut_price));
                ChangeUtils.setViewColor(helper.getView(R.id.cut_good_go));
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra is named integral_order_id but carries group_activity_attach_id, and
                // CollageDetailsActivity reads it back from that key.
                startActivity(new Intent(context, CollageDetailsActivity.class)
                        .putExtra("integral_order_id", orderAdapter.getData().get(position).group_activity_attach_id));
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myCollageOrderListGet.page = 1;
                myCollageOrderListGet.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Applies the same page rule as the callback; when no page is left, the spinners
                // are stopped at once and no request is sent.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    myCollageOrderListGet.page = currentInfo.result.current_page + 1;
                    myCollageOrderListGet.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Indexed by tab position: index 0 sends an empty status for all groups, and 1 to 3 are
        // the codes statusName maps.
        final String[] statuses = {"", "1", "2", "3"};
        OrderFiveTabBar tabBar = findViewById(R.id.collage_my_tab);
        tabBar.setOnOrderFunctionCallBack(new AccountBalanceActivity.SimpleTabCallBack() {
            @Override
            public void onTab(int index) {
                // Any index beyond the four filters is ignored.
                if (index >= statuses.length) {
                    return;
                }
                myCollageOrderListGet.status = statuses[index];
                myCollageOrderListGet.page = 1;
                // Tab switches pass true, unlike refresh and load-more, and restart from page 1
                // with type 0, so the list is replaced.
                myCollageOrderListGet.execute(context, true, 0);
            }
        });
        // 页签在第一次打开“我的拼团”时才建立，它会回调第一个页签去加载。
        myLayout.setTag(tabBar);
    }

    /**
     * 拼团状态 1 拼团中、2 拼团成功、3 拼团失败。
     */
    private static String statusName(String status) {
        if ("1".equals(status)) {
            return "拼团中";
        } else if ("2".equals(status)) {
            return "拼团成功";
        } else if ("3".equals(status)) {
            return "拼团失败";
        }
        // Null or any other code gets the generic view-details label.
        return "查看详情";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collage_navigation1:
                selectTab(true);
                break;
            case R.id.collage_navigation2:
                // selectTab(false) runs from the login callback, not directly here.
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        selectTab(false);
                    }
                }, 200);
                break;
        }
    }

    private void selectTab(boolean goods) {
        checkTab(navigationGoods, goods);
        checkTab(navigationMine, !goods);
        // The title follows the selected tab.
        setTitleName(getResources().getString(goods ? R.string.sa_collage : R.string.sa_my_collage));
        contentLayout.setVisibility(goods ? View.VISIBLE : View.GONE);
        myLayout.setVisibility(goods ? View.GONE : View.VISIBLE);
        if (goods) {
            navigationManager.show(CollageShopFragment2.class);
        } else if (!myLoaded) {
            myLoaded = true;
            ((OrderFiveTabBar) myLayout.getTag()).initTab(new ArrayList<>(Arrays.asList("全部", "拼团中", "拼团成功", "拼团失败")), 3);
        }
    }

    private void checkTab(ViewGroup tab, boolean selected) {
        // Relies on each tab layout holding its icon at child 0 and its label at child 1.
        TextView text = (TextView) tab.getChildAt(1);
        // A base colour is set first; a selected tab then gets the themed text and icon colours
        // from ChangeUtils, and an unselected one gets a gray icon.
        text.setTextColor(getResources().getColor(selected ? R.color.main_color : R.color.ae));
        if (selected) {
            ChangeUtils.setTextColor(text);
            ChangeUtils.setImageColor((ImageView) tab.getChildAt(0));
        } else {
            ChangeUtils.setImageColorGray((ImageView) tab.getChildAt(0), getResources().getColor(R.color.ae));
        }
    }

    /**
     * 分类弹窗挂在标题栏下面。
     */
    public View getTitleRoot() {
        return findViewById(R.id.rl_title_root);
    }
}
