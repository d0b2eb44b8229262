/*
 * Lists browsed goods through BrowsingHistoryGoodView, with pagination, a delete mode and a
 * select-all bottom bar. The list request replaces the items on type 0 and appends them on type 1.
 * After that, markDates recomputes which rows show a date and showEdit updates the title action.
 * The view's ShopCarCallBack keeps the bottom bar and title text in step with delete mode and
 * selection. The bar's delete action joins the selected ids, asks for confirmation and sends them.
 * The delete callback then removes those same item objects locally.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.BrowseHistoryListPost;
import com.lc.peach.conn.DeleteBrowseHistoryPost;
import com.lc.peach.deleadapter.BaseCarAdapter;
import com.lc.peach.deleadapter.BrowsingHistoryGoodView;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.listener.ShopCarCallBack;
import com.lc.peach.recycler.item.CollectGoodItem;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.CollectionBarBottomView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录：按日期分组的商品（每天第一条带日期），分页加载；行上可加购物车（BrowsingHistoryGoodView
 * 处理，已下架的提示“该商品已下架”）。右上角“编辑”进入删除模式，底栏全选、删除。
 */
public class BrowseHistoryActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private CollectionBarBottomView allBar;
    private BrowsingHistoryGoodView historyView;
    /**
     * Last successful list page, read by load-more; it stays null until the first success.
     */
    public BrowseHistoryListPost.Info currentInfo;

    public BrowseHistoryListPost browseHistoryListPost = new BrowseHistoryListPost(new AsyCallBack<BrowseHistoryListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, BrowseHistoryListPost.Info info) throws Exception {
            if (info.code != 0) {
                return;
            }
            currentInfo = info;
            // With total 40, per_page 20 and current_page 2, the test 40 > 40 is false, so
            // load-more turns off exactly on the last page.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            if (type == 0) {
                historyView.setList(info.list);
            } else {
                historyView.addList(info.list);
            }
            // Dates are recomputed over the whole list after each change, because an appended page
            // can start with the same date as the last row already shown.
            markDates();
            // The empty check is on the whole list, not on the page just received.
            if (historyView.getList().size() == 0) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.no_search);
                asyList.list.add(R.string.sa_no_history);
                AsyActivityView.nothing(context, BrowseHistoryListPost.class, asyList);
            }
            // Runs after the list changes so the title action hides once no rows remain.
            showEdit();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private DeleteBrowseHistoryPost deleteBrowseHistoryPost = new DeleteBrowseHistoryPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The selected GoodItem list was passed to execute as the extra object and comes
                // back here as o, so exactly the confirmed rows are removed.
                historyView.deleteGood((List<?>) o);
                markDates();
                // When the deletion leaves no rows shown, delete mode is turned off and page 1 is
                // fetched again.
                if (historyView.getList().size() == 0) {
                    historyView.deleteType(false);
                    browseHistoryListPost.page = 1;
                    browseHistoryListPost.execute(context, false, 0);
                }
                showEdit();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_history);
        setTitleName(getResources().getString(R.string.sa_browse_history));
        smartRefreshLayout = findViewById(R.id.browse_history_refreshLayout);
        allBar = findViewById(R.id.browse_history_all_bar);
        MyRecyclerview recyclerView = findViewById(R.id.browse_history_rec);
        initRecyclerview(recyclerView);
        historyView = new BrowsingHistoryGoodView(new ArrayList<Item>(), context, getVirtualLayoutManager());
        setList(historyView);
        allBar.setBottomText(getResources().getString(R.string.delete));
        // Whatever changes delete mode, whether onRightClick or the delete callback, this listener
        // shows or hides the bar and sets the title text.
        historyView.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean deleteType) {
                allBar.setVisibility(deleteType ? View.VISIBLE : View.GONE);
                setRightName(deleteType ? "完成" : "编辑");
            }

            @Override
            public void onSelectAllChange(boolean selectAll) {
                allBar.setCheck(selectAll);
            }
        });
        allBar.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean check) {
                historyView.selectAll(check);
            }

            @Override
            public void onDelete() {
                historyView.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(final List<GoodItem> goodItems, int selected) {
                        // An empty selection stops before the dialog and the request.
                        if (goodItems.size() == 0) {
                            ToastUtils.showShort("请选择商品");
                            return;
                        }
                        // Joins the collect_goods_id values with commas and no trailing comma, for
                        // example three ids giving "12,15,20".
                        StringBuilder ids = new StringBuilder();
                        for (GoodItem goodItem : goodItems) {
                            if (ids.length() > 0) {
                                ids.append(",");
                            }
                            ids.append(((CollectGoodItem) goodItem).collect_goods_id);
                        }
                        // The ids and items are captured as final values, so the dialog sends the
                        // selection made when delete was tapped.
                        final String browseIds = ids.toString();
                        new AffirmLeftConfirmDialog(context, getString(R.string.ts), "确定删除选中的浏览记录吗？", getString(R.string.sure)) {
                            @Override
                            public void onAffirm() {
                                deleteBrowseHistoryPost.browse_id = browseIds;
                                deleteBrowseHistoryPost.execute(context, goodItems);
                            }
                        }.show();
                    }
                });
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                browseHistoryListPost.page = 1;
                browseHistoryListPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same page test as in onSuccess; with no response yet or no further page, the
                // indicators are closed instead.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    browseHistoryListPost.page = currentInfo.current_page + 1;
                    browseHistoryListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Passes type 0 so the first page replaces the empty starting list.
        browseHistoryListPost.page = 1;
        browseHistoryListPost.execute(context, true, 0);
    }

    /**
     * 每个日期的第一条显示日期（翻页接上来的同一天不再重复）。
     */
    private void markDates() {
        // Compares each row's date with the previous row's. Dates A, A, B mark rows 1 and 3. A
        // null date is never marked and resets the comparison, so the next dated row is marked.
        String last = null;
        for (Item item : historyView.getList()) {
            CollectGoodItem good = (CollectGoodItem) item;
            good.isdate = good.date != null && !good.date.equals(last);
            last = good.date;
        }
        // A single full refresh is done after all flags change.
        historyView.notifyDataSetChanged();
    }

    /**
     * Hides the title action when there are no rows; otherwise its text follows delete mode.
     */
    private void showEdit() {
        boolean has = historyView.getList().size() > 0;
        findViewById(R.id.title_right_name).setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            setRightName(historyView.isDeleteType() ? "完成" : "编辑");
        }
    }

    @Override
    public void onRightClick(View v) {
        // Only toggles the mode; the view's callback then updates the bar and the title.
        historyView.deleteType(!historyView.isDeleteType());
    }
}
