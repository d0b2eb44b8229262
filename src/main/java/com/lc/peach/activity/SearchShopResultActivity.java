/*
 * Lists nearby shops that match the goods_name extra, page by page. It uses one NearByShopListPost
 * whose keyword and location are fixed in onCreate and whose page is set before each request.
 * Pull-to-refresh fetches page 1 again, and load-more fetches current_page + 1 of the last
 * successful response kept in currentInfo. The callback replaces the list for first-page loads and
 * appends for later pages. It shows an empty view when a first page has no shops.
 */
package com.lc.peach.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.NearByShopListPost;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.SearchShopAdapter;
import com.lc.peach.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 附近门店搜索结果：打开者以 goods_name 给出关键字，按页列出附近匹配的门店（NearByShopListPost）。
 * 定位和附近门店页一样取存下的经纬度和城市，没有定位时用同样的默认位置。
 */
public class SearchShopResultActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private SearchShopAdapter searchShopAdapter;
    private NearByShopListPost.Info currentInfo;

    private NearByShopListPost nearByShopListPost = new NearByShopListPost(new AsyCallBack<NearByShopListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NearByShopListPost.Info info) throws Exception {
            // A non-zero code keeps the current list, while onEnd still ends the indicators.
            if (info.code != 0) {
                return;
            }
            currentInfo = info;
            // Same rule as the load-more check below. With total 12 and 10 per page, page 1 gives
            // 12 > 10 and allows page 2; on page 2, 12 > 20 is false and load-more turns off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Index 0 marks a first-page load. An append with no adapter, after an empty first
            // page, also rebuilds the list.
            if (type == 0 || searchShopAdapter == null) {
                if (info.shopList.isEmpty()) {
                    searchShopAdapter = null;
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.sb_no_shop);
                    setList(new EmptyView(context, asyList));
                } else {
                    // The adapter takes the response list itself, so later pages are added to that
                    // same list.
                    searchShopAdapter = new SearchShopAdapter(context);
                    searchShopAdapter.list = info.shopList;
                    setList(searchShopAdapter);
                }
            } else {
                searchShopAdapter.list.addAll(info.shopList);
                searchShopAdapter.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop_result);
        String keyword = getIntent().getStringExtra("goods_name");
        // A null or empty keyword titles the screen with the generic search text. The request then
        // sends an empty string rather than null.
        setTitleName(TextUtil.isNull(keyword) ? getString(R.string.sb_search_shop) : keyword);
        smartRefreshLayout = findViewById(R.id.search_shop_result_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.search_shop_result_rec);
        initRecyclerview(recyclerView);
        nearByShopListPost.keyword = keyword == null ? "" : keyword;
        nearByShopListPost.lat = MyApplication.basePreferences.readLat();
        nearByShopListPost.lng = MyApplication.basePreferences.readLng();
        nearByShopListPost.city = MyApplication.basePreferences.readCity();
        // Only an empty stored latitude triggers the fallback, and it then replaces longitude and
        // city as well. All three values therefore come from the same place.
        if (MyApplication.basePreferences.readLat().isEmpty()) {
            nearByShopListPost.lat = "37.86236";
            nearByShopListPost.lng = "113.58762";
            nearByShopListPost.city = "太原市";
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet, or at the last page, the load-more indicator is just
                // stopped.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    nearByShopListPost.page = currentInfo.current_page + 1;
                    nearByShopListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nearByShopListPost.page = 1;
                nearByShopListPost.execute(context, false, 0);
            }
        });
        nearByShopListPost.page = 1;
        // Only the initial request passes true; later ones pass false.
        nearByShopListPost.execute(context, true, 0);
    }
}
