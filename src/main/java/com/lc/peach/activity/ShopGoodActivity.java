/*
 * Shows a store's goods as a list that can be searched, sorted and switched between one and two
 * columns. Every query goes through the single shopAllGoodPost. The search box, the sort bar
 * callbacks, pull-to-refresh and load-more each set some of its fields (keyword, classify_id,
 * parameter, rank, page) and call execute. onSuccess then either rebuilds the DelegateAdapter or
 * appends to the section already shown. Items from every loaded page are also kept in list and
 * lists, so onForm can swap layouts without a new request. The first request is sent at the end of
 * initView, after the intent extras have filled in the store, keyword and category.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.conn.ShopAllGoodPost;
import com.lc.peach.deleadapter.GoodView;
import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.popup.ClassilyTabPopup;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺全部商品的界面
 */

public class ShopGoodActivity extends BaseActivity {

    @BindView(R.id.title_keyword)
    EditText title;
    @BindView(R.id.shop_good_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.shop_good_classfy)
    ImageView classFy;
    /**
     * Single-column section. It is set by a first-page response or by onForm, and the append path
     * in onSuccess needs it whenever isForm is true.
     */
    private GoodView goodView;
    /**
     * Two-column counterpart of goodView, used when isForm is false.
     */
    private TwoListGoodsView twoListGoodsView;
    @BindView(R.id.shop_good_addcar)
    RelativeLayout addcar;
    @BindView(R.id.shop_good_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.shop_good_gotop)
    ImageView gotop;
    @BindView(R.id.shop_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.shop_good_carnumber)
    TextView carNumber;
    @BindView(R.id.shop_good_vg)
    BezierAnim vg;
    /**
     * Options handed to the sort popup each time it opens; initView fills them with ids 0 and 1.
     */
    private List<MultipleView> list1 = new ArrayList<>();

    @BindView(R.id.shop_good_screenone)
    ScreenTwoView screenOneView;
    private ClassilyTabPopup classilyTabPopup;
    /**
     * Last chosen sort option. It starts as the id 0 entry from initView and is replaced on each
     * popup selection.
     */
    public MultipleView classilyItem;

    /**
     * Latest response, null until the first request succeeds; onLoadMore reads its paging fields
     * to work out the next page.
     */
    public GoodListInfo currentInfo;
    /**
     * Root adapter of the recycler. onSuccess and onForm clear it and then add exactly one
     * section, single or double column.
     */
    public DelegateAdapter adapter;
    public LinearLayoutManager layoutManager;


    /**
     * Holds singlelist from every page loaded since the last first-page response, so onForm can
     * rebuild the single-column section.
     */
    private List<GoodItem> list = new ArrayList<>();
    /**
     * Same as list, but for the two-column items taken from info.list.
     */
    private List<GoodsItem> lists = new ArrayList<>();


    /**
     * Type 0 starts over by clearing both caches; any other type appends, so after pages 1 and 2
     * both lists hold the items of both pages. Both lists are always updated together, whichever
     * layout is showing.
     */
    @Override
    public void setdate(GoodListInfo info, int type) {
        if (type == 0) {
            list.clear();
            lists.clear();
        }
        list.addAll(info.singlelist);
        lists.addAll(info.list);
    }

    /**
     * Shared request for this screen. Its fields persist between calls, so each trigger overwrites
     * only the fields it sets and keeps the rest, such as store_id.
     */
    private ShopAllGoodPost shopAllGoodPost = new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            // Runs the sort bar's handler with this activity before the response is applied.
            onScreenCallBack.handler(ShopGoodActivity.this);

            currentInfo = info;

            // Load-more stays on only while unseen items remain. With total 45 and per_page 20,
            // page 2 gives 45 > 40, so it is enabled; page 3 gives 45 > 60, so it is disabled.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Pull-to-refresh is turned off when the query matched nothing at all.
            smartRefreshLayout.setEnableRefresh(info.total != 0);

            // Type 0, which onRefresh passes, rebuilds the list from scratch; onLoadMore passes 1
            // and lands in the append branch.
            if (type == 0) {
                // Clearing before setdate removes the old section even when the new result is
                // empty.
                adapter.clear();
                setdate(info, 0);
                // Emptiness is judged from singlelist in both layouts. With no items, a
                // placeholder with an image and two messages is shown instead of an empty section.
                if (info.singlelist.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_search);
                    asyList.list.add(R.string.no_search_good);
                    asyList.list.add(R.string.hgcyss);
                    AsyActivityView.nothing(context, ShopAllGoodPost.class, asyList);
                } else {
                    // The new section follows the layout last chosen in onForm, which is recorded
                    // in isForm.
                    if (shopAllGoodPost.isForm) {
                        //单列
                        goodView = new GoodView(ShopGoodActivity.this, info.singlelist);
                        adapter.addAdapter(goodView);
                    } else {
                        //双列
                        twoListGoodsView = new TwoListGoodsView(ShopGoodActivity.this, info.list);
                        adapter.addAdapter(twoListGoodsView);
                    }
                }

            } else {
                setdate(info, 1);
                // Appends to the section already on screen, which exists only if an earlier
                // first-page response or onForm created it for the current layout.
                if (shopAllGoodPost.isForm) {
                    //单列
                    goodView.goodItems.addAll(info.singlelist);
                    goodView.notifyDataSetChanged();
                } else {
                    //双列
                    twoListGoodsView.goodsItem.addAll(info.list);
                    twoListGoodsView.notifyDataSetChanged();
                }

            }
            // The root adapter is notified too, so it recounts its items after a section changed.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished because the same request serves refresh and load-more,
            // and nothing records which one started it.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Callbacks from the sort bar screenOneView. Each one that changes the query resets page to 1
     * and re-reads the search text, so the new order applies to the current keyword.
     */
    private ScreenTwoView.OnScreenCallBack onScreenCallBack = new ScreenTwoView.OnScreenCallBack() {



        // Toggles the sort popup: it is built once on first use, its options are reloaded on each
        // call, and a tap while it is open closes it. Child 0 of getMultiple must be a TextView
        // and child 1 an ImageView, or the casts here fail.
        @Override
        public void onMultiple() {
            //新品排序的弹窗切换
            if (classilyTabPopup == null) {
                classilyTabPopup = new ClassilyTabPopup(context, new ClassilyTabPopup.OnItemClickCallBack() {

                    @Override
                    public void onItemClick(MultipleView item) {
                        classilyItem = item;
                        TextView textView = (TextView) screenOneView.getMultiple().getChildAt(0);
                        textView.setText(classilyItem.id != 0 ? "新品" : "新品");
                        shopAllGoodPost.recommend = "";
                        // Item id 1 sorts by create_time descending; id 0 sends an empty parameter
                        // with rank asc. In both cases recommend is cleared and paging restarts at
                        // 1.
                        shopAllGoodPost.parameter = classilyItem.id == 1 ? "create_time" : "";
                        shopAllGoodPost.rank = classilyItem.id == 0 ? "asc" : "desc";
                        shopAllGoodPost.page=1;
                        shopAllGoodPost.keyword = title.getText().toString().trim();

                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));


                        shopAllGoodPost.execute();

                    }
                });
                // Resets the arrow to point down however the popup closes, including a tap outside
                // it.
                classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
                        ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));

                    }
                });
            }
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_down);
            ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));

            // Reloaded on every call so the popup reflects list1 as it stands.
            classilyTabPopup.load(list1);
            if (classilyTabPopup.isShowing()) {
                classilyTabPopup.dismiss();
                onScreenCallBack.handler(ShopGoodActivity.this);

            } else {
                ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_up);
                ChangeUtils.setImageColor(((ImageView) screenOneView.getMultiple().getChildAt(1)));

                onScreenCallBack.handler(ShopGoodActivity.this);
                // The arrow was switched to up just before the popup is shown below the sort bar.
                classilyTabPopup.showAsDropDown(screenOneView);
            }

        }

        // Sorts by sales_volume with an empty rank and resets the sort arrow to its default icon;
        // classify_id is left unchanged.
        @Override
        public void onVolume() {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);

            shopAllGoodPost.page=1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "sales_volume";
            shopAllGoodPost.rank="";
            shopAllGoodPost.keyword = title.getText().toString().trim();
            shopAllGoodPost.execute();

        }

        @Override
        public void onPrice(int type) {
            ((ImageView) screenOneView.getMultiple().getChildAt(1)).setImageResource(R.mipmap.zh_default);
            // Also tints the sort arrow with color s66.
            ChangeUtils.setImageColorGray(((ImageView) screenOneView.getMultiple().getChildAt(1)), ((getResources().getColor(R.color.s66))));


            shopAllGoodPost.page=1;
            shopAllGoodPost.recommend = "";
            shopAllGoodPost.parameter = "shop_price";
            // Type 1 sorts by shop_price descending; any other value sorts ascending.
            shopAllGoodPost.rank = type==1?"desc":"asc";
            shopAllGoodPost.keyword = title.getText().toString().trim();
            shopAllGoodPost.execute();
        }



        // Switches layout without a network call, rebuilding the section from the cached list or
        // lists. isForm is stored on the request, so later responses and the add-to-cart animation
        // follow the same layout.
        @Override
        public void onForm(boolean forms) {
            adapter.clear();
            shopAllGoodPost.isForm = forms;
            if (forms) {
                //单列
                goodView = new GoodView(ShopGoodActivity.this, list);
                adapter.addAdapter(goodView);
            } else {
                //双列
                twoListGoodsView = new TwoListGoodsView(ShopGoodActivity.this, lists);
                adapter.addAdapter(twoListGoodsView);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_good);
        initView();
    }

    public void initView() {
        setRightImage(R.mipmap.list_two_rows);
        // Views must be bound before any of them is used below, so binding comes before the
        // callbacks and colors are set.
        ButterKnife.bind(this);
        screenOneView.setOnScreenCallBack(onScreenCallBack);
        // Registration lets addCar receive AddCarAnim events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ChangeUtils.setViewColor(carNumber);

        // The id 0 entry is both the first popup option and the initial classilyItem.
        list1.add(classilyItem = new MultipleView(0, "新品排序", true));
        list1.add(new MultipleView(1, "新品优先", false));


        title.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索按钮
        title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyword search clears classify_id, so results are no longer limited to the
                // incoming category. Returning false lets the editor's default action handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    shopAllGoodPost.classify_id = "";
                    shopAllGoodPost.keyword = getKeyword();
                    shopAllGoodPost.page=1;
                    shopAllGoodPost.execute();

                }
                return false;
            }
        });



        // initRecyclerview creates the adapter that onSuccess uses, so it must run before the
        // execute at the end of this method.
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView, addcar);
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first response there is no paging data, so no request is sent and the
                // indicators are stopped; the same happens once the last page is loaded.
                if (currentInfo != null) {
                    if (currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                        // The next page follows the server's current_page rather than a local
                        // counter: after page 2 arrives, page 3 is requested.
                        shopAllGoodPost.page = currentInfo.current_page + 1;
                        shopAllGoodPost.execute(context, false, 1);
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shopAllGoodPost.page = 1;
                // Refresh keeps every current filter and only rewinds to page 1; type 0 makes
                // onSuccess replace the list.
                shopAllGoodPost.execute(context, false, 0);
            }
        });
        // store_id is set only here, so every later request stays on this store.
        shopAllGoodPost.store_id = getIntent().getStringExtra("store_id");

        shopAllGoodPost.recommend = "";
        // Unless the screen was opened from the store page, the goods_name extra fills the search
        // box and becomes the keyword.
        if (!getIntent().getBooleanExtra("fromShop", false)) {
            try {
                title.setText(getIntent().getStringExtra("goods_name"));
            } catch (Exception e) {
            }
            shopAllGoodPost.keyword = title.getText().toString().trim();
        }
        try {
            shopAllGoodPost.classify_id = getIntent().getStringExtra("classify_id");
        } catch (Exception e) {
        }
        // The initial order is create_time descending, the same values the popup sets for option
        // id 1.
        shopAllGoodPost.parameter = "create_time";
        shopAllGoodPost.rank = "desc";

        shopAllGoodPost.execute();
    }

    @Override
    public void initRecyclerview(RecyclerView recyclerView) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Opens the store's category screen, passing store_id under the key integral_order_id, and
     * closes this screen.
     */
    @OnClick({R.id.shop_good_classfy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_good_classfy:
                startActivity(new Intent(this, ShopClassilyActivity.class).putExtra("integral_order_id", shopAllGoodPost.store_id));
                finish();

                break;
        }
    }

    /**
     * Only clears the search text; no new request is sent.
     */
    @Override
    public void onSearchDelete(View v) {
        if (title.getText().toString().length() > 0) {
            title.setText("");
        }
    }

    /**
     * 新增到购物车的事件
     */
    @Subscribe
    public void addCar(AddCarAnim event) {
        //判断所需的view是不是在栈顶部的
        if (ActivityStack.getTopActivity().equals(this)) {
            //做动画
            vg.startCartAnim(event.view, addcarImage, (ImageView) event.view, carNumber, addcar, shopAllGoodPost.isForm ? "1" : "0");
        }
    }

    /**
     * Pairs with the register call in initView so the finished activity stops receiving events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
