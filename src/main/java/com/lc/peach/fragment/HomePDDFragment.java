/*
 * Builds one tab of a home screen whose mode comes from the fragment's "po" argument. With "po" 0
 * it shows a grid of function shortcuts fetched by HomeConnPost. With any other value it shows
 * category icons fetched by GoodsTypeTwoThreeListGet, using the "oneadv" and "oneclass" arguments.
 * Both modes then load a paged goods list through goodSearchListPost. page, total and goodList are
 * shared by the refresh listener and the list callback. The adapters are created in
 * onActivityCreated before iniData starts any request, because every response callback writes
 * straight into them. Goods cells can add to the cart directly or through an attribute dialog, and
 * cart changes are announced on EventBus.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.ApplyEndorsementActivity;
import com.lc.peach.activity.AuthActivity;
import com.lc.peach.activity.BrandSelectionActivity;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.activity.CutPriceActivity;
import com.lc.peach.activity.DoInfoActivity;
import com.lc.peach.activity.EndorsementActivity;
import com.lc.peach.activity.EndorsementGoodActivity;
import com.lc.peach.activity.EndorsenmentGoodNewActivity;
import com.lc.peach.activity.GetCouponActivity;
import com.lc.peach.activity.GoTombActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.IntegralActivity;
import com.lc.peach.activity.InvitationActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.MemberInfomationActivity;
import com.lc.peach.activity.RandkingListActivity;
import com.lc.peach.activity.RechargeActivity;
import com.lc.peach.activity.RushActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.activity.ShopAdmissionActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.conn.DistributionShareJumpPost;
import com.lc.peach.conn.GoodSearchListPost;
import com.lc.peach.conn.GoodsTypeTwoThreeListGet;
import com.lc.peach.conn.HomeConnPost;
import com.lc.peach.conn.StateCheckPost;
import com.lc.peach.dialog.GoodAttributeDialog;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.lc.peach.entity.ClassfyRightInfo;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.Invoke;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.recycler.item.ClssfyHotBrandItemItem;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.lc.peach.recycler.item.ClssfyThreeItemItem;
import com.lc.peach.recycler.item.ClssfyThreeTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePDDFragment extends AppV4Fragment {
    /**
     * Created in onActivityCreated and filled only by the goodsTypeTwoThreeListGet callback, so
     * that request must not run before the adapter exists.
     */
    BaseQuickAdapter<ClssfyThreeTitleItem, BaseViewHolder> iconAdapter;
    BaseQuickAdapter<GoodItem, BaseViewHolder> goodAdapter;
    BaseQuickAdapter<HomeDataBean.DataBean.NavBean, BaseViewHolder> functionAdapter;
    /**
     * Replaced with the server's nav list in iniData; the click handler indexes into this list by
     * adapter position, so it must stay the same list the adapter shows.
     */
    List<HomeDataBean.DataBean.NavBean> functions = new ArrayList<>();
    List<ClssfyThreeTitleItem> icons = new ArrayList<>();
    /**
     * 1-based page for the next goods request. onLoadMore increments it and onRefresh resets it to
     * 1. The list callback overwrites it with the server's current_page, and onFail rolls it back.
     */
    private int page = 1;
    /**
     * Server-reported goods count; load-more keeps going only while it exceeds goodList.size().
     * For example, with total 25 and 20 loaded, page 2 is requested; once 25 are loaded, loading
     * stops.
     */
    private int total;
    private GoodAttributeDialog goodAttributeDialog;

    @BindView(R.id.rv_class_c)
    RecyclerView rvClass;
    @BindView(R.id.rv_function)
    RecyclerView rvFunction;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.pull)
    SmartRefreshLayout pull;
    @BindView(R.id.main_scrollview)
    NestedScrollView nestedScrollViewl;

    /**
     * After the first page arrives this holds the server's list object, which the adapter also
     * shows, so appended pages appear without calling setNewData.
     */
    List<GoodItem> goodList = new ArrayList<>();

    /**
     * Turns the category response into icon entries. The callback's oneItem is cast to
     * ClassFyOneItem, so it must be of that type. The cast item is then inserted into the response
     * list before filtering.
     */
    private GoodsTypeTwoThreeListGet goodsTypeTwoThreeListGet = new GoodsTypeTwoThreeListGet(new AsyCallBack<ClassfyRightInfo>() {
        @Override
        public void onSuccess(String toast, int type, Object oneItem, ClassfyRightInfo rightInfo) throws Exception {
            // Only code 0 is handled; any other code leaves the current icons on screen unchanged.
            if (rightInfo.code == 0) {
                // Cleared first so a repeated response replaces the icons instead of duplicating
                // them.
                icons.clear();
                //第一项 轮播图
                if (rightInfo.list.size() > 0 && rightInfo.list.get(0) instanceof ClssfyImageItem) {
                    // The clicked first-level item goes right after the leading banner, or at the
                    // front when there is none (also when the list is empty).
                    rightInfo.list.add(1, (ClassfyFragmentInfo.ClassFyOneItem) oneItem);
                } else {
                    rightInfo.list.add(0, (ClassfyFragmentInfo.ClassFyOneItem) oneItem);
                }
                //排除轮播图、所有商品、热卖品牌
                for (int i = 0; i < rightInfo.list.size(); i++) {
                    if (rightInfo.list.get(i) instanceof ClssfyImageItem || rightInfo.list.get(i) instanceof ClassfyFragmentInfo.ClassFyOneItem) {
                        continue;
                    } else if (rightInfo.list.get(i) instanceof ClssfyThreeTitleItem) {
                        if (!((ClssfyThreeTitleItem) rightInfo.list.get(i)).title.equals("热卖品牌")) {
                            icons.add((ClssfyThreeTitleItem) rightInfo.list.get(i));
                        }
                    } else if (rightInfo.list.get(i) instanceof ClssfyThreeItemItem) {
                        int size = rightInfo.list.size();
                    } else if (rightInfo.list.get(i) instanceof ClssfyHotBrandItemItem) {
                        boolean b = rightInfo.list.get(i) instanceof ClssfyHotBrandItemItem;
                    }
                }
                Log.e("======???", new Gson().toJson(icons));
                // The adapter is handed the field list itself, so later clear() calls on icons
                // empty its data too.
                iconAdapter.setNewData(icons);
                iconAdapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_pdd;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Function shortcut grid: each NavBean shows its title and its image, loaded with Glide.
        rvFunction.setAdapter(functionAdapter = new BaseQuickAdapter<HomeDataBean.DataBean.NavBean, BaseViewHolder>(R.layout.item_home_class_child_function) {

            @Override
            protected void convert(BaseViewHolder helper, HomeDataBean.DataBean.NavBean item) {
                ImageView imageView = helper.getView(R.id.pic_iv);
                TextView nameTv = helper.getView(R.id.name_tv);
                nameTv.setText(item.getTitle());
                Glide.with(mContext)
                        .load(item.getImg())
                        .into(imageView);
            }
        });
        nestedScrollViewl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Dispatches on the tapped item's name string; names not listed fall through and do
        // nothing. Because this is a switch on a String, a null name would throw
        // NullPointerException.
        functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (functions.get(position).getName()) {
                    case "distribution":
                        // Only starts the request; jump's callback decides which screen opens.
                        jump.execute(true);
                        break;
                    case "sign_in":
                        getActivity().startActivity(new Intent(getActivity(), IntegralActivity.class));
                        break;
                    case "group":
                        getActivity().startActivity(new Intent(getActivity(), CollageActivity.class)
                                .putExtra("status", true));
                        break;
                    case "cut":
                        getActivity().startActivity(new Intent(getActivity(), CutPriceActivity.class)
                                .putExtra("status", true));
                        break;
                    case "coupon":
                        getActivity().startActivity(new Intent(getActivity(), GetCouponActivity.class)
                                .putExtra("status", "0"));
                        break;
                    case "ranking":
                        getActivity().startActivity(new Intent(getActivity(), RandkingListActivity.class));
                        break;
                    case "invit":
                        // Runs the callback only once the login check passes; the code passes 200
                        // through unchanged.
                        LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String phone) {
                                getActivity().startActivity(new Intent(getActivity(), InvitationActivity.class));
                            }
                        }, 200);
                        break;
                    case "brand":
                        getActivity().startActivity(new Intent(getActivity(), BrandSelectionActivity.class));
                        break;
                    case "vip":
                        LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String phone) {
                                getActivity().startActivity(new Intent(getActivity(), MemberInfomationActivity.class));
                            }
                        }, 200);

                        break;
                    case "limit":
                        getActivity().startActivity(new Intent(getActivity(), RushActivity.class));
                        break;
                    case "recharge":
                        getActivity().startActivity(new Intent(getActivity(), RechargeActivity.class));
                        break;
                    case "merchant":
                        getActivity().startActivity(new Intent(getActivity(), ShopAdmissionActivity.class));
                        break;
                    case "plus":
                        LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String phone) {
                                // Opens an in-app web page with a fixed title and address, after
                                // the login check.
                                WebActivity.startActivitys(getActivity(), "会员权益", "https://online.shop.example/v2.0/html/article_view?article_id=88");
                            }
                        }, 200);
                        break;
                    case "two":
                        // The "two" and "especially" cases open the same search screen with empty
                        // name and class, differing only in isTwo ("1" or "2").
                        getActivity().startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                .putExtra("status", 0)
                                .putExtra("goods_name", "")
                                .putExtra("goods_classify_id", "")
                                .putExtra("fromNew", false).putExtra("isTwo", "1"));
                        break;
                    case "blind":
                        // Without a stored token, the login screen opens. Otherwise a state check
                        // maps status 1 to AuthActivity, 2 and 4 to GoTombActivity, and 3 to
                        // DoInfoActivity with list=false. Other statuses do nothing, and a failure
                        // shows the server toast.
                        if (MyApplication.basePreferences.getToken().equals("")) {
                            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            StateCheckPost stateCheckPost = new StateCheckPost(new AsyCallBack<StateCheckPost.Info>() {
                                @Override
                                public void onSuccess(String toast, int type, StateCheckPost.Info info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    if (info.result.status == 1) {
                                        getActivity().startActivity(new Intent(getActivity(), AuthActivity.class));
                                    } else if (info.result.status == 2) {
                                        getActivity().startActivity(new Intent(getActivity(), GoTombActivity.class));
                                    } else if (info.result.status == 3) {
                                        getActivity().startActivity(new Intent(getActivity(), DoInfoActivity.class)
                                                .putExtra("list", false));
                                    } else if (info.result.status == 4) {
                                        getActivity().startActivity(new Intent(getActivity(), GoTombActivity.class));
                                    }
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    ToastUtils.showShort(toast);
                                }
                            });
                            stateCheckPost.execute();
                        }
                        break;
                    case "especially":
                        getActivity().startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                .putExtra("status", 0)
                                .putExtra("goods_name", "")
                                .putExtra("goods_classify_id", "")
                                .putExtra("fromNew", false).putExtra("isTwo", "2"));
                        break;
                }
            }
        });

        // Category icon grid; the app logo is the placeholder while an icon's file loads.
        rvClass.setAdapter(iconAdapter = new BaseQuickAdapter<ClssfyThreeTitleItem, BaseViewHolder>(R.layout.item_home_class_child) {

            @Override
            protected void convert(BaseViewHolder helper, ClssfyThreeTitleItem item) {
                ImageView imageView = helper.getView(R.id.pic_iv);
                TextView nameTv = helper.getView(R.id.name_tv);
                nameTv.setText(item.title);
                if (null != item.file && !item.file.isEmpty()) {
                    item.file.length();
                }
                Glide.with(mContext)
                        .load(item.file)
                        .placeholder(R.mipmap.app_logo)
                        .into(imageView);
            }
        });
        // Passes the fragment's own oneclass and oneadv arguments on, together with the tapped
        // position as "ppo" and the icon's classify id. getArguments() must therefore be non-null
        // here.
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClssfyThreeTitleItem item = iconAdapter.getItem(position);
                Log.e("=====PDD首页", getArguments().getString("oneclass") + "///" + getArguments().getString("oneadv") + "///" + item.goods_classify_id);
                startActivity(new Intent(getContext(), SearchResultActivity.class)
                        .putExtra("oneclass", getArguments().getString("oneclass"))
                        .putExtra("oneadv", getArguments().getString("oneadv"))
                        .putExtra("ppo", position)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        });
        // Binds one goods cell. The price branches are checked in this order: limit, bargain,
        // group, then regular. Only the regular branch wires the add-to-cart button.
        rvGood.setAdapter(goodAdapter = new BaseQuickAdapter<GoodItem, BaseViewHolder>(R.layout.item_recommend_home_layout_2) {
            @Override
            protected void convert(BaseViewHolder helper, GoodItem item) {
                GlideLoader.getInstance().get(item.thumb_img, (ImageView) helper.getView(R.id.iv));
                ((TextView) helper.getView(R.id.tv_name)).setText(item.title);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_price_shop = helper.getView(R.id.tv_price_shop);
                TextView tv_price_market = helper.getView(R.id.tv_price_market);
                TextView tv_label_one = helper.getView(R.id.tv_label_one);
                TextView tv_label_two = helper.getView(R.id.tv_label_two);
                ImageView iv_action = helper.getView(R.id.iv_action);
                ImageView add_car = helper.getView(R.id.add_car);
                RelativeLayout collect_item_group = helper.getView(R.id.collect_item_group);
                TextView goodlist_item_sale = helper.getView(R.id.goodlist_item_sale);
                // Rows are recycled, so the cart listener and the group badge are reset before the
                // branch runs; otherwise a regular row's listener would stay on a reused
                // promotional row.
                add_car.setOnClickListener(null);
                collect_item_group.setVisibility(View.GONE);
                // The is_limit, is_bargain and is_group flags are compared with equals, so each
                // must be non-null.
                if (item.is_limit.equals("1")) {
                    tv_label_two.setVisibility(View.GONE);
                    tv_price.setText(MoneyUtils.setSalemoney("¥" + item.limit_price, 0.8f));
                    tv_price_shop.setText("¥" + item.shop_price);
                    tv_price_shop.setVisibility(View.VISIBLE);
                    iv_action.setImageResource(R.drawable.limit_to_buy_icon);
                    iv_action.setOnClickListener(null);
                } else if (item.is_bargain.equals("1")) {
                    tv_label_two.setVisibility(View.VISIBLE);
                    tv_label_two.setText("砍价");
                    tv_price.setText(MoneyUtils.setSalemoney("¥" + item.cut_price, 0.8f));
                    tv_price_shop.setText("¥" + item.shop_price);
                    tv_price_shop.setVisibility(View.VISIBLE);
                    iv_action.setImageResource(R.drawable.cut_price_icon);
                    iv_action.setOnClickListener(null);
                } else if (item.is_group.equals("1")) {
                    tv_label_two.setVisibility(View.GONE);
                    collect_item_group.setVisibility(View.VISIBLE);
                    ((TextView) collect_item_group.getChildAt(1)).setText(item.group_num + "人团");
                    tv_price.setText(MoneyUtils.setSalemoney("¥" + item.group_price, 0.8f));
                    tv_price_shop.setText("¥" + item.shop_price);
                    tv_price_shop.setVisibility(View.VISIBLE);
                    tv_price_market.setText("市场价");
                    iv_action.setImageResource(R.drawable.group_icon);
                    iv_action.setOnClickListener(null);
                } else {
                    tv_label_two.setVisibility(View.GONE);
                    tv_price.setText(MoneyUtils.setSalemoney("¥" + item.shop_price, 0.8f));
                    tv_price_shop.setVisibility(View.VISIBLE);
                    // Regular goods put the market price in the struck-through slot, where
                    // promotional goods show the shop price.
                    tv_price_shop.setText("¥" + item.market_price);
                    iv_action.setImageResource(R.drawable.add_car_icon);
                    tv_price_market.setText("市场价");
                    // A sales volume of exactly "0" hides the sales label; any other value is
                    // shown after the prefix.
                    if (item.sales_volume.equals("0")) {
                        goodlist_item_sale.setVisibility(View.GONE);
                    } else {
                        goodlist_item_sale.setVisibility(View.VISIBLE);
                        goodlist_item_sale.setText("销量" + item.sales_volume);
                    }
                    add_car.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After the login check, the cart request is sent and CarNumRefresh is
                            // posted at once, without waiting for the server reply.
                            LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String phone) {
                                    addCar(item);
                                    EventBus.getDefault().post(new CarNumRefresh());
                                }
                            }, 200);
                        }
                    });
                }
                // Colour and strikethrough styling runs after the branch, so every cell type gets
                // it.
                ChangeUtils.setTextColor(tv_price);//价格颜色
                MoneyUtils.setLine(tv_price_shop);//删除线
                ChangeUtils.setImageColor(iv_action);
                ChangeUtils.setstroke(tv_label_two, 1);
                ChangeUtils.setViewColor(tv_label_one);
                ChangeUtils.setTextColor(tv_label_two);
                ChangeUtils.setTextColor(tv_price);
                // Tapping anywhere on the cell opens the goods detail screen for item.id.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDeatilsActivity.StartActivity(mContext, item.id);
                    }
                });
            }
        });
        rvGood.setAdapter(goodAdapter);
        // Called only after all adapters above are assigned, since the callbacks of the requests
        // it starts write into them.
        iniData();
        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only while the server total exceeds what is loaded. Once
                // no data is left, the no-more-data state stops further load-more events.
                if (total > goodList.size()) {
                    ++page;
                    // The request is asynchronous, so the indicator is stopped right away here and
                    // stopped again in the list callback's onEnd.
                    requestList();
                    pull.finishLoadMore();//传入false表示加载失败
                } else {
                    //调用RefreshLayout#finishLoadMoreWithNoMoreData()，会显示 没有更多数据 并且不再触发加载事件。
                    pull.finishLoadMoreWithNoMoreData();
                    ToastUtils.showShort("没有更多数据了");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace goodList rather than append to
                // it.
                page = 1;
                requestList();
                pull.finishRefresh();
            }
        });
        pull.setHeaderHeight(100);//传入的值会和真实像素做转换
        pull.setHeaderMaxDragRate(6);//【官方文档】的说明： .setHeaderMaxDragRate( 2)// 设置为 头部不超过 高度的 2/1
        nestedScrollViewl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Fades the background as the view scrolls: alpha = 255 - scrollY/500*255. At
                // scrollY 0 alpha is 255, at 250 it is 127, at 500 it is 0. Past 500 the
                // background is removed.
                if (scrollY >= 0 && scrollY <= 500) {
                    nestedScrollViewl.setBackgroundResource(R.mipmap.main_bottom);
                    nestedScrollViewl.getBackground().setAlpha((int) (255 - ((((float) scrollY) / 500) * 255)));
                } else {
                    nestedScrollViewl.setBackground(null);
                }
            }
        });
    }

    /**
     * Shared by both modes; page and goods_classify_id are set on it before every execute.
     */
    private GoodSearchListPost goodSearchListPost = new GoodSearchListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo listInfo) throws Exception {
            if (listInfo.code == 0) {
                // page is taken from the server's current_page, so the next load-more continues
                // from the page actually returned.
                total = listInfo.total;
                page = listInfo.current_page;
                if (page == 1) {
                    // On page 1 goodList becomes the response list and is given to the adapter, so
                    // later pages can addAll into it and just notify.
                    goodList = listInfo.singlelist;
                    goodAdapter.setNewData(goodList);
                } else {
                    goodList.addAll(listInfo.singlelist);
                    goodAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // Rolls back the increment made by onLoadMore so the failed page is asked for again.
            // For example, a failure on page 3 returns page to 2, and the next load-more requests
            // 3 again.
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            pull.finishLoadMore();
            pull.finishRefresh();
        }
    });

    private void iniData() {
        // Bundle.getInt returns 0 for a missing key, so a fragment without "po" also takes this
        // function-grid branch.
        if (getArguments().getInt("po") == 0) {
            rvClass.setVisibility(View.GONE);
            new HomeConnPost(new AsyCallBack<HomeDataBean>() {
                @Override
                public void onSuccess(String toast, int type, HomeDataBean t) throws Exception {
                    super.onSuccess(toast, type, t);
                    Log.e("@@@", "onSuccess: " + t.getData().getNav());
                    functions = t.getData().getNav();
                    functionAdapter.setNewData(functions);
                    functionAdapter.notifyDataSetChanged();
                }
            }).execute();
            // An empty classify id is sent for the first tab.
            goodSearchListPost.goods_classify_id = "";
        } else {
            rvFunction.setVisibility(View.GONE);
            try {
                // The advertisement id, the parent class id and type "2" are set on the request
                // before it runs.
                goodsTypeTwoThreeListGet.classify_adv_id = getArguments().getString("oneadv");
                goodsTypeTwoThreeListGet.parent_id = getArguments().getString("oneclass");
                goodsTypeTwoThreeListGet.type = "2";
                goodsTypeTwoThreeListGet.execute();


                goodSearchListPost.goods_classify_id = getArguments().getString("oneclass");
            } catch (Exception e) {
            }
        }
        // Runs in both branches, using the current page value.
        requestList();
    }

    private void requestList() {
        // The post object is reused, so the page must be copied in before each execute.
        goodSearchListPost.page = page;
        goodSearchListPost.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A single request object whose fields are overwritten on each addCar call. The server message
     * is always toasted, and CarRefresh(0) is posted only for code 0.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info o) throws Exception {
            ToastUtils.showShort(o.message);
            if (o.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });

    public void addCar(GoodItem item) {
        Log.e("item", "addCar: " + item.toString());
        // The request is built only when Utils.notFastClick() returns true; otherwise the tap is
        // ignored.
        if (Utils.notFastClick()) {
            addCarPost.store_id = item.store_id;
            addCarPost.goods_id = item.id;
            addCarPost.goods_name = item.title;
            addCarPost.file = item.cart_file;
            // attrList must be non-null. Goods with no attributes are added directly as one unit
            // with empty attr fields, while goods with attributes go through the dialog so the
            // user can pick a variant.
            if (item.attrList.size() == 0) {
                addCarPost.number = "1";
                addCarPost.products_id = item.products_id;
                addCarPost.attr = "";
                addCarPost.goods_attr = "";
                addCarPost.discount = item.discount + "";
                addCarPost.is_vip = item.is_vip;
                addCarPost.execute();
            } else {
                // A new dialog is built for each tap, so it always shows the tapped item's data.
                goodAttributeDialog = null;
                goodAttributeDialog = new GoodAttributeDialog(getActivity());
                goodAttributeDialog.addData(item, item.attrList, item.cart_file);
                goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                    @Override
                    public void onAdd() {
                    }
                });
            }
        }
    }


    /**
     * Acts only when is_open is "1". app_click then picks the screen: "form", "speaker",
     * "UnderReview" or "appointSpeaker" each open their own activity, and any other value does
     * nothing. The literal goes first in each equals, so null fields are simply unmatched.
     */
    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toast, int type, Invoke invoke) throws Exception {
            if ("1".equals(invoke.data.is_open)) {
                if ("form".equals(invoke.data.app_click)) {
                    getActivity().startActivity(new Intent(getActivity(), EndorsementActivity.class));
                } else if ("speaker".equals(invoke.data.app_click)) {
                    getActivity().startActivity(new Intent(getActivity(), EndorsementGoodActivity.class));
                } else if ("UnderReview".equals(invoke.data.app_click)) {
                    getActivity().startActivity(new Intent(getActivity(), ApplyEndorsementActivity.class));
                } else if ("appointSpeaker".equals(invoke.data.app_click)) {
                    getActivity().startActivity(new Intent(getActivity(), EndorsenmentGoodNewActivity.class));
                }
            }
        }
    });

}
