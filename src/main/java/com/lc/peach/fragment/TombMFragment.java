/*
 * Lists the member's chat sessions page by page, ten rows per page, with delete and tap-to-chat.
 * The state is the field page and the shared list. Refresh, a return from hidden, an EventJY event
 * and a successful delete all reset page to 1 and call requestList; load-more raises page first.
 * Each response clears list on page 1, appends its rows, and hands the same list to the adapter,
 * so a tap reads its row from list by position. The other party is found by comparing member_id
 * with the stored own uid.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.MSGListActivity;
import com.lc.peach.conn.MSGDelPost;
import com.lc.peach.conn.TombMsgListPost;
import com.lc.peach.entity.MSGBean;
import com.lc.peach.eventbus.EventJY;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 遥遥相望的“消息”页：和其他会员的会话列表（blind/tube_list，每页 10 条），显示对方头像、昵称、
 * 性别年龄、最后一条消息、时间和未读数，可删除会话。点一行进入与对方的聊天（MSGListActivity，
 * store "0"、blind 1，带上双方的禁言状态）。页面重新显示或禁言状态变化时刷新。
 */
public class TombMFragment extends AppV4Fragment {

    private SmartRefreshLayout pull;
    private TextView empty;
    private BaseQuickAdapter<MSGBean, BaseViewHolder> adapter;
    /**
     * Backs the adapter once the first response arrives; positions in it match the rows on screen.
     */
    private final List<MSGBean> list = new ArrayList<>();
    /**
     * The page to request next; onFail steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Total session count from the last response, used by the load-more test.
     */
    private int total;

    @Override
    protected int layoutId() {
        return R.layout.fragment_tomb_m;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        pull = getView().findViewById(R.id.tomb_m_refreshLayout);
        empty = getView().findViewById(R.id.tomb_m_empty);
        RecyclerView rv = getView().findViewById(R.id.tomb_m_rec);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter = new BaseQuickAdapter<MSGBean, BaseViewHolder>(R.layout.item_tomb_m) {
            @Override
            protected void convert(BaseViewHolder helper, final MSGBean item) {
                // avatarOf picks the other party's image; Glide falls back to the default avatar
                // when loading fails.
                Glide.with(mContext).load(avatarOf(item)).error(R.mipmap.my_default).into((ImageView) helper.getView(R.id.iv_header));
                // Sex 1 shows 男 and 2 shows 女; any other value gives empty text, and that view is
                // hidden below. A non-empty age gets the 岁 suffix.
                helper.setText(R.id.tv_name, nameOf(item))
                        .setText(R.id.tv_des, item.last_msg == null ? "" : item.last_msg)
                        .setText(R.id.tv_time, item.last_time == null ? "" : item.last_time)
                        .setText(R.id.tv_num, item.read_count + "")
                        .setText(R.id.tv_sex, item.sex == 1 ? "男" : item.sex == 2 ? "女" : "")
                        .setText(R.id.tv_age, TextUtils.isEmpty(item.age) ? "" : item.age + "岁");
                helper.getView(R.id.tv_sex).setVisibility(item.sex == 1 || item.sex == 2 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_age).setVisibility(TextUtils.isEmpty(item.age) ? View.GONE : View.VISIBLE);
                helper.getView(R.id.tv_des).setVisibility(View.VISIBLE);
                // The unread badge appears only for counts above 0.
                helper.getView(R.id.tv_num).setVisibility(item.read_count > 0 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success, reloads from page 1 so the rows and total match the server;
                        // on failure, shows the server's message.
                        new MSGDelPost(item.tube_id, new AsyCallBack<MSGDelPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, MSGDelPost.Info info) throws Exception {
                                page = 1;
                                requestList();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                ToastUtils.showShort(toast);
                            }
                        }).execute(getContext());
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads the tapped row from list, the same list the adapter shows.
                MSGBean item = list.get(position);
                // Passes the other party's id, name and avatar, both ban flags, and the fixed
                // values store "0" and blind 1.
                startActivity(new Intent(getContext(), MSGListActivity.class)
                        .putExtra("id", peerOf(item))
                        .putExtra("tid", "")
                        .putExtra("store", "0")
                        .putExtra("blind", 1)
                        .putExtra("name", nameOf(item))
                        .putExtra("tube_id", item.tube_id)
                        .putExtra("to_member_avatar", avatarOf(item))
                        .putExtra("jy", item.is_banned)
                        .putExtra("bei", item.is_banned_bei));
            }
        });
        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // At ten rows per page, total 23 on page 2 covers 20 rows, so page 3 is requested.
                // On page 3 the rows covered reach 30, so the footer shows no more data.
                if (total > page * 10) {
                    page++;
                    requestList();
                } else {
                    pull.finishLoadMoreWithNoMoreData();
                }
            }
        });
        requestList();
    }

    private boolean isMine(MSGBean item) {
        // Compares against the own uid from preferences; a null member_id is never counted as own.
        return item.member_id != null && item.member_id.equals(MyApplication.basePreferences.readUid());
    }

    /**
     * 会话的对方：member_id 是自己时对方是 to_member_id。
     */
    private String peerOf(MSGBean item) {
        // When member_id is not the own uid, member_id itself is the other party.
        return isMine(item) ? item.to_member_id : item.member_id;
    }

    private String nameOf(MSGBean item) {
        // Uses to_member_nickname when the row is own or its nickname is empty; a null result
        // becomes "".
        String name = isMine(item) || TextUtils.isEmpty(item.nickname) ? item.to_member_nickname : item.nickname;
        return name == null ? "" : name;
    }

    private String avatarOf(MSGBean item) {
        // Makes the same choice as nameOf for the avatar, but without the null fallback.
        return isMine(item) || TextUtils.isEmpty(item.avatar) ? item.to_member_avatar : item.avatar;
    }

    private void requestList() {
        TombMsgListPost post = new TombMsgListPost(new AsyCallBack<TombMsgListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, TombMsgListPost.Info info) throws Exception {
                if (getView() == null || info.result == null) {
                    return;
                }
                total = info.result.total;
                // Page 1 replaces earlier rows; later pages are appended.
                if (page == 1) {
                    list.clear();
                }
                if (info.result.data != null) {
                    list.addAll(info.result.data);
                }
                // The adapter receives the same list object every time.
                adapter.setNewData(list);
                empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // Stops both indicators after any outcome; the null check covers a layout that is
                // not assigned yet.
                if (pull != null) {
                    pull.finishRefresh();
                    pull.finishLoadMore();
                }
            }
        });
        // Always requests the member list (is_store "0") for the stored uid at the current page.
        post.member_id = MyApplication.basePreferences.readUid();
        post.is_store = "0";
        post.store_id = "";
        post.page = page;
        post.execute(getContext(), false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 each time the fragment becomes visible again.
        if (!hidden) {
            page = 1;
            requestList();
        }
    }

    /**
     * 在聊天里禁言或解禁后刷新列表里的禁言状态。
     */
    @Subscribe
    public void onEvent(EventJY eventJY) {
        // Any EventJY reloads page 1, so the ban flags passed to the chat screen are up to date.
        page = 1;
        requestList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
