/*
 * Shows the shopping cart: it loads the cart list, feeds it to CarAdapter and switches the bottom
 * bar between a checkout mode and an edit mode for moving items to the collection or deleting
 * them. Each load picks the logged-in request or the guest request by whether the saved token is
 * empty, and both requests share one success/fail handling that toggles the empty-cart and
 * no-network layouts. EventBus events and screen visibility trigger reloads, gated by the shared
 * isReloading flag. Selected items are joined into comma-separated id strings for the order,
 * collection and delete requests. The fragment registers with EventBus in onActivityCreated and
 * unregisters in onDestroy.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.ConfirmOrderActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.adapter.CarAdapter;
import com.lc.peach.adapter.CarGoodItem;
import com.lc.peach.conn.CarListNoLoginPost;
import com.lc.peach.conn.CarListPost;
import com.lc.peach.conn.ConfirmOrderCarPost;
import com.lc.peach.conn.DeleteGoodNoLoginPost;
import com.lc.peach.conn.DeleteGoodPost;
import com.lc.peach.conn.MoveCollectPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CarCarRefresh;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.PropertyUtils;
import com.lc.peach.utils.Utils;
import com.lc.peach.view.CheckView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart fragment; its request fields are built at construction, while the views and the adapter
 * only exist once onActivityCreated has run initDate.
 */
public class CarFragment extends AppV4Fragment {
    private final static String TAG = "CarFragment";

    /**
     * Created in initDate; until then the request callbacks and event handlers that touch it would
     * hit null.
     */
    public CarAdapter adapter;
    @BindView(R.id.car_rec)
    RecyclerView recyclerView;
    @BindView(R.id.car_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_right_name)
    TextView edit;
    @BindView(R.id.title_bar_high11)
    FrameLayout titleBarHigh11;
    @BindView(R.id.car_shop_checkall)
    CheckView mCarShopCheckall;
    @BindView(R.id.car_shop_check_layout)
    LinearLayout mCarShopCheckLayout;
    @BindView(R.id.car_shop_money)
    TextView mCarShopMoney;
    @BindView(R.id.car_shop_ll_money)
    LinearLayout mCarShopLlMoney;
    @BindView(R.id.car_shop_allmoney)
    TextView mCarShopAllmoney;
    @BindView(R.id.car_shop_settlement)
    TextView mCarShopSettlement;
    @BindView(R.id.car_shop_ll_bottom)
    RelativeLayout bottom;
    @BindView(R.id.car_shop_edit)
    RelativeLayout editRl;
    @BindView(R.id.car_shop_checkall_edit)
    CheckView mCarShopCheckallEdit;
    @BindView(R.id.car_shop_colloection_edit)
    TextView mCarShopColl;
    @BindView(R.id.car_shop_delete_edit)
    TextView mCarShopDeleteEdit;
    @BindView(R.id.car_shop_check_layout_edit)
    LinearLayout mCarShopCheckLayoutEdit;
    @BindView(R.id.car_no_http)
    View nohttp;
    /**
     * Set true by every successful list response, whatever its code, and cleared by UserInfo
     * events and CarRefresh type 0; onResume and onHiddenChanged reload only while it is false, so
     * coming back to a loaded cart does not refetch.
     */
    public boolean isReloading;

    /**
     * Guest cart list request; its callback matches carListPost's, so a change to one usually
     * belongs in both.
     */
    private CarListNoLoginPost carListNoLoginPost = new CarListNoLoginPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info info) throws Exception {
            isReloading = true;
            nohttp.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Only code 0 replaces the list; any other code leaves the old rows and bars as they
            // were, though the no-network view is already hidden.
            if (info.code == 0) {
                adapter.setList(info.list);
                // Emptiness is judged by info.goodList, while the adapter is given info.list.
                if (info.goodList.size() == 0) {//购物车为空
                    edit.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    // The layout params are replaced on every load so both branches start from the
                    // same match-parent size.
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, 0);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    // Bottom padding, scaled by the screen helper, reserves room under the list
                    // while the bottom bar is visible; the empty branch removes it.
                    smartRefreshLayout.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(97));
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Failure swaps the list for the no-network view, and tapping that view re-runs the
            // same request with no arguments.
            nohttp.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            nohttp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    carListNoLoginPost.execute();
                }
            });
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are closed here so a pull-to-refresh started in onRefresh stops
            // spinning after the response.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Logged-in cart list request, used whenever the saved token is non-empty.
     */
    private CarListPost carListPost = new CarListPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info info) throws Exception {
            isReloading = true;
            nohttp.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (info.code == 0) {
                adapter.setList(info.list);
                if (info.goodList.size() == 0) {//购物车为空
                    edit.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, 0);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(97));
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            nohttp.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            nohttp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    carListPost.execute();
                }
            });
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Guest delete, driven by login_cart_id set in the delete click handler; on success it leaves
     * edit mode, tells listeners the cart and its count changed, and reloads the guest list.
     */
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is toasted before the code is checked, so failures with a message
            // are shown too.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                adapter.deleteType(false);
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new CarNumRefresh());
                carListNoLoginPost.execute();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
    /**
     * Logged-in delete; same steps as the guest version, but the events go out before edit mode is
     * left and the logged-in list is reloaded.
     */
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new CarNumRefresh());
                adapter.deleteType(false);
                carListPost.execute();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
    /**
     * Move-to-collection request; on success it only posts CarRefresh(0), which this fragment's
     * cartRefresh turns into a list reload, and it leaves edit mode as is.
     */
    private MoveCollectPost moveCollectPost = new MoveCollectPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code==0){
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
    /**
     * Order-preview request for the checkout button; cart_id must be assigned before execute,
     * because the success path reads it back to pass on.
     */
    private ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo info) throws Exception {
            if (info.code == 0) {
                // Opens the confirm-order screen with the returned OrderInfo as "shop_goods" and
                // the joined cart ids as "cart_id".
                getContext().startActivity(new Intent(getContext(), ConfirmOrderActivity.class).putExtra("shop_goods", info).putExtra("cart_id", confirmOrderCarPost.cart_id));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are bound by this point, so registering, sizing the title spacer and initDate can
        // all use them.
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Sizes the title bar spacer to the height PropertyUtils reports for the status/notice
        // area.
        ConverUtils.setStatusBarHeight(titleBarHigh11, PropertyUtils.getNoticeHeight(getContext()));
        initDate();
    }

    /**
     * Reload on request: type 0 reloads the guest list, type 1 the logged-in list, other types are
     * ignored; unlike cartRefresh it does not clear isReloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarCarRefresh carCarRefresh) {
        if (carCarRefresh.type == 0) {
            carListNoLoginPost.execute(false, -100);
        } else if (carCarRefresh.type == 1) {
            carListPost.execute(false, -100);
        }
    }

    //----更新数据
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "购物车更新数据" + userInfo.state);
        // Cleared first so that, even when this event loads nothing, the next onResume or
        // onHiddenChanged fetches the list again.
        isReloading = false;
        if (userInfo.state == 2) {
            carListPost.refreshToken(userInfo.token);
        } else if (userInfo.state == 5) {
            carListPost.refreshToken(userInfo.token);
            carListPost.execute(getContext(), false);
        } else if (userInfo.state==6){
            carListNoLoginPost.refreshToken("");
            carListNoLoginPost.execute(getContext(), false);
        } else {
            carListNoLoginPost.refreshToken("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartRefresh(CarRefresh carRefresh) {
        if (carRefresh.type == 0) {
            isReloading = false;
            if (!TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                carListPost.execute(false, -100);
            } else {
                carListNoLoginPost.execute(getContext(), false);
            }
        } else if (carRefresh.type == 1) {
            Log.e(TAG, "onEditAndDelete: xxxx");
            adapter.notifyDataSetChanged();
            adapter.accounting();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again and isReloading is false, choosing
        // the request by the saved token.
        if (!hidden && !isReloading) {
            if (!TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                carListPost.execute(false, -100);
            } else {
                carListNoLoginPost.execute(getContext(), false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same token-based choice as onHiddenChanged, gated by isReloading so a loaded cart is not
        // fetched on every resume.
        if (!isReloading) {
            if (!TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                carListPost.execute(false, -100);
            } else {
                carListNoLoginPost.execute(getContext(), false);
            }
        }
    }

    /**
     * Sets up the list, adapter callbacks, first load and pull-to-refresh; the adapter must be
     * created before setShopCarCallBack and before any request result arrives.
     */
    private void initDate() {
        ChangeUtils.setViewColor(mCarShopDeleteEdit);
        ChangeUtils.setTextColor(mCarShopAllmoney);
        mCarShopMoney.setText("不含运费");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter field is assigned inside the setAdapter call.
        recyclerView.setAdapter(adapter = new CarAdapter(getActivity()));
        // Drag directions are 0 and swipe directions are left and right, so this callback only
        // handles swipes.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                return false;   //暂时不做处理
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Swiping notifies the adapter of a removal at that position; the adapter's list
                // itself is not changed here.
                int position = viewHolder.getAdapterPosition();  //获取position
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        // never attached to the RecyclerView, so swiping stays inactive
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);

        // Load-more is turned off; the list arrives in one response, and onLoadMore below only
        // closes the indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        // Links the adapter's selection and total calculations to the bottom bar.
        adapter.setShopCarCallBack(new AppCarAdapter.ShopCarCallBack() {
            @Override
            protected void onTotalChange(float total) {
                // The null check skips the update whenever the total view field is not bound.
                if (mCarShopAllmoney != null)
                    mCarShopAllmoney.setText("¥" + UtilFormat.getInstance().formatPrice(total));
            }

            @Override
            protected void onSelectAllChange(boolean b) {
                Log.e(TAG, "onSelectAllChange: ");
                // Keeps the checkout and edit check-all boxes in step with the adapter's
                // all-selected state.
                if (mCarShopCheckall != null) {
                    mCarShopCheckall.setCheck(b, false);
                }
                if (mCarShopCheckallEdit != null) {
                    mCarShopCheckallEdit.setCheck(b, false);
                }
            }

            @Override
            protected void onAccountingEnd() {
                // With no rows, both the money area and the edit bar are hidden; otherwise only
                // the money area is shown again.
                if (adapter.getList().size() == 0) {
                    mCarShopLlMoney.setVisibility(View.GONE);
                    editRl.setVisibility(View.GONE);
                } else {
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onDeleteTypeChange(boolean b) {
                Log.e(TAG, "onDeleteTypeChange: b" + b);
                // b true means edit mode: the header button reads "complete", and the edit bar
                // replaces the money area.
                if (b) {
                    edit.setText(getContext().getResources().getString(R.string.complete));
                    editRl.setVisibility(View.VISIBLE);
                    mCarShopLlMoney.setVisibility(View.GONE);
                } else {
                    edit.setText(getContext().getResources().getString(R.string.edit));
                    editRl.setVisibility(View.GONE);
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                    // Leaving edit mode recounts the selection for the checkout label, e.g. 3
                    // selected items give "去结算(3)".
                    adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                        @Override
                        public void onSelected(List<GoodItem> selectedList, int selectedCount) {
                            if (mCarShopSettlement != null)
                                mCarShopSettlement.setText("去结算(" + selectedList.size() + ")");
                        }
                    });
                }
            }
        });
        // First load uses the plain execute(); later reloads pass other arguments.
        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
            carListNoLoginPost.execute();
        } else {
            carListPost.execute();
        }
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-checks the token on each pull, so a login change between
                // pulls switches requests.
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    carListNoLoginPost.execute(getContext(), false, 0);
                } else {
                    carListPost.execute(getContext(), false, 0);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * One handler for the bottom and header buttons; every case except the edit toggle first
     * passes a fast-click guard.
     */
    @OnClick({R.id.car_shop_colloection_edit, R.id.car_shop_check_layout, R.id.car_shop_settlement, R.id.car_right_name, R.id.car_shop_delete_edit, R.id.car_shop_check_layout_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_shop_check_layout:
                // A click that comes too soon after the last one is dropped.
                if (!Utils.notFastClick()) return;
                // The box is flipped first, and its new state is what selectAll receives.
                mCarShopCheckall.setCheck(!mCarShopCheckall.isCheck());
                adapter.selectAll(mCarShopCheckall.isCheck());
                break;
            case R.id.car_shop_check_layout_edit:
                if (!Utils.notFastClick()) return;
                mCarShopCheckallEdit.setCheck(!mCarShopCheckallEdit.isCheck());
                adapter.selectAll(mCarShopCheckallEdit.isCheck());
                break;
            case R.id.car_shop_settlement:   //结算按钮
                if (!Utils.notFastClick()) return;
                // Checkout needs a login; the callback gets the token once the user is, or
                // becomes, logged in.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                            @Override
                            public void onSelected(List<GoodItem> selectedList, int selectedCount) {
                                String cart_id = "";
                                // Joins cart ids with trailing commas and strips the last one,
                                // e.g. ids 11 and 12 give "11,12," then "11,12"; a single id 5
                                // gives "5," then "5".
                                for (int i = 0; i < selectedList.size(); i++) {
                                    CarGoodItem goodItem = (CarGoodItem) selectedList.get(i);
                                    cart_id = cart_id + goodItem.cart_id + ",";
                                }
                                if (cart_id.length() > 1) {
                                    cart_id = cart_id.substring(0, cart_id.length() - 1);
                                }
                                // An empty string means nothing was selected, so the user is
                                // prompted instead of sending a request.
                                if (TextUtils.isEmpty(cart_id)) {
                                    ToastUtils.showShort("请选择要结算的商品");
                                } else {
                                    // The token from the login callback is set on the request, and
                                    // cart_id is kept on it for the success callback.
                                    confirmOrderCarPost.refreshToken(token);
                                    confirmOrderCarPost.cart_id = cart_id;
                                    confirmOrderCarPost.execute();
                                }
                            }
                        });

                    }
                }, 200);
                break;
            case R.id.car_shop_colloection_edit: //移入收藏
                if (!Utils.notFastClick()) return;
                adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> selectedList, int selectedCount) {
                        // Goods ids and cart ids are built in parallel, one of each per item; e.g.
                        // goods 7, 8 with carts 21, 22 give "7,8" and "21,22".
                        String cart_id = "";
                        String ids = "";
                        for (int i = 0; i < selectedList.size(); i++) {
                            CarGoodItem goodItem = (CarGoodItem) selectedList.get(i);
                            ids = ids + goodItem.goods_id + ",";
                            cart_id = cart_id + goodItem.cart_id + ",";
                        }
                        // Every item adds to both strings, so they are empty or non-empty
                        // together, and both lose their trailing comma at once.
                        if (ids.length() > 1 && cart_id.length() > 1) {
                            ids = ids.substring(0, ids.length() - 1);
                            cart_id = cart_id.substring(0, cart_id.length() - 1);
                        }
                        // Final copies are needed because ids and cart_id are reassigned and the
                        // anonymous dialog and login callbacks below capture them.
                        String finalIds = ids;
                        String finalCart_id = cart_id;
                        if (TextUtils.isEmpty(finalIds)) {
                            ToastUtils.showShort("请选择商品");
                        } else {
                            Log.e(TAG, "onSelected: " + finalIds);
                            // Nothing is sent unless the user confirms the dialog, and the request
                            // still goes through the login check.
                            new AffirmDialog(getActivity(), "确认要移入收藏？") {
                                @Override
                                public void onAffirm() {
                                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                        @Override
                                        public void login(String token) {
                                            moveCollectPost.goods_id = finalIds;
                                            moveCollectPost.cart_id = finalCart_id;
                                            moveCollectPost.refreshToken(token);
                                            moveCollectPost.execute();
                                        }
                                    }, 200);
                                }
                            }.show();
                        }
                    }
                });
                break;
            case R.id.car_shop_delete_edit: //从购物车移出
                if (!Utils.notFastClick()) return;

                adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> selectedList, int selectedCount) {
                        // Deletion uses cart ids only, joined the same way as for checkout.
                        String shop_ids = "";
                        for (int i = 0; i < selectedList.size(); i++) {
                            CarGoodItem goodItem = (CarGoodItem) selectedList.get(i);
                            shop_ids = shop_ids + goodItem.cart_id + ",";
                        }
                        if (shop_ids.length() > 1) {
                            shop_ids = shop_ids.substring(0, shop_ids.length() - 1);
                        }
                        if (TextUtils.isEmpty(shop_ids)) {
                            ToastUtils.showShort("请选择商品");
                        } else {
                            Log.e(TAG, "onSelected: " + shop_ids);
                            // Final copy for capture by the dialog below.
                            String finalIds = shop_ids;
                            new AffirmDialog(getActivity(), "确认要删除商品？") {
                                @Override
                                public void onAffirm() {
                                    // The token is checked when the user confirms, not when the
                                    // button is tapped, to choose between the guest and logged-in
                                    // delete requests.
                                    if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                        deleteGoodNoLoginPost.login_cart_id = finalIds;
                                        deleteGoodNoLoginPost.execute();
                                    } else {
                                        deleteGoodPost.cart_id = finalIds;
                                        deleteGoodPost.execute();
                                    }
                                }
                            }.show();
                        }
                    }
                });
                break;
            case R.id.car_right_name:
                // The header button acts as a toggle: if it reads the edit string the adapter
                // enters delete mode, otherwise it leaves it, and onDeleteTypeChange then changes
                // the text.
                adapter.deleteType(edit.getText().toString().equals(getResources().getString(R.string.edit)));
                break;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated so no events reach the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
