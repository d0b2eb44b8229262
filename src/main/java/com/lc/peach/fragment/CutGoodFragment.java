/*
 * Loads the bargain product list page by page, with an optional banner above it. The
 * BargainListGet callback stores each response in currentInfo and switches load-more on or off
 * from its paging fields. On a first page (type 0) it redraws the banner and replaces the list;
 * later pages (type 1) only append. Tapping a product opens its detail screen by id, and tapping
 * the banner is routed by the banner item's type field inside showAdvert.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.BargainListGet;
import com.lc.peach.entity.CutListItem;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.view.AsyFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 砍价商品（bargain/index）：第一页带一张广告图，下面是可砍价的商品，分页加载。点商品进入商品详情，
 * 在那里发起砍价。广告的 status 0 打开网页、1 打开商品、2 打开店铺，content 是对应的地址或 id。
 */
public class CutGoodFragment extends AppV4Fragment {

    private SmartRefreshLayout smartRefreshLayout;
    private ImageView advert;
    private BaseQuickAdapter<GoodItem, BaseViewHolder> goodAdapter;
    /**
     * Last response seen, used by onLoadMore to pick the next page number. It is null before the
     * first reply.
     */
    public CutListItem currentInfo;

    public BargainListGet bargainListGet = new BargainListGet(new AsyCallBack<CutListItem>() {
        @Override
        public void onSuccess(String toast, int type, CutListItem info) throws Exception {
            // No response code is checked here; only a destroyed view stops the update.
            if (getView() == null) {
                return;
            }
            currentInfo = info;
            // For example, total 12 on page 1 with 10 per page gives 12 > 10, so load-more is
            // enabled. After page 2, 12 > 20 is false and it is disabled.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            if (type == 0) {
                // The banner is only redrawn on a first page, so load-more leaves it as it was.
                showAdvert(info.clssfyImageItem);
                goodAdapter.setNewData(info.list);
                // An empty first page shows the empty view keyed by BargainListGet's class.
                if (info.list.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.sa_no_cut_good);
                    AsyFragmentView.nothing(getContext(), BargainListGet.class, asyList);
                }
            } else {
                goodAdapter.addData(info.list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are closed whether the request came from refresh or load-more; the
            // null check covers a reply before the layout is bound.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_cut_good;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smartRefreshLayout = getView().findViewById(R.id.cut_good_refreshLayout);
        advert = getView().findViewById(R.id.cut_good_advert);
        RecyclerView recyclerView = getView().findViewById(R.id.cut_good_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodAdapter = new BaseQuickAdapter<GoodItem, BaseViewHolder>(R.layout.sa_item_cut_good) {
            @Override
            protected void convert(BaseViewHolder helper, GoodItem item) {
                GlideLoader.getInstance().get(mContext, item.thumb_img, (ImageView) helper.getView(R.id.cut_good_pic));
                TextView price = helper.getView(R.id.cut_good_price);
                // A null title becomes an empty string and null prices become "0". A cut_price of
                // "9.9" reads "最低可砍至¥9.9".
                helper.setText(R.id.cut_good_title, item.title == null ? "" : item.title)
                        .setText(R.id.cut_good_cut_price, "最低可砍至¥" + (item.cut_price == null ? "0" : item.cut_price))
                        .setText(R.id.cut_good_price, "¥" + (item.shop_price == null ? "0" : item.shop_price));
                MoneyUtils.setLine(price);
                ChangeUtils.setTextColor((TextView) helper.getView(R.id.cut_good_cut_price));
                ChangeUtils.setViewColor(helper.getView(R.id.cut_good_go));
            }
        });
        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped row's id; the bargain itself is started
                // from there.
                GoodDeatilsActivity.StartActivity(getContext(), goodAdapter.getData().get(position).id);
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                bargainListGet.page = 1;
                bargainListGet.execute(getContext(), false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same more-pages test as in the callback. When it fails, the indicators are
                // closed so the footer does not hang.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    bargainListGet.page = currentInfo.current_page + 1;
                    bargainListGet.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        bargainListGet.page = 1;
        // The first load passes the activity and true, while refresh and load-more pass
        // getContext() and false.
        bargainListGet.execute(getActivity(), true, 0);
    }

    private void showAdvert(final ClssfyImageItem item) {
        // With no item, or an empty image file, the banner is hidden and gets no new click
        // listener.
        if (item == null || TextUtils.isEmpty(item.file)) {
            advert.setVisibility(View.GONE);
            return;
        }
        advert.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(getContext(), item.file, advert);
        // Each call sets a new listener, so a refreshed banner replaces the action of the earlier
        // one.
        advert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty content makes the tap do nothing.
                if (TextUtils.isEmpty(item.content)) {
                    return;
                }
                // Type "0" opens a web page titled from R.string.kj with content as its address,
                // "1" treats content as a goods id, and "2" treats it as a shop id sent under
                // "integral_order_id". Any other type does nothing.
                if ("0".equals(item.type)) {
                    WebActivity.startActivitys(getContext(), getString(R.string.kj), item.content);
                } else if ("1".equals(item.type)) {
                    GoodDeatilsActivity.StartActivity(getContext(), item.content);
                } else if ("2".equals(item.type)) {
                    startActivity(new Intent(getContext(), NewShopActivity.class).putExtra("integral_order_id", item.content));
                }
            }
        });
    }
}
