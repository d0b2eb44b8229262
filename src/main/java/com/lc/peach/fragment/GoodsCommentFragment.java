/*
 * Shows a paged, filterable list of reviews for one product inside the product page. Product ids
 * arrive through GoodDetailInfo events. Filter changes arrive through GoodCommentType events or
 * tab taps. Each path writes goods_id or type into the shared goodCommentListPost and then calls
 * load, which restarts at page 1. The single callback on that post either replaces the list
 * (request type 0) or appends to it (type 1), enables load-more from the paging numbers, and
 * rebuilds the tabs with counts once per product. The view fields are only set in
 * onActivityCreated, so the post callback and the event handlers check getView first.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.conn.GoodCommentListPost;
import com.lc.peach.entity.GoodCommentInfo;
import com.lc.peach.eventbus.GoodCommentType;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.recycler.item.GoodDeatilsComentItem;
import com.lc.peach.recycler.item.GoodDeatilsComentTabItem;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.lc.peach.view.EvaluateStartView;
import com.lc.peach.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页的“评价”页签：页签 全部/有图/好评/中评/差评（带条数），分页的评价列表（头像、昵称或匿名、
 * 星级、时间、规格、内容、图片和视频，点图片看大图）。商品 id 来自页面发出的 GoodDetailInfo 事件，
 * GoodCommentType 事件（0 全部、1 差评、2 中评、3 好评）切换筛选。
 */
public class GoodsCommentFragment extends AppV4Fragment {

    /**
     * 页签顺序对应的筛选类型。
     */
    private static final String[] TYPES = {"0", "4", "3", "2", "1"};

    /**
     * Its listener drives both pull-to-refresh, which loads page 1, and load-more, which loads the
     * next page.
     */
    private SmartRefreshLayout smartRefreshLayout;
    private OrderFiveTabBar tabBar;
    private View empty;
    private BaseQuickAdapter<GoodDeatilsComentItem, BaseViewHolder> commentAdapter;
    /**
     * Holds the last successful response; onLoadMore reads its paging numbers and onType reuses
     * its tab counts.
     */
    public GoodCommentInfo currentInfo;
    /**
     * True once the tabs show counts for the current product; onData resets it when the product
     * changes.
     */
    private boolean tabCounted;

    /**
     * One shared request object: goods_id, type and page stay on it between calls, so every
     * request reuses the last filter and product.
     */
    public GoodCommentListPost goodCommentListPost = new GoodCommentListPost(new AsyCallBack<GoodCommentInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodCommentInfo info) throws Exception {
            // A non-zero code, or a response that arrives after the view is gone, leaves the list
            // untouched.
            if (info.code != 0 || getView() == null) {
                return;
            }
            currentInfo = info;
            // More pages exist while total exceeds the rows served so far. For example, with total
            // 25 and per_page 10, page 2 covers 20 rows and load-more stays on; page 3 covers 30
            // rows and turns it off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            countTabs(info.tabItem);
            // Request type 0 comes from load and replaces the data; type 1 comes from onLoadMore
            // and appends to it.
            if (type == 0) {
                commentAdapter.setNewData(info.list);
            } else {
                commentAdapter.addData(info.list);
            }
            // Checked on the adapter's full data, so an empty later page does not bring up the
            // empty view.
            empty.setVisibility(commentAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after both success and failure; the null check covers a callback that runs
            // before onActivityCreated assigns the layout.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check stops a second onActivityCreated from registering again, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        smartRefreshLayout = getView().findViewById(R.id.goods_comment_refreshLayout);
        tabBar = getView().findViewById(R.id.goods_comment_tab);
        empty = getView().findViewById(R.id.goods_comment_empty);
        RecyclerView recyclerView = getView().findViewById(R.id.goods_comment_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commentAdapter = new BaseQuickAdapter<GoodDeatilsComentItem, BaseViewHolder>(R.layout.sa_item_good_comment) {
            @Override
            protected void convert(BaseViewHolder helper, GoodDeatilsComentItem item) {
                // Only the string "1" counts as anonymous. Anonymous rows get the default avatar
                // and a fixed name instead of the member's own.
                boolean anonymous = "1".equals(item.is_anonymous);
                if (anonymous) {
                    ((ImageView) helper.getView(R.id.comment_item_avatar)).setImageResource(R.mipmap.my_default);
                } else {
                    GlideLoader.getInstance().get(mContext, item.avatar, (ImageView) helper.getView(R.id.comment_item_avatar), R.mipmap.my_default);
                }
                helper.setText(R.id.comment_item_name, anonymous ? "匿名用户" : item.nickname)
                        .setText(R.id.comment_item_time, item.time == null ? "" : item.time)
                        .setText(R.id.comment_item_attr, item.attr == null ? "" : item.attr)
                        .setText(R.id.comment_item_content, item.content == null ? "" : item.content);
                // The attribute line is hidden when attr is null or empty.
                helper.getView(R.id.comment_item_attr).setVisibility(!TextUtils.isEmpty(item.attr) ? View.VISIBLE : View.GONE);
                ((EvaluateStartView) helper.getView(R.id.comment_item_star)).setSelect(item.star - 1);
                // The picture strip is rebuilt on every bind.
                showPictures((LinearLayout) helper.getView(R.id.comment_item_pics), item.advertItem);
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the same paging test as onSuccess; when no pages are left it only stops the
                // spinners and sends no request.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    // The next page number comes from the server's current_page, not from a local
                    // counter.
                    goodCommentListPost.page = currentInfo.current_page + 1;
                    goodCommentListPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        tabBar.setOnOrderFunctionCallBack(new TabCallBack());
        // The first build has names without counts and selects the tab that matches the post's
        // current type.
        buildTabs(null);
    }

    private void load(boolean dialog) {
        // Without a product id there is nothing to request, so only the refresh spinner is
        // stopped.
        if (TextUtils.isEmpty(goodCommentListPost.goods_id)) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        // Every reload starts at page 1, and its type-0 response replaces any pages that were
        // appended before.
        goodCommentListPost.page = 1;
        goodCommentListPost.execute(getContext(), dialog, 0);
    }

    /**
     * 页签；counts 为 null 时只有名称。重建时保持当前选中的页签。
     */
    private void buildTabs(GoodDeatilsComentTabItem counts) {
        List<String> names = new ArrayList<>(Arrays.asList("全部", "有图", "好评", "中评", "差评"));
        if (counts != null) {
            String[] values = {counts.all, counts.pic, counts.good, counts.medium, counts.bad};
            for (int i = 0; i < names.size(); i++) {
                // Empty counts show as 0, giving labels such as "好评(12)" or "差评(0)".
                names.set(i, names.get(i) + "(" + (TextUtils.isEmpty(values[i]) ? "0" : values[i]) + ")");
            }
        }
        // current is the TYPES position of the active type; an unknown or null type gives -1,
        // which is then treated as position 0.
        int current = Arrays.asList(TYPES).indexOf(goodCommentListPost.type);
        TabCallBack callBack = new TabCallBack();
        // A fresh callback with quiet set is installed before initTab runs. Any tab callback fired
        // during the rebuild is therefore ignored and does not start a second load. quiet is
        // cleared afterwards so real taps work again.
        callBack.quiet = true;
        tabBar.setOnOrderFunctionCallBack(callBack);
        // The bar receives the position counted from the end: type "0" (position 0) passes 4, and
        // type "1" (position 4) passes 0.
        tabBar.initTab(names, names.size() - 1 - Math.max(current, 0));
        callBack.quiet = false;
    }

    private void countTabs(GoodDeatilsComentTabItem counts) {
        // Counts are applied once per product, so later pages of the same product do not rebuild
        // the tabs.
        if (counts != null && !tabCounted) {
            tabCounted = true;
            buildTabs(counts);
        }
    }

    private void showPictures(LinearLayout layout, final AdvertItem advertItem) {
        // Row views are reused, so the previous review's images are removed before this review's
        // are added.
        layout.removeAllViews();
        layout.setVisibility(advertItem.list.isEmpty() ? View.GONE : View.VISIBLE);
        // Converts 80dp to pixels; at density 3 this gives 240px squares with a 24px right margin.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < advertItem.list.size(); i++) {
            AdvertItem.PicItem pic = advertItem.list.get(i);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            // Video entries show their snapshot image; all other entries show the picture itself.
            GlideLoader.getInstance().get(getContext(), TextUtils.isEmpty(pic.videoUrl) ? pic.picUrl : pic.video_snapshot, image);
            final int index = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer at the tapped index and passes the whole picture list.
                    startActivity(new Intent(getContext(), MedioPhoneActivity.class).putExtra("position", index).putExtra("shop_goods", advertItem));
                }
            });
            layout.addView(image, params);
        }
    }

    /**
     * 页面拿到商品详情：换了商品就从第一页重新加载。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(GoodDetailInfo info) {
        if (getView() == null || info.goods_id == null) {
            return;
        }
        // Sending the same product id again causes no reload. A new id resets the tab counts and
        // reloads from page 1.
        if (!info.goods_id.equals(goodCommentListPost.goods_id)) {
            goodCommentListPost.goods_id = info.goods_id;
            tabCounted = false;
            load(false);
        }
    }

    /**
     * 0 全部、1 差评、2 中评、3 好评。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onType(GoodCommentType commentType) {
        // Values outside 0 to 3 are ignored. Values in range become the type string directly,
        // which matches TYPES: "3" is the 好评 tab and "1" is the 差评 tab.
        if (getView() == null || commentType.type < 0 || commentType.type > 3) {
            return;
        }
        goodCommentListPost.type = String.valueOf(commentType.type);
        // Rebuilt so the highlighted tab follows the new type, keeping any counts already loaded.
        buildTabs(currentInfo == null ? null : currentInfo.tabItem);
        // Passing true shows the request's loading dialog, unlike pull-to-refresh.
        load(true);
    }

    /**
     * Maps the five tab taps to positions in TYPES; setting quiet suppresses them.
     */
    private class TabCallBack implements OrderFiveTabBar.OnOrderFunctionCallBack {
        boolean quiet;

        private void select(int index) {
            // Returns early while buildTabs has quiet set; indexes past the end of TYPES are
            // ignored.
            if (quiet || index >= TYPES.length) {
                return;
            }
            goodCommentListPost.type = TYPES[index];
            load(true);
        }

        @Override
        public void onClick1() {
            select(0);
        }

        @Override
        public void onClick2() {
            select(1);
        }

        @Override
        public void onClick3() {
            select(2);
        }

        @Override
        public void onClick4() {
            select(3);
        }

        @Override
        public void onClick5() {
            select(4);
        }

        /**
         * There is no sixth tab to map, so this tap does nothing.
         */
        @Override
        public void onClick6() {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
