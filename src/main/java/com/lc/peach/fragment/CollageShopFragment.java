/*
 * Drives a two-level category tab bar and a paged goods list backed by a vlayout DelegateAdapter.
 * onActivityCreated sets up the list and the refresh listener, then requests the categories. On
 * success it loads the first-level tabs, and both tab click callbacks reset the goods request to
 * page 1 with new filters and execute it. The goods callback replaces or appends into the goods
 * list that CollageShopView draws, keeps currentInfo for the next page number, and switches
 * between the list and the empty view. A failure of either request shows the network empty state.
 */
package com.lc.peach.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.conn.CollageClassfyPost;
import com.lc.peach.conn.CollageGoodListGet2;
import com.lc.peach.deleadapter.CollageShopView;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.view.ClassilyTwoTabView;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品（vlayout 版）：一级分类页签、二级分类页签和分页的拼团商品，与 CollageShopFragment2 相同的
 * 布局和请求，商品行由 CollageShopView 画在 DelegateAdapter 里；分类 "-1" 是精选（is_best "1"）。
 */
public class CollageShopFragment extends AppV4Fragment {

    @BindView(R.id.collage_classily_tab)
    ClassilyTabView classilyTabView;
    @BindView(R.id.collage_classfy_twotab)
    ClassilyTwoTabView classilyTwoTabView;
    @BindView(R.id.collage_classily_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.collage_shop_empty)
    View emptyView;
    @BindView(R.id.empty_tv_1)
    TextView emptyTv1;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.collage_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public DelegateAdapter adapter;
    public CollageShopView collageShopView;
    /**
     * Passed to CollageShopView at setup and afterwards changed in place, with
     * notifyDataSetChanged called after each change.
     */
    private final List<CollageGoodListGet2.Info.Result.GoodInfo> goods = new ArrayList<>();
    /**
     * The last successful page; onLoadMore computes the next page number from it, and it stays
     * null until the first goods reply.
     */
    public CollageGoodListGet2.Info currentInfo;

    public CollageClassfyPost collageClassfyPost = new CollageClassfyPost(new AsyCallBack<CollageClassfyPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, CollageClassfyPost.Info info) throws Exception {
            // A failed code or an empty first level leaves the tabs unset, and the get(0) below
            // relies on this check.
            if (info.code != 0 || info.oneItems.list.size() == 0) {
                return;
            }
            info.oneItems.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    classilyTwoTabView.load(item.list);
                    collageGoodListGet.page = 1;
                    // The id "-1" hides the second-level tabs and filters by is_best alone. Any
                    // other id filters by its first child, or by itself when it has no children;
                    // for example, a tab with children A and B loads A's goods.
                    if (item.id.equals("-1")) {
                        classilyTwoTabView.setVisibility(View.GONE);
                        collageGoodListGet.is_best = "1";
                        collageGoodListGet.group_classify_id = "";
                    } else {
                        classilyTwoTabView.setVisibility(View.VISIBLE);
                        collageGoodListGet.is_best = "";
                        collageGoodListGet.group_classify_id = item.list.size() > 0 ? item.list.get(0).id : item.id;
                    }
                    collageGoodListGet.execute(getContext(), true, 0);
                }
            };
            classilyTabView.load(info.oneItems, info.oneItems.list.get(0).id);
            if (getActivity() instanceof CollageActivity) {
                classilyTabView.setRoot(((CollageActivity) getActivity()).getTitleRoot());
            }
            // The second-level tabs start out showing the first-level list itself until a
            // first-level tab is clicked.
            classilyTwoTabView.load(info.oneItems.list);
            classilyTwoTabView.setOnItemClickCallBack(new ClassilyTwoTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    collageGoodListGet.page = 1;
                    collageGoodListGet.is_best = "";
                    collageGoodListGet.group_classify_id = item.id;
                    collageGoodListGet.execute(getContext(), true, 0);
                }
            });
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            showEmpty(R.mipmap.no_http, R.string.wlbtgl);
        }
    });

    /**
     * what 0 替换商品（第一页），1 追加下一页。
     */
    public CollageGoodListGet2 collageGoodListGet = new CollageGoodListGet2(new AsyCallBack<CollageGoodListGet2.Info>() {
        @Override
        public void onSuccess(String toast, int what, CollageGoodListGet2.Info info) throws Exception {
            // code is a boxed Integer, so it is checked for null before it is unboxed in the
            // comparison.
            if (info.code == null || info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // More pages exist while total exceeds the items covered so far. For example, with
            // total 25, page 2 and 10 per page, 25 > 20, so load-more stays on; on page 3, 25 > 30
            // fails.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            if (what == 0) {
                // Cleared here rather than before the request, so the old goods stay on screen
                // while a refresh is in flight.
                goods.clear();
            }
            if (info.result.data != null) {
                goods.addAll(info.result.data);
            }
            // The empty check runs on the combined list, so an empty later page keeps the goods
            // already shown.
            if (goods.size() == 0) {
                showEmpty(R.mipmap.no_search, R.string.no_search_good);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            collageShopView.notifyDataSetChanged();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            showEmpty(R.mipmap.no_http, R.string.wlbtgl);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private void showEmpty(int image, int text) {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyIv.setImageResource(image);
        emptyTv1.setText(getResources().getString(text));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addAdapter(collageShopView = new CollageShopView(getActivity(), goods));
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the same more-pages test as the goods callback; while currentInfo is still
                // null, loading ends with no more data.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    collageGoodListGet.page = currentInfo.result.current_page + 1;
                    // what 1 makes the callback append this page to the goods.
                    collageGoodListGet.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtils.showShort("没有更多数据了");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                collageGoodListGet.page = 1;
                // Keeps the current category filters and only resets to page 1; what 0 makes the
                // callback replace the list.
                collageGoodListGet.execute(getContext(), false, 0);
            }
        });
        // Categories are requested last, after the adapter exists, because the tab clicks they
        // enable send goods requests whose replies call collageShopView.
        collageClassfyPost.execute();
    }

    @Override
    protected int layoutId() {
        return R.layout.collage_shop;
    }
}
