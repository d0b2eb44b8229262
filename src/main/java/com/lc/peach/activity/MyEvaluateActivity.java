/*
 * Shows the user's evaluations in a paged list with two filter tabs whose labels are held in list.
 * A single request object, couponListPost, is reused for every load. Callers set its page, and its
 * type for the tabs, before calling execute. A first-page response (type 0) rebuilds the adapter
 * or shows an empty placeholder, and any later response appends to the adapter. currentInfo keeps
 * the last successful response, and onLoadMore uses it to pick the next page.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.conn.MyEvaluateListPost;
import com.lc.peach.deleadapter.MyEvalauateAdapter;
import com.lc.peach.entity.MyEvaluateInfo;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity {
    @BindView(R.id.evaluate_my_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.evaluate_my_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.evaluate_my_tab)
    OrderFiveTabBar orderFiveTabBar;
    /**
     * The two tab labels, added in initView before initTab receives them.
     */
    public List<String> list = new ArrayList<>();
    @BindView(R.id.evaluate_my_xpl)
    TextView mEvaluateMyXpl;
    private MyEvalauateAdapter myEvalauateAdapter;
    /**
     * The last response with code 0. It is null until the first success, and while null, load-more
     * only stops the spinners.
     */
    public MyEvaluateInfo currentInfo;
    public MyEvaluateListPost couponListPost = new MyEvaluateListPost(new AsyCallBack<MyEvaluateInfo>() {
        @Override
        public void onSuccess(String toast, int type, MyEvaluateInfo info) throws Exception {
            // A response with a nonzero code changes nothing here. onEnd still stops the spinners.
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays enabled only while rows remain. Example: total 25, current_page
                // 2 and per_page 10 give 25 > 20, so it is enabled; on page 3, 25 > 30 fails, so
                // it is disabled.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                // On a first-page load, an empty result shows the no-evaluation placeholder, and
                // otherwise a new adapter replaces the old one.
                if (type == 0) {
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.evaluate_no);
                        asyList.list.add(R.string.no_evaluate);
                        AsyActivityView.nothing(context, MyEvaluateListPost.class, asyList);
                    } else {
                        myEvalauateAdapter = new MyEvalauateAdapter(context, info.list, getViewPool());
                        setList(myEvalauateAdapter);
                    }
                } else {
                    // Later pages append to the wntjItem list of the adapter built by an earlier
                    // first-page response.
                    myEvalauateAdapter.wntjItem.addAll(info.list);
                    myEvalauateAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both animations are stopped here, whichever action started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        list.add("全部评价");
        list.add("有图评价");
        setTitleName(getResources().getString(R.string.wdpj));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet, or with every page already loaded, the spinners are
                // stopped and no request is sent.
                if (currentInfo == null || currentInfo.total <= currentInfo.current_page * currentInfo.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    couponListPost.page = currentInfo.current_page +  1;
                    // The last argument comes back to onSuccess as type 1, which selects the
                    // append branch.
                    couponListPost.execute(context, false, 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current filter type and reloads page 1, with type 0 selecting
                // the rebuild branch.
                couponListPost.page = 1;
                couponListPost.execute(context, false, 0);
            }
        });

        orderFiveTabBar.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                couponListPost.page = 1;
                // Switching tabs restarts at page 1 with filter "0" for the first tab and "1" for
                // the second.
                couponListPost.type="0";
                couponListPost.execute();
            }

            @Override
            public void onClick2() {
                couponListPost.page = 1;
                couponListPost.type="1";
                couponListPost.execute();
            }

            @Override
            public void onClick3() {
            }

            @Override
            public void onClick4() {

            }

            @Override
            public void onClick5() {

            }

            @Override
            public void onClick6() {

            }


        });
        orderFiveTabBar.initTab(list, 1);
    }



    @OnClick(R.id.evaluate_my_xpl)
    public void onClick() {
        // Opens EvaluateSuccessActivity with the "status" extra set to "0".
        startActivity(new Intent(MyEvaluateActivity.this,EvaluateSuccessActivity.class).putExtra("status","0"));
    }
}
