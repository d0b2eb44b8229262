/*
 * Lists coupons from CouponCenterPost in pages and lets a logged-in user take one. Subclasses
 * change the behaviour through couponType, canTake, buttonText and onTake. couponType is copied
 * into both posts in onActivityCreated, before the first request. The first response that carries
 * categories fills the classify list once, which the dropdown popup then shows; picking a category
 * sets goods_classify_id and reloads page 1. A take request carries the coupon object, so its
 * success callback updates that same object and redraws.
 */
package com.lc.peach.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.conn.CouponCenterPost;
import com.lc.peach.conn.CouponReceivePost;
import com.lc.peach.entity.Info;
import com.lc.peach.popup.GetCouponPopup;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.view.AsyFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心：可领的优惠券（coupon/coupon_center type "1"），顶部按商品分类筛选（分类弹窗），
 * 分页加载；“立即领取”需登录，领到后这一张显示“已领取”。换券中心（GetCouponChangeFragment）
 * 沿用这里的列表，只换了类型和按钮。
 */
public class GetCouponGetFragment extends AppV4Fragment {

    protected SmartRefreshLayout smartRefreshLayout;
    protected BaseQuickAdapter<CouponCenterPost.Coupon, BaseViewHolder> couponAdapter;
    private TextView classifyTv;
    private GetCouponPopup getCouponPopup;
    /**
     * Category list for the popup. It is filled once and starts with a selected "全部" entry ahead
     * of the server's categories.
     */
    private final List<ClassilyItem> classify = new ArrayList<>();
    /**
     * Last accepted page response, read by onLoadMore to find the next page.
     */
    public CouponCenterPost.Info currentInfo;

    public CouponCenterPost couponCenterPost = new CouponCenterPost(new AsyCallBack<CouponCenterPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CouponCenterPost.Info info) throws Exception {
            // Only the response code and the view are checked before updating.
            if (info.code != 0 || getView() == null) {
                return;
            }
            currentInfo = info;
            // For example, total 15 on page 1 with 10 per page gives 15 > 10, so load-more is
            // enabled; on page 2, 15 > 20 fails.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Filling only while the list is empty stops later pages and refreshes from adding
            // duplicate entries. If a reply has no categories, the next reply tries again.
            if (classify.isEmpty() && !info.classify.isEmpty()) {
                ClassilyItem all = new ClassilyItem();
                all.id = "";
                all.title = "全部";
                all.isSelect = true;
                classify.add(all);
                classify.addAll(info.classify);
            }
            // Type 0 comes from first load, refresh, category picks and tab reloads, and it
            // replaces the list; type 1 appends.
            if (type == 0) {
                couponAdapter.setNewData(info.list);
                if (info.list.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.coupon_no);
                    asyList.list.add(R.string.sa_no_coupon);
                    AsyFragmentView.nothing(getContext(), CouponCenterPost.class, asyList);
                }
            } else {
                couponAdapter.addData(info.list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });

    /**
     * execute 时带上那张券，成功后把它标成已领取。
     */
    protected CouponReceivePost couponReceivePost = new CouponReceivePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                CouponCenterPost.Coupon coupon = (CouponCenterPost.Coupon) o;
                // The coupon is marked received and its remaining count drops by one only when
                // positive, so 5 becomes 4. The redraw then runs buttonText and canTake again for
                // that row.
                coupon.is_receive = "1";
                if (coupon.surplus > 0) {
                    coupon.surplus--;
                }
                couponAdapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_get_coupon;
    }

    /**
     * 券的类型："1" 领券，"2" 换券。
     */
    protected String couponType() {
        return "1";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both posts get the subclass's type before any execute, so listing and taking use the
        // same coupon type.
        couponCenterPost.type = couponType();
        couponReceivePost.type = couponType();
        smartRefreshLayout = getView().findViewById(R.id.get_coupon_refreshLayout);
        classifyTv = getView().findViewById(R.id.get_coupon_classify);
        RecyclerView recyclerView = getView().findViewById(R.id.get_coupon_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(couponAdapter = new BaseQuickAdapter<CouponCenterPost.Coupon, BaseViewHolder>(R.layout.sa_item_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, final CouponCenterPost.Coupon item) {
                // A "store" coupon adds the shop name before the title and, without a count, is
                // labelled "店铺券" rather than "平台券".
                boolean store = "store".equals(item.state);
                // A threshold that is empty or "0" shows "无门槛"; "100" shows "满100可用". A surplus of
                // 0 or more shows "剩余3张"-style text, and a negative surplus falls back to the
                // store or platform label.
                helper.setText(R.id.coupon_item_price, "¥" + item.actual_price)
                        .setText(R.id.coupon_item_condition, TextUtils.isEmpty(item.full_subtraction_price) || "0".equals(item.full_subtraction_price)
                                ? "无门槛" : "满" + item.full_subtraction_price + "可用")
                        .setText(R.id.coupon_item_title, store && !TextUtils.isEmpty(item.store_name) ? item.store_name + " " + item.title : item.title)
                        .setText(R.id.coupon_item_type, item.surplus >= 0 ? "剩余" + item.surplus + "张" : store ? "店铺券" : "平台券")
                        .setText(R.id.coupon_item_time, item.start_time + " 至 " + item.end_time)
                        .setText(R.id.coupon_item_use, buttonText(item));
                // The same canTake result drives the button's enabled state, its text colour and
                // the colour of the left strip.
                boolean enabled = canTake(item);
                TextView use = helper.getView(R.id.coupon_item_use);
                use.setEnabled(enabled);
                use.setTextColor(mContext.getResources().getColor(enabled ? R.color.main_color : R.color.s99));
                helper.getView(R.id.coupon_item_left).setBackgroundColor(mContext.getResources().getColor(enabled ? R.color.main_color : R.color.gray_c8));
                use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The take action runs from the login callback, with 200 passed through as
                        // given.
                        LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String token) {
                                onTake(item);
                            }
                        }, 200);
                    }
                });
            }
        });
        View classifyBar = getView().findViewById(R.id.get_coupon_classify_bar);
        // The category bar is shown only for type "1", so the exchange subclass hides it.
        classifyBar.setVisibility(couponType().equals("1") ? View.VISIBLE : View.GONE);
        classifyBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassify(v);
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                couponCenterPost.page = 1;
                couponCenterPost.execute(getContext(), false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same next-page test as in the callback. Without a next page, both indicators
                // are closed at once.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    couponCenterPost.page = currentInfo.current_page + 1;
                    couponCenterPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        couponCenterPost.page = 1;
        couponCenterPost.execute(getActivity(), true, 0);
    }

    private void showClassify(View anchor) {
        // Nothing opens until a response has filled the categories.
        if (classify.isEmpty()) {
            return;
        }
        // The popup is created once and is given the same classify list on every show.
        if (getCouponPopup == null) {
            getCouponPopup = new GetCouponPopup(getContext(), new GetCouponPopup.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item, int position) {
                    // A pick updates the label and filter, then reloads from page 1 so the old
                    // pages are replaced.
                    classifyTv.setText(item.title);
                    couponCenterPost.goods_classify_id = item.id;
                    couponCenterPost.page = 1;
                    couponCenterPost.execute(getContext(), true, 0);
                }
            });
        }
        getCouponPopup.load(classify);
        getCouponPopup.showAsDropDown(anchor);
    }

    /**
     * 能否领取：没领过并且还有剩余。
     */
    protected boolean canTake(CouponCenterPost.Coupon item) {
        // A negative surplus also counts as in stock here, since only 0 blocks taking.
        return !"1".equals(item.is_receive) && item.surplus != 0;
    }

    protected String buttonText(CouponCenterPost.Coupon item) {
        // An already received coupon shows "已领取" even when the stock is also 0.
        if ("1".equals(item.is_receive)) {
            return "已领取";
        }
        return item.surplus == 0 ? "已抢光" : "立即领取";
    }

    protected void onTake(CouponCenterPost.Coupon item) {
        // This guard matches the disabled button, so a stale tap sends no request.
        if (!canTake(item)) {
            return;
        }
        couponReceivePost.coupon_id = item.coupon_id;
        couponReceivePost.execute(getContext(), item);
    }
}
