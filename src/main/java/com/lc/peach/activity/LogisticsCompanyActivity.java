/*
 * Lists logistics companies under letter headings in a RecyclerView, with a side index bar for
 * jumping to a heading. onCreate sets up a VirtualLayoutManager with a DelegateAdapter and runs
 * ExpressListPost. A success response with code 0 supplies the index bar's letters, and its items
 * become both the list the bar searches and one sub-adapter each. StartActivity stores a static
 * callback before it launches the screen.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.conn.ExpressListPost;
import com.lc.peach.deleadapter.LogisticsCompanyAdapter;
import com.lc.peach.deleadapter.LogisticsLetterAdapter;
import com.lc.peach.recycler.item.Company;
import com.lc.peach.recycler.item.Letter;
import com.lc.peach.utils.Pinyin4jUtil;
import com.lc.peach.view.QuickIndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.logistics_rec)
    RecyclerView recyclerview;
    @BindView(R.id.city_choose_quickIndexBar)
    QuickIndexBar quickIndexBar;
    @BindView(R.id.logistics_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private VirtualLayoutManager virtualLayoutManager;
    public DelegateAdapter delegateAdapter;
    /**
     * Replaced by the response list on success. Until then it is empty, so letter lookups find
     * nothing. Indices into this list are used directly as scroll positions.
     */
    private List<Item> list = new ArrayList<>();
    /**
     * Set when moveToPosition has to bring an off-screen target into view. The next onScrolled
     * consumes it to align the target to the top.
     */
    private boolean move;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.wlgs2));
        virtualLayoutManager = new VirtualLayoutManager(context);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        recyclerview.setAdapter(delegateAdapter);

        // Both pull gestures are off, so the list is fetched only once, from onCreate.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // "#" jumps to the first row and "z" or "Z" to the last row without searching. Any
                // other letter is compared, ignoring case, with the first character of each
                // heading's name as converted by Pinyin4jUtil, and the first match wins.
                if (letter.equals("#")) {
                    recyclerview.scrollToPosition(0);
                } else if (letter.equals("z") || letter.equals("Z")) {
                    recyclerview.scrollToPosition(list.size() - 1);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof Letter) {
                            String name = "" + Pinyin4jUtil.converterToSpell(((Letter) list.get(i)).name).charAt(0);

                            if (name.equalsIgnoreCase(letter)) {
                                moveToPosition(i);
                                return;
                            }
                        }
                    }
                }
            }
        });
        expressListPost.execute();
    }

    public ExpressListPost expressListPost = new ExpressListPost(new AsyCallBack<ExpressListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ExpressListPost.Info info) throws Exception {
            // Only code 0 updates the screen. Any item that is not a Letter is cast to Company, so
            // a response holding another item type would throw here.
            if (info.code == 0) {
                quickIndexBar.setList(info.letter);
                list = info.list;
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i) instanceof Letter) {
                        delegateAdapter.addAdapter(new LogisticsLetterAdapter(LogisticsCompanyActivity.this, (Letter) info.list.get(i)));
                    } else {
                        delegateAdapter.addAdapter(new LogisticsCompanyAdapter(LogisticsCompanyActivity.this, (Company) info.list.get(i)));
                    }
                }
            }
        }
    });

    /**
     * Example: with rows 3 to 10 visible, n = 2 calls scrollToPosition; n = 7 scrolls by the top
     * of child 4 (7 - 3) to bring that row to the top; n = 15 scrolls the row into view and sets
     * move for the correction below.
     */
    private void moveToPosition(int n) {
        int firstItem = virtualLayoutManager.findFirstVisibleItemPosition();
        int lastItem = virtualLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerview.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerview.getChildAt(n - firstItem).getTop();
            recyclerview.scrollBy(0, top);
        } else {
            recyclerview.scrollToPosition(n);
            move = true;
        }
        // Each call installs a new listener in place of the previous one, capturing this call's n.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // move is cleared before scrollBy because scrollBy fires onScrolled again. The
                // bounds check skips the correction when the target row has no child on screen.
                if (move) {
                    move = false;
                    int n1 = n - virtualLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n1 && n1 < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n1).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public static CompanyCallBack companyCallBack;

    /**
     * The callback lives in a static field rather than in the Intent, so it stays in place until
     * the next StartActivity call replaces it.
     */
    public static void StartActivity(final Context context, CompanyCallBack companyCallBack) {
        LogisticsCompanyActivity.companyCallBack = companyCallBack;
        context.startActivity(new Intent(context, LogisticsCompanyActivity.class));
    }

    public interface CompanyCallBack {
        void onAddress(Company company);
    }
}
