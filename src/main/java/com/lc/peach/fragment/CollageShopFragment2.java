/*
 * Shows a paged list of group-buy goods filtered by a two-level category bar, with pull-to-refresh
 * and load-more. onActivityCreated builds the list and adapter, wires the refresh listener, then
 * runs collageClassfyPost. That request's success callback fills both tab rows and installs click
 * callbacks. Each click resets the shared collageGoodListGet request (page, is_best,
 * group_classify_id) and runs it again. The goods callback stores each successful response in
 * currentInfo, which onLoadMore reads to pick the next page, so a goods response must arrive
 * before load-more is used. Both requests show the same no-network empty state when they fail.
 */
package com.lc.peach.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.conn.CollageClassfyPost;
import com.lc.peach.conn.CollageGoodListGet2;
import com.lc.peach.deleadapter.CollageShopView;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.view.ClassilyTwoTabView;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

public class CollageShopFragment2 extends AppV4Fragment {
    public CollageShopView collageShopView;
    public DelegateAdapter adapter;

    @BindView(R.id.collage_classily_tab)
    ClassilyTabView classilyTabView;
    @BindView(R.id.collage_classfy_twotab)
    ClassilyTwoTabView classilyTwoTabView;

    @BindView(R.id.collage_classily_rec)
    MyRecyclerview recyclerView;
    private int total;
    /**
     * Last successful goods response; onLoadMore reads its paging fields to decide whether another
     * page exists.
     */
    public CollageGoodListGet2.Info currentInfo;
    private int page = 1;
    @BindView(R.id.collage_shop_empty)
    View emptyView;
    @BindView(R.id.empty_tv_1)
    TextView emptyTv1;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.collage_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Loads the category tree; the Http singleton shows a loading indicator in onStart and hides
     * it in onEnd, on success or failure.
     */
    public CollageClassfyPost collageClassfyPost = new CollageClassfyPost(new AsyCallBack<CollageClassfyPost.Info>() {

        @Override
        public void onStart(int what) throws Exception {
            super.onStart(what);
            Http.getInstance().show();
        }

        @Override
        public void onSuccess(String toast, int what, CollageClassfyPost.Info info) throws Exception {
            if (info.code == 0) {
                // The first-level click callback is attached to the data before
                // classilyTabView.load, so every first-level tap drives the goods request.
                info.oneItems.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {

                    @Override
                    public void onItemClick(ClassilyItem item) {
                        Log.e("onItemClick: ", item.title);
                        // The second row is reloaded with the tapped item's children before the
                        // code decides whether that row is visible.
                        classilyTwoTabView.load(item.list);
                        // The item whose id is "-1" switches to the is_best listing: the second
                        // row is hidden and the category filter is cleared.
                        if (item.id.equals("-1")) {
                            classilyTwoTabView.setVisibility(View.GONE);
                            collageGoodListGet.page = 1;
                            collageGoodListGet.is_best = "1";
                            collageGoodListGet.group_classify_id = "";
                            collageGoodListGet.execute();
                        } else {
                            classilyTwoTabView.setVisibility(View.VISIBLE);
                            collageGoodListGet.page = 1;
                            collageGoodListGet.is_best = "";
                            // With children, the query uses the first child's id, matching the
                            // first entry now shown in the second row; with none, it uses the
                            // item's own id.
                            if (item.list.size() > 0)
                                collageGoodListGet.group_classify_id = item.list.get(0).id;
                            else
                                collageGoodListGet.group_classify_id = item.id;
                            collageGoodListGet.execute();
                        }
                    }
                };
                Log.e("onSuccess: ", info.oneItems.list.size() + "xxxxxx");
                // Requires at least one first-level item; the first item's id is passed as the
                // initial selection, and its children fill the second row.
                classilyTabView.load(info.oneItems, info.oneItems.list.get(0).id);
                // The cast requires the fragment to be hosted by CollageActivity.
                classilyTabView.setRoot(((CollageActivity) getActivity()).getTitleRoot());
                classilyTwoTabView.load(info.oneItems.list.get(0).list);
                // A second-level tap always restarts at page 1 and clears is_best, so only the
                // chosen sub-category filters the list.
                classilyTwoTabView.setOnItemClickCallBack(new ClassilyTwoTabView.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(ClassilyItem item) {
                        collageGoodListGet.page = 1;
                        collageGoodListGet.is_best = "";
                        collageGoodListGet.group_classify_id = item.id;
                        collageGoodListGet.execute();
                    }
                });
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            // A failed category load replaces the list with the no-network empty state.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIv.setImageResource(R.mipmap.no_http);
            emptyTv1.setText(getResources().getString(R.string.wlbtgl));
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            Http.getInstance().dismiss();
        }
    });
    /**
     * One request object is shared by the tab clicks, refresh and load-more; each caller sets its
     * fields and then calls execute.
     */
    public CollageGoodListGet2 collageGoodListGet = new CollageGoodListGet2(new AsyCallBack<CollageGoodListGet2.Info>() {
        @Override
        public void onSuccess(String toast, int what, CollageGoodListGet2.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo= info;
                total = info.result.total;
                page = info.result.current_page;
                // Load-more stays enabled only while items remain. For example, total 45 with
                // per_page 20 gives 45 > 40 on page 2, so it is enabled; on page 3, 45 > 60 is
                // false, so it is disabled.
                smartRefreshLayout.setEnableLoadMore(info.result.total>info.result.current_page*info.result.per_page);
                // Only requests with what == 0 can show the "no results" state. Other request
                // codes append to the adapter data without checking for emptiness.
                if (what == 0) {
                    // An empty first page swaps the list for the no-search empty state.
                    if (info.result.data.size()==0) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        emptyIv.setImageResource(R.mipmap.no_search);
                        emptyTv1.setText(getResources().getString(R.string.no_search_good));
                    }else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A first page replaces the adapter data, so switching category drops the
                        // previous goods.
                        goodAdapter.setNewData(info.result.data);
                    }
                }else {
                    // Later pages append to the goods already shown.
                    goodAdapter.addData(info.result.data);
                }
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyIv.setImageResource(R.mipmap.no_http);
            emptyTv1.setText(getResources().getString(R.string.wlbtgl));
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both are finished here so whichever gesture started the request stops its spinner,
            // whether the request succeeded or failed.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Assigned in onActivityCreated, before any request runs; the goods callback writes into it.
     */
    BaseQuickAdapter<CollageGoodListGet2.Info.Result.GoodInfo, BaseViewHolder> goodAdapter;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the shared pool at 10 cached holders for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        goodAdapter = new BaseQuickAdapter<CollageGoodListGet2.Info.Result.GoodInfo, BaseViewHolder>(R.layout.item_collage_shop) {
            @Override
            protected void convert(BaseViewHolder helper, CollageGoodListGet2.Info.Result.GoodInfo item) {
                 GlideLoader.getInstance().get(item.file,((ImageView)(helper.getView(R.id.rank_good_pic))));
                TextView good_name=helper.getView(R.id.collage_title);
                TextView good_num=helper.getView(R.id.collage_info);
                TextView tv_price=helper.getView(R.id.good_price);
                TextView marketPrice=helper.getView(R.id.tv_market_price);
                good_name.setText(item.goods_name);
                good_num.setText(item.group_num+"人团");
                // Both prices are shown with a "¥" prefix built around the raw value.
                tv_price.setText(new StringBuffer("¥").append(item.group_price).toString());
                marketPrice.setText(new StringBuffer("¥").append(item.shop_price).toString());
                MoneyUtils.setLine(marketPrice);

                helper.getView(R.id.collage_shop_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // goods_id is turned into a string by concatenation before it is passed
                        // on.
                        GoodDeatilsActivity.StartActivity(getContext(),item.goods_id+"");
                    }
                });

            }
        };

        recyclerView.setAdapter(goodAdapter);
        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Repeats the check from the callback against currentInfo; for example, with
                // current_page 2, per_page 20 and total 45, it requests page 3.
                if(currentInfo.result.total>currentInfo.result.current_page*currentInfo.result.per_page) {
                    collageGoodListGet.page = currentInfo.result.current_page+1;
                    // Runs with 1 as its last argument, unlike the tab and refresh calls, so this
                    // response follows the append branch in onSuccess.
                    collageGoodListGet.execute(getContext(),false,1);
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtils.showShort("没有更多数据了");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets only the page and keeps the current is_best and
                // group_classify_id, so it reloads the selected category.
                page = 1;
                collageGoodListGet.page = page;
                collageGoodListGet.execute(getContext());

            }
        });
        // The categories load last, after the adapter and listeners exist, because their callbacks
        // start goods requests that update them.
        collageClassfyPost.execute();
    }



    @Override
    protected int layoutId() {
        return R.layout.collage_shop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
