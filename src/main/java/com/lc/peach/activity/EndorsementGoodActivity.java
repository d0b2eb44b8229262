/*
 * Lists products an endorser can promote, two per row, loaded page by page through one request
 * object whose callback keeps currentInfo for paging. onCreate sets the product filters, and page
 * 1, then sends the first request. Pull-to-refresh reloads page 1, and load-more requests the next
 * page while total exceeds current_page × per_page. Each response is passed with its type to
 * setdate, after which goodsView is given the lists and redrawn.
 */
package com.lc.peach.activity;

import android.os.Bundle;

import com.lc.peach.R;
import com.lc.peach.conn.OrderSuccessListPost;
import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 代言选品：代言人可推广的分销商品（goods/index，is_distribution "1"），两列分页；点商品进商品详情，
 * 在那里分享推广、查看推广收益。
 */
public class EndorsementGoodActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private TwoListGoodsView goodsView;
    public GoodListInfo currentInfo;

    public OrderSuccessListPost goodListPost = new OrderSuccessListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            // A non-zero code leaves the list and paging state untouched.
            if (info.code != 0) {
                return;
            }
            currentInfo = info;
            // For example, total 25 and per_page 10 gives 25 > 20 on page 2, so loading more stays
            // on, and 25 > 30 on page 3, so it turns off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            setdate(info, type);
            goodsView.setList(lists);
            goodsView.notifyDataSetChanged();
            // The empty-state view is shown only after a type 0 load leaves lists empty.
            if (type == 0 && lists.size() == 0) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.no_search);
                asyList.list.add(R.string.sa_no_endorsement_good);
                AsyActivityView.nothing(context, OrderSuccessListPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both indicators whichever request kind just ended.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorsement_good);
        setTitleName(getResources().getString(R.string.sa_endorsement_good));
        smartRefreshLayout = findViewById(R.id.endorsement_good_refreshLayout);
        MyRecyclerview recyclerView = findViewById(R.id.endorsement_good_rec);
        initRecyclerview(recyclerView);
        setList(goodsView = new TwoListGoodsView(this, lists));
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                goodListPost.page = 1;
                goodListPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no further page exists the indicators are stopped here, since no request
                // will reach onEnd.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    goodListPost.page = currentInfo.current_page + 1;
                    goodListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // The filters are set once here and stay on goodListPost, so every refresh and later page
        // uses them too.
        goodListPost.is_distribution = "1";
        goodListPost.is_distributor = "0";
        goodListPost.page = 1;
        goodListPost.execute(context, true, 0);
    }
}
