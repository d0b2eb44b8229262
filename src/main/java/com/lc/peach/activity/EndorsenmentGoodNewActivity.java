/*
 * Loads a paged list of goods through NewEndorsementPost and shows it in a refreshable list.
 * Pull-to-refresh requests page 1, and load-more requests the page after the last one received.
 * The callback tells the two cases apart by the type passed to execute: 0 builds a new adapter and
 * 1 appends to the existing one. currentInfo keeps the latest good response, and load-more reads
 * it to pick the next page. onEnd stops both the refresh and load-more spinners after each
 * request.
 */
package com.lc.peach.activity;

import android.os.Bundle;

import com.lc.peach.R;
import com.lc.peach.conn.NewEndorsementPost;
import com.lc.peach.deleadapter.NewEndorsementAdapter;
import com.lc.peach.entity.NewEndorsementBean;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;

/**
 * 购买指定商品成为代言人：可让人成为代言人的商品（goods/index，is_distributor "2"），分页列表，
 * 点商品进商品详情购买。
 */
public class EndorsenmentGoodNewActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private NewEndorsementAdapter endorsementAdapter;
    public NewEndorsementBean currentInfo;

    public NewEndorsementPost newEndorsementPost = new NewEndorsementPost(new AsyCallBack<NewEndorsementBean>() {
        @Override
        public void onSuccess(String toast, int type, NewEndorsementBean info) throws Exception {
            // A non-zero code or a missing result leaves the list and currentInfo unchanged; onEnd
            // still stops the spinners.
            if (info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // Load-more stays enabled only while items remain beyond the pages received. With
            // total 25, current_page 2 and per_page 10, 25 > 20, so page 3 can load; at
            // current_page 3, 25 > 30 is false.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            if (type == 0) {
                // The adapter gets a copy of the response list (new ArrayList), so the adapter's
                // later appends do not change the response object.
                setList(endorsementAdapter = new NewEndorsementAdapter(context, new ArrayList<>(info.result.data)));
                // An empty first page also shows the placeholder registered for
                // NewEndorsementPost.
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.sa_no_endorsement_good);
                    AsyActivityView.nothing(context, NewEndorsementPost.class, asyList);
                }
            } else {
                // Appending relies on the adapter built by an earlier type-0 response; load-more
                // only sends type 1 when endorsementAdapter is set.
                endorsementAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorsement_good);
        setTitleName(getResources().getString(R.string.sa_endorsement_good_new));
        smartRefreshLayout = findViewById(R.id.endorsement_good_refreshLayout);
        MyRecyclerview recyclerView = findViewById(R.id.endorsement_good_rec);
        initRecyclerview(recyclerView);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                newEndorsementPost.page = 1;
                newEndorsementPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This repeats the remaining-items test from onSuccess. When nothing is left, no
                // request runs and onEnd is never called, so the spinners are stopped here
                // instead.
                if (currentInfo != null && endorsementAdapter != null
                        && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    newEndorsementPost.page = currentInfo.result.current_page + 1;
                    newEndorsementPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // The first load passes true where refresh and load-more pass false, and uses type 0 so
        // the list is built fresh.
        newEndorsementPost.page = 1;
        newEndorsementPost.execute(context, true, 0);
    }
}
