/*
 * Shows red packets for one of three statuses, keeping the selected tab index in tab and the rows
 * in a list that a private adapter reads. Selecting a tab clears the rows, builds a fresh request
 * through newPost and loads page 1. Refresh reloads page 1 on the current request, and load-more
 * asks for the page after the last response. Each request's callback carries a generation number,
 * so answers to a request that has since been replaced are dropped. Every accepted response also
 * updates the counts shown on all three tabs.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.conn.RedPocketListPost;
import com.lc.peach.entity.PocketInfo;
import com.lc.peach.recycler.item.RedPocketItem;
import com.lc.peach.utils.ChangeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包：未使用 / 已使用 / 已过期三个标签（标签上是各自的数量），按页列出所选状态的红包。
 */
public class RedPocketActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Status values sent for tabs 0, 1 and 2 in that order; load indexes this array by the tab
     * position.
     */
    private static final String[] STATUS = {"1", "2", "3"};

    private TextView[] tabs;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView emptyTv;
    private final List<Item> pockets = new ArrayList<>();
    private final PocketAdapter pocketAdapter = new PocketAdapter();
    private PocketInfo currentInfo;
    private int tab;

    private RedPocketListPost redPocketListPost;
    /**
     * Incremented by each newPost call; only the callback of the newest request may update the
     * list and tabs.
     */
    private int generation;

    private RedPocketListPost newPost() {
        // Capturing the value at creation lets the callback compare it later: switch tabs twice
        // quickly and the first request's answer arrives with gen 1 while generation is 2, so it
        // is ignored.
        final int gen = ++generation;
        return new RedPocketListPost(new AsyCallBack<PocketInfo>() {
        @Override
        public void onSuccess(String toast, int type, PocketInfo info) throws Exception {
            // onEnd below has no such check, so a stale request can still stop the indicators.
            if (gen != generation) {
                return;
            }
            currentInfo = info;
            tabs[0].setText(getString(R.string.sb_pocket_unused, count(info.unused)));
            tabs[1].setText(getString(R.string.sb_pocket_used, count(info.been_used)));
            tabs[2].setText(getString(R.string.sb_pocket_expired, count(info.have_expired)));
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Tag 0 (first page or refresh) replaces the rows, tag 1 appends.
            if (type == 0) {
                pockets.clear();
            }
            pockets.addAll(info.list);
            pocketAdapter.notifyDataSetChanged();
            emptyTv.setVisibility(pockets.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_pocket);
        setTitleName(getString(R.string.sb_red_pocket));
        tabs = new TextView[]{findViewById(R.id.red_pocket_tab1), findViewById(R.id.red_pocket_tab2), findViewById(R.id.red_pocket_tab3)};
        for (TextView t : tabs) {
            t.setOnClickListener(this);
        }
        // Placeholder counts until the first response arrives.
        tabs[0].setText(getString(R.string.sb_pocket_unused, "0"));
        tabs[1].setText(getString(R.string.sb_pocket_used, "0"));
        tabs[2].setText(getString(R.string.sb_pocket_expired, "0"));
        smartRefreshLayout = findViewById(R.id.red_pocket_refreshLayout);
        emptyTv = findViewById(R.id.red_pocket_empty);
        RecyclerView recyclerView = findViewById(R.id.red_pocket_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(pocketAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    redPocketListPost.page = currentInfo.current_page + 1;
                    redPocketListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(false);
            }
        });
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Tapping the tab already selected does nothing, so it does not restart the load.
            if (tabs[i] == v && i != tab) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.s66));
            if (i == index) {
                ChangeUtils.setTextColor(tabs[i]);
            }
        }
        // Rows of the previous tab are cleared before the new request is sent, so they never show
        // under the new tab while it loads.
        pockets.clear();
        pocketAdapter.notifyDataSetChanged();
        redPocketListPost = newPost();
        load(true);
    }

    private void load(boolean showDialog) {
        // Status and page are rewritten on every load because refresh reuses the request object
        // that load-more advanced.
        redPocketListPost.status = STATUS[tab];
        redPocketListPost.page = 1;
        redPocketListPost.execute(context, showDialog, 0);
    }

    private static String count(String s) {
        // Null or empty counts display as 0.
        return s == null || s.isEmpty() ? "0" : s;
    }

    private class PocketAdapter extends RecyclerView.Adapter<PocketAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_pocket, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The cast requires each entry the response put in the list to be a RedPocketItem.
            RedPocketItem item = (RedPocketItem) pockets.get(position);
            holder.price.setText("¥" + item.actual_price);
            holder.title.setText(item.title);
            holder.time.setText(getString(R.string.sb_pocket_time, item.start_time, item.end_time));
            // Only the first tab's packets get the highlight colour; used and expired ones are
            // greyed.
            boolean usable = tab == 0;
            holder.price.setTextColor(getResources().getColor(usable ? R.color.main_color : R.color.s99));
            if (usable) {
                ChangeUtils.setTextColor(holder.price);
            }
            holder.title.setTextColor(getResources().getColor(usable ? R.color.s33 : R.color.s99));
        }

        @Override
        public int getItemCount() {
            return pockets.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView price;
            TextView title;
            TextView time;

            Holder(View itemView) {
                super(itemView);
                price = itemView.findViewById(R.id.item_red_pocket_price);
                title = itemView.findViewById(R.id.item_red_pocket_title);
                time = itemView.findViewById(R.id.item_red_pocket_time);
            }
        }
    }
}
