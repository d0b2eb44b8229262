/*
 * Shows the user's membership purchase history as a paged list, with pull-to-refresh and
 * load-more, and shows the current tier and expiry date in a header label. initView binds the
 * views, installs the row adapter, requests the first page, and then wires the refresh listener.
 * iniData sends UserBuyListPost with the current page. Its callback takes page and total from the
 * response: the first page replaces the list, and later pages are appended. The listener and the
 * callback share page and total.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.UserBuyListPost;
import com.lc.peach.entity.BuyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class VipListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    List<BuyBean> list = new ArrayList<>();
    @BindView(R.id.pull)
    SmartRefreshLayout pull;

    BaseQuickAdapter<BuyBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viplist);
        initView();
    }

    /**
     * page is 1-based and is overwritten with the server's current_page. total stays 0 until the
     * first response, so an early load-more ends with no more data.
     */
    int page = 1;
    int total;

    public void initView() {
        ButterKnife.bind(this);
        setTitleName("会员记录");
        rv.setAdapter(adapter = new BaseQuickAdapter<BuyBean, BaseViewHolder>(R.layout.item_vip_list) {

            @Override
            protected void convert(BaseViewHolder helper, BuyBean item) {
                // A pay_method of "2" is shown as Alipay and any other value as WeChat.
                helper.setText(R.id.tv_title,"会员类型："+item.grade_title)
                        .setText(R.id.tv_money,"￥"+item.price)
                        .setText(R.id.tv_pay,"支付方式："+(item.pay_method.equals("2")?"支付宝":"微信"))
                        .setText(R.id.tv_t,item.create_time)
                        .setText(R.id.tv_time,"会员日期："+item.member_date);
            }
        });
        iniData();
        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ten records per page are assumed. With total 25: after page 1, 25>10 loads page
                // 2; after page 2, 25>20 loads page 3; after page 3, 25>30 fails and the list
                // reports no more data.
                if (total>page*10){
                    page++;
                    iniData();
                    pull.finishLoadMore();
                }else {
                    pull.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the callback replace the list instead of appending to
                // it.
                page = 1;
                iniData();
                pull.finishRefresh();
            }
        });
    }

    private void iniData() {
        UserBuyListPost userBuyListPost = new UserBuyListPost(new AsyCallBack<UserBuyListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UserBuyListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                page = info.result.data.current_page;
                total = info.result.data.total;
                // On page 1 the list reference itself is replaced and handed to the adapter. Later
                // pages add to that same list and only notify the adapter.
                if (page==1){
                    list = info.result.data.data;
                    adapter.setNewData(list);
                }else {
                        list.addAll(info.result.data.data);
                        adapter.notifyDataSetChanged();
                }
                // The header is rewritten from every successful response, whatever the page.
                dateTv.setText("【"+info.result.grade_title+"】到期："+info.result.expiration_date);
            }
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(toast);
            }
        });
        // page is read when the request is built, so callers must update it before calling
        // iniData.
        userBuyListPost.page = page ;
        userBuyListPost.execute(context);
    }
}
