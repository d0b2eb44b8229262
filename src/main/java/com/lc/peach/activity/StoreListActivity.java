/*
 * Lists chat conversations for the signed-in member, lets each one be opened or deleted, and
 * reloads the list every three seconds. initView binds the views, builds two adapters over the
 * same row layout, attaches the pull-to-refresh and load-more handlers, and starts the timer.
 * requestList holds the server callbacks that fill list and list2 and their adapters. The page and
 * total fields are shared by the load-more handler, the refresh handler, the timer and the
 * callbacks, which choose between replacing and appending according to whether page equals 1.
 * onDestroy cancels the timer.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DpMsgListPost;
import com.lc.peach.conn.MSGDelPost;
import com.lc.peach.conn.StoreMsgListPost;
import com.lc.peach.entity.MSGBean;
import com.lc.peach.eventbus.EventMsgNum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class StoreListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Receives list through the StoreMsgListPost callback; its rows use MSGBean fields.
     */
    BaseQuickAdapter<MSGBean, BaseViewHolder> adapter;
    BaseQuickAdapter<DpMsgListPost.Info.ResultBean, BaseViewHolder> adapter2;

    List<MSGBean> list = new ArrayList<>();
    List<DpMsgListPost.Info.ResultBean> list2 = new ArrayList<>();
    @BindView(R.id.pull)
    SmartRefreshLayout pull;
    /**
     * One-based page number; the callbacks compare it with 1 to decide whether to replace or
     * append.
     */
    private int page = 1;
    /**
     * The total item count reported by the server. It is used with a page size of 10 to decide
     * whether more items can be loaded.
     */
    private int total;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bbs_list);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName("客服信息列表");
        // Both adapters are passed to setAdapter, and the RecyclerView keeps the last one set,
        // which is adapter2.
        rv.setAdapter(adapter = new BaseQuickAdapter<MSGBean, BaseViewHolder>(R.layout.item_tomb_m) {
            @Override
            protected void convert(BaseViewHolder helper, MSGBean item) {
                Glide.with(MyApplication.getContext()).load(item.avatar).error(R.mipmap.app_logo).into((ImageView) helper.getView(R.id.iv_header));
                helper.setText(R.id.tv_name, item.nickname)
                        .setText(R.id.tv_des, item.last_msg)
                        .setText(R.id.tv_time, item.last_time)
                        .setText(R.id.tv_num, item.read_count + "");
                helper.getView(R.id.tv_sex).setVisibility(View.GONE);
                helper.getView(R.id.tv_age).setVisibility(View.GONE);
                helper.getView(R.id.tv_des).setVisibility(View.VISIBLE);
                // The unread badge appears only for a positive count; a count of 0 hides it.
                helper.getView(R.id.tv_num).setVisibility(item.read_count > 0 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the conversation by tube_id. On success, the whole list is
                        // requested again instead of the row being removed locally; a failure only
                        // shows the server's message.
                        new MSGDelPost(item.tube_id, new AsyCallBack<MSGDelPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, MSGDelPost.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                initData();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                ToastUtils.showShort(toast);
                            }
                        }).execute(MyApplication.getContext());
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String member_id = "";
                // Either side of a conversation may be the current user, and the id passed on is
                // always the other party's. For example, member_id 5 with stored uid 5 sends
                // to_member_id.
                if (list.get(position).member_id.equals(MyApplication.basePreferences.readUid())) {
                    member_id = list.get(position).to_member_id;
                } else {
                    member_id = list.get(position).member_id;
                }
                Log.e("---id", member_id);
                // blind is put as an int and store as a string, so the receiving screen must read
                // each one with the matching getter type.
                startActivity(new Intent(MyApplication.getContext(), MSGListActivity.class)
                        .putExtra("id", member_id)
                        .putExtra("store", "1")
                        .putExtra("blind", 2)
                        .putExtra("name", list.get(position).nickname)
                        .putExtra("jy", list.get(position).is_banned)
                        .putExtra("bei", list.get(position).is_banned_bei)
                );

            }
        });


        rv.setAdapter(adapter2 = new BaseQuickAdapter<DpMsgListPost.Info.ResultBean, BaseViewHolder>(R.layout.item_tomb_m) {
            @Override
            protected void convert(BaseViewHolder helper, DpMsgListPost.Info.ResultBean item) {
                Glide.with(MyApplication.getContext()).load(item.getTo_member_avatar()).error(R.mipmap.app_logo).into((ImageView) helper.getView(R.id.iv_header));
                // getMessage_data and getLast_msg are dereferenced in a chain, so each row expects
                // both nested objects to be present.
                helper.setText(R.id.tv_des, item.getMessage_data().getLast_msg().getMessage())
                        .setText(R.id.tv_time, item.getCreate_time())
                        .setText(R.id.tv_num, item.getMessage_data().getUnread_count() + "")
                        .setText(R.id.tv_name, item.getTo_member_nickname());
                helper.getView(R.id.tv_sex).setVisibility(View.GONE);
                helper.getView(R.id.tv_age).setVisibility(View.GONE);
                helper.getView(R.id.tv_des).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_num).setVisibility(item.getMessage_data().getUnread_count() > 0 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tube_id is numeric in this bean, so it is turned into a string for
                        // MSGDelPost.
                        new MSGDelPost(item.getTube_id() + "", new AsyCallBack<MSGDelPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, MSGDelPost.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                initData();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                ToastUtils.showShort(toast);
                            }
                        }).execute(MyApplication.getContext());
                    }
                });
            }
        });

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String member_id = "";
                // member_id is numeric in this bean, so it is concatenated with an empty string
                // before it is compared with the stored uid string.
                if ((list2.get(position).getMember_id() + "").equals(MyApplication.basePreferences.readUid())) {
                    member_id = list2.get(position).getTo_member_id() + "";
                } else {
                    member_id = list2.get(position).getMember_id() + "";
                }

                startActivity(new Intent(MyApplication.getContext(), MSGListActivity.class)
                        .putExtra("id", member_id)
                        .putExtra("store", "1")
                        .putExtra("blind", 2)
                        .putExtra("tube_id", list2.get(position).getTube_id() + "")
                        .putExtra("to_member_avatar", list2.get(position).getTo_member_avatar() + "")
                        .putExtra("name", list2.get(position).getTo_member_nickname()));
            }
        });
        // The first load runs before the refresh listener and the timer are set up.
        initData();

        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Assumes 10 items per page. With total 25, page 2 gives 25 > 20 and page 3 is
                // requested; page 3 then gives 25 > 30, which is false, so the list is marked as
                // having no more data.
                if (total > page * 10) {
                    page = page + 1;
                    requestList();
                    // finishLoadMore is called right after the request starts, so the spinner
                    // stops before the response arrives.
                    pull.finishLoadMore();
                } else {
                    pull.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that the callbacks replace the lists instead of
                // appending to them.
                page = 1;
                requestList();
                pull.finishRefresh();
            }
        });
        // 每3秒刷新一次列表
        timer = new Timer();
        // Timer runs its tasks on its own background thread, so the reload is posted to the UI
        // thread. The first run comes 3000 ms after scheduling and then every 3000 ms, each time
        // resetting to page 1.
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        page = 1;
                        initData();
                    }
                });
            }
        }, 3000, 3000);

    }


    private void initData() {
        requestList();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops further runs; otherwise the timer thread would keep posting reloads
            // after the activity is destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }

    private void requestList() {
        new StoreMsgListPost(new AsyCallBack<StoreMsgListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, StoreMsgListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // page and total are overwritten from the response, so the next load-more check
                // uses the server's values.
                page = info.result.current_page;
                total = info.result.total;
                if (page == 1) {
                    // Page 1 replaces the list reference with the response list and hands it to
                    // the adapter. Later pages append to the existing list and notify a full data
                    // change.
                    list = info.result.data;
                    adapter.setNewData(list);
                } else {
                    list.addAll(info.result.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        DpMsgListPost post = new DpMsgListPost(new AsyCallBack<DpMsgListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DpMsgListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // Uses the shared page field, as it stands when this response arrives, to choose
                // between replacing and appending.
                if (page == 1) {
                    list2 = info.getResult();
                    adapter2.setNewData(list2);
                } else {
                    list2.addAll(info.getResult());
                    adapter2.notifyDataSetChanged();
                }
                // Every successful response posts the server's total unread count over EventBus to
                // any subscriber.
                EventBus.getDefault().post(new EventMsgNum(info.getUnread_count()));

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        // The request is scoped to the member id saved in preferences.
        post.member_id = MyApplication.basePreferences.readMemberId();
        post.execute(MyApplication.getContext(), false);
    }

}
