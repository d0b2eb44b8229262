/*
 * Shows a paged, pull-to-refresh list of posts requested with is_own set to "1", and lets the user
 * like, delete or open each one. initDate sends the request for the page held in `page`. Its
 * success callback replaces the list on page 1 or appends to it on later pages, then hides the
 * RecyclerView when the list is empty. The refresh and load-more listener sets `page` before
 * calling initDate, and a failed request steps it back. Row binding wires per-row handlers: a
 * delete removes the row once the server succeeds, a like flips the local like state, and tapping
 * the video or a picture opens a viewer activity.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.BBSDelPost;
import com.lc.peach.conn.BBSZanPost;
import com.lc.peach.conn.Tomb2ListPost;
import com.lc.peach.entity.BBSBean;
import com.lc.peach.recycler.item.AdvertItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyBBSListActivity extends BaseActivity {
    /**
     * Built in initView. Both the list callback in initDate and the per-row request callbacks
     * reach the rows through this field.
     */
    BaseQuickAdapter<BBSBean, BaseViewHolder> adapter;
    @BindView(R.id.rv)
    RecyclerView       rv;
    @BindView(R.id.pull)
    SmartRefreshLayout pull;
    /**
     * On page 1 this is replaced by the server's data list and handed to the adapter, and later
     * pages are appended to it. The item-click handler looks posts up here by position.
     */
    List<BBSBean>      list = new ArrayList<>();
    /**
     * page is the page last requested or loaded, and total is the server's post count. onLoadMore
     * compares the two to decide whether another page exists.
     */
    int                page = 1, total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bbs_list);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName("我的帖子");
        initDate();
        rv.setAdapter(adapter = new BaseQuickAdapter<BBSBean, BaseViewHolder>(R.layout.item_tomb_2) {
            @Override
            protected void convert(BaseViewHolder holder, BBSBean item) {
                // The avatar URL is loaded into the row's header image through Glide.
                Glide.with(context).load(item.avatar).into((ImageView) holder.getView(R.id.iv_header));
                holder.setText(R.id.tv_name, item.nickname)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_time, item.human_date)
                        .setText(R.id.tv_zan, item.praise_num + "")
                        .setText(R.id.tv_msg, item.eval_num + "");
                ImageView img = holder.getView(R.id.iv_zan);
                // Only is_praise == 1 shows the liked icon; any other value shows the unliked one.
                img.setImageResource(item.is_praise == 1 ? R.mipmap.ic_zan_1 : R.mipmap.ic_zan_0);
                // For other users' posts the delete button is made fully transparent rather than
                // hidden, so it can still receive taps. The is_own check in its click handler is
                // what stops the delete.
                holder.getView(R.id.tv_del).setAlpha(item.is_own == 1 ? 1.0f : 0.0f);
                VideoView videoView = holder.getView(R.id.video);
                if (item.video == null || item.video.isEmpty())
                    videoView.setVisibility(View.GONE);
                else videoView.setVisibility(View.VISIBLE);
                // The URI is set even when the view is GONE, so a row recycled from a post with a
                // video is reset here; a null video string clears the URI instead.
                videoView.setVideoURI(item.video == null ? null : Uri.parse(item.video));
                videoView.requestFocus();
                // Once prepared, the video is muted and started, so videos play silently in the
                // list.
                videoView.setOnPreparedListener(mp -> {
                    mp.setVolume(0, 0);
                    videoView.start();
                });
                videoView.setOnCompletionListener(mp -> {
                });
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The raw video string is passed on under the "url" extra, even when it is
                        // null.
                        startActivity(new Intent(MyBBSListActivity.this, FullVideoActivity.class)
                                .putExtra("url", item.video));
                    }
                });
                holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // only the author's own posts can be deleted
                        if (item.is_own != 1) return;
                        // Deletes by moments_id. The request runs with the application context,
                        // not the activity.
                        new BBSDelPost(item.moments_id, new AsyCallBack<BBSDelPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, BBSDelPost.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                // The row is found again by object identity at the time of the
                                // response, not by the bound position, so rows removed or added in
                                // the meantime do not shift the target.
                                adapter.remove(adapter.getData().indexOf(item));
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);

                                ToastUtils.showShort(toast);
                            }
                        }).execute(MyApplication.getContext());
                    }
                });
                holder.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends "2" when the post is already liked and "1" otherwise, so each tap
                        // asks for the opposite state.
                        new BBSZanPost(item.is_praise == 1 ? "2" : "1", item.moments_id, new AsyCallBack<BBSZanPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, BBSZanPost.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                // praise_num must be updated before is_praise flips on the next
                                // line, because both read the old is_praise. Example: liked with 5
                                // likes gives 4 likes and is_praise 0.
                                item.praise_num = item.is_praise == 1 ? item.praise_num - 1 : item.praise_num + 1;
                                item.is_praise = item.is_praise == 1 ? 0 : 1;
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                ToastUtils.showShort(toast);
                            }
                        }).execute(context);
                    }
                });
                RecyclerView pic_rv = holder.getView(R.id.pic_rv);
                // A new picture adapter is built on every bind and filled with this post's
                // multiple_file URLs.
                BaseQuickAdapter<String, BaseViewHolder> picadapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                        Glide.with(MyApplication.getContext()).load(item).into((ImageView) holder.getView(R.id.pic));
                    }
                };
                pic_rv.setAdapter(picadapter);
                picadapter.setNewData(item.multiple_file);
                picadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Builds an AdvertItem whose pics and list both point to one PicItem list,
                        // with each id set to the index. The tapped position is sent along so the
                        // viewer can open at that picture.
                        AdvertItem shop_goods = new AdvertItem();
                        ArrayList<AdvertItem.PicItem> items = new ArrayList<>();
                        for (int i = 0; i < item.multiple_file.size(); i++) {
                            // PicItem is an inner class, so each one needs an enclosing AdvertItem
                            // instance.
                            AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
                            picItem.id = i + "";
                            picItem.picUrl = item.multiple_file.get(i);
                            items.add(picItem);
                        }
                        shop_goods.pics = items;
                        shop_goods.list = items;
                        mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class).putExtra("position", position).putExtra("shop_goods", shop_goods));
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the moments_id of the post at this position in
                // list.
                startActivity(new Intent(MyApplication.getContext(), BBSDetailActivity.class)
                        .putExtra("id", list.get(position).moments_id));
            }
        });
        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pages hold 10 posts each
                if (total > page * 10) {
                    page++;
                    initDate();
                    // Load-more finishes at once, before the next page arrives; a failed request
                    // steps page back in onFail.
                    pull.finishLoadMore();
                    return;
                }
                pull.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh finishes at once, like load-more, before the first page arrives.
                page = 1;
                initDate();
                pull.finishRefresh();
            }
        });
    }

    private void initDate() {
        // Each call builds a new request, so the page value is taken at the moment initDate runs.
        Tomb2ListPost post = new Tomb2ListPost(new AsyCallBack<Tomb2ListPost.Info>() {
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Undoes the page++ from onLoadMore, so the next load-more retries the same page.
                // Page 1 never drops to 0.
                if (page > 1) page--;
                ToastUtils.showShort(toast);
            }

            @Override
            public void onSuccess(String toast, int type, Tomb2ListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // The server's current_page and total overwrite the local counters after every
                // success.
                page = info.result.current_page;
                total = info.result.total;
                if (page == 1) {
                    // Page 1 swaps in a fresh list object, which drops any rows from earlier
                    // pages. Later pages grow that same object in place.
                    list = info.result.data;
                    adapter.setNewData(list);
                } else {
                    list.addAll(info.result.data);
                    adapter.notifyDataSetChanged();
                }
                // An empty result hides the RecyclerView entirely instead of showing an empty
                // list.
                if (list.size() == 0)
                    rv.setVisibility(View.GONE);
                else rv.setVisibility(View.VISIBLE);
            }
        });
        // Every request carries the is_own flag "1" together with the current page number.
        post.is_own = "1";
        post.page = page;
        post.execute(context);
    }

}
