/*
 * Shows a store's orders filtered by a row of status tabs, loading pages from one of two paged
 * requests and swapping the list's adapter or empty view on each first page. initView wires the
 * tab layout, a parallel tag list built from the same title array, and pull-to-refresh. Each
 * selection path sets currentPosition, calls setTabStatus to pick the filter strings, then calls
 * getListData to fire the request. The request callbacks replace the list on page 0 and append
 * otherwise, toggle refresh and load-more from the returned totals, and undo a failed page
 * advance. An EventBus OrderItem event reloads the first page, so the registration in initView
 * must be paired with the unregister in onDestroy.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.AfterSalesPost2;
import com.lc.peach.conn.OrderSearchPost;
import com.lc.peach.deleadapter.AfterSaleAdapter;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.MyOrderAdapter;
import com.lc.peach.entity.AfterSalesList;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.entity.OrderListBean;
import com.lc.peach.entity.tab.TabEntity;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateStoreOrderActivity extends BaseActivity {
    private static final Log log = LogFactory.getLog(PrivateStoreOrderActivity.class);
    private MyOrderAdapter myOrderAdapter;
    private AfterSaleAdapter afterSaleAdapter;
    public List<String> list = new ArrayList<>();
    /**
     * Filter strings for the order search: setTabStatus writes them and getListData copies them
     * into listPost before each execute, so a refresh reuses whatever the last selection chose.
     */
    private String status = "";
    private String distribution_type = "";
    @BindView(R.id.private_store_order_shorder)
    TextView mShorder;
    @BindView(R.id.private_store_order_search)
    ImageView mSearch;
    @BindView(R.id.private_store_order_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.private_store_order_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.common_order_tabLayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    BaseQuickAdapter<CheckBean, BaseViewHolder> tagAdapter;
    @BindView(R.id.search_order)
    LinearLayout searchLayout;
    /**
     * Index of the selected filter, matching the six cases setTabStatus handles; the value 5
     * routes getListData to the after-sales request instead of the order search.
     */
    public int currentPosition;

    /**
     * One CheckBean per title in common_order_titles; the tag list shows these, and its click
     * handler keeps exactly one checked.
     */
    List<CheckBean> checkBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_store_express_order);
        initView();
    }

    public void initView() {
        setTitleName(getResources().getString(R.string.mdztdd));
        // Binding must run before any bound field is used below; it fills recyclerview, tabLayout,
        // rvTag and the rest, and attaches the click handlers.
        ButterKnife.bind(this);
        // Registered here so onEvent receives OrderItem posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerview);
        // Starting filter index from the launching intent, 0 when absent; it seeds the tab layout,
        // the checked tag and the first load.
        int state = getIntent().getIntExtra("state", 0);
        String[] strings = this.context.getResources().getStringArray(R.array.common_order_titles);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            mTabEntities.add(new TabEntity(strings[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // The selected text and the indicator use the stored main colour when a non-empty one is
        // saved, otherwise the main_color resource.
        tabLayout.setTextSelectColor(TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
        tabLayout.setIndicatorColor(TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                // A tap on a different tab changes the selection, filters and list from scratch;
                // reselecting the same tab does nothing.
                currentPosition = index;
                setTabStatus(index);
                getListData(true, 0);
            }

            @Override
            public void onTabReselect(int index) {

            }
        });
        // Selecting a tab here does not fire onTabSelect (only taps do); the setTabStatus and
        // getListData at the end of this method load page 1.
        tabLayout.setCurrentTab(state);
        // Load-more passes 1 so getListData advances the page counter and the callback appends;
        // refresh passes 0 to restart at page one and replace the list.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, 0);
            }
        });

        // currentPosition must match state before the first getListData at the end, otherwise a
        // start on index 5 would run the order search instead of the after-sales request.
        currentPosition = getIntent().getIntExtra("state", 0);
        rvTag.setAdapter(tagAdapter = new BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_home_class_tag) {
            @Override
            protected void convert(BaseViewHolder helper, CheckBean item) {
                TextView textView = helper.getView(R.id.tag_tv);
                TextView tag_line = helper.getView(R.id.tag_line);
                textView.setText(item.title);
                // A checked tag gets bold 17sp text and shows the red line shape; an unchecked tag
                // drops to normal 15sp and its line is GONE, so it takes no space.
                if (item.check) {
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextSize(17);
                    tag_line.setVisibility(View.VISIBLE);
                    tag_line.setBackgroundResource(R.drawable.shape_red_classily);
                } else {
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextSize(15);
                    tag_line.setVisibility(View.GONE);
                }
            }
        });

        for (int i = 0; i < strings.length; i++) {
            CheckBean checkBean;
            // Only the tag at the starting index begins checked, e.g. state 2 checks the third
            // title.
            if (i == state) {
                checkBean = new CheckBean(strings[i], true);
            } else {
                checkBean = new CheckBean(strings[i], false);
            }
            checkBeans.add(checkBean);
        }
        tagAdapter.setNewData(checkBeans);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clear every check before setting the tapped one so a single tag stays
                // highlighted, then redraw the whole list.
                for (int i = 0; i < checkBeans.size(); i++) {
                    checkBeans.get(i).check = false;
                }
                checkBeans.get(position).check = true;
                currentPosition = position;
                tagAdapter.notifyDataSetChanged();
                setTabStatus(position);
                getListData(true, 0);
            }
        });
        // The initial load: filters for the starting index, then page one with initialize true.
        setTabStatus(state);
        getListData(true, 0);
    }

    /**
     * Position 5 switches to the after-sales request, every other position uses the order search
     * request. The position is read from currentPosition, which the tag list click, the tab-layout
     * selection and the intent "state" set, so the selected position decides which request runs. A
     * page of 0 resets paging to 1 and any other value advances the request's own page counter, so
     * with load-more the counter goes 1, 2, 3 and resets on refresh.
     */
    private void getListData(boolean initialize, int page) {
        if (currentPosition == 5) {
            if (page == 0) {
                afterSalesPost.page = 1;
            } else {
                afterSalesPost.page++;
            }
            // The 0 or 1 passed here is the index the callbacks below compare with 0 to choose
            // between replacing and appending.
            afterSalesPost.execute(context, page);
        } else {
            if (page == 0) {
                listPost.page = 1;
            } else {
                listPost.page++;
            }
            listPost.status = status;
            listPost.distribution_type = distribution_type;
            // Only the order search receives the initialize flag; the filter strings set just
            // above travel with it.
            listPost.execute(initialize, page);
        }
    }

    /**
     * Maps a filter index to the status and distribution_type strings sent with the order search;
     * an index outside 0 to 5 leaves both at their previous values.
     */
    private void setTabStatus(int index) {
        switch (index) {
            case 0:
                status = "";
                distribution_type = "0";
                break;
            case 1:
                status = "0";
                distribution_type = "0";
                break;
            case 2:
                status = "1,2";
                distribution_type = "1,3,4";
                break;
            case 3:
                status = "2";
                distribution_type = "2";
                break;
            case 4:
                status = "3";
                distribution_type = "0";
                break;
            case 5:
                status = "5";
                distribution_type = "0";
                break;
            default:
                break;
        }
    }

    /**
     * Order search request used for indices 0 to 4; its page field is the paging counter that
     * getListData moves.
     */
    public OrderSearchPost listPost = new OrderSearchPost(new AsyCallBack<OrderListBean>() {
        @Override
        public void onSuccess(String toast, int index, OrderListBean orderListBean) throws Exception {
            if (orderListBean.code == 0) {
                // Load-more stays on while rows remain past this page: with total 25 and per_page
                // 10, page 2 gives 25 > 20 so it stays on, and page 3 gives 25 > 30, false, so it
                // turns off. Refresh is turned off when the result has no rows at all.
                smartRefreshLayout.setEnableLoadMore(orderListBean.result.total > orderListBean.result.current_page * orderListBean.result.per_page);
                smartRefreshLayout.setEnableRefresh(orderListBean.result.total != 0);
                // Index 0 is a first page: an empty result shows the no-order EmptyView, otherwise
                // a new MyOrderAdapter replaces the list, using the status filter that was sent.
                // Any other index appends to the adapter built on an earlier first page.
                if (index == 0) {
                    if (orderListBean.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "0";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.no_order);
                        asyList.list.add(R.string.mltxxd);
                        setList(new EmptyView(context, asyList));
                    } else {
                        setList(myOrderAdapter = new MyOrderAdapter(PrivateStoreOrderActivity.this, orderListBean.result.data, getViewPool(), listPost.status));
                    }
                } else {
                    myOrderAdapter.orderList.addAll(orderListBean.result.data);
                    myOrderAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onFail(String toast, int index) throws Exception {
            if (index != 0) {
                // A failed load-more gives back the page getListData added, so the next attempt
                // asks for the same page again; a failed first page is already at 1.
                listPost.page--;
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Stops both the refresh and load-more spinners once the request ends, whichever one
            // started it.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });
    /**
     * After-sales request for index 5; its callbacks follow the same steps as listPost's but fill
     * an AfterSaleAdapter.
     */
    public AfterSalesPost2 afterSalesPost = new AfterSalesPost2(new AsyCallBack<AfterSalesList>() {
        @Override
        public void onSuccess(String toast, int index, AfterSalesList orderListBean) throws Exception {
            if (orderListBean.code == 0) {
                smartRefreshLayout.setEnableLoadMore(orderListBean.result.total > orderListBean.result.current_page * orderListBean.result.per_page);
                smartRefreshLayout.setEnableRefresh(orderListBean.result.total != 0);
                if (index == 0) {
                    if (orderListBean.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "0";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.no_order);
                        asyList.list.add(R.string.mltxxd);
                        setList(new EmptyView(context, asyList));
                    } else {
                        setList(afterSaleAdapter = new AfterSaleAdapter(context, orderListBean.result.data));
                    }
                } else {
                    afterSaleAdapter.list.addAll(orderListBean.result.data);
                    afterSaleAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onFail(String toast, int index) throws Exception {
            if (index != 0) {
                // Same rollback of a failed load-more page as in listPost.
                afterSalesPost.page--;
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * Runs on the posting thread; any OrderItem reloads page one of the current selection with
     * initialize false, replacing the shown list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem bean) {
        getListData(false, 0);
    }

    public Object currentInfo;

    @OnClick({R.id.private_store_order_shorder, R.id.private_store_order_search, R.id.search_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.private_store_order_shorder:
                // The refund/return entry goes through startVerifyActivity rather than a plain
                // startActivity.
                startVerifyActivity(RefundReturnActivity.class);
                break;
            case R.id.private_store_order_search:
                // The header search icon and the search bar both open SearchOrderActivity,
                // differing only in the status extra: 3 here and 1 below.
                startActivity(new Intent(this, SearchOrderActivity.class).putExtra("status", "3"));
                break;
            case R.id.search_order:
                startActivity(new Intent(this, SearchOrderActivity.class).putExtra("status", "1"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the bus keeps this activity referenced
        // and keeps calling onEvent after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
