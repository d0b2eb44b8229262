/*
 * Shows one rush-sale interval's goods as a paged, pull-to-refresh list made of vlayout sections.
 * The first time the fragment is visible, it reads the interval id and state from its arguments
 * and requests page 1. Refresh and load-more then reissue the same RushGoodsPost with a page
 * number and a type flag. The shared callback either rebuilds the sections (type 0) or appends one
 * section per further page, and finishes both refresh indicators in onEnd.
 */
package com.lc.peach.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.conn.RushGoodsPost;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.NewRimeView;
import com.lc.peach.deleadapter.RushSalesView;
import com.lc.peach.recycler.item.RushGoodsInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.LinkedList;
import java.util.List;

public class RushGoodRecFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rush_good_list)
    RecyclerView recyclerView;
    @BindView(R.id.rush_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    /**
     * Section adapters given to the DelegateAdapter; the list is rebuilt on type 0 results and
     * grows by one RushSalesView per further page.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private Bundle arg;
    /**
     * Last successful response; onLoadMore reads its page counters to choose the next page, and
     * while it is null no further page is requested.
     */
    public RushGoodsInfo currentInfo;
    /**
     * Key passed to NewRimeView, made from the interval id plus a fixed suffix, e.g. interval "3"
     * gives "3RushGoodsPost".
     */
    public String tag;

    //抢购分类列表
    private RushGoodsPost rushGoodsPost = new RushGoodsPost(new AsyCallBack<RushGoodsInfo>() {
        @Override
        public void onSuccess(String s, int type, RushGoodsInfo rushGoodsInfo) throws Exception {
            // Responses with a non-zero code leave the sections and currentInfo as they were.
            if (rushGoodsInfo.code == 0) {
                currentInfo = rushGoodsInfo;

                // More pages exist while total exceeds the items covered so far: total 25 with
                // per_page 10 gives true at page 2 (25 > 20) and false at page 3 (25 > 30).
                smartRefreshLayout.setEnableLoadMore(rushGoodsInfo.total > rushGoodsInfo.current_page * rushGoodsInfo.per_page);

                // Type 0 comes from refresh; both adapter lists are cleared so the sections start
                // over.
                if (type == 0) {
                    adapter.clear();
                    adapters.clear();
                    if (rushGoodsInfo.newRimeItem != null) {
                        tag = rushGoodsPost.interval_id + "RushGoodsPost";
                        adapters.add(new NewRimeView(getActivity(), rushGoodsInfo.newRimeItem, tag));
                    }
                    // An empty goods list gets an EmptyView fed with asyList instead of a sales
                    // section.
                    if (rushGoodsInfo.goodItems.size() > 0) {
                        adapters.add(new RushSalesView(getActivity(), rushGoodsInfo.goodItems,state));
                    } else {
                        adapters.add(new EmptyView(getActivity(),rushGoodsInfo.asyList));
                    }

                    adapter.setAdapters(adapters);
                } else {
                    // Later pages add another RushSalesView section after the existing ones
                    // instead of merging into the previous one.
                    adapters.add(new RushSalesView(getActivity(), rushGoodsInfo.goodItems,state));
                    adapter.setAdapters(adapters);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onEnd(String json, int what) throws Exception {
            // Both indicators are stopped because the same callback serves refresh and load-more.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Sale state taken from the arguments in onFragmentFirstVisible before the first request, and
     * passed to each RushSalesView.
     */
    public String state;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);

        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);

        adapters.clear();

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Load-more requests the next page only when the last response reported more
                // items; otherwise the indicators are closed at once.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    rushGoodsPost.page = currentInfo.current_page + 1;
                    // Type 1 selects the append branch in the callback.
                    rushGoodsPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                rushGoodsPost.page = 1;

                // Type 0 selects the rebuild branch in the callback.
                rushGoodsPost.execute(getContext(), false, 0);
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_rush_good_list;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            Log.e("onFragment: ", "xxxxxxxxx");
        } else {
            Log.e("onFragment: ", "sasasasa");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
         // Requires arguments, as newInstance sets: "key" holds the interval id, with "00" as
         // default, and "state" holds the sale state.
         arg = getArguments();
        String interval_id = arg.getString("key", "00");
        state = arg.getString("state");
        if (interval_id != null) {
            if (adapter == null) {
                adapter = new DelegateAdapter(virtualLayoutManager);
            }
            // Starts at page 1 and stores the interval id on the post, so later refresh and
            // load-more requests reuse it.
            rushGoodsPost.page = 1;
            rushGoodsPost.interval_id = interval_id;
            rushGoodsPost.execute(getContext(), true);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Factory that attaches the given arguments, which onFragmentFirstVisible reads later.
     */
    public static RushGoodRecFragment newInstance(Bundle arguments) {
        RushGoodRecFragment fragment = new RushGoodRecFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
