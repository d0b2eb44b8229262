/*
 * Shows the signed-in user's coupons as a paged list filtered by status, with a status tab bar
 * whose labels gain counts from the first response. Changing the tab, pulling to refresh or
 * returning to the screen resets couponListPost to page 1 and sends a new request. Loading more
 * asks for the next page. Every response goes through one callback, which keeps currentInfo for
 * paging. Its request type decides whether the rows replace the adapter data (0) or are appended
 * to it (1).
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CouponListPost;
import com.lc.peach.entity.CouponListInfo;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.AllBarBottomView;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.CarItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的优惠券：页签 未使用/已使用/已过期（带各自张数），分页列表；未使用的券可“去使用”（店铺券进店铺，
 * 平台券回首页）。底部入口去领券中心和换券中心。
 */
public class CouponActivity extends BaseActivity {

    OrderFiveTabBar mCouponTab;
    MyRecyclerview recyclerview;
    TextView mCouponGetcoupon;
    TextView mCouponChangecoupon;
    RelativeLayout mCouponCoupon;
    AllBarBottomView allBarBottomView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Row adapter; each CarItem it holds is cast to CouponListPost.Coupon in convert.
     */
    private BaseQuickAdapter<CarItem, BaseViewHolder> couponAdapter;
    /**
     * Last successful page; onLoadMore reads its current_page, per_page and total to decide
     * whether another page exists.
     */
    public CouponListInfo currentInfo;
    private final List<String> tabs = new ArrayList<>();
    /**
     * Set on the first successful response so the counted tab labels are written only once per
     * activity instance; later responses do not update the counts.
     */
    private boolean tabsBuilt;

    public CouponListPost couponListPost = new CouponListPost(new AsyCallBack<CouponListInfo>() {
        @Override
        public void onSuccess(String toast, int type, CouponListInfo info) throws Exception {
            // A non-zero code leaves currentInfo, the paging flag and the rows as they were.
            if (info.code != 0) {
                return;
            }
            currentInfo = info;
            // More pages exist while total exceeds the rows covered so far, e.g. total 25 with
            // per_page 10: page 2 gives 25 > 20 (enabled), page 3 gives 25 > 30 (disabled).
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            buildTabs(info);
            // Type 0 comes from a tab change, refresh or restart and replaces the rows; type 1
            // comes from load-more and appends.
            if (type == 0) {
                couponAdapter.setNewData(info.list);
                // The empty-state view is shown only when a first-page response has no rows; an
                // empty appended page shows nothing.
                if (info.list.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.coupon_no);
                    asyList.list.add(R.string.sa_no_coupon);
                    AsyActivityView.nothing(context, CouponListPost.class, asyList);
                }
            } else {
                couponAdapter.addData(info.list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped here, whichever of refresh or load-more started the
            // request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定由 CouponActivity_ViewBinding 完成。
        setContentView(R.layout.activity_coupon);
        setTitleName(getResources().getString(R.string.sa_my_coupon));
        allBarBottomView.setVisibility(View.GONE);
        ChangeUtils.setTextColor(mCouponGetcoupon);
        ChangeUtils.setTextColor(mCouponChangecoupon);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(couponAdapter = new BaseQuickAdapter<CarItem, BaseViewHolder>(R.layout.sa_item_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, CarItem carItem) {
                final CouponListPost.Coupon item = (CouponListPost.Coupon) carItem;
                // Status "1" is the only usable state; state "store" marks a shop coupon, and
                // every other value is treated as a platform coupon.
                boolean usable = "1".equals(item.status);
                boolean store = "store".equals(item.state);
                // An empty or "0" threshold shows no-threshold text, otherwise e.g. "99" shows
                // 满99可用. Shop coupons with a store name get that name before the title. Status "2"
                // shows 已使用, and any status other than "1" or "2" shows 已过期.
                helper.setText(R.id.coupon_item_price, "¥" + item.actual_price)
                        .setText(R.id.coupon_item_condition, TextUtils.isEmpty(item.full_subtraction_price) || "0".equals(item.full_subtraction_price)
                                ? "无门槛" : "满" + item.full_subtraction_price + "可用")
                        .setText(R.id.coupon_item_title, store && !TextUtils.isEmpty(item.store_name) ? item.store_name + " " + item.title : item.title)
                        .setText(R.id.coupon_item_type, store ? "店铺券" : "平台券")
                        .setText(R.id.coupon_item_time, item.start_time + " 至 " + item.end_time)
                        .setText(R.id.coupon_item_use, usable ? "去使用" : "1".equals(item.status) ? "" : "2".equals(item.status) ? "已使用" : "已过期");
                // The left strip uses the main colour for usable coupons and grey otherwise.
                helper.getView(R.id.coupon_item_left).setBackgroundColor(mContext.getResources().getColor(usable ? R.color.main_color : R.color.gray_c8));
                TextView use = helper.getView(R.id.coupon_item_use);
                // Disabling the button for used or expired coupons keeps its click listener from
                // firing for them.
                use.setEnabled(usable);
                use.setTextColor(mContext.getResources().getColor(usable ? R.color.main_color : R.color.s99));
                use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A shop coupon with a real store_id (not empty, not "0") opens that shop,
                        // passing the id under the extra key "integral_order_id". Otherwise it
                        // falls through to the home-page route.
                        if ("store".equals(item.state) && !TextUtils.isEmpty(item.store_id) && !"0".equals(item.store_id)) {
                            startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
                        } else {
                            // Posts MainItem(0) on EventBus and calls retainActivity with
                            // MainActivity.
                            EventBus.getDefault().post(new MainItem(0));
                            MyApplication.INSTANCE.retainActivity(MainActivity.class);
                        }
                    }
                });
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current status filter and reloads from page 1 as type
                // 0, so the rows are replaced.
                couponListPost.page = 1;
                couponListPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    couponListPost.page = currentInfo.current_page + 1;
                    couponListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Tab index to status: 0 → "1", 1 → "2", 2 → "3".
        final String[] statuses = {"1", "2", "3"};
        mCouponTab.setOnOrderFunctionCallBack(new AccountBalanceActivity.SimpleTabCallBack() {
            @Override
            public void onTab(int index) {
                // Indexes past the three statuses are ignored.
                if (index >= statuses.length) {
                    return;
                }
                couponListPost.status = statuses[index];
                couponListPost.page = 1;
                couponListPost.execute(context, true, 0);
            }
        });
        // Labels without counts until the first response lets buildTabs rewrite them.
        tabs.add("未使用");
        tabs.add("已使用");
        tabs.add("已过期");
        // Runs after the callback is installed, so the tab callback fired by initTab sends the
        // first request.
        mCouponTab.initTab(tabs, 2);
    }

    /**
     * 第一次拿到张数时把页签写成“未使用(3)”这样，并保持当前页签。
     */
    private void buildTabs(CouponListInfo info) {
        if (tabsBuilt) {
            return;
        }
        tabsBuilt = true;
        int current = "2".equals(couponListPost.status) ? 1 : "3".equals(couponListPost.status) ? 2 : 0;
        tabs.clear();
        tabs.add("未使用(" + count(info.unused) + ")");
        tabs.add("已使用(" + count(info.been_used) + ")");
        tabs.add("已过期(" + count(info.have_expired) + ")");
        // 重建页签会回调当前页签：先让回调不再请求。
        OrderFiveTabBar.OnOrderFunctionCallBack quiet = new AccountBalanceActivity.SimpleTabCallBack() {
            @Override
            public void onTab(int index) {
            }
        };
        // The silent callback absorbs the callback fired by initTab, so rebuilding the labels does
        // not send a second request. The real callback is installed again afterwards.
        mCouponTab.setOnOrderFunctionCallBack(quiet);
        mCouponTab.initTab(tabs, 2 - current);
        final String[] statuses = {"1", "2", "3"};
        // Same index-to-status mapping as the listener installed in onCreate.
        mCouponTab.setOnOrderFunctionCallBack(new AccountBalanceActivity.SimpleTabCallBack() {
            @Override
            public void onTab(int index) {
                if (index >= statuses.length) {
                    return;
                }
                couponListPost.status = statuses[index];
                couponListPost.page = 1;
                couponListPost.execute(context, true, 0);
            }
        });
    }

    /**
     * An empty or null count is shown as "0".
     */
    private static String count(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从领券、换券回来后刷新。
        couponListPost.page = 1;
        couponListPost.execute(context, false, 0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_getcoupon:
                // Both buttons open the same screen; the "status" extra ("0" for get, "1" for
                // exchange) selects which one.
                startActivity(new Intent(context, GetCouponActivity.class).putExtra("status", "0"));
                break;
            case R.id.coupon_changecoupon:
                startActivity(new Intent(context, GetCouponActivity.class).putExtra("status", "1"));
                break;
        }
    }
}
