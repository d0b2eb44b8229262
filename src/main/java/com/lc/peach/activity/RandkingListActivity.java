/*
 * Configures one search request for a sales-volume ranking and pages through it. Paging comes from
 * the last accepted response. The first load and a refresh ask for page 1 with tag 0, which
 * rebuilds the list; load-more asks for current_page + 1 with tag 1, which appends to the existing
 * GoodView. An empty first page swaps in a placeholder view instead of an adapter.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.GoodSearchListPost;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.GoodView;
import com.lc.peach.entity.GoodListInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 排行榜：按销量从高到低列出商品（GoodSearchListPost，parameter sales_volume、rank desc）。
 * 从商品页“排行”进来时打开者以 integral_order_id 给出商品分类 id，只排该分类；首页入口不给，排全部商品。
 */
public class RandkingListActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private GoodView goodView;
    /**
     * Last response with code 0; it drives the next page number and whether load-more may fire.
     */
    private GoodListInfo currentInfo;

    private GoodSearchListPost goodSearchListPost = new GoodSearchListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int what, GoodListInfo info) throws Exception {
            // An error code shows the server message and leaves the current list and paging
            // untouched.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            currentInfo = info;
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // A null goodView also takes this branch, so rows arriving after an empty placeholder
            // build a fresh list.
            if (what == 0 || goodView == null) {
                if (info.singlelist.isEmpty()) {
                    // Cleared so a later append cannot add to a view that is no longer shown.
                    goodView = null;
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_search_good);
                    setList(new EmptyView(context, asyList));
                } else {
                    setList(goodView = new GoodView(RandkingListActivity.this, info.singlelist));
                }
            } else {
                goodView.goodItems.addAll(info.singlelist);
                goodView.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_randking_list);
        setTitleName(getString(R.string.sb_ranking));
        smartRefreshLayout = findViewById(R.id.randking_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.randking_rec);
        initRecyclerview(recyclerView);
        TextView hint = findViewById(R.id.randking_hint);
        String classifyId = getIntent().getStringExtra("integral_order_id");
        // A missing classify id is sent as an empty string rather than null, and the hint switches
        // to the all-goods text when the id is null or empty.
        goodSearchListPost.goods_classify_id = classifyId == null ? "" : classifyId;
        hint.setText(getString(classifyId == null || classifyId.isEmpty() ? R.string.sb_ranking_all : R.string.sb_ranking_class));
        // The three settings below stay fixed for the life of the screen; only page changes
        // between calls.
        goodSearchListPost.parameter = "sales_volume";
        goodSearchListPost.rank = "desc";
        goodSearchListPost.isForm = true;
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Checks the stored response rather than relying on the enabled state, and stops
                // the indicator when nothing is left.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    goodSearchListPost.page = currentInfo.current_page + 1;
                    goodSearchListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, false, 0);
            }
        });
        goodSearchListPost.page = 1;
        goodSearchListPost.execute(context, true, 0);
    }
}
