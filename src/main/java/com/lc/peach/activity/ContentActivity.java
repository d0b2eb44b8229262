/*
 * Shows the user's saved articles through ContentView as a paged list and lets them be removed in
 * bulk. MyCollectArticleListGet fills or extends the list and records currentInfo for paging. The
 * bottom bar and the title's right button follow ContentView's delete mode through its
 * ShopCarCallBack. Deleting gathers the selected rows, joins their ids, asks for confirmation in a
 * dialog, and sends CollectDeletePost with the rows attached. showEdit runs after each list change
 * and hides the edit button when nothing is left.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.CollectDeletePost;
import com.lc.peach.conn.MyCollectArticleListGet;
import com.lc.peach.deleadapter.BaseCarAdapter;
import com.lc.peach.deleadapter.ContentView;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.entity.CollectArticleListInfo;
import com.lc.peach.entity.Info;
import com.lc.peach.listener.ShopCarCallBack;
import com.lc.peach.recycler.item.ContentItem;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.CollectionBarBottomView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容收藏：收藏的文章（home/article_list）分页列表。右上角“编辑”进入删除模式，底栏全选、
 * “取消收藏”把选中文章的 id 用逗号连起来交给 home/collect_article_delete，成功后从列表移除。
 * 不在删除模式时点一行打开文章详情（ContentView 处理）。
 */
public class ContentActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private CollectionBarBottomView allBar;
    private ContentView contentView;
    /**
     * Last page response, read by load-more; null until the first success.
     */
    public CollectArticleListInfo currentInfo;

    public MyCollectArticleListGet articleListGet = new MyCollectArticleListGet(new AsyCallBack<CollectArticleListInfo>() {
        @Override
        public void onSuccess(String toast, int type, CollectArticleListInfo info) throws Exception {
            currentInfo = info;
            // Load-more stays on while total is above the rows covered so far: total 12, page 1
            // and 10 per page leave it on.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // type 0 replaces the list and may show the empty placeholder; type 1 appends a next
            // page.
            if (type == 0) {
                contentView.setList(info.list);
                if (info.list.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.comeType = "1";
                    asyList.list.add(R.mipmap.no_collect);
                    asyList.list.add(R.string.sa_no_collect_content);
                    AsyActivityView.nothing(context, MyCollectArticleListGet.class, asyList);
                }
            } else {
                contentView.addList(info.list);
            }
            showEdit();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * execute 时带上要删的行，成功后原样从列表移除。
     */
    private CollectDeletePost collectDeletePost = new CollectDeletePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // A failed delete only shows the message, and the rows stay.
            if (info.code == 0) {
                contentView.deleteGood((List<?>) o);
                // When the visible list becomes empty, delete mode is turned off and page 1 is
                // fetched again, since saved articles may remain on later pages.
                if (contentView.getList().size() == 0) {
                    contentView.deleteType(false);
                    articleListGet.page = 1;
                    articleListGet.execute(context, false, 0);
                }
                showEdit();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setTitleName(getResources().getString(R.string.sa_my_content));
        smartRefreshLayout = findViewById(R.id.content_refreshLayout);
        allBar = findViewById(R.id.content_all_bar);
        MyRecyclerview recyclerView = findViewById(R.id.content_rec);
        initRecyclerview(recyclerView);
        // Starts empty; the first request fills it.
        contentView = new ContentView(new ArrayList<>(), context, getVirtualLayoutManager());
        setList(contentView);
        allBar.setBottomText(getResources().getString(R.string.cancel_focus));
        // The bottom bar stays hidden until delete mode is turned on.
        allBar.setVisibility(View.GONE);
        contentView.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean deleteType) {
                allBar.setVisibility(deleteType ? View.VISIBLE : View.GONE);
                // The right button reads "done" while deleting and "edit" otherwise.
                setRightName(deleteType ? "完成" : "编辑");
            }

            @Override
            public void onSelectAllChange(boolean selectAll) {
                // Keeps the bar's select-all box in step when the selection changes from the list.
                allBar.setCheck(selectAll);
            }
        });
        allBar.setOnCollectAllCallBack(new CollectionBarBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean check) {
                contentView.selectAll(check);
            }

            @Override
            public void onDelete() {
                contentView.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(final List<GoodItem> goodItems, int selected) {
                        // An empty selection stops before any dialog opens.
                        if (goodItems.size() == 0) {
                            ToastUtils.showShort("请选择内容");
                            return;
                        }
                        // Builds two parallel comma lists in the same row order: rows with article
                        // ids 5 and 9 give "5,9", and their collect ids are joined the same way.
                        StringBuilder articleIds = new StringBuilder();
                        StringBuilder collectIds = new StringBuilder();
                        for (GoodItem goodItem : goodItems) {
                            ContentItem item = (ContentItem) goodItem;
                            if (articleIds.length() > 0) {
                                articleIds.append(",");
                                collectIds.append(",");
                            }
                            articleIds.append(item.article_id);
                            collectIds.append(item.collect_article_id);
                        }
                        final String article_id = articleIds.toString();
                        final String collect_article_id = collectIds.toString();
                        // The ids are held in finals, so the dialog sends exactly what was
                        // selected when it opened.
                        new AffirmLeftConfirmDialog(context, getString(R.string.ts), "您要取消收藏选中的内容吗？", getString(R.string.sure)) {
                            @Override
                            public void onAffirm() {
                                collectDeletePost.article_id = article_id;
                                collectDeletePost.collect_article_id = collect_article_id;
                                collectDeletePost.execute(context, goodItems);
                            }
                        }.show();
                    }
                });
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                articleListGet.page = 1;
                articleListGet.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops the spinners without a request when no page is left or nothing has loaded
                // yet.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    articleListGet.page = currentInfo.current_page + 1;
                    articleListGet.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        articleListGet.page = 1;
        // The first load passes true, where refresh and load-more pass false.
        articleListGet.execute(context, true, 0);
    }

    /**
     * 有内容时才显示“编辑/完成”。
     */
    private void showEdit() {
        // The right title view is hidden when the list is empty, so delete mode cannot be entered
        // with nothing to delete.
        boolean has = contentView.getList().size() > 0;
        findViewById(R.id.title_right_name).setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            setRightName(contentView.isDeleteType() ? "完成" : "编辑");
        }
    }

    @Override
    public void onRightClick(View v) {
        // Flips the list between browsing and delete mode.
        contentView.deleteType(!contentView.isDeleteType());
    }
}
