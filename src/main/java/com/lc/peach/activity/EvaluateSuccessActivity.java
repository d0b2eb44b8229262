/*
 * Lists orders whose items still wait for a review, paged through EvaluateSuccessListPost. Type 0
 * replaces the adapter data, type 1 appends, and currentInfo gives the next page number. A
 * "status" extra of "1" picks the success title and shows the header; any other value, or none,
 * hides the header. Each row shows the shop name, one thumbnail per waiting item and a button that
 * passes the shop and the items to EvaluateActivity. onRestart reloads page 1, so the list is
 * replaced with the server's current data whenever the screen comes back.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.EvaluateSuccessListPost;
import com.lc.peach.entity.EvaluateSuccessList;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.io.Serializable;

/**
 * 待评价的订单（evaluate/waitEvaluateList），分页；每单显示店铺和待评价商品，“去评价”打开评价页。
 * "status" 为 "1" 时是刚评价完进来的，顶部显示“评价成功”；"0" 是从我的评价进来写评价。
 * 从评价页回来时刷新。
 */
public class EvaluateSuccessActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<EvaluateSuccessList.ResultBean.DataBean, BaseViewHolder> orderAdapter;
    public EvaluateSuccessList currentInfo;

    public EvaluateSuccessListPost listPost = new EvaluateSuccessListPost(new AsyCallBack<EvaluateSuccessList>() {
        @Override
        public void onSuccess(String toast, int type, EvaluateSuccessList info) throws Exception {
            if (info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            // Load-more stays enabled while items remain: total 12, current_page 1 and per_page 10
            // gives 12 > 10, so page 2 is still available.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
            if (type == 0) {
                // A refresh replaces the rows with this page. An empty page also shows the
                // placeholder registered for EvaluateSuccessListPost.
                orderAdapter.setNewData(info.result.data);
                if (info.result.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.evaluate_no);
                    asyList.list.add(R.string.sa_no_wait_evaluate);
                    AsyActivityView.nothing(context, EvaluateSuccessListPost.class, asyList);
                }
            } else {
                orderAdapter.addData(info.result.data);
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
        setContentView(R.layout.activity_evaluate_success);
        boolean success = "1".equals(getIntent().getStringExtra("status"));
        setTitleName(getResources().getString(success ? R.string.sa_evaluate_success : R.string.sa_wait_evaluate));
        findViewById(R.id.evaluate_success_head).setVisibility(success ? View.VISIBLE : View.GONE);
        smartRefreshLayout = findViewById(R.id.evaluate_success_refreshLayout);
        MyRecyclerview recyclerView = findViewById(R.id.evaluate_success_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderAdapter = new BaseQuickAdapter<EvaluateSuccessList.ResultBean.DataBean, BaseViewHolder>(R.layout.sa_item_wait_evaluate) {
            @Override
            protected void convert(BaseViewHolder helper, final EvaluateSuccessList.ResultBean.DataBean item) {
                helper.setText(R.id.wait_evaluate_shop, item.store_list == null || item.store_list.store_name == null ? "" : item.store_list.store_name);
                LinearLayout goods = helper.getView(R.id.wait_evaluate_goods);
                // Rows are recycled, so the previous order's thumbnails are removed before this
                // order's are added.
                goods.removeAllViews();
                // 70dp in pixels. At density 3, size is 210 and the right margin is 26, from
                // integer division of 210 by 8.
                int size = (int) (70 * mContext.getResources().getDisplayMetrics().density);
                for (MyOrderGoodItem good : item.order_goods_evaluate) {
                    ImageView pic = new ImageView(mContext);
                    pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.rightMargin = size / 8;
                    GlideLoader.getInstance().get(mContext, good.file, pic);
                    goods.addView(pic, params);
                }
                // The count text uses the same list as the thumbnails, so both always agree.
                helper.setText(R.id.wait_evaluate_count, "共" + item.order_goods_evaluate.size() + "件商品待评价");
                View go = helper.getView(R.id.wait_evaluate_go);
                ChangeUtils.setViewColor(go);
                go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item list goes across as a Serializable extra. EvaluateActivity
                        // keeps only its MyOrderGoodItem elements.
                        startActivity(new Intent(context, EvaluateActivity.class)
                                .putExtra("shop", item.store_list)
                                .putExtra("good", (Serializable) item.order_goods_evaluate));
                    }
                });
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listPost.page = 1;
                listPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When nothing is left, no request runs and onEnd is never called, so the spinners
                // are stopped here.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    listPost.page = currentInfo.result.current_page + 1;
                    listPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        listPost.page = 1;
        listPost.execute(context, true, 0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back, for example from the review screen, reloads page 1 without the dialog, and
        // the response replaces the list.
        listPost.page = 1;
        listPost.execute(context, false, 0);
    }
}
