/*
 * Shows the order-success screen: a header built from the payment details, then a paged grid of
 * goods below it. On creation, initView reads out_trade_no and pay_order_type from the intent,
 * then runs the distributionBecome request. When that succeeds with code 0, it starts
 * orderSuccessListPost and passes its IsBecomeModel along. The list callback builds the header and
 * the first page on type 0, and appends pages otherwise. SmartRefreshLayout's load-more gesture
 * requests the next page until the paging fields in currentInfo show the list is complete.
 */
package com.lc.peach.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.DistributionBecome;
import com.lc.peach.conn.GoodSearchListPost;
import com.lc.peach.conn.OrderSuccessListPost;
import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.entity.IsBecomeModel;
import com.lc.peach.entity.Refresh;
import com.lc.peach.recycler.item.OrderSuccessTitleItem;
import com.lc.peach.recycler.view.OrderSuccessTitleView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSuccessActivity extends BaseActivity {

    @BindView(R.id.order_success_rec)
    MyRecyclerview recyclerview;//显示的列表

    @BindView(R.id.order_success_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新组件

    /**
     * Latest page response; null until the first page arrives, and onLoadMore reads its total,
     * current_page and per_page to decide whether another page exists.
     */
    public GoodListInfo currentInfo;//商品列表

    public List<Item> list = new ArrayList<>();//列表


    /**
     * First request of the screen; the goods list is only requested from its success path, and
     * only when the response code is 0.
     */
    private DistributionBecome distributionBecome = new DistributionBecome(new AsyCallBack<IsBecomeModel>() {
        @Override
        public void onSuccess(String toast, int type, IsBecomeModel t) throws Exception {
            super.onSuccess(toast, type, t);
            if (t.code == 0) {
                // Maps the goods_type extra onto two flags: "0" gives is_distribution
                // "0"/is_distributor "0", "2" gives "1"/"1", and any other value such as "1" gives
                // "1"/"0". The extra must be present because equals is called on it.
                orderSuccessListPost.is_distribution = getIntent().getStringExtra("goods_type").equals("0") ? "0" : "1";
                orderSuccessListPost.is_distributor = getIntent().getStringExtra("goods_type").equals("2") ? "1" : "0";
                // The IsBecomeModel is handed to the list request so the type-0 branch below can
                // cast it back and give it to the header view.
                orderSuccessListPost.execute(t);
            }
        }
    });

    private OrderSuccessTitleView titleView; //头标


    private TwoListGoodsView twoListGoodsView;//列表


    /**
     * Receives every page of goods; type 0 rebuilds the header and grid, and any other type
     * appends to the existing grid.
     */
    public OrderSuccessListPost orderSuccessListPost = new OrderSuccessListPost(new AsyCallBack<GoodListInfo>() {

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();//结束加载更多
            smartRefreshLayout.finishRefresh();//结束刷新
        }

        @Override
        public void onSuccess(String toast, int type, Object t, GoodListInfo info) throws Exception {
            if (info.code == 0) {

                currentInfo = info;
                // More pages remain while total exceeds the items already covered: total 25 with
                // per_page 10 allows loading at page 2 (25 > 20) and stops at page 3 (25 > 30 is
                // false).
                smartRefreshLayout.setEnableLoadMore(info.total > (info.current_page * info.per_page));//根据数据数量判断是否可以加载更多
                smartRefreshLayout.setEnableRefresh(info.total != 0);//根据数据数量判断是否可以刷新
                // The header needs pay_order_type and out_trade_no, which initView stored before
                // the first request was sent.
                if (type == 0) { // 第一页刷新
                    titleView = new OrderSuccessTitleView((IsBecomeModel) t, pay_order_type, out_trade_no, context, new OrderSuccessTitleItem(getIntent().getStringExtra("goods_type"), getIntent().getStringExtra("money")));//头部视图

                    //添加头标
                    addList(titleView);

                    // An empty first page shows the shared nothing-found view (image, title, hint)
                    // and creates no goods grid.
                    if (info.list.size() == 0) {//为空加载为空视图
                        AsyViewLayout.AsyList info2 = new AsyViewLayout.AsyList();

                        info2.comeType = "1";//页面
                        //图片，标题，直接的提示
                        info2.list.add(R.mipmap.no_search);
                        info2.list.add(R.string.no_search_good);
                        info2.list.add(R.string.hgcyss);
                        AsyActivityView.nothing(context, GoodSearchListPost.class, info2);

                    } else {
                        //添加商品显示列表
                        addList(twoListGoodsView = new TwoListGoodsView(context, info.list));
                    }

                } else {//第二页还有加载更多的
                    //添加集合
                    twoListGoodsView.goodsItem.addAll(info.list);
                    //刷新适配器
                    twoListGoodsView.notifyDataSetChanged();
                }
                //刷新适配器
                notifyDate();
            }
        }
    });

    /**
     * Filled from the intent in initView and read later by the header view.
     */
    private String out_trade_no,pay_order_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        //标题
        setTitleName(getResources().getString(R.string.order_success));
        //注册EventBus
        EventBus.getDefault().register(this);
        //初始化列表
        this.initRecyclerview(recyclerview);

        // Pull-to-refresh stays off until a response with a non-zero total switches it on.
        smartRefreshLayout.setEnableRefresh(false);
        //设置刷新子组件的属性
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            //刷新加载监听
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same remaining-pages test as in the list callback; without a page loaded yet, or
                // with all pages loaded, the spinners are simply stopped.
                if (currentInfo != null && currentInfo.total > (currentInfo.current_page * currentInfo.per_page)) {//还可以加载更多
                    // Requests the page after the one last received; the final argument 1 is not
                    // 0, so the response takes the append branch.
                    orderSuccessListPost.page = currentInfo.current_page + 1;
                    orderSuccessListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();//结束加载更多
                    smartRefreshLayout.finishRefresh();//结束刷新
                }
            }

            //刷新操作监听
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();//结束加载更多
                smartRefreshLayout.finishRefresh();//结束刷新
            }
        });
        // These are read before distributionBecome runs so they are set by the time any callback
        // uses them.
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        pay_order_type = getIntent().getStringExtra("pay_order_type");
        distributionBecome.out_trade_no = out_trade_no;
        distributionBecome.execute();
    }

    /**
     * Empty handler that gives this activity a subscriber method; EventBus rejects register calls
     * on objects that have none.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void couponRef(Refresh event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
