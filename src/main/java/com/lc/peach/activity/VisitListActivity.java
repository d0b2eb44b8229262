/*
 * Shows a paged list of visitor records in a pull-to-refresh RecyclerView and opens a user's
 * profile when a row is tapped. initDate sends VisitListPost for the current page. Its callback
 * adopts the server's current_page and total, replaces the rows on page 1 and appends them on
 * later pages. Refresh resets page to 1. Load-more advances page only while total exceeds the rows
 * already covered at ten per page. page and total are shared between the listener and the
 * callback, so each fetch depends on the values the previous response left.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.VisitListPost;
import com.lc.peach.entity.MSGBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class VisitListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Backing rows. After a first-page response this is the same list handed to setNewData, which
     * is why appending to it and then notifying the adapter shows later pages.
     */
    List<MSGBean> list = new ArrayList<>();
    BaseQuickAdapter<MSGBean, BaseViewHolder> adapter;
    @BindView(R.id.pull)
    SmartRefreshLayout pull;
    int page = 1;
    int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_list);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);

        setTitleName("最近访客");
        // The first request starts before the adapter is assigned below, and its callback uses
        // adapter, so it relies on the response arriving after initView has set it.
        initDate();
        adapter = new BaseQuickAdapter<MSGBean, BaseViewHolder>(R.layout.item_tomb_m) {
            @Override
            protected void convert(BaseViewHolder helper, MSGBean item) {
                Glide.with(MyApplication.getContext())
                        .load(item.avatar)
                        .into((ImageView) helper.getView(R.id.iv_header));
                // A sex of 1 shows one label and any other value shows the other; age gets a
                // suffix appended.
                helper.setText(R.id.tv_name, item.nickname).
                        setText(R.id.tv_sex, item.sex == 1 ? "男生" : "女生")
                        .setText(R.id.tv_age, item.age + "岁")
                        .setText(R.id.tv_time, item.update_time);
                helper.getView(R.id.iv_del).setVisibility(View.GONE);

            }
        };
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, so list must stay in step with the adapter's
                // rows.
                startActivity(new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("mid", list.get(position).member_id).putExtra("bid", ""));

            }
        });

        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages hold ten rows. With total 25, page 2 gives 25 > 20, so page 3 is fetched;
                // on page 3, 25 > 30 fails and no-more-data is shown.
                if (total > (page * 10)) {
                    page++;
                    initDate();
                    pull.finishLoadMore();
                } else {
                    pull.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initDate();
            }
        });
    }

    private void initDate() {
        VisitListPost post = new VisitListPost(new AsyCallBack<VisitListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, VisitListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                pull.finishRefresh();
                // Taking the server's page number keeps page aligned with what was actually
                // returned.
                page = info.result.current_page;
                total = info.result.total;
                if (page == 1) {
                    list = info.result.data;
                    adapter.setNewData(list);
                } else {
                    list.addAll(info.result.data);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                pull.finishRefresh();
                // Rolls back the page that a failed load-more advanced, so the next load-more asks
                // for the same page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(toast);
            }
        });
        // page is read when the request is built, so callers set it before calling initDate.
        post.page = page;
        post.execute(this.context);
    }
}
