/*
 * Shows the user's followed shops as a paged list and lets each one be unfollowed.
 * onActivityCreated builds the adapter and listeners, hides the host's edit button, then requests
 * page 1. The list callback replaces the adapter data on type 0 or appends it on type 1, and keeps
 * the latest response in currentInfo so onLoadMore can work out the next page. The unfollow post
 * is given the row object through execute and gets it back in onSuccess, which is how it knows
 * which row to drop. EventBus registration in onActivityCreated is paired with unregistration in
 * onDestroy.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.activity.MyCollectActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.conn.CollectShopListPost;
import com.lc.peach.conn.CollectShopPost;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.entity.CollectShopBean;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CollactionItem;
import com.lc.peach.recycler.item.CollectShopItem;
import com.lc.peach.view.AsyFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收藏的店铺：store/collect_store_list 分页列表，每行店铺标志、名称、关注人数和“取消关注”
 * （store/collect_store，确认后从列表移除）。点一行进入店铺首页。店铺页没有批量编辑，所以显示时把
 * MyCollectActivity 右上角的“编辑”藏起来。
 */
public class CollectShopFragment extends AppV4Fragment {

    private SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<CollectShopItem, BaseViewHolder> shopAdapter;
    /**
     * Last accepted list response. It stays null until a first page arrives, and in that case
     * onLoadMore only closes the indicators.
     */
    public CollectShopBean currentInfo;

    public CollectShopListPost collectShopListPost = new CollectShopListPost(new AsyCallBack<CollectShopBean>() {
        @Override
        public void onSuccess(String toast, int type, CollectShopBean info) throws Exception {
            // An error code, a missing result or an already destroyed view ends the callback
            // before any view is touched, so currentInfo keeps the previous page's paging values.
            if (info.code != 0 || info.result == null || getView() == null) {
                return;
            }
            currentInfo = info;
            // More pages exist while total exceeds the rows served so far. For example, total 25
            // on page 2 with 10 per page gives 25 > 20, so load-more stays on; on page 3, 25 > 30
            // is false and it is switched off.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            // Type 0 is passed by the first load and by pull-to-refresh, type 1 by load-more. Only
            // type 0 replaces the list and can show the empty view.
            if (type == 0) {
                shopAdapter.setNewData(info.result.data);
                if (info.result.data == null || info.result.data.size() == 0) {
                    showEmpty();
                }
            } else if (info.result.data != null) {
                shopAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Closing both indicators here lets one handler serve refresh and load-more alike. The
            // null check covers a reply that arrives before onActivityCreated has set the layout.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });

    /**
     * execute 时带上那一行，成功后移除它。
     */
    private CollectShopPost collectShopPost = new CollectShopPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The row object handed to execute is removed from the adapter's backing list and
                // the whole list is redrawn. If that was the last row, the empty view takes over.
                shopAdapter.getData().remove(o);
                shopAdapter.notifyDataSetChanged();
                if (shopAdapter.getData().size() == 0) {
                    showEmpty();
                }
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent gets CollactionItem posts for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);
        smartRefreshLayout = getView().findViewById(R.id.collect_shop_refreshLayout);
        RecyclerView recyclerView = getView().findViewById(R.id.collect_shop_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shopAdapter = new BaseQuickAdapter<CollectShopItem, BaseViewHolder>(R.layout.sa_item_collect_shop) {
            @Override
            protected void convert(BaseViewHolder helper, final CollectShopItem item) {
                GlideLoader.getInstance().get(mContext, item.logo, (ImageView) helper.getView(R.id.collect_shop_logo), R.mipmap.app_logo);
                // A null name becomes an empty string and a null count becomes "0". With
                // collect_number "12" the line reads "12人关注".
                helper.setText(R.id.collect_shop_name, item.store_name == null ? "" : item.store_name)
                        .setText(R.id.collect_shop_number, (item.collect_number == null ? "0" : item.collect_number) + "人关注");
                // The listener is set again on every bind so the captured item matches the row now
                // shown, since the holder's views are reused.
                helper.getView(R.id.collect_shop_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AffirmLeftConfirmDialog(getContext(), getString(R.string.ts), "您要取消关注此店铺吗？", getString(R.string.sure)) {
                            @Override
                            public void onAffirm() {
                                // store_id is written to the shared post object just before
                                // execute, so the request carries the shop confirmed in this
                                // dialog.
                                collectShopPost.store_id = item.store_id;
                                collectShopPost.execute(getContext(), item);
                            }
                        }.show();
                    }
                });
            }
        });
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shop id is passed under the "integral_order_id" extra key.
                startActivity(new Intent(getContext(), NewShopActivity.class)
                        .putExtra("integral_order_id", shopAdapter.getData().get(position).store_id));
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                collectShopListPost.page = 1;
                collectShopListPost.execute(getContext(), false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This uses the same more-pages test as the list callback. When nothing is left,
                // both indicators are closed so the footer does not keep spinning.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    collectShopListPost.page = currentInfo.result.current_page + 1;
                    collectShopListPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // The edit button is hidden before the first request, so it is already gone when this page
        // first shows.
        hideEdit();
        collectShopListPost.page = 1;
        // The first load passes the activity as context and true, while refresh and load-more pass
        // getContext() and false.
        collectShopListPost.execute(getActivity(), true, 0);
    }

    /**
     * Builds an empty-state spec with the image first and then the text, and hands it to
     * AsyFragmentView keyed by CollectShopListPost's class.
     */
    private void showEmpty() {
        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
        asyList.comeType = "1";
        asyList.list.add(R.mipmap.no_collect);
        asyList.list.add(R.string.sa_no_collect_shop);
        AsyFragmentView.nothing(getContext(), CollectShopListPost.class, asyList);
    }

    private void hideEdit() {
        // Only acts when the host is MyCollectActivity; any other host is left untouched.
        if (getActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getActivity()).showRight(false);
        }
    }

    /**
     * 切到店铺页（类型 1）时藏起“编辑”。
     */
    @Subscribe
    public void onEvent(CollactionItem event) {
        // Events of any other type are ignored here.
        if (event.type == 1) {
            hideEdit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
}
