/*
 * Lists withdrawal records page by page into a local list that a private adapter reads directly.
 * The success callback either replaces or extends that list, depending on the tag the request was
 * sent with: 0 for the first page or a pull-to-refresh, 1 for load-more. It also keeps the latest
 * response so load-more can compute the next page number. The top-right action opens the detail
 * screen with the same distributor id.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.conn.DistributionRecoverdPost;
import com.lc.peach.recycler.item.CashConItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 代言人收益（我的页“收益”，给出代言人 id）：按页列出提现记录（DistributionRecoverdPost），
 * 标题栏右边“收益明细”打开收益变动记录（LiftingRecordActivity）。
 */
public class ProfitActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private TextView emptyTv;
    /**
     * Backing list shared by the callback and RecordAdapter; the adapter is notified after every
     * change.
     */
    private final List<CashConItem> records = new ArrayList<>();
    private final RecordAdapter recordAdapter = new RecordAdapter();
    /**
     * Latest accepted response; its current_page, not a local counter, decides the next page.
     */
    private DistributionRecoverdPost.Info currentInfo;
    private String distributionId;

    private DistributionRecoverdPost recoverdPost = new DistributionRecoverdPost(new AsyCallBack<DistributionRecoverdPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionRecoverdPost.Info info) throws Exception {
            // A non-zero code is ignored silently: the list, the paging state and the empty hint
            // stay as they were.
            if (info.code != 0) {
                return;
            }
            currentInfo = info;
            // Same rule as the load-more check below: with total 12 and per_page 10, page 1 leaves
            // more (12 > 10) and page 2 does not (12 > 20 is false).
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            if (type == 0) {
                records.clear();
            }
            records.addAll(info.list);
            recordAdapter.notifyDataSetChanged();
            // The empty hint reflects the whole accumulated list, not just this page.
            emptyTv.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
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
        setContentView(R.layout.activity_profit);
        setTitleName(getString(R.string.sb_profit));
        setRightName(getString(R.string.sb_profit_details));
        smartRefreshLayout = findViewById(R.id.profit_refreshLayout);
        emptyTv = findViewById(R.id.profit_empty);
        RecyclerView recyclerView = findViewById(R.id.profit_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
        distributionId = getIntent().getStringExtra("id");
        // Without an id extra the request keeps its own default distribution_id.
        if (!TextUtil.isNull(distributionId)) {
            recoverdPost.distribution_id = distributionId;
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for current_page + 1 only when more rows remain, so a failed load-more is
                // retried for the same page; otherwise it just stops the indicator.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    recoverdPost.page = currentInfo.current_page + 1;
                    recoverdPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                recoverdPost.page = 1;
                recoverdPost.execute(context, false, 0);
            }
        });
        recoverdPost.page = 1;
        recoverdPost.execute(context, true, 0);
    }

    @Override
    public void onRightClick(View v) {
        // Prefers the id from the intent and falls back to whatever distribution_id the request
        // holds.
        startActivity(new Intent(context, LiftingRecordActivity.class)
                .putExtra("id", TextUtil.isNull(distributionId) ? recoverdPost.distribution_id : distributionId));
    }

    /**
     * 提现状态："0" 审核中，"1" 已到账，"2" 已驳回；其他原样显示。
     */
    static String stateName(String state) {
        if ("0".equals(state)) {
            return "审核中";
        } else if ("1".equals(state)) {
            return "已到账";
        } else if ("2".equals(state)) {
            return "已驳回";
        }
        // A null state shows as an empty label.
        return state == null ? "" : state;
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_record, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            CashConItem item = records.get(position);
            // A null order number still fills the format string, with an empty value.
            holder.number.setText(getString(R.string.sb_withdraw_number, item.order == null ? "" : item.order));
            holder.time.setText(item.time);
            // The amount is prefixed verbatim; no rounding or formatting is applied here.
            holder.money.setText("¥" + item.money);
            holder.state.setText(stateName(item.state));
            ChangeUtils.setTextColor(holder.state);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView number;
            TextView time;
            TextView money;
            TextView state;

            Holder(View itemView) {
                super(itemView);
                number = itemView.findViewById(R.id.item_profit_number);
                time = itemView.findViewById(R.id.item_profit_time);
                money = itemView.findViewById(R.id.item_profit_money);
                state = itemView.findViewById(R.id.item_profit_state);
            }
        }
    }
}
