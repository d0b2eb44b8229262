/*
 * Shows a paged record list for the distribution id passed in the "id" extra. Page 1 loads on
 * start, and later pages load when the user reaches the end of the list. Each successful response
 * is stored in currentInfo, whose total, current_page and per_page decide whether more pages
 * exist. The callback's type separates a first load, which clears and rebuilds the list, from an
 * append. Entries become time rows or content rows according to their item class.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.DistributionChangeRecoverdPost;
import com.lc.peach.deleadapter.LiftingConView;
import com.lc.peach.deleadapter.LiftingTimeView;
import com.lc.peach.recycler.item.LiftingConItem;
import com.lc.peach.recycler.item.LiftingTimeItem;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class LiftingRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifting_record);
        initView();
    }

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.lifting_recoverd_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.lifting_recoverd_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.sjjl));

        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while total exceeds current_page times per_page. Example: total
                // 25, per_page 10, current_page 2 gives 25 > 20, so page 3 is requested. After
                // page 3, 25 > 30 fails and loading stops.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    changeRecoverdPost.page = currentInfo.current_page + 1;
                    changeRecoverdPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            // Pull-to-refresh only ends both indicators; no request is sent.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // Page 1 for the given id is requested once, during setup.
        changeRecoverdPost.distribution_id = getIntent().getStringExtra("id");
        changeRecoverdPost.page = 1;
        changeRecoverdPost.execute();
    }

    private DistributionChangeRecoverdPost changeRecoverdPost = new DistributionChangeRecoverdPost(new AsyCallBack<DistributionChangeRecoverdPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionChangeRecoverdPost.Info info) throws Exception {
            // A non-zero code only shows the server message, leaving currentInfo and the list
            // unchanged.
            if (info.code == 0) {
                currentInfo = info;
                // Refresh is enabled only when the record set is not empty.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                // Type 0 clears the adapter and rebuilds it; any other type appends to the
                // existing rows.
                if (type == 0) {
                    adapter.clear();
                    for (int i = 0; i < info.list.size(); i++) {

                        // Entries that are neither LiftingTimeItem nor LiftingConItem are skipped.
                        if (info.list.get(i)instanceof LiftingTimeItem){
                            addList(new LiftingTimeView(context,(LiftingTimeItem)info.list.get(i)));
                        }else if (info.list.get(i)instanceof LiftingConItem){
                            addList(new LiftingConView(context,(LiftingConItem)info.list.get(i)));
                        }
                    }
                    // An empty first page shows the empty-records placeholder image and text in
                    // place of the list.
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context, DistributionChangeRecoverdPost.class, asyList);
                    }
                } else {
                    for (int i = 0; i < info.list.size(); i++) {

                        if (info.list.get(i)instanceof LiftingTimeItem){
                            addList(new LiftingTimeView(context,(LiftingTimeItem)info.list.get(i)));
                        }else if (info.list.get(i)instanceof LiftingConItem){
                            addList(new LiftingConView(context,(LiftingConItem)info.list.get(i)));
                        }
                    }
                }
                // Called after both the rebuild and the append branch so the list redraws.
                notifyDate();
            } else {
                ToastUtils.showShort(info.message);
            }
        }

        // Runs after every request, so both indicators stop even when the code is not 0.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });


    public List<Item> list = new ArrayList<>();
    public int type = 0;
    /**
     * Last successful page info. It is null until the first page arrives, and while it is null
     * load-more just finishes without a request.
     */
    public DistributionChangeRecoverdPost.Info currentInfo;
}
