/*
 * Lists featured shops, filtered by a category tab bar, with pull-to-refresh and page-by-page
 * loading. On create, findMoreShopPost fetches the tabs. Its callback fills ClassilyTabView and
 * installs a click handler that resets findShopPost to page 1 with the tapped category and runs
 * it. findShopPost's callback keeps the latest response in currentInfo and enables load-more only
 * while more pages remain. Its what value chooses between replacing the list (0) and appending to
 * adapter (any other value). Refresh and load-more reuse the same findShopPost instance, so its
 * category and page carry over between calls.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.FindMoreShopPost;
import com.lc.peach.conn.FindShopPost;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.ShopDynamicTitleView;
import com.lc.peach.entity.BrankListBean;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

//精选好店
public class FindShopActivity extends BaseActivity {

    @BindView(R.id.findshop_classily_tab)
    ClassilyTabView classilyTabView;
    @BindView(R.id.findshop_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.findshop_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;

    /**
     * Last successful page response. Load-more reads its paging numbers to pick the next page;
     * while it is still null, load-more just stops.
     */
    public BrankListBean currentInfo;
    //分类标签
    private FindMoreShopPost findMoreShopPost = new FindMoreShopPost(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int what, ClassilyTabItem info) throws Exception {
            classilyTabView.load(info, "-1");
            classilyTabView.setRoot(rl_title_root);
            info.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    // Id "-1" is sent as an empty category and any other id is sent as is; both
                    // restart at page 1.
                    if (item.id.equals("-1")) {
                        findShopPost.category = "";
                        findShopPost.page = 1;
                        findShopPost.execute(context, true);
                    } else {
                        findShopPost.category = item.id;
                        findShopPost.page = 1;
                        findShopPost.execute(context, true);
                    }
                }
            };
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Ends any running refresh or load-more animation once the tab request finishes.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    //好店
    private FindShopPost findShopPost = new FindShopPost(new AsyCallBack<BrankListBean>() {
        @Override
        public void onSuccess(String toast, int what, BrankListBean info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // More pages exist while total exceeds the items covered so far. With total 25 and
                // 10 per page, page 2 gives 25 > 20, so load-more stays on; page 3 gives 25 > 30,
                // so it turns off.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // Pull-to-refresh is disabled when the result holds no shops at all.
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                // Refresh passes what 0 and replaces the list; load-more passes 1 and appends.
                if (what == 0) {
                    // An empty first page shows an empty view with the no-search icon and the
                    // no-shop text instead of the shop list.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.no_search);
                        asyList.list.add(R.string.no_shop);
                        setList(new EmptyView(context, asyList));
                    } else {
                        setList(adapter = new ShopDynamicTitleView(context, info.result.data));
                    }
                } else {
                    // Appending relies on adapter having been set by an earlier what-0 response;
                    // its wntjItem list receives the next page.
                    adapter.wntjItem.addAll(info.result.data);//追加下一页
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Runs whether or not the page request succeeded, so the refresh and load-more
            // indicators always stop.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    public ShopDynamicTitleView adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_shop);
        ButterKnife.bind(this);
        initDate();
    }

    private void initDate() {
        setTitleName(getResources().getString(R.string.find_good_shop));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the same condition as the load-more switch in the callback. It requests
                // current_page + 1 with what 1, so the callback appends.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    findShopPost.page = currentInfo.result.current_page + 1;
                    findShopPost.execute(FindShopActivity.this, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 with what 0, which replaces the list, and keeps whatever category
                // was last chosen.
                findShopPost.page = 1;
                findShopPost.execute(FindShopActivity.this, false, 0);
            }
        });

        findMoreShopPost.title = "精选";
        findMoreShopPost.execute();
    }
}
