/*
 * Shows the user's fans in two tabs mapped to level "1" and "2", paged through FansListPost. The
 * request object holds the filter state (level, sort, order, page). Tab and header clicks change
 * those fields and reload page 1 with the dialog. Pull-to-refresh reloads quietly, and load-more
 * asks for the page after currentInfo.current_page. showSort redraws the three sort headers from
 * the request's sort and order, so they always match the last request.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.FansListPost;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的粉丝：粉丝总数，页签 直属粉丝/间接粉丝，表头“订单数 / 累计收益 / 推荐时间”可点来排序
 * （再点一次倒过来），分页列表。
 */
public class FansActivity extends BaseActivity {

    MyRecyclerview recyclerview;
    SmartRefreshLayout mFansRefreshLayout;
    OrderFiveTabBar mFanstab;
    TextView mTitleName;
    LinearLayout mFansOrderNumber;
    LinearLayout mFansAccumulatedIncome;
    LinearLayout mFansRecommendedDate;
    TextView mFansNumber;

    private BaseQuickAdapter<FansListPost.Fan, BaseViewHolder> fansAdapter;
    public FansListPost.Info currentInfo;

    public FansListPost fansListPost = new FansListPost(new AsyCallBack<FansListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, FansListPost.Info info) throws Exception {
            if (info.code != 0) {
                return;
            }
            currentInfo = info;
            // The fan total comes from every response, including load-more pages.
            mFansNumber.setText(info.fans_number);
            // Same remaining-items test as the load-more listener: total 25, current_page 2 and
            // per_page 10 still allows page 3.
            mFansRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            if (type == 0) {
                // Type 0 replaces the rows. An empty first page also shows the placeholder
                // registered for FansListPost.
                fansAdapter.setNewData(info.list);
                if (info.list.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.zanwu_iv);
                    asyList.list.add(R.string.sa_no_fans);
                    AsyActivityView.nothing(context, FansListPost.class, asyList);
                }
            } else {
                fansAdapter.addData(info.list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            mFansRefreshLayout.finishLoadMore();
            mFansRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定由 FansActivity_ViewBinding 完成。
        setContentView(R.layout.activity_fans);
        mTitleName.setText(R.string.sa_my_fans);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(fansAdapter = new BaseQuickAdapter<FansListPost.Fan, BaseViewHolder>(R.layout.sa_item_fans) {
            @Override
            protected void convert(BaseViewHolder helper, FansListPost.Fan item) {
                GlideLoader.getInstance().get(mContext, item.avatar, (ImageView) helper.getView(R.id.fans_item_avatar), R.mipmap.my_default);
                // The name falls back to the masked phone when there is no nickname, and to an
                // empty string when there is neither.
                String name = !TextUtils.isEmpty(item.nickname) ? item.nickname
                        : TextUtils.isEmpty(item.phone) ? "" : PhoneUtils.getAsteriskPhone(item.phone);
                helper.setText(R.id.fans_item_name, name)
                        .setText(R.id.fans_item_order, item.order_number)
                        .setText(R.id.fans_item_income, "¥" + item.income)
                        .setText(R.id.fans_item_date, item.create_time == null ? "" : item.create_time);
            }
        });
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When nothing is left, no request runs and onEnd is never called, so the spinners
                // are stopped here.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    fansListPost.page = currentInfo.current_page + 1;
                    fansListPost.execute(context, false, 1);
                } else {
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }
        });
        final String[] levels = {"1", "2"};
        mFanstab.setOnOrderFunctionCallBack(new AccountBalanceActivity.SimpleTabCallBack() {
            @Override
            public void onTab(int index) {
                // Tab indexes past the two levels are ignored and trigger no request.
                if (index >= levels.length) {
                    return;
                }
                fansListPost.level = levels[index];
                reload(true);
            }
        });
        // The headers are drawn once from the request's starting sort state before any click.
        showSort();
        mFanstab.initTab(new ArrayList<>(Arrays.asList("直属粉丝", "间接粉丝")), 1);
    }

    /**
     * Always restarts at page 1 with type 0, so the response replaces the list rather than
     * appending.
     */
    private void reload(boolean dialog) {
        fansListPost.page = 1;
        fansListPost.execute(context, dialog, 0);
    }

    /**
     * 点表头：换排序字段时从大到小，同一字段再点一次倒过来。
     */
    public void onClick(View view) {
        String sort;
        switch (view.getId()) {
            case R.id.fans_order_number:
                sort = "order_number";
                break;
            case R.id.fans_accumulated_income:
                sort = "income";
                break;
            case R.id.fans_recommended_date:
                sort = "create_time";
                break;
            default:
                return;
        }
        // For example, the first click on income sets sort income with desc, and a second click
        // flips it to asc. A click on the order count then switches to order_number and resets to
        // desc.
        if (sort.equals(fansListPost.sort)) {
            fansListPost.order = "desc".equals(fansListPost.order) ? "asc" : "desc";
        } else {
            fansListPost.sort = sort;
            fansListPost.order = "desc";
        }
        // The headers are redrawn before the reload so the arrow changes right away.
        showSort();
        reload(true);
    }

    /**
     * 表头：当前排序的一列用主色，并在文字后标 ↓ 或 ↑。
     */
    private void showSort() {
        LinearLayout[] heads = {mFansOrderNumber, mFansAccumulatedIncome, mFansRecommendedDate};
        String[] sorts = {"order_number", "income", "create_time"};
        String[] names = {"订单数", "累计收益", "推荐时间"};
        for (int i = 0; i < heads.length; i++) {
            // Each header's first child is its label TextView.
            TextView text = (TextView) heads[i].getChildAt(0);
            boolean current = sorts[i].equals(fansListPost.sort);
            // Only the current sort column gets an arrow: down for desc, up for anything else.
            text.setText(current ? names[i] + ("desc".equals(fansListPost.order) ? " ↓" : " ↑") : names[i]);
            text.setTextColor(getResources().getColor(current ? R.color.main_color : R.color.s66));
        }
    }
}
