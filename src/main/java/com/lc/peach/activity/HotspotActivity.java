/*
 * Lists hot articles page by page. The third argument to execute (0 or 1) comes back as type in
 * the callback, which decides whether the page replaces the list or is appended. currentInfo holds
 * the paging numbers of the last page received, which onLoadMore uses to pick the next page. onEnd
 * closes both refresh indicators when a request ends.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.HotListGet;
import com.lc.peach.entity.HotListItem;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 热点（爆款文章）列表：home/hot_list 分页，每行封面、标题、浏览数和关联商品数，点击进入 HotDetailsActivity。
 */
public class HotspotActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<HotListItem.ResultBean.DataBean, BaseViewHolder> hotAdapter;
    public HotListItem currentInfo;

    public HotListGet hotListGet = new HotListGet(new AsyCallBack<HotListItem>() {
        @Override
        public void onSuccess(String toast, int type, HotListItem info) throws Exception {
            if (info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // Load-more stays on while the total exceeds the items covered so far. With total 25
            // and per_page 10, page 2 gives 25 > 20, so it stays on; page 3 gives 25 > 30, so it
            // turns off.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            if (type == 0) {
                hotAdapter.setNewData(info.result.data);
                // An empty first page shows the "no content" placeholder through AsyActivityView,
                // keyed by HotListGet.class.
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.zanwu_iv);
                    asyList.list.add(R.string.sa_no_content);
                    AsyActivityView.nothing(context, HotListGet.class, asyList);
                }
            } else {
                // type 1 is the load-more call, so the page is appended after the rows already
                // shown.
                hotAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished, since the request may have been started from either
            // pull-to-refresh or load-more.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot);
        setTitleName(getResources().getString(R.string.sa_hotspot));
        smartRefreshLayout = findViewById(R.id.hotspot_refreshLayout);
        MyRecyclerview recyclerView = findViewById(R.id.hotspot_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hotAdapter = new BaseQuickAdapter<HotListItem.ResultBean.DataBean, BaseViewHolder>(R.layout.sa_item_hotspot) {
            @Override
            protected void convert(BaseViewHolder helper, HotListItem.ResultBean.DataBean item) {
                GlideLoader.getInstance().get(mContext, item.file, (ImageView) helper.getView(R.id.hotspot_item_pic));
                // Null title, hits or goods_number show as "" or "0"; for example, hits "12"
                // displays "12人浏览".
                helper.setText(R.id.hotspot_item_title, item.title == null ? "" : item.title)
                        .setText(R.id.hotspot_item_hits, (item.hits == null ? "0" : item.hits) + "人浏览")
                        .setText(R.id.hotspot_item_goods, (item.goods_number == null ? "0" : item.goods_number) + "件商品");
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article id travels under the key "order_id", which HotDetailsActivity reads
                // as its article id.
                startActivity(new Intent(context, HotDetailsActivity.class)
                        .putExtra("order_id", hotAdapter.getData().get(position).article_id));
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with type 0, so the list is replaced rather than
                // appended.
                hotListGet.page = 1;
                hotListGet.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same total > current_page * per_page test as in onSuccess, applied to the
                // last page received. If no page is left, the indicators are closed at once
                // because no request will reach onEnd.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    hotListGet.page = currentInfo.result.current_page + 1;
                    hotListGet.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // The first load uses page 1 and type 0, like a refresh, but passes true rather than false
        // as the second argument.
        hotListGet.page = 1;
        hotListGet.execute(context, true, 0);
    }
}
