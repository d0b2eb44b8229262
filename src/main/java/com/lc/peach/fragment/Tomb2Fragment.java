/*
 * Shows a searchable, paged feed of posts with avatars, text, looping muted videos, picture grids,
 * likes and deletion of one's own posts. initDate is the single loader: it sends the search text
 * and the page field, then replaces the list on page 1 or appends on later pages. Refresh, search,
 * resume and a successful delete each reset page to 1 before calling it. Load-more raises page
 * first and onFail lowers it again. Row taps open the user profile, full-screen video, post
 * details or a picture viewer.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.activity.BBSDetailActivity;
import com.lc.peach.activity.FullVideoActivity;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.activity.OutBBSActivity;
import com.lc.peach.activity.UserInfoActivity;
import com.lc.peach.conn.BBSDelPost;
import com.lc.peach.conn.BBSZanPost;
import com.lc.peach.conn.Tomb2ListPost;
import com.lc.peach.entity.BBSBean;
import com.lc.peach.recycler.item.AdvertItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class Tomb2Fragment extends AppV4Fragment{

    @Override
    protected int layoutId() {
        return R.layout.fragment_tomb_2;
    }

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_out)
    TextView outTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pull)
    SmartRefreshLayout pull;
    /**
     * Feed adapter; row clicks read from list, which is the same object the adapter shows after
     * setNewData.
     */
    BaseQuickAdapter<BBSBean, BaseViewHolder> adapter;
    @BindView(R.id.ed_search)
    EditText searchEd;
    @BindView(R.id.tv_search)
    TextView searchTv;

    /**
     * Rows currently shown; page 1 results replace this reference, and later pages are appended to
     * it.
     */
    List<BBSBean> list = new ArrayList<>();
    /**
     * page is the last requested or loaded page and total is the server's item count; onLoadMore
     * compares the two.
     */
    int page = 1, total;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleName.setText("相亲广场");

        outTv.setVisibility(View.VISIBLE);
        outTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), OutBBSActivity.class));
            }
        });

        // Runs before the adapter below is assigned; the callback uses adapter only when the reply
        // arrives.
        initDate();

        rv.setAdapter(adapter = new BaseQuickAdapter<BBSBean, BaseViewHolder>(R.layout.item_tomb_2) {
            @Override
            protected void convert(BaseViewHolder helper, BBSBean item) {
                Glide.with(getActivity()).load(item.avatar).placeholder(R.mipmap.my_default_big).into((ImageView) helper.getView(R.id.iv_header));

                helper.setText(R.id.tv_name, item.nickname)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_time, item.human_date)
                        .setText(R.id.tv_zan, item.praise_num + "")
                        .setText(R.id.tv_msg, item.eval_num + "");

                ImageView imageView = helper.getView(R.id.iv_zan);
                // Filled icon when the viewer already liked the post.
                imageView.setImageResource(item.is_praise==1?R.mipmap.ic_zan_1:R.mipmap.ic_zan_0);

                // Alpha 0 hides the delete label on others' posts but leaves it clickable, so the
                // click handler checks is_own again.
                helper.getView( R.id.tv_del ).setAlpha(item.is_own == 1?1:0);

                helper.getView(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       startActivity( new Intent( getActivity(),UserInfoActivity.class )
                       .putExtra( "mid",item.member_id ).putExtra( "bid",item.blind_member_id ) );
                    }
                });

                VideoView videoView = helper.getView(R.id.video);
                // Rows without a video URL hide the player; the listeners below are still set on
                // every bind.
                if (item.video!=null&&!item.video.isEmpty()){
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideoURI( Uri.parse( item.video ) );
                }else {
                    videoView.setVisibility(View.GONE);
                }
                videoView.requestFocus();
                // The video plays muted and restarts on completion, which gives a silent loop.
                videoView.setOnPreparedListener(player -> {
                    player.setVolume(0, 0);
                    videoView.start();
                });
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoView.start();
                    }
                });
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to the completion listener and VideoView shows no error dialog.
                        return true;
                    }
                });
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity( new Intent( getActivity(),FullVideoActivity.class).putExtra( "url",item.video ) );
                    }
                });

                helper.getView( R.id.tv_del ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the viewer's own posts can be deleted.
                        if (item.is_own==0)return;
                        new BBSDelPost(item.moments_id, new AsyCallBack<BBSDelPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, BBSDelPost.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                // After a deletion the feed reloads from page 1, so positions and
                                // totals match the server.
                                page = 1;
                                initDate();
                            }
                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                ToastUtils.showShort( toast );
                            }
                        }).execute( getContext() );
                    }
                });

                helper.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends "2" to undo an existing like and "1" to add one.
                        new BBSZanPost(item.is_praise==1?"2":"1", item.moments_id, new AsyCallBack<BBSZanPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, BBSZanPost.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                // Updates the row locally instead of reloading: a liked post with
                                // 5 likes becomes unliked with 4.
                                item.praise_num = item.is_praise==1?item.praise_num-1:item.praise_num+1;
                                item.is_praise = item.is_praise==1?0:1;
                                adapter.notifyDataSetChanged();
                            }
                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                ToastUtils.showShort(toast);
                            }
                        }).execute(getActivity());
                    }
                });

                RecyclerView pic_recyclerView = helper.getView(R.id.pic_rv);
                // Each bind builds a new picture adapter for the row's nested grid.
                BaseQuickAdapter<String,BaseViewHolder> picAdapter = new BaseQuickAdapter<String, BaseViewHolder>( R.layout.item_pic ) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        Glide.with( getContext() ).load( item ).into( (ImageView) helper.getView(R.id.pic ));
                    }
                };
                pic_recyclerView.setAdapter( picAdapter );

                picAdapter.setNewData( item.multiple_file );
                picAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        AdvertItem advertItemInner = new AdvertItem();
                        ArrayList<AdvertItem.PicItem> picList = new ArrayList<>();
                        // Copies every picture URL into a PicItem whose id is its index; pics and
                        // list then receive the same list.
                        for (int i = 0; i < item.multiple_file.size(); i++) {
                            AdvertItem.PicItem inner = new AdvertItem().new PicItem();
                            inner.id = "" + i;
                            inner.picUrl = item.multiple_file.get(i);
                            Log.e("---ssss",item.multiple_file.get(i)+"???");
                            picList.add(inner);
                        }
                        advertItemInner.pics = picList;
                        advertItemInner.list = picList;

                        // The tapped picture's index goes in "position" and the whole set in
                        // "shop_goods".
                        mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class).putExtra("position", position).putExtra("shop_goods", advertItemInner));
                    }
                } );
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped post's moments_id.
                startActivity( new Intent( getContext(),BBSDetailActivity.class ).putExtra( "id",list.get( position ).moments_id ) );
            }
        });

        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page size is taken as 10: with total 25, page 2 goes on to page 3 (25 > 20), and
                // page 3 stops there (25 > 30 is false).
                if (total > page * 10) {
                    page += 1;
                    initDate();
                    // The indicator is closed right after the request is sent, not when its reply
                    // arrives.
                    pull.finishLoadMore();
                } else {
                    pull.finishLoadMoreWithNoMoreData();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initDate();
                pull.finishRefresh();
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                initDate();
            }
        });
    }

    private void initDate() {
        Tomb2ListPost post = new Tomb2ListPost(new AsyCallBack<Tomb2ListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Tomb2ListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // The server's page and total overwrite the local values, so the next onLoadMore
                // compares against this reply.
                page=info.result.current_page;
                total=info.result.total;

                // Page 1 swaps in the new list object; later pages append to it and only notify
                // the adapter.
                if (page == 1) {
                    list = info.result.data;
                    adapter.setNewData(list);
                } else {
                    list.addAll( info.result.data );
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Reverts the increment from onLoadMore, so a retry requests the same page again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(toast);
            }
        });
        // The current search text is sent with every load, including refresh and paging.
        post.keywords=searchEd.getText().toString();
        post.page=page;
        post.execute(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1, including the first show after
        // onActivityCreated.
        page = 1;
        initDate();
    }
}
