/*
 * Shows the user's collected goods in a paged, pull-to-refresh list and lets them select goods in
 * bulk and cancel the collection. onActivityCreated wires the bottom select bar, the refresh
 * listener and the adapter callbacks, then sends the first CollectGoodListPost. That request's
 * callback replaces or appends the adapter's items and keeps load-more on only while pages remain.
 * Deleting joins the selected ids into strings, asks for confirmation and sends
 * DeleteCollectGoodPost, whose success removes the same items from the adapter. The fragment is on
 * the EventBus from onActivityCreated to onDestroy, exchanging the adapter, cart animations and
 * edit/select-all state with other screens.
 */
package com.lc.peach.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.MyCollectActivity;
import com.lc.peach.conn.CollectGoodListPost;
import com.lc.peach.conn.DeleteCollectGoodPost;
import com.lc.peach.deleadapter.BaseCarAdapter;
import com.lc.peach.deleadapter.CollectGoodView;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CollactionItem;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.listener.ShopCarCallBack;
import com.lc.peach.popup.ClassilyTabPopup;
import com.lc.peach.recycler.item.CollectGoodItem;
import com.lc.peach.view.AsyFragmentView;
import com.lc.peach.view.BaseRecyclerView;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.CollectionBarBottomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectGoodFragment extends RecBaseFragment {

    /**
     * 收藏的商品适配器
     */
    public CollectGoodView collectGoodAdapter;

    /**
     * Filter rows for the stock popup; four fixed entries are added in onActivityCreated and
     * reloaded into the popup on every tap of the stock tab.
     */
    public List<MultipleView> multipleViews = new ArrayList<>();

    /**
     * Set by the bottom bar's check box or copied in onEvent; after any list load, when isEdit is
     * "编辑" and this is true, the new items are selected as well.
     */
    public boolean isAllCheck = false;
    public String isEdit;

    /**
     * 收藏的商品列表
     */
    public CollectGoodListPost collectGoodListPost = new CollectGoodListPost(new AsyCallBack<CollectGoodListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CollectGoodListPost.Info info) throws Exception {
            // A nonzero code leaves the list as it was; onEnd still stops the indicators.
            if (info.code == 0) {
                // More pages remain while total exceeds the items covered so far: total 25, page
                // 2, per_page 10 gives 25 > 20, so load-more stays on; on page 3, 25 > 30 is false
                // and it turns off.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Kept so onLoadMore can work out the next page number.
                currentInfo = info;
                // onRefresh passes type 0, which replaces the list; onLoadMore passes 1, which
                // appends.
                if (type == 0) {
                    setList(collectGoodAdapter);
                    collectGoodAdapter.setList(info.list);
                    ((MyCollectActivity) getActivity()).showRight(true);
                    // An empty first page swaps in the empty-state view and hides the activity's
                    // right button that showRight(true) just revealed.
                    if (info.list.size() == 0) {
                        // Refresh stays on only if later pages exist: total 0 on page 1 with
                        // per_page 10 gives 0 <= 10, so refresh is disabled.
                        smartRefreshLayout.setEnableRefresh(!(info.total <= info.current_page * info.per_page));
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.no_collect);
                        asyList.list.add(R.string.zhmygzsp);
                        asyList.list.add(R.string.qggshop);
                        AsyFragmentView.nothing(getContext(), CollectGoodListPost.class, asyList);
                        ((MyCollectActivity) getActivity()).showRight(false);
                    }
                } else {
                    collectGoodAdapter.addList(info.list);
                    ((MyCollectActivity) getActivity()).showRight(true);
                }

                if ("编辑".equals(isEdit) && isAllCheck) {
                    collectGoodAdapter.selectAll(isAllCheck);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after both refresh and load-more requests, whatever the result, so both
            // indicators are stopped here.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Null until the first list response succeeds, which makes onLoadMore stop without sending a
     * request.
     */
    public CollectGoodListPost.Info currentInfo;

    @OnClick({R.id.collect_default, R.id.collect_reduction, R.id.collect_promotion, R.id.collect_stock})
    public void onClick(View view) {
        // Every tap first resets all four tabs to the unselected color and the stock arrow to its
        // default icon, then highlights only the tapped tab; mCollectStock holds a TextView at
        // child 0 and an ImageView at child 1.
        mCollectDefault.setTextColor(getResources().getColor(R.color.s20));
        mCollectReduction.setTextColor(getResources().getColor(R.color.s20));
        mCollectPromotion.setTextColor(getResources().getColor(R.color.s20));
        ((TextView) mCollectStock.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((ImageView) mCollectStock.getChildAt(1)).setImageResource(R.mipmap.zh_default);

        switch (view.getId()) {
            case R.id.collect_default:
                mCollectDefault.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_promotion:
                mCollectPromotion.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_reduction:
                mCollectReduction.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.collect_stock:
                // Built on the first tap of the stock tab and reused afterwards; its item and
                // dismiss callbacks do nothing.
                if (classilyTabPopup == null) {
                    classilyTabPopup = new ClassilyTabPopup(getContext(), new ClassilyTabPopup.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(MultipleView item) {
                        }
                    });
                    classilyTabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                classilyTabPopup.load(multipleViews);
                // A tap while the popup is open only dismisses it, leaving the stock tab in the
                // reset state set above.
                if (classilyTabPopup.isShowing()) {
                    classilyTabPopup.dismiss();
                } else {
                    ((TextView) mCollectStock.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                    classilyTabPopup.showAsDropDown(mCollectDefault);
                    ((ImageView) mCollectStock.getChildAt(1)).setImageResource(R.mipmap.zh_down);
                }
                break;
            default:
                break;
        }
    }

    private ClassilyTabPopup classilyTabPopup;

    @BindView(R.id.collect_addcar)
    BezierAnim bezierAnim;
    @BindView(R.id.collect_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.collect_good_addcar)
    RelativeLayout add;
    @BindView(R.id.collect_good_addcarimagview)
    ImageView addCar;//购物车图标
    @BindView(R.id.collect_good_carnumber)
    TextView number;//数量
    @BindView(R.id.collect_good_gotop)
    ImageView goTop;//返回顶部
    @BindView(R.id.collect_default)
    TextView mCollectDefault;
    @BindView(R.id.collect_reduction)
    TextView mCollectReduction;
    @BindView(R.id.collect_promotion)
    TextView mCollectPromotion;
    @BindView(R.id.collect_stock)
    LinearLayout mCollectStock;
    @BindView(R.id.collect_good_recycler_view)
    BaseRecyclerView recyclerView;
    @BindView(R.id.collect_good_all_bar)
    CollectionBarBottomView collectAllBarView;

    List<GoodItem> checkList;


    @Override
    protected int layoutId() {
        return R.layout.fragment_collect_good;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paired with unregister in onDestroy; the @Subscribe methods receive events only between
        // the two calls.
        EventBus.getDefault().register(this);
        multipleViews.add(new MultipleView(0, "全部(10)", true));
        multipleViews.add(new MultipleView(1, "有货(10)", false));
        multipleViews.add(new MultipleView(2, "低库存(10)", false));
        multipleViews.add(new MultipleView(3, "下架(1)", false));

        setNumber(number, add);

        collectAllBarView.setBottomText(getContext().getResources().getString(R.string.cancel_focus));

        // Select-all on the bar is applied to the adapter and remembered in isAllCheck so that
        // pages loaded later in edit mode are selected too.
        collectAllBarView.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean check) {
                isAllCheck = check;
                collectGoodAdapter.selectAll(check);
            }

            @Override
            public void onDelete() {
                collectGoodAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> goodItems, int selected) {

                        // An empty selection only shows a toast; no request is sent.
                        if (goodItems.size() == 0) {
                            ToastUtils.showShort("请选择商品");
                            return;
                        }

                        String goodsid = "";
                        String collageId = "";
                        // Ids are joined with trailing commas and the last comma is cut off: goods
                        // 5 and 8 give "5,8," and then "5,8"; collect ids are joined in the same
                        // order.
                        for (int i = 0; i < goodItems.size(); i++) {
                            goodsid = goodsid + ((CollectGoodItem) goodItems.get(i)).goods_id + ",";
                            collageId = collageId + ((CollectGoodItem) goodItems.get(i)).collect_goods_id + ",";
                        }

                        final String finalGoodsid = goodsid.length() > 1 ? goodsid.substring(0, goodsid.length() - 1) : goodsid;
                        final String finalCollageId = collageId.length() > 1 ? collageId.substring(0, collageId.length() - 1) : collageId;

                        new AffirmLeftConfirmDialog(getContext(), getString(R.string.ts), "您要取消关注此商品吗？", getString(R.string.sure)) {
                            @Override
                            public void onAffirm() {
                                deleteCollectGoodPost.collect_goods_id = finalCollageId;
                                deleteCollectGoodPost.goods_id = finalGoodsid;
                                // goodItems travels as the request's extra object and returns as o
                                // in deleteCollectGoodPost's onSuccess, which removes exactly
                                // these items from the adapter.
                                deleteCollectGoodPost.execute(getContext(), goodItems);


                                Log.e("onAffirm: s", finalGoodsid);
                                Log.e("onAffirm: c", finalCollageId);
                            }
                        }.show();
                    }
                });
            }
        });

        initRecyclerview(recyclerView);

        // Starts empty; it is given to setList and filled only when a list response arrives.
        collectGoodAdapter = new CollectGoodView(new ArrayList<>(), getContext(), getVirtualLayoutManager());

        // 回到顶部
        setLinearLayoutManager(recyclerView, getVirtualLayoutManager(), goTop, add);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With total 25, page 2 and per_page 10, page 3 is requested as type 1; with no
                // info or no further pages the indicators are just stopped.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    collectGoodListPost.page = currentInfo.current_page + 1;
                    collectGoodListPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 with type 0, so the response replaces the
                // list.
                collectGoodListPost.page = 1;
                collectGoodListPost.execute(getContext(), false, 0);
            }
        });

        collectGoodAdapter.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean deleteType) {
                try {
                    collectAllBarView.setVisibility(deleteType ? View.VISIBLE : View.GONE);

                    // In delete mode the list fills the layout and gets bottom padding of scaled
                    // height 99, so its last rows sit above the bottom bar; leaving delete mode
                    // restores wrap_content and zero padding.
                    if (deleteType) {
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        recyclerView.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(99));
                    } else {
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        recyclerView.setPadding(0, 0, 0, 0);
                    }

                    EventBus.getDefault().post(collectGoodAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSelectAllChange(boolean selectAll) {
                // Keeps the bar's check box in step when the adapter's own select-all state
                // changes.
                collectAllBarView.setCheck(selectAll);
            }
        });

        // First load; it uses the activity as context and passes no page or type, unlike the
        // refresh and load-more calls.
        collectGoodListPost.execute(getActivity());
    }

    @Subscribe
    public void CollactionItem(CollactionItem event) {
        if (event.type == 0) {
            EventBus.getDefault().post(collectGoodAdapter);
        }
    }

    @Subscribe
    public void addCar(AddCarAnim anim) {
        // Cart animation events go to every registered subscriber, so the animation runs only
        // while MyCollectActivity is the top activity.
        if (ActivityStack.getTopActivity().getClass().equals(MyCollectActivity.class)) {
            bezierAnim.startCartAnim(anim.view, addCar, (ImageView) anim.view, number, add,"1");
        }
    }

    /**
     * The server message is always toasted; on code 0 the deleted items are removed locally, and a
     * UserInfo with state 1 and the stored token is posted.
     */
    private DeleteCollectGoodPost deleteCollectGoodPost = new DeleteCollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String s, int i, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);

            if (info.code == 0) {
                collectGoodAdapter.deleteGood((List) o);
                UserInfo userInfo = new UserInfo();
                userInfo.state = 1;
                userInfo.token = MyApplication.basePreferences.getToken();
                EventBus.getDefault().post(userInfo);
            }

        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CollectGoodFragment event) {
        // The event is another CollectGoodFragment instance; its edit and select-all flags are
        // read only after the next list load.
        isAllCheck = event.isAllCheck;
        isEdit = event.isEdit;
    }
}
