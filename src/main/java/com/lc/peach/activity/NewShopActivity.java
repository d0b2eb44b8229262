/*
 * Drives a shop page whose single RecyclerView, built from vlayout DelegateAdapter sections, is
 * rebuilt for each tab. selectTab records the tab, clears the adapter and calls load(1); load
 * dispatches to one of four request objects with what 0 for page 1 and 1 for later pages. Each
 * success callback checks that its tab is still selected and stores the paging state. It then
 * rebuilds the sections, or appends to the section it kept. Store name, logo and collect state
 * come only from the home request, so status 1 also fires that once. Pull-to-refresh and load-more
 * both call load, and every onEnd stops both spinners.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lc.peach.R;
import com.lc.peach.conn.AllProductPost;
import com.lc.peach.conn.ArticleListPost;
import com.lc.peach.conn.CollectShopPost;
import com.lc.peach.conn.ShopAllGoodPost;
import com.lc.peach.conn.ShopHomePost;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.GoodView;
import com.lc.peach.deleadapter.ShopHomeGlideImageView;
import com.lc.peach.entity.ArticleListBean;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.ShopNewGoodInfo;
import com.lc.peach.recycler.item.ShopDateItem;
import com.lc.peach.recycler.item.ShopDynimicItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺主页（打开者以 integral_order_id 给出店铺 id；从商品页“更多”进来时 status 为 1，先显示全部商品）。
 * 顶部是店铺名、logo 和收藏（CollectShopPost）；四个标签：首页（ShopHomePost 的轮播和推荐商品）、
 * 全部商品（ShopAllGoodPost，最新在前）、新品（AllProductPost，按上新日期分组）、动态（ArticleListPost，
 * 点一篇看文章）。各标签都可下拉刷新、上拉加载下一页。标题栏右边搜店内商品，底部“分类”看店铺分类。
 */
public class NewShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab values are positions in the tabs array and choose which request load() sends.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_ALL = 1;
    private static final int TAB_NEW = 2;
    private static final int TAB_DYNAMIC = 3;

    private String storeId;
    private ImageView logoIv;
    private TextView nameTv;
    private TextView collectNumberTv;
    private TextView collectTv;
    private Banner banner;
    private TextView[] tabs;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * -1 means no tab has been chosen yet, so the first selectTab call in onCreate is never
     * skipped by the same-tab check.
     */
    private int tab = -1;
    private boolean collected;
    private int collectNumber;

    /**
     * 当前标签的分页：已到的页和总数，供上拉加载判断。
     */
    private int currentPage, perPage, total;

    /**
     * These are the sections that later pages append to; null means the next response must rebuild
     * the list. selectTab resets all three.
     */
    private ShopHomeGlideImageView recommendView;
    private GoodView goodView;
    /**
     * DynamicAdapter reads this list by position; it is cleared only when page 1 arrives or the
     * list is rebuilt.
     */
    private final List<ShopDynimicItem> dynamics = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;

    private ShopHomePost shopHomePost = new ShopHomePost(new AsyCallBack<ShopHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShopHomePost.Info info) throws Exception {
            // The store header is updated on every home response, even when another tab is
            // showing; this is how status 1 gets its header while the all-goods tab is displayed.
            showStore(info);
            // Responses for a tab that is no longer selected are dropped, so a slow reply cannot
            // mix into another tab's list.
            if (tab != TAB_HOME) {
                return;
            }
            paging(info.current_page, info.per_page, info.total);
            // A missing banner block is treated as an empty list, which hides the banner.
            showBanner(info.shopBannerItem == null ? new ArrayList<ThemeBean>() : info.shopBannerItem.list);
            // Type 0 means page 1 (see load). A null recommendView on a later page leaves nothing
            // to append to, so the list is rebuilt then too.
            if (type == 0 || recommendView == null) {
                clearAdapter();
                if (info.list.isEmpty()) {
                    recommendView = null;
                    addList(empty(R.string.sb_no_goods));
                } else {
                    addList(new SectionTitle(getString(R.string.sb_shop_recommend)));
                    addList(recommendView = new ShopHomeGlideImageView(NewShopActivity.this, info.list));
                }
            } else {
                // Later pages extend the existing section's wntjItem list and refresh only that
                // section.
                recommendView.wntjItem.addAll(info.list);
                recommendView.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            finishLoading();
        }
    });

    private ShopAllGoodPost shopAllGoodPost = new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            // A non-zero code is ignored as well, leaving the current list untouched.
            if (tab != TAB_ALL || info.code != 0) {
                return;
            }
            paging(info.current_page, info.per_page, info.total);
            // The same rebuild-or-append choice as the home tab, here appending to
            // goodView.goodItems.
            if (type == 0 || goodView == null) {
                clearAdapter();
                if (info.singlelist.isEmpty()) {
                    goodView = null;
                    addList(empty(R.string.sb_no_goods));
                } else {
                    addList(goodView = new GoodView(NewShopActivity.this, info.singlelist));
                }
            } else {
                goodView.goodItems.addAll(info.singlelist);
                goodView.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            finishLoading();
        }
    });

    private AllProductPost allProductPost = new AllProductPost(new AsyCallBack<ShopNewGoodInfo>() {
        @Override
        public void onSuccess(String toast, int type, ShopNewGoodInfo info) throws Exception {
            if (tab != TAB_NEW) {
                return;
            }
            paging(info.current_page, info.per_page, info.total);
            // Only page 1 clears the list; later pages keep the earlier date sections and add
            // their own after them.
            if (type == 0) {
                clearAdapter();
                if (info.list.isEmpty()) {
                    addList(empty(R.string.sb_no_new_goods));
                }
            }
            // 每个上新日期一段：日期标题，下面是那天的商品。列表在加下一段时才数前一段的商品，
            // 最后一段的商品填好后要通知
            List<GoodItem> goods = null;
            GoodView day = null;
            for (Item item : info.list) {
                if (item instanceof ShopDateItem) {
                    addList(new SectionTitle(((ShopDateItem) item).time));
                    goods = new ArrayList<>();
                    addList(day = new GoodView(NewShopActivity.this, goods));
                } else if (item instanceof GoodItem && goods != null) {
                    goods.add((GoodItem) item);
                }
            }
            if (day != null) {
                day.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            finishLoading();
        }
    });

    private ArticleListPost articleListPost = new ArticleListPost(new AsyCallBack<ArticleListBean>() {
        @Override
        public void onSuccess(String toast, int type, ArticleListBean bean) throws Exception {
            // A missing result is dropped along with non-zero codes.
            if (tab != TAB_DYNAMIC || bean.code != 0 || bean.result == null) {
                return;
            }
            paging(bean.result.current_page, bean.result.per_page, bean.result.total);
            if (type == 0 || dynamicAdapter == null) {
                // The dynamics list is cleared together with the adapter, so page 1 replaces the
                // old articles instead of following them.
                dynamics.clear();
                clearAdapter();
                if (bean.result.data.isEmpty()) {
                    dynamicAdapter = null;
                    addList(empty(R.string.sb_no_dynamic));
                } else {
                    addList(dynamicAdapter = new DynamicAdapter());
                }
            }
            // On an empty first page nothing is added and dynamicAdapter stays null, so only the
            // empty view shows.
            dynamics.addAll(bean.result.data);
            if (dynamicAdapter != null) {
                dynamicAdapter.notifyDataSetChanged();
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            finishLoading();
        }
    });

    private CollectShopPost collectShopPost = new CollectShopPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // On success the state is flipped locally without refetching. The count moves by
                // one and is clamped at 0, so a count of 0 followed by an uncollect stays 0.
                collected = !collected;
                collectNumber = Math.max(0, collectNumber + (collected ? 1 : -1));
                showCollect();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shop);
        setTitleName(getString(R.string.sb_shop_home));
        setRightName(getString(R.string.sb_search));
        // A missing extra becomes "", so the later equals check and the request fields never get
        // null.
        storeId = getIntent().getStringExtra("integral_order_id");
        if (storeId == null) {
            storeId = "";
        }
        logoIv = findViewById(R.id.new_shop_logo);
        nameTv = findViewById(R.id.new_shop_name);
        collectNumberTv = findViewById(R.id.new_shop_collect_number);
        collectTv = findViewById(R.id.new_shop_collect);
        banner = findViewById(R.id.new_shop_banner);
        // Lets the Banner library start and stop autoplay with this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);
        tabs = new TextView[]{findViewById(R.id.new_shop_tab_home), findViewById(R.id.new_shop_tab_all),
                findViewById(R.id.new_shop_tab_new), findViewById(R.id.new_shop_tab_dynamic)};
        smartRefreshLayout = findViewById(R.id.new_shop_refreshLayout);
        initRecyclerview((RecyclerView) findViewById(R.id.new_shop_rec));
        for (TextView t : tabs) {
            t.setOnClickListener(this);
        }
        collectTv.setOnClickListener(this);
        findViewById(R.id.new_shop_classify).setOnClickListener(this);
        ChangeUtils.setViewColor(collectTv);

        // The store id and the all-goods sort (create_time descending, form request) are set once
        // here; load() changes only the page of each request afterwards.
        shopHomePost.store_id = storeId;
        shopAllGoodPost.store_id = storeId;
        shopAllGoodPost.parameter = "create_time";
        shopAllGoodPost.rank = "desc";
        shopAllGoodPost.isForm = true;
        allProductPost.store_id = storeId;
        articleListPost.store_id = storeId;

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: total 45, perPage 20, currentPage 2 gives 45 > 40, so page 3 loads; at
                // page 3, 45 > 60 is false and the spinner just stops.
                if (total > currentPage * perPage) {
                    load(currentPage + 1, false);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of the current tab without a dialog; what 0 makes the
                // callback replace the list.
                load(1, false);
            }
        });
        int status = getIntent().getIntExtra("status", 0);
        // selectTab already loads the all-goods tab; the extra home request below exists only to
        // fill the header.
        selectTab(status == 1 ? TAB_ALL : TAB_HOME);
        if (status == 1) {
            // 店铺信息在首页请求里
            shopHomePost.page = 1;
            // Because tab is TAB_ALL by the time this returns, its callback runs showStore and
            // then returns before touching the list.
            shopHomePost.execute(context, false, 0);
        }
    }

    @Override
    public void onRightClick(View v) {
        startActivity(new Intent(context, ShopSearchActivity.class).putExtra("store_id", storeId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_shop_tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.new_shop_tab_all:
                selectTab(TAB_ALL);
                break;
            case R.id.new_shop_tab_new:
                selectTab(TAB_NEW);
                break;
            case R.id.new_shop_tab_dynamic:
                selectTab(TAB_DYNAMIC);
                break;
            case R.id.new_shop_collect:
                // Collecting needs a signed-in user; the collect request is sent only from the
                // login callback.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        collectShopPost.store_id = storeId;
                        collectShopPost.execute(context, true);
                    }
                }, 200);
                break;
            case R.id.new_shop_classify:
                // The store id is passed under the same extra key this activity reads its own id
                // from.
                startActivity(new Intent(context, ShopClassilyActivity.class).putExtra("integral_order_id", storeId));
                break;
        }
    }

    private void selectTab(int index) {
        // Tapping the current tab again does nothing, so repeated taps do not refetch.
        if (index == tab) {
            return;
        }
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            // Every tab gets the plain or main colour, then ChangeUtils recolours only the
            // selected one.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.s66));
            if (i == index) {
                ChangeUtils.setTextColor(tabs[i]);
            }
        }
        // The banner is hidden on any tab switch; only a home-tab response shows it again.
        banner.setVisibility(View.GONE);
        // Dropping the append targets forces the next response to rebuild rather than add to a
        // stale section.
        recommendView = null;
        goodView = null;
        dynamicAdapter = null;
        clearAdapter();
        notifyDate();
        load(1, true);
    }

    /**
     * 取当前标签的第 page 页；第 1 页（what 0）替换列表，之后的页（what 1）接在后面。
     */
    private void load(int page, boolean showDialog) {
        // Page 1 maps to what 0 (replace) and page 2 or later to what 1 (append); the callbacks
        // receive this value as type.
        int what = page == 1 ? 0 : 1;
        switch (tab) {
            case TAB_HOME:
                shopHomePost.page = page;
                shopHomePost.execute(context, showDialog, what);
                break;
            case TAB_ALL:
                shopAllGoodPost.page = page;
                shopAllGoodPost.execute(context, showDialog, what);
                break;
            case TAB_NEW:
                allProductPost.page = page;
                allProductPost.execute(context, showDialog, what);
                break;
            case TAB_DYNAMIC:
                articleListPost.page = page;
                articleListPost.execute(context, showDialog, what);
                break;
        }
    }

    private void paging(int currentPage, int perPage, int total) {
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
        // Uses the same test as onLoadMore, so load-more is switched off once the last page has
        // arrived.
        smartRefreshLayout.setEnableLoadMore(total > currentPage * perPage);
    }

    private void finishLoading() {
        // Both spinners are finished because the callback does not know whether refresh or
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    private void showStore(ShopHomePost.Info info) {
        // An empty store name keeps the default title and name text.
        if (!TextUtil.isNull(info.store_name)) {
            nameTv.setText(info.store_name);
            setTitleName(info.store_name);
        }
        GlideLoader.getInstance().get(context, info.logo, logoIv, R.mipmap.app_logo);
        // Only the exact string "1" counts as collected; null or any other value means not
        // collected.
        collected = "1".equals(info.is_collect);
        try {
            // A null or non-numeric count throws and falls back to 0.
            collectNumber = Integer.parseInt(info.collect_number);
        } catch (Exception e) {
            collectNumber = 0;
        }
        showCollect();
    }

    private void showCollect() {
        collectTv.setText(getString(collected ? R.string.sb_collected : R.string.sb_collect));
        collectNumberTv.setText(getString(R.string.sb_collect_number, String.valueOf(collectNumber)));
    }

    /**
     * 轮播：点图片按类型打开——"0" 网页、"1" 商品、"2" 店铺。
     */
    private void showBanner(final List<ThemeBean> list) {
        if (list.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<ThemeBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, ThemeBean data, int position, int size) {
                // An empty image URL shows the placeholder without calling Glide.
                if (TextUtils.isEmpty(data.file)) {
                    holder.imageView.setImageResource(R.mipmap.glide638_306);
                } else {
                    Glide.with(NewShopActivity.this).load(data.file).placeholder(R.mipmap.glide638_306).into(holder.imageView);
                }
            }
        }).setIndicator(new CircleIndicator(this));
        banner.setOnBannerListener((data, position) -> {
            // position indexes the same list that was handed to the adapter, so the clicked item
            // always matches the image shown.
            ThemeBean bean = list.get(position);
            if ("0".equals(bean.type)) {
                WebActivity.startActivitys(context, bean.title, bean.content);
            } else if ("1".equals(bean.type)) {
                GoodDeatilsActivity.StartActivity(context, bean.content);
            } else if ("2".equals(bean.type) && !storeId.equals(bean.content)) {
                startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", bean.content));
            }
        });
        banner.start();
    }

    /**
     * Builds the empty-state section from an image and a string resource; EmptyView reads comeType
     * "1" and the two list entries.
     */
    private EmptyView empty(int text) {
        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
        asyList.comeType = "1";
        asyList.list.add(R.mipmap.zanwu_iv);
        asyList.list.add(text);
        return new EmptyView(context, asyList);
    }

    /**
     * 一段的小标题（“店铺推荐”、上新日期）。
     */
    private static class SectionTitle extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final String text;

        SectionTitle(String text) {
            this.text = text;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_shop_title, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(text);
        }

        @Override
        public int getItemCount() {
            // The section is always exactly one row.
            return 1;
        }
    }

    /**
     * 店铺动态：封面、标题、时间和阅读数，点一篇打开文章。
     */
    private class DynamicAdapter extends DelegateAdapter.Adapter<DynamicAdapter.Holder> {

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_shop_dynamic, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final ShopDynimicItem item = dynamics.get(position);
            GlideLoader.getInstance().get(context, item.file, holder.pic);
            holder.title.setText(item.title);
            holder.time.setText(item.create_time);
            // A missing hit count is shown as 0.
            holder.hits.setText(getString(R.string.sb_hits, item.hits == null ? "0" : item.hits));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article screen gets both the store id and the article id.
                    startActivity(new Intent(context, DynamicActivity.class)
                            .putExtra("store_id", storeId)
                            .putExtra("article_id", item.article_id));
                }
            });
        }

        @Override
        public int getItemCount() {
            return dynamics.size();
        }

        /**
         * 不同于别的段（SectionTitle 的 0），换标签后回收的行才不会交给它
         */
        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView pic;
            TextView title;
            TextView time;
            TextView hits;

            Holder(View itemView) {
                super(itemView);
                pic = itemView.findViewById(R.id.item_new_shop_dynamic_pic);
                title = itemView.findViewById(R.id.item_new_shop_dynamic_title);
                time = itemView.findViewById(R.id.item_new_shop_dynamic_time);
                hits = itemView.findViewById(R.id.item_new_shop_dynamic_hits);
            }
        }
    }
}
