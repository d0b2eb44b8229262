/*
 * Base class for list fragments. It sets up a VirtualLayoutManager with a DelegateAdapter, swaps
 * the list content, and provides a back-to-top button and a cart count badge. initRecyclerview
 * creates the adapter and layout manager, so setList must come after it. setLinearLayoutManager
 * works only on the views passed to it and does not need initRecyclerview. The badge request picks
 * the logged-in or guest endpoint depending on whether a token is stored.
 */
package com.lc.peach.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.conn.LoginCarNumberPost;
import com.lc.peach.conn.NoLoginCarNumberPost;
import com.lc.peach.eventbus.MainItem;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 列表页碎片的基类，与 BaseActivity 的列表帮助方法相同：VirtualLayoutManager + DelegateAdapter 的列表、
 * 回到顶部按钮、购物车按钮（点击回到首页的购物车）和购物车数量角标。initRecyclerview 必须先于 setList 运行。
 */
public abstract class RecBaseFragment extends AppV4Fragment {

    /**
     * Created by initRecyclerview and null before that call.
     */
    public DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView recyclerView;
    /**
     * 回到顶部按钮是否已显示，保证进出动画各只做一次。
     */
    public boolean isGoTopAlive;

    public void initRecyclerview(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public VirtualLayoutManager getVirtualLayoutManager() {
        return virtualLayoutManager;
    }

    /**
     * 用一个分区替换全部分区并回到顶部。
     */
    public void setList(DelegateAdapter.Adapter delegateAdapterItem) {
        // Removes every section before adding the new one, so exactly one section remains.
        adapter.clear();
        adapter.addAdapter(delegateAdapterItem);
        adapter.notifyDataSetChanged();
        // Jumps to the first item with no offset.
        virtualLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * 请求购物车数量写进角标；数量为 0 时角标隐藏。car 是购物车按钮，不受影响。
     */
    public void setNumber(final TextView number, View car) {
        // An empty stored token means a guest, who gets the guest count request.
        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
            new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info t) throws Exception {
                    showNumber(number, t.number);
                }
            }).execute(false);
        } else {
            new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, LoginCarNumberPost.Info t) throws Exception {
                    showNumber(number, t.number);
                }
            }).execute(false);
        }
    }

    private void showNumber(TextView number, int count) {
        // Does nothing when no badge view was passed in.
        if (number == null) {
            return;
        }
        number.setText("" + count);
        // For example, a count of 3 shows "3", while a count of 0 hides the badge.
        number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 回到顶部按钮：点击滚到顶部，列表第一项滚出两行后显示，回到前两行隐藏；car 点击切到首页的购物车。
     */
    public void setLinearLayoutManager(final RecyclerView recyclerView, final VirtualLayoutManager layoutManager, final ImageView goTop, View car) {
        goTop.setVisibility(View.GONE);
        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // Shows the button once the first visible position passes 1 (the third item or
                // later) and hides it again at position 0 or 1. The flag avoids repeating the
                // visibility change on every scroll event.
                if (first > 1 && !isGoTopAlive) {
                    isGoTopAlive = true;
                    goTop.setVisibility(View.VISIBLE);
                } else if (first < 2 && isGoTopAlive) {
                    isGoTopAlive = false;
                    goTop.setVisibility(View.GONE);
                }
            }
        });
        if (car != null) {
            car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts MainItem(2) to the main screen, then calls retainActivity for
                    // MainActivity.
                    EventBus.getDefault().post(new MainItem(2));
                    MyApplication.INSTANCE.retainActivity(MainActivity.class);
                }
            });
        }
    }
}
