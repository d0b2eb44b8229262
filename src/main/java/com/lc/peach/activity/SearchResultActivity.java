/*
 * Shows a product search result list with sort tabs, a filter drawer and a strip of category tags,
 * backed by three paged list requests chosen by the "isTwo" intent extra: null uses
 * goodSearchListPost, "1" discountTwoListPost and "2" especiallyListPost, while some handlers send
 * any other non-null value to discountTwoListPost. The fields of goodSearchListPost hold the
 * working keyword, sort and filter state; each handler edits them first and then copies what is
 * needed into the request actually executed. All three success callbacks store currentInfo, which
 * load-more reads to compute the next page, and they rebuild the list when "what" is 0 or append
 * otherwise. A separate category request fills the shared checkBeans list, which both the tag
 * strip and ClassPopup show.
 */
package com.lc.peach.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lc.peach.R;
import com.lc.peach.conn.DiscountTwoListPost;
import com.lc.peach.conn.EspeciallyListPost;
import com.lc.peach.conn.GoodSearchListPost;
import com.lc.peach.conn.GoodsTypeTwoThreeListGet;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.GoodView;
import com.lc.peach.deleadapter.ScreenItemAdapter;
import com.lc.peach.deleadapter.ScreenPriceAdapter;
import com.lc.peach.deleadapter.ScreenTextAdapter;
import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.lc.peach.entity.ClassfyRightInfo;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.entity.ScreenTitleItem;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.popup.ClassPopup;
import com.lc.peach.popup.ClassilyTabPopup;
import com.lc.peach.recycler.item.ClssfyHotBrandItemItem;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.lc.peach.recycler.item.ClssfyThreeItemItem;
import com.lc.peach.recycler.item.ClssfyThreeTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in initView and unregisters in onDestroy, so the add-to-cart animation
 * subscriber is live only between those two calls.
 */
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.title_keyword)
    EditText mTitleKeyword;

    /**
     * Result list; initView hands it to the inherited list setup helpers together with the cart
     * button, and setList/notifyDate fill it.
     */
    @BindView(R.id.search_resault_recyclerview)
    MyRecyclerview recyclerView;

    /**
     * Pull-to-refresh and load-more host; every request callback re-enables or disables both
     * gestures from the page counts and stops both spinners in onEnd.
     */
    @BindView(R.id.search_resault_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_resault_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.search_resault_addcar)
    RelativeLayout addcar;
    @BindView(R.id.search_resault_gotop)
    ImageView gotop;
    @BindView(R.id.search_resault_carnumber)
    TextView carNumber;
    /**
     * Draws the fly-to-cart curve in addCar, from the tapped item view to addcarImage.
     */
    @BindView(R.id.search_resault_vg)
    BezierAnim vg;
    @BindView(R.id.title_bar_high)
    FrameLayout titleH;
    /**
     * Holds the right-hand filter drawer rightView; initRight locks it against swipe gestures, so
     * it opens only through openRightLayout.
     */
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Never assigned in the shown code.
     */
    private ActionBarDrawerToggle drawerbar;

    @BindView(R.id.search_resault_tab_screen)
    LinearLayout screen;
    @BindView(R.id.search_resault_tab_volume)
    LinearLayout volume;
    @BindView(R.id.search_resault_tab_price_layout)
    LinearLayout price;
    @BindView(R.id.search_resault_tab_multiple)
    LinearLayout multiple;//指定tab

    /**
     * Two arrow images; child 0 is highlighted for ascending price and child 1 for descending,
     * both grayed by the other sort tabs.
     */
    @BindView(R.id.search_resault_tab_price_image)
    LinearLayout priceImage;

    //筛选
    @BindView(R.id.search_resault_right)
    LinearLayout rightView;
    @BindView(R.id.search_resault_right_reset)
    TextView reset;
    @BindView(R.id.search_resault_right_confirm)
    TextView confirm;

    /**
     * Sort choices shown in ClassilyTabPopup; list positions 0, 1 and 2 match the ids the popup
     * callback and the "fromNew"/"fromComment" start-up path test.
     */
    public List<MultipleView> multipleViews = new ArrayList<>();
    /**
     * Six filter toggles in the drawer; the confirm handler reads them by position, so the
     * insertion order in initRight is part of the request format.
     */
    public List<MultipleView> multipleViewShopType = new ArrayList<>();
    /**
     * Starts as the "综合排序" entry and is replaced by whichever sort item the popup reports.
     */
    public MultipleView classilyItem;
    public String priceType = "-1"; //-1 为没选中 0 为升 1为降
    /**
     * Kept so the reset handler can clear the two price inputs through resetPrice.
     */
    public ScreenPriceAdapter screenPriceAdapter;
    /**
     * Filled by the ScreenPriceAdapter callbacks as raw text; "" means no bound, and confirm
     * parses both as int only when both are non-empty.
     */
    public String minPrice = "";
    public String maxPrice = "";
    /**
     * Drawer adapter; notifyDataSetChanged on it redraws the toggle grid after a selection or
     * reset.
     */
    public DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Three-column grid used for the six filter toggles, with auto-expand off.
     */
    public GridLayoutHelper gridLayoutHelper;
    /**
     * Last successful page from whichever request ran; null until the first success, and load-more
     * does nothing but stop the spinners while it is null.
     */
    public GoodListInfo currentInfo;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Tag strip adapter over checkBeans; checked tags get a visible underline, unchecked ones hide
     * it.
     */
    BaseQuickAdapter<CheckBean, BaseViewHolder> tagAdapter;
    @BindView(R.id.search_resault_right_rl)
    RecyclerView rightRecyclerView;

    /**
     * Main keyword search; besides sending requests, its fields (keyword, parameter, rank,
     * filters, isForm) are the shared state the other two requests copy from.
     */
    private GoodSearchListPost goodSearchListPost = new GoodSearchListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int what, GoodListInfo info) throws Exception {
            // Any non-zero code is ignored here, leaving the current list untouched; onEnd still
            // stops the spinners.
            if (info.code == 0) {
                currentInfo = info;
                // A new result closes the filter drawer, so a confirm or reset from inside it
                // lands the user back on the list.
                if (drawerLayout.isDrawerOpen(rightView))
                    drawerLayout.closeDrawer(rightView);
                // Example: total 45, current_page 2, per_page 20 gives 45 > 40, so load-more stays
                // on and the next request asks for page 3; at page 3, 45 > 60 fails and it turns
                // off.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page ? true : false);
                // A total of 0 disables pull-to-refresh; only a later search, tag, sort or filter
                // request that returns items turns it back on.
                smartRefreshLayout.setEnableRefresh(info.total == 0 ? false : true);
                // "what" 0 marks a first page from a new search, sort, filter or refresh; any
                // other value comes from load-more and is appended.
                if (what == 0) {
                    setdate(info, 0);
                    // isForm picks the layout: true builds a GoodView over singlelist, false a
                    // TwoListGoodsView over list, and the built view is kept for later appends.
                    if (goodSearchListPost.isForm)
                        setList(goodView = new GoodView(context, info.singlelist));
                    else {
                        setList(twoListGoodsView = new TwoListGoodsView(context, info.list));
                    }
                    // The empty check reads singlelist in both layouts, and the empty state is
                    // shown through AsyActivityView instead of an item in the list adapter.
                    if (info.singlelist.size() == 0) {
                        AsyViewLayout.AsyList t = new AsyViewLayout.AsyList();
                        t.comeType = "1";
                        t.list.add(R.mipmap.no_search);
                        t.list.add(R.string.no_search_good);
                        t.list.add(R.string.hgcyss);
                        AsyActivityView.nothing(context, GoodSearchListPost.class, t);
                    }
                } else {
                    // Appends to the view created by the last page-one load, so a layout toggle
                    // between pages changes which view receives the rows.
                    setdate(info, 1);
                    if (goodSearchListPost.isForm) {
                        goodView.goodItems.addAll(info.singlelist);
                        goodView.notifyDataSetChanged();
                    } else {
                        twoListGoodsView.goodsItem.addAll(info.list);
                        twoListGoodsView.notifyDataSetChanged();
                    }
                }
                // Runs after both branches so the outer adapter picks up either the new view or
                // the appended rows.
                notifyDate();
            }
        }

        // Runs after success or failure, so spinners stop even when the code is non-zero.
        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Discount list request used when "isTwo" is "1"; it takes keyword, sort and filter values
     * copied over from goodSearchListPost before each execute.
     */
    private DiscountTwoListPost discountTwoListPost = new DiscountTwoListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String t, int what, GoodListInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                if (drawerLayout.isDrawerOpen(rightView))
                    drawerLayout.closeDrawer(rightView);
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page ? true : false);
                smartRefreshLayout.setEnableRefresh(info.total == 0 ? false : true);

                // Page one always builds a two-column TwoListGoodsView whatever isForm holds, and
                // no empty-state view is added here.
                if (what == 0) {
                    setList(twoListGoodsView = new TwoListGoodsView(SearchResultActivity.this, info.list));
                } else {
                    // Later pages are added to goodsItem without setdate or a view-level notify;
                    // only the notifyDate call below refreshes the list.
                    twoListGoodsView.goodsItem.addAll(info.list);
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String t, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Request for "isTwo" equal to "2". The adapter is cleared only when a successful first page
     * arrives.
     */
    private EspeciallyListPost especiallyListPost = new EspeciallyListPost(new AsyCallBack<GoodListInfo>() {
        // Same paging and drawer handling as the main search, but page one first clears the
        // adapter so an empty result can be shown as an EmptyView list item.
        @Override
        public void onSuccess(String t, int what, GoodListInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                if (drawerLayout.isDrawerOpen(rightView))
                    drawerLayout.closeDrawer(rightView);
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page ? true : false);
                smartRefreshLayout.setEnableRefresh(info.total == 0 ? false : true);
                if (what == 0) {
                    clearAdapter();
                    setdate(info, 0);
                    // Empty is judged by singlelist even when the two-column layout would read
                    // list.
                    if (info.singlelist.size() == 0) {
                        AsyViewLayout.AsyList t2 = new AsyViewLayout.AsyList();
                        t2.comeType = "1";
                        t2.list.add(R.mipmap.no_search);
                        t2.list.add(R.string.no_search_good);
                        t2.list.add(R.string.hgcyss);
                        setList(new EmptyView(context, t2));
                    } else {
                        // Reads isForm from goodSearchListPost, so the layout toggle in
                        // onRightItemClick also governs this request.
                        if (goodSearchListPost.isForm) {
                            setList(goodView = new GoodView(context, info.singlelist));
                        } else {
                            setList(twoListGoodsView = new TwoListGoodsView(context, info.list));
                        }
                    }
                } else {
                    // Load-more path: appends to the view built by the last first-page load and
                    // notifies it directly.
                    setdate(info, 1);
                    if (goodSearchListPost.isForm) {
                        goodView.goodItems.addAll(info.singlelist);
                        goodView.notifyDataSetChanged();
                    } else {
                        twoListGoodsView.goodsItem.addAll(info.list);
                        twoListGoodsView.notifyDataSetChanged();
                    }
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String t, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Current two-column view; replaced on every first page and layout toggle so later pages
     * append to what is shown.
     */
    private TwoListGoodsView twoListGoodsView;
    /**
     * Current single-column view, with the same replacement rule as twoListGoodsView.
     */
    private GoodView goodView;
    /**
     * Drop-down that lists all category tags; created once in initView and loaded with checkBeans
     * each time it is opened.
     */
    ClassPopup classPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        initView();
    }

    /**
     * Tag data shared by tagAdapter and classPopup; index 0 is the "全部" tag once the category
     * request succeeds, and positions from both click callbacks index into it.
     */
    List<CheckBean> checkBeans = new ArrayList<>();

    /**
     * Order matters: views must be bound before any is touched, the drawer adapter is built before
     * the first request can close the drawer, and the start-up request reads filters already
     * copied from the extras.
     */
    public void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setRightImage(R.mipmap.list_two_rows);
        // Binds every @BindView field and the @OnClick handler; no bound view may be used above
        // this line.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; addCar starts receiving events from here.
        EventBus.getDefault().register(this);
        // Adding in id order keeps multipleViews.get(n) equal to the item with id n.
        multipleViews.add(classilyItem = new MultipleView(0, "综合排序", true));
        multipleViews.add(new MultipleView(1, "新品优先", false));
        multipleViews.add(new MultipleView(2, "评论数从高到低", false));
        // initRight builds the filter drawer adapter before the status check further down.
        initRight();
        ChangeUtils.setViewColor(carNumber);
        mTitleKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // On the keyboard search action, the typed keyword goes to the request picked by "isTwo"
        // and paging restarts at page 1.
        mTitleKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goodSearchListPost.keyword = getKeyword();
                    // Page numbers are reset before execute because load-more raises them; without
                    // this a new keyword would start mid-list.
                    discountTwoListPost.page = goodSearchListPost.page = 1;
                    // "isTwo" "2" sends the keyword through especiallyListPost; any other
                    // non-null "isTwo" through discountTwoListPost.
                    if ("2".equals(getIntent().getStringExtra("isTwo"))) {
                        especiallyListPost.page = 1;
                        especiallyListPost.keyword = goodSearchListPost.keyword;
                        especiallyListPost.execute(context);
                    } else if (getIntent().getStringExtra("isTwo") != null) {
                        discountTwoListPost.keyword = goodSearchListPost.keyword;
                        discountTwoListPost.execute(context);
                    } else {
                        goodSearchListPost.execute(context);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        // Tints the sort tab arrow and grays both price arrows so the combined sort tab looks
        // selected at start.
        ChangeUtils.setImageColor2((ImageView) multiple.getChildAt(1));
        ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(0), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(1), Color.parseColor("#666666"));
        // Hands the list and the cart and go-to-top views to inherited helpers; the layout manager
        // comes from getVirtualLayoutManager.
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Re-checks the same page formula as the callbacks; example: total 30,
                // current_page 2, per_page 20 gives 30 > 40 false, so only the spinners are
                // stopped.
                if (currentInfo != null && currentInfo.total > (currentInfo.current_page * currentInfo.per_page)) {
                    // "what" 1 tells the callback to append; "isTwo" values other than null, "1"
                    // and "2" send no request here.
                    if (getIntent().getStringExtra("isTwo") != null) {
                        if (getIntent().getStringExtra("isTwo").equals("1")) {
                            discountTwoListPost.page = currentInfo.current_page + 1;
                            discountTwoListPost.execute(context, false, 1);
                        } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                            especiallyListPost.page = currentInfo.current_page + 1;
                            especiallyListPost.execute(context, false, 1);
                        }
                    } else {
                        goodSearchListPost.page = currentInfo.current_page + 1;
                        goodSearchListPost.execute(context, false, 1);
                    }
                } else {
                    // Stopping both spinners keeps the footer from hanging when there is nothing
                    // more to load.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (getIntent().getStringExtra("isTwo") != null) {
                    if (getIntent().getStringExtra("isTwo").equals("1")) {
                        discountTwoListPost.page= 1;
                        discountTwoListPost.execute(context, false, 0);
                    } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                        especiallyListPost.page = 1;
                        especiallyListPost.execute(context, false, 0);
                    }
                } else {
                    goodSearchListPost.page = 1;
                    goodSearchListPost.execute(context, false, 0);
                }
            }
        });
        ChangeUtils.setTextColor((TextView) multiple.getChildAt(0));
        // A "type" of 0, the default, treats the "goods_classify_id" extra as a category; any
        // other value sends it as brand_id and clears the category.
        try {
            if (getIntent().getIntExtra("type", 0) == 0)
                //0 表示分类
                goodSearchListPost.goods_classify_id = getIntent().getStringExtra("goods_classify_id");
            else {
                goodSearchListPost.goods_classify_id="";
                goodSearchListPost.brand_id = getIntent().getStringExtra("goods_classify_id");
            }
        } catch (Exception e) {
            // If reading the extras throws, the search falls back to no category filter.
            goodSearchListPost.goods_classify_id = "";
        }
        // A non-null "isTwo" sends the start-up keyword only to discountTwoListPost;
        // especiallyListPost gets a keyword only from the editor search action.
        try {
            if (getIntent().getStringExtra("isTwo") != null) {
                discountTwoListPost.keyword = getIntent().getStringExtra("goods_name");
                mTitleKeyword.setText(discountTwoListPost.keyword);
            } else {
            // 搜索关键字
                goodSearchListPost.keyword = getIntent().getStringExtra("goods_name");
                mTitleKeyword.setText(goodSearchListPost.keyword);
            }
            // Puts the cursor after the prefilled keyword so typing continues from its end.
            mTitleKeyword.setSelection(mTitleKeyword.getText().length());
        } catch (Exception e) {
            goodSearchListPost.keyword = "";
        }
        // A "status" of 0, the default, sends the first request; any other value only clears the
        // adapter and waits for user input.
        if (getIntent().getIntExtra("status", 0) == 0) {
            // The "fromNew" and "fromComment" extras preselect a sort and mark the matching
            // multipleViews entry, so the sort popup opens with that choice checked.
            goodSearchListPost.page = discountTwoListPost.page = 1;
            // 排序方式 //0 是 综合 ； //1 是新品从新到旧 ；//2 是评论数目从高到低
            if (getIntent().getBooleanExtra("fromNew", false)) {
                ((TextView) multiple.getChildAt(0)).setText(multipleViews.get(1).name);
                goodSearchListPost.parameter = "create_time";
                goodSearchListPost.rank = "desc";
                for (MultipleView multipleView : multipleViews)
                    multipleView.isSelect = false;
                multipleViews.get(1).isSelect = true;
            } else if (getIntent().getBooleanExtra("fromComment", false)) {
                ((TextView) multiple.getChildAt(0)).setText(multipleViews.get(2).name);
                goodSearchListPost.parameter = "comments_number";
                goodSearchListPost.rank = "desc";
                for (MultipleView multipleView : multipleViews)
                    multipleView.isSelect = false;
                multipleViews.get(2).isSelect = true;

            } else {
                // Empty parameter and rank request the combined default sort.
                goodSearchListPost.parameter = "";
                goodSearchListPost.rank = "";
            }
            // 是否为分销商品 （0:不是）
            goodSearchListPost.is_distributor = "0";
            // Copies the start-up sort and distributor flag across; only the discount request also
            // receives "isTwo" itself as is_two.
            if (getIntent().getStringExtra("isTwo") != null) {
                if (getIntent().getStringExtra("isTwo").equals("1")) {

                    discountTwoListPost.parameter = goodSearchListPost.parameter;
                    discountTwoListPost.rank = goodSearchListPost.rank;
                    discountTwoListPost.is_two = getIntent().getStringExtra("isTwo");
                    discountTwoListPost.is_distributor = goodSearchListPost.is_distributor;
                    discountTwoListPost.execute(context, true);
                } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                    especiallyListPost.parameter = goodSearchListPost.parameter;
                    especiallyListPost.rank = goodSearchListPost.rank;
                    especiallyListPost.is_distributor = goodSearchListPost.is_distributor;
                    especiallyListPost.execute(context, true);
                }
            } else {
                // The main search sends is_two as "" so its requests carry no discount marker.
                goodSearchListPost.is_two = "";
                goodSearchListPost.execute(context, true);
            }

        } else {
            // No request is made on this path, so currentInfo stays null and load-more only stops
            // its spinner until a search runs.
            clearAdapter();
        }
        // Hint shows only while the prefilled keyword is empty.
        mTitleKeyword.setHint(R.string.ssxhdsp);
        // Both states use the same black text; only the underline shows which tag is checked.
        rvTag.setAdapter(tagAdapter = new BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_home_class_tag) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CheckBean item) {
                TextView tv = holder.getView(R.id.tag_tv);
                TextView line = holder.getView(R.id.tag_line);
                tv.setText(item.title);
                if (item.check) {
                    tv.setTextColor(Color.parseColor("#000000"));
                    line.setBackgroundResource(R.drawable.shape_red_classily);
                    line.setVisibility(View.VISIBLE);
                } else {
                    tv.setTextColor(Color.parseColor("#000000"));
                    line.setVisibility(View.GONE);
                }
            }
        });
        // Tag clicks are single-select: every flag is cleared, the clicked one is set, and page 1
        // for that category is requested.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < checkBeans.size(); i++) {
                    checkBeans.get(i).check = false;
                }
                checkBeans.get(position).check = true;
                tagAdapter.notifyDataSetChanged();
                // The discount and main searches use the no-argument execute, while the "2" branch
                // passes context and "what" 0 explicitly.
                if (getIntent().getStringExtra("isTwo") != null) {
                    if (getIntent().getStringExtra("isTwo").equals("1")) {
                        discountTwoListPost.page = 1;
                        discountTwoListPost.goods_classify_id = checkBeans.get(position).goods_classify_id;
                        discountTwoListPost.execute();
                    } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                        especiallyListPost.page = 1;
                        especiallyListPost.goods_classify_id = checkBeans.get(position).goods_classify_id;
                        // This branch passes "what" 0, so the callback takes its page-one rebuild
                        // path.
                        especiallyListPost.execute(context, false, 0);
                    }
                } else {
                    goodSearchListPost.page = 1;
                    goodSearchListPost.goods_classify_id = checkBeans.get(position).goods_classify_id;
                    goodSearchListPost.execute();
                }
            }
        });
        // Binds checkBeans before the category request returns; the list stays empty until its
        // callback adds the "全部" tag and the children.
        tagAdapter.setNewData(checkBeans);


        Log.e("=====搜索", getIntent().getStringExtra("oneclass") + "///" + getIntent().getStringExtra("oneadv") + "///");
        // Field initializers run at construction, so goodsTypeTwoThreeListGet exists here even
        // though it is declared further down.
        goodsTypeTwoThreeListGet.classify_adv_id = getIntent().getStringExtra("oneadv");
        goodsTypeTwoThreeListGet.parent_id = getIntent().getStringExtra("oneclass");
        goodsTypeTwoThreeListGet.type = "2";
        // Its callback fills checkBeans and shows the tag strip.
        goodsTypeTwoThreeListGet.execute();


        // Sets the category from the extra again when "type" marks it as a category.
        // This runs after the first search has already been sent.
        if (getIntent().getIntExtra("type", 0) == 0)
            goodSearchListPost.goods_classify_id = getIntent().getStringExtra("goods_classify_id");
        // Only redraws the strip, scrolls to the chosen tag and reloads page 1; the check flags
        // are not changed in this callback.
        classPopup = new ClassPopup(this, new ClassPopup.OnItemClickCallBack() {
            @Override
            public void onItemClick(CheckBean checkBean, int position) {
                tagAdapter.notifyDataSetChanged();
                rvTag.scrollToPosition(position);
                // Here any non-null "isTwo" other than "2" goes to discountTwoListPost, unlike the
                // tag strip which needs exactly "1".
                if (getIntent().getStringExtra("isTwo") != null) {
                    if ("2".equals(getIntent().getStringExtra("isTwo"))) {
                        especiallyListPost.page = 1;
                        especiallyListPost.goods_classify_id = checkBeans.get(position).goods_classify_id;
                        especiallyListPost.execute(context, false, 0);
                    } else {
                        discountTwoListPost.page = 1;
                        discountTwoListPost.goods_classify_id = checkBeans.get(position).goods_classify_id;
                        discountTwoListPost.execute();
                    }
                } else {
                    goodSearchListPost.page = 1;
                    goodSearchListPost.goods_classify_id = checkBeans.get(position).goods_classify_id;
                    goodSearchListPost.execute();
                }
            }
        });
        // Restores the down arrow whenever the popup closes, by any means.
        classPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivMore.setImageResource(R.mipmap.gray_arrow_down);
            }
        });
        // Toggles the popup; opening reloads it with the current checkBeans and flips the arrow
        // up, and the dismiss listener flips it back.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classPopup.isShowing()) {
                    classPopup.dismiss();
                } else {
                    ivMore.setImageResource(R.mipmap.gray_arrow_up);
                    classPopup.load(checkBeans);
                    classPopup.showAsDropDown(mTitleKeyword);
                }
            }
        });
    }

    /**
     * Third-level groups gathered from the category response; the "ppo" extra picks which group's
     * children become tags.
     */
    List<ClssfyThreeItemItem> sanjis = new ArrayList<>();
    // 取出三级分类，填充顶部分类标签
    private GoodsTypeTwoThreeListGet goodsTypeTwoThreeListGet = new GoodsTypeTwoThreeListGet(new AsyCallBack<ClassfyRightInfo>() {
        // Inserts obj, cast to ClassFyOneItem, into the response list, then collects only the
        // ClssfyThreeItemItem entries into sanjis.
        @Override
        public void onSuccess(String t, int what, Object obj, ClassfyRightInfo info) throws Exception {
            if (info.code == 0) {
                sanjis.clear();
                // The extra object is inserted after a leading image item, or at the front if
                // there is none. Index 0 is read only when the list is not empty.
                if (info.list.size() > 0 && info.list.get(0) instanceof ClssfyImageItem)
                    info.list.add(1, (ClassfyFragmentInfo.ClassFyOneItem) obj);
                else
                    info.list.add(0, (ClassfyFragmentInfo.ClassFyOneItem) obj);
                // Walks every response entry but keeps only third-level groups; the other type
                // branches are intentionally empty.
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i) instanceof ClssfyImageItem) {
                    } else if (info.list.get(i) instanceof ClassfyFragmentInfo.ClassFyOneItem) {
                    } else if (info.list.get(i) instanceof ClssfyThreeTitleItem) {
                    } else if (info.list.get(i) instanceof ClssfyThreeItemItem) {
                        if (info.list.size() != 0)
                            sanjis.add((ClssfyThreeItemItem) info.list.get(i));
                    } else if (info.list.get(i) instanceof ClssfyHotBrandItemItem) {
                    }
                }
                Log.e("====sanji", new Gson().toJson(sanjis));
                // "全部" (all) is always the first tag. It is checked and carries the category id
                // from the intent, or "" when "type" marks that extra as a brand id.
                CheckBean checkBean = new CheckBean("全部", "", "", getIntent().getIntExtra("type", 0) == 0 ? getIntent().getStringExtra("goods_classify_id") : "", true);
                checkBeans.add(checkBean);
                // Example: "ppo" 1 makes the tags "全部" followed by every child of the second
                // third-level group, in response order; with no groups only "全部" is added.
                int i = getIntent().getIntExtra("ppo",0);
                if (sanjis.size() > 0) {
                    for (int in = 0; in < sanjis.get(i).list.size(); in++) {
                        Log.e("====sanji", sanjis.get(i).list.get(in).id);
                        // Arguments follow the "全部" tag's order, so the child id sits where the
                        // tag click handlers read goods_classify_id.
                        CheckBean checkBean1 = new CheckBean(sanjis.get(i).list.get(in).name, sanjis.get(i).list.get(in).thump, "", sanjis.get(i).list.get(in).id, false);
                        checkBeans.add(checkBean1);
                    }
                }
                // The tag strip becomes visible only after a successful category response.
                rlTag.setVisibility(View.VISIBLE);
                tagAdapter.setNewData(checkBeans);
                tagAdapter.notifyDataSetChanged();
            }
        }
    });

    /**
     * Builds the filter drawer content: a title, a three-column grid of the six toggles, a price
     * title and the price inputs, all in one DelegateAdapter.
     */
    private void initRight(){
        ChangeUtils.setViewBackground(confirm);
        // Locked closed for the right edge, so swipes cannot open it; openDrawer in
        // openRightLayout still can.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Attached with empty callbacks; no drawer event changes state here.
        final DrawerLayout.DrawerListener listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawerLayout.addDrawerListener(listener);
        // The drawer uses its own layout manager, separate from the one the result list gets from
        // getVirtualLayoutManager.
        virtualLayoutManager = new VirtualLayoutManager(this);
        rightRecyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        adapter.addAdapter(new ScreenTextAdapter(context, new ScreenTitleItem("通用筛选")));
        multipleViewShopType.clear();
        // Positions 0 to 5 map to the confirm handler: 0 and 1 into freight_status, 2 to 4 into
        // shop, 5 into goods_number.
        multipleViewShopType.add(new MultipleView(0, "同城配送", false));
        multipleViewShopType.add(new MultipleView(1, "门店自提", false));
        multipleViewShopType.add(new MultipleView(2, "平台自营", false));
        multipleViewShopType.add(new MultipleView(3, "个人店铺", false));
        multipleViewShopType.add(new MultipleView(4, "企业店铺", false));
        multipleViewShopType.add(new MultipleView(5, "仅显示有货", false));
        gridLayoutHelper = new GridLayoutHelper(3);
        // Left padding of 20 in scaled screen units; the other sides are 0.
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        adapter.addAdapter(new ScreenItemAdapter(context, multipleViewShopType, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> multipleViewShopTypes) {
                // Replaces the list reference with the one the adapter reports, so confirm and
                // reset read the adapter's current selection.
                multipleViewShopType = multipleViewShopTypes;
                adapter.notifyDataSetChanged();
            }
        }));
        adapter.addAdapter(new ScreenTextAdapter(context, new ScreenTitleItem("价格区间 (元)")));
        // Price inputs are only stored here; nothing is sent until confirm is tapped.
        adapter.addAdapter(screenPriceAdapter = new ScreenPriceAdapter(this, new ScreenPriceAdapter.OnPrice() {

            @Override
            public void minPrice(String minprice) {
                minPrice = minprice;
            }

            @Override
            public void maxPrice(String maxprice) {
                maxPrice = maxprice;
            }
        }));
        rightRecyclerView.setAdapter(adapter);
    }

    /**
     * Handles the drawer's reset and confirm buttons and the four top tabs; each data change
     * restarts at page 1.
     */
    @OnClick({R.id.search_resault_tab_multiple, R.id.search_resault_tab_screen, R.id.search_resault_tab_price_layout, R.id.search_resault_tab_volume, R.id.search_resault_right_reset, R.id.search_resault_right_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_resault_tab_screen:// 筛选
                // The filter tab only toggles the drawer; no request is sent until reset or
                // confirm.
                openRightLayout();
                break;
            // Clears every filter and the price inputs, then reloads page 1. This copies to
            // especiallyListPost when "isTwo" is "2" and to discountTwoListPost otherwise.
            case R.id.search_resault_right_reset://重置
                ((TextView) (screen.getChildAt(0))).setTextColor(getResources().getColor(R.color.s20));
                ((ImageView) (screen.getChildAt(1))).setImageResource(R.mipmap.shaixuan);
                // Clears every toggle so the grid redraw below shows all of them unselected.
                for (int i = 0; i < multipleViewShopType.size(); i++) {
                    multipleViewShopType.get(i).isSelect = false;
                }
                // is_freight is only ever set to "" in the shown handlers.
                goodSearchListPost.shop = "";
                goodSearchListPost.freight_status="";
                goodSearchListPost.is_freight = "";
                goodSearchListPost.goods_number = "";
                goodSearchListPost.minimum_price = "";
                minPrice = "";
                goodSearchListPost.top_price = "";
                maxPrice = "";
                // Empties the price inputs in the drawer, matching the cleared minPrice and
                // maxPrice.
                screenPriceAdapter.resetPrice();
                adapter.notifyDataSetChanged();
                // discountTwoListPost gets its page reset here, and especiallyListPost inside its
                // own branch below.
                discountTwoListPost.page = goodSearchListPost.page = 1;
                if (getIntent().getStringExtra("isTwo") != null) {
                    if ("2".equals(getIntent().getStringExtra("isTwo"))) {
                        especiallyListPost.page = 1;
                        especiallyListPost.shop = goodSearchListPost.shop;
                        especiallyListPost.freight_status = goodSearchListPost.freight_status;
                        especiallyListPost.is_freight = goodSearchListPost.is_freight;
                        especiallyListPost.goods_number = goodSearchListPost.goods_number;
                        especiallyListPost.minimum_price = goodSearchListPost.minimum_price;
                        especiallyListPost.top_price = goodSearchListPost.top_price;
                        especiallyListPost.execute(context, true);
                    } else {
                        discountTwoListPost.shop = goodSearchListPost.shop;
                        discountTwoListPost.freight_status = goodSearchListPost.freight_status;
                        discountTwoListPost.is_freight = goodSearchListPost.is_freight;
                        discountTwoListPost.goods_number = goodSearchListPost.goods_number;
                        discountTwoListPost.minimum_price = goodSearchListPost.minimum_price;
                        discountTwoListPost.top_price = goodSearchListPost.top_price;
                        discountTwoListPost.execute(context, true);
                    }
                } else {
                    goodSearchListPost.execute(context, true);
                }
                break;
            // All six filter fields are first set to "", then rebuilt from the toggles as comma
            // lists; example: 同城配送 and 门店自提 give "3,2,", trimmed below to "3,2".
            case R.id.search_resault_right_confirm://确定
                //筛选确认
                goodSearchListPost.freight_status=goodSearchListPost.shop = goodSearchListPost.is_freight =  goodSearchListPost.goods_number =  goodSearchListPost.minimum_price = goodSearchListPost.top_price = "";
                //当同城配送被选则加上3传递
                if (multipleViewShopType.get(0).isSelect == true)
                    goodSearchListPost.freight_status = "3,";
                //当门店自提被选则加上2传递
                if (multipleViewShopType.get(1).isSelect == true)
                    goodSearchListPost.freight_status += "2,";
                // The three shop kinds build shop the same way; example: 平台自营 and 企业店铺 give "0,2,"
                // which becomes "0,2".
                if (multipleViewShopType.get(2).isSelect == true)
                    goodSearchListPost.shop = "0,";
                if (multipleViewShopType.get(3).isSelect == true)
                    goodSearchListPost.shop += "1,";
                if (multipleViewShopType.get(4).isSelect == true)
                    goodSearchListPost.shop += "2,";
                // "仅显示有货" sends goods_number "0"; off sends "".
                if (multipleViewShopType.get(5).isSelect == true) {
                    goodSearchListPost.goods_number = "0";
                } else {
                    goodSearchListPost.goods_number = "";
                }
                // Drops only the one trailing comma left by the appends; an empty string is
                // skipped.
                if (!TextUtil.isNull(goodSearchListPost.freight_status))
                    if (goodSearchListPost.freight_status.endsWith(","))
                        goodSearchListPost.freight_status = goodSearchListPost.freight_status.substring(0, goodSearchListPost.freight_status.length() - 1);
                if (!TextUtil.isNull(goodSearchListPost.shop))
                    if (goodSearchListPost.shop.endsWith(","))
                        goodSearchListPost.shop = goodSearchListPost.shop.substring(0, goodSearchListPost.shop.length() - 1);
                // Example: min 50 and max 20 shows the toast and returns, leaving the drawer open
                // and no request sent; min 20 and max 50 passes.
                if (!TextUtil.isNull(maxPrice) && !TextUtil.isNull(minPrice)) {//如果两个价格均不为空
                    if (Integer.parseInt(maxPrice) < Integer.parseInt(minPrice)) {
                        ToastUtils.showShort("价格输入有误");
                        return;
                    } else {
                        goodSearchListPost.minimum_price = minPrice;
                        goodSearchListPost.top_price = maxPrice;
                    }

                } else {
                    // With one or both bounds empty, the values are passed through unchecked, so a
                    // single-sided range is allowed.
                    goodSearchListPost.minimum_price = minPrice;
                    goodSearchListPost.top_price = maxPrice;
                }
                // Page 1 is needed because load-more raised it; the copies below carry the filter
                // to the request chosen by "isTwo".
                discountTwoListPost.page = goodSearchListPost.page = 1;
                if (getIntent().getStringExtra("isTwo") != null) {
                    if (getIntent().getStringExtra("isTwo").equals("1")) {
                        discountTwoListPost.freight_status = goodSearchListPost.freight_status;
                        discountTwoListPost.shop = goodSearchListPost.shop;
                        discountTwoListPost.is_freight = goodSearchListPost.is_freight;
                        discountTwoListPost.goods_number = goodSearchListPost.goods_number;
                        discountTwoListPost.minimum_price = goodSearchListPost.minimum_price;
                        discountTwoListPost.top_price = goodSearchListPost.top_price;
                        discountTwoListPost.execute(context, true);
                    } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                        especiallyListPost.freight_status = goodSearchListPost.freight_status;
                        especiallyListPost.shop = goodSearchListPost.shop;
                        especiallyListPost.is_freight = goodSearchListPost.is_freight;
                        especiallyListPost.goods_number = goodSearchListPost.goods_number;
                        especiallyListPost.minimum_price = goodSearchListPost.minimum_price;
                        especiallyListPost.top_price = goodSearchListPost.top_price;
                        especiallyListPost.execute(context, true);
                    }
                } else {
                    goodSearchListPost.execute(context, true);
                }
                break;
            // The combined sort tab grays the price arrows and clears sort fields at once, before
            // any choice is made; picking an item then sets them and reloads.
            case R.id.search_resault_tab_multiple:// 指定
                ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(0), Color.parseColor("#666666"));
                ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(1), Color.parseColor("#666666"));
                //0 是 综合 ； //1 是新品从新到旧 ；//2 是评论数目从高到低
                goodSearchListPost.parameter = "";
                goodSearchListPost.rank = "";
                // The popup is created once and reused; its callback and dismiss listener are
                // attached only on creation.
                if (classilyTabPopup == null) {
                    // On a choice, the tab text changes to the item name, or "综合" for id 0, and
                    // the request is rerun at page 1.
                    classilyTabPopup = new ClassilyTabPopup(context, new ClassilyTabPopup.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(MultipleView item) {
                            classilyItem = item;
                            if (multiple != null) {
                                ((TextView) multiple.getChildAt(0)).setText(classilyItem.id == 0 ? "综合" : classilyItem.name);
                                ((ImageView) multiple.getChildAt(1)).setImageResource(R.mipmap.zh_down);
                                ChangeUtils.setImageColor2((ImageView) multiple.getChildAt(1));
                            }
                            discountTwoListPost.page = goodSearchListPost.page = 1;
                            //0 是 综合 ； //1 是新品从新到旧 ；//2 是评论数目从高到低
                            if (item.id == 0) {
                                // rank is not set for id 0, so it keeps the "" cleared when the
                                // tab was tapped.
                                goodSearchListPost.parameter = "";
                            } else if (item.id == 1) {
                                goodSearchListPost.parameter = "create_time";
                                goodSearchListPost.rank = "desc";
                            } else if (item.id == 2) {
                                goodSearchListPost.parameter = "comments_number";
                                goodSearchListPost.rank = "desc";
                            }
                            if (getIntent().getStringExtra("isTwo") != null) {
                                if (getIntent().getStringExtra("isTwo").equals("1")) {
                                    discountTwoListPost.parameter = goodSearchListPost.parameter;
                                    discountTwoListPost.rank = goodSearchListPost.rank;
                                    discountTwoListPost.execute(context, true);
                                } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                                    especiallyListPost.parameter = goodSearchListPost.parameter;
                                    especiallyListPost.rank = goodSearchListPost.rank;
                                    especiallyListPost.execute(context, true);
                                }
                            } else {
                                goodSearchListPost.execute(context, true);
                            }
                        }
                    });
                    // These settings are applied to classPopup, not classilyTabPopup.
                    classPopup.setOutsideTouchable(true);
                    classPopup.setFocusable(true);
                    classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (multiple != null) {
                                ((ImageView) multiple.getChildAt(1)).setImageResource(R.mipmap.zh_down);
                                ChangeUtils.setImageColor2((ImageView) multiple.getChildAt(1));
                            }
                        }
                    });
                }
                // Reloaded on every tap so the popup shows current isSelect flags before it opens
                // or closes.
                classilyTabPopup.load(multipleViews);
                //在弹出框里添加文字
                if (classilyTabPopup.isShowing()) {
                    classilyTabPopup.dismiss();
                } else {
                    classilyTabPopup.showAsDropDown(multiple);
                    //指定向上的图片
                    ((ImageView) multiple.getChildAt(1)).setImageResource(R.mipmap.zh_up);
                    ChangeUtils.setImageColor2((ImageView) multiple.getChildAt(1));
                }
                ChangeUtils.setTextColor((TextView) multiple.getChildAt(0));
                ((TextView) volume.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                ((TextView) price.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                // Resets the price toggle so the next price tap starts at ascending again.
                priceType = "-1";
                break;
            // Sales sort is always descending, sent as parameter "sales_volume"; the "" set first
            // is overwritten below.
            case R.id.search_resault_tab_volume: //销量
                ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(0), Color.parseColor("#666666"));
                ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(1), Color.parseColor("#666666"));
                goodSearchListPost.parameter = "";
                goodSearchListPost.rank = "desc";
                ((TextView) multiple.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                ((ImageView) multiple.getChildAt(1)).setImageResource(R.mipmap.zh_default);
                ChangeUtils.setImageColorGray((ImageView) multiple.getChildAt(1), context.getResources().getColor(R.color.s66));
                ChangeUtils.setTextColor((TextView) volume.getChildAt(0));
                ((TextView) price.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                ChangeUtils.setImageColorGray((ImageView) multiple.getChildAt(1), context.getResources().getColor(R.color.s66));
                priceType = "-1";
                goodSearchListPost.parameter = "sales_volume";
                goodSearchListPost.page = 1;
                if (getIntent().getStringExtra("isTwo") != null) {
                    if (getIntent().getStringExtra("isTwo").equals("1")) {
                        discountTwoListPost.page = goodSearchListPost.page;
                        discountTwoListPost.parameter = goodSearchListPost.parameter;
                        discountTwoListPost.rank = goodSearchListPost.rank;
                        discountTwoListPost.execute(context, true);
                    } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                        especiallyListPost.page = goodSearchListPost.page;
                        especiallyListPost.parameter = goodSearchListPost.parameter;
                        especiallyListPost.rank = goodSearchListPost.rank;
                        especiallyListPost.execute(context, true);
                    }
                } else {
                    goodSearchListPost.execute(context, true);
                }
                break;
            // Cycles price order on each tap: -1 goes to asc and "0", "0" goes to desc and "1",
            // and "1" goes back to asc and "0".
            case R.id.search_resault_tab_price_layout://价格
                goodSearchListPost.parameter = "";
                goodSearchListPost.rank = "";
                goodSearchListPost.page = 1;
                // The "" set just above is overwritten, so only rank differs between taps.
                goodSearchListPost.parameter = "shop_price";
                ((TextView) multiple.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                ((ImageView) multiple.getChildAt(1)).setImageResource(R.mipmap.zh_default);
                ChangeUtils.setImageColorGray((ImageView) multiple.getChildAt(1), context.getResources().getColor(R.color.s66));
                ((TextView) volume.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                ChangeUtils.setTextColor((TextView) price.getChildAt(0));
                if (priceType.equals("-1")) { //第一次点击
                    ChangeUtils.setImageColor2((ImageView) priceImage.getChildAt(0));
                    ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(1), Color.parseColor("#666666"));
                    priceType = "0";
                    goodSearchListPost.rank = "asc";
                } else if (priceType.equals("0")) { //升序时再点击改为降序
                    goodSearchListPost.rank = "desc";
                    ChangeUtils.setImageColor2((ImageView) priceImage.getChildAt(1));
                    ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(0), Color.parseColor("#666666"));
                    priceType = "1";
                } else { //降序时再点击改为升序
                    ChangeUtils.setImageColor2((ImageView) priceImage.getChildAt(0));
                    ChangeUtils.setImageColorGray((ImageView) priceImage.getChildAt(1), Color.parseColor("#666666"));
                    goodSearchListPost.rank = "asc";
                    priceType = "0";
                }
                // Each price tap resends page 1 with the new rank; the main search's page was
                // already set to 1 above.
                if (getIntent().getStringExtra("isTwo") != null) {
                    if (getIntent().getStringExtra("isTwo").equals("1")) {
                        discountTwoListPost.page = 1;
                        discountTwoListPost.parameter = goodSearchListPost.parameter;
                        discountTwoListPost.rank = goodSearchListPost.rank;
                        discountTwoListPost.execute(context, true);
                    } else if (getIntent().getStringExtra("isTwo").equals("2")) {
                        especiallyListPost.page = 1;
                        especiallyListPost.parameter = goodSearchListPost.parameter;
                        especiallyListPost.rank = goodSearchListPost.rank;
                        especiallyListPost.execute(context, true);
                    }
                } else {
                    goodSearchListPost.execute(context, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the filter drawer; programmatic open works despite the lock set in initRight.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }
    }

    /**
     * Flips between single and two-column layouts and rebuilds the list from the list and lists
     * fields, which the setdate calls in the callbacks appear to fill.
     */
    @Override
    public void onRightItemClick(View view) {
        // isForm lives on goodSearchListPost but is also read by the especiallyListPost callback,
        // so one toggle drives both.
        goodSearchListPost.isForm = !goodSearchListPost.isForm;
        ((ImageView) view).setImageResource(goodSearchListPost.isForm ? R.mipmap.list_single_rows : R.mipmap.list_two_rows);
        if (goodSearchListPost.isForm) {
            // A fresh view is built on each toggle and stored, so load-more afterwards appends to
            // the new view.
            setList(goodView = new GoodView(context, list));
        } else {
            setList(twoListGoodsView = new TwoListGoodsView(context, lists));
        }
        notifyDate();
    }

    /**
     * Clears the keyword only; no new request is sent until the user searches again.
     */
    @Override
    public void onSearchDelete(View view) {
        if (mTitleKeyword.getText().toString().length() > 0)
            mTitleKeyword.setText("");
    }

    /**
     * Created lazily on the first tap of the combined sort tab, then reused.
     */
    private ClassilyTabPopup classilyTabPopup;

    /**
     * Runs on the main thread because it starts a view animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim) {
        // Only the top activity animates, so other registered screens ignore the same event.
        if (!ActivityStack.getTopActivity().equals(this))
            return;
        // Passes "1" for single-column and "0" for two-column, so the animation knows which layout
        // the tapped view came from.
        vg.startCartAnim(addCarAnim.view, addcarImage, (ImageView) addCarAnim.view, carNumber, addcar, goodSearchListPost.isForm ? "1" : "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView; without it the bus would keep delivering events to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
