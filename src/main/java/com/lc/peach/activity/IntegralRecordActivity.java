/*
 * Lists exchanged points goods in pages, with ExchangeRecoverdPost as the single request object.
 * Its call type 0 replaces the list and type 1 appends the next page. currentInfo holds the last
 * page's paging numbers, which decide whether more can load. Row confirm buttons share one
 * IntegralConfirmTakePost whose order id is set per tap. A successful confirm, or an
 * IntegralBean(4) on EventBus, reloads from page 1. The activity is registered on the bus in
 * onCreate and unregistered in onDestroy.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.ExchangeRecoverdPost;
import com.lc.peach.conn.IntegralConfirmTakePost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.entity.ExchangeGoodItem;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.IntegralOrderDetailsList;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 兑换记录（integral/conversion_record）：兑换过的积分商品，分页；每条显示状态，已发货的可确认收货，
 * 点一条看兑换订单详情。收到 IntegralBean(4)（兑换或收货有变化）时刷新。
 */
public class IntegralRecordActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<ExchangeGoodItem, BaseViewHolder> recordAdapter;
    /**
     * Last successful page reply; onLoadMore reads current_page, per_page and total from it to
     * build the next request.
     */
    public IntegralOrderDetailsList currentInfo;

    public ExchangeRecoverdPost exchangeRecoverdPost = new ExchangeRecoverdPost(new AsyCallBack<IntegralOrderDetailsList>() {
        @Override
        public void onSuccess(String toast, int type, IntegralOrderDetailsList info) throws Exception {
            // A failed reply leaves the list and currentInfo unchanged.
            if (info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // Loading more stays enabled while items remain beyond the pages fetched. With total
            // 25 and per_page 10, page 2 gives 25 > 20, so it stays on; page 3 gives 25 > 30, so
            // it turns off.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            // Type 0 comes from reload and replaces the data; type 1 comes from onLoadMore and
            // appends it.
            if (type == 0) {
                recordAdapter.setNewData(info.result.data);
                // An empty first page shows a placeholder with the order_no image and the
                // sa_no_exchange text instead of a blank list.
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.order_no);
                    asyList.list.add(R.string.sa_no_exchange);
                    AsyActivityView.nothing(context, ExchangeRecoverdPost.class, asyList);
                }
            } else {
                recordAdapter.addData(info.result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both are stopped because either a pull-to-refresh or a load-more could have started
            // this request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private IntegralConfirmTakePost confirmTakePost = new IntegralConfirmTakePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // A successful confirm reloads from page 1, quietly, so the row's status and
                // button update.
                reload(false);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        setTitleName(getResources().getString(R.string.sa_integral_record));
        EventBus.getDefault().register(this);
        smartRefreshLayout = findViewById(R.id.integral_record_refreshLayout);
        MyRecyclerview recyclerView = findViewById(R.id.integral_record_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recordAdapter = new BaseQuickAdapter<ExchangeGoodItem, BaseViewHolder>(R.layout.sa_item_integral_record) {
            @Override
            protected void convert(BaseViewHolder helper, final ExchangeGoodItem item) {
                GlideLoader.getInstance().get(mContext, item.file, (ImageView) helper.getView(R.id.integral_record_pic));
                String price = item.integral + "积分";
                // Same cash rule as the details screen: "¥" is added only for a non-empty price
                // other than "0" or "0.00".
                if (!TextUtils.isEmpty(item.price) && !"0".equals(item.price) && !"0.00".equals(item.price)) {
                    price = price + " + ¥" + item.price;
                }
                helper.setText(R.id.integral_record_name, item.integral_name == null ? "" : item.integral_name)
                        .setText(R.id.integral_record_attr, item.attr == null ? "" : item.attr)
                        .setText(R.id.integral_record_price, price)
                        .setText(R.id.integral_record_status, IntegralOrderDetailsActivity.statusName(item.status));
                View confirm = helper.getView(R.id.integral_record_confirm);
                // Only shipped rows (status "1") offer confirm; the visibility is set on every
                // bind because rows are recycled.
                confirm.setVisibility("1".equals(item.status) ? View.VISIBLE : View.GONE);
                ChangeUtils.setViewColor(confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AffirmDialog(context, "确认已收到商品吗？") {
                            @Override
                            public void onAffirm() {
                                // The one request object serves every row, so the order id is set
                                // just before sending, after the user agrees.
                                confirmTakePost.integral_order_id = item.integral_order_id;
                                confirmTakePost.execute(context, true);
                            }
                        }.show();
                    }
                });
            }
        });
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any confirm done in the details screen posts IntegralBean(4), which brings this
                // list back through onEvent.
                startActivity(new Intent(context, IntegralOrderDetailsActivity.class)
                        .putExtra("integral_order_id", recordAdapter.getData().get(position).integral_order_id));
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Checks again before fetching; when nothing is left, or nothing has loaded yet,
                // it only stops the indicators.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    // The next page is one past the last page received, not a local counter, so it
                    // follows whatever the server last returned.
                    exchangeRecoverdPost.page = currentInfo.result.current_page + 1;
                    exchangeRecoverdPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        reload(true);
    }

    private void reload(boolean dialog) {
        // Paging restarts at 1 for every reload, so a later load-more continues from the fresh
        // first page.
        exchangeRecoverdPost.page = 1;
        exchangeRecoverdPost.execute(context, dialog, 0);
    }

    @Subscribe
    public void onEvent(IntegralBean bean) {
        // Other IntegralBean types are ignored here.
        if (bean.type == 4) {
            reload(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
