/*
 * Shows one post's detail screen: author header, text, image grid, optional looping video, like
 * state and a reply list, all filled by iniData from one BBSDetPost request keyed by the intent
 * extra "id". Liking (onClick) and commenting (requestEva) each send their own request and, on
 * success, call iniData again, so the whole screen is redrawn from fresh server data. iniData also
 * stores is_praise and to_id, which the like toggle and the comment request read later, so both
 * depend on a load having succeeded. The delete and avatar handlers are attached only inside a
 * successful load.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.conn.BBSDelPost;
import com.lc.peach.conn.BBSDetPost;
import com.lc.peach.conn.BBSEvaPost;
import com.lc.peach.conn.BBSZanPost;
import com.lc.peach.entity.EvaBean;
import com.lc.peach.recycler.item.AdvertItem;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

// 帖子详情
public class BBSDetailActivity extends BaseActivity {
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_header)
    ImageView headerIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.tv_zan)
    TextView zanTv;
    @BindView(R.id.tv_msg)
    TextView msgTv;
    @BindView(R.id.tv_del)
    TextView delTv;
    @BindView(R.id.tv_replay_num)
    TextView replayNumTv;
    @BindView(R.id.iv_zan)
    ImageView zanIv;
    @BindView(R.id.ed_send)
    EditText searchEd;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Adapter for the post's image URLs; its data is replaced on every detail load and is also the
     * source for the full-screen viewer's picture list.
     */
    BaseQuickAdapter<String, BaseViewHolder> picAdapter;
    BaseQuickAdapter<EvaBean, BaseViewHolder> adapter;
    /**
     * Reply data behind the reply adapter; on page 1 iniData replaces this reference with the
     * server's list, so later addAll calls append to that list.
     */
    List<EvaBean> list = new ArrayList<>();
    /**
     * Reply page sent with the detail request. It is reset to 1 before a like reload and
     * overwritten by the server's current_page after every load; total is recorded from the same
     * response.
     */
    int page = 1, total;
    /**
     * Sent as to_member_id with a new comment; set to the post author's member_id after each load
     * and empty until the first one succeeds.
     */
    String to_id = "";
    /**
     * Last like state from the server, where 1 means liked; it decides whether the like request
     * sends "2" or "1" and which icon is shown after it succeeds.
     */
    int is_praise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_detail);
        // initView binds the views, so it has to run after setContentView has inflated the layout.
        initView();
    }

    @OnClick({R.id.iv_zan, R.id.tv_zan})
    public void onClick(View v) {
        // Both the heart icon and the count text route here. The request sends "2" when already
        // liked and "1" otherwise, e.g. is_praise 1 sends "2".
        if (v.getId() == R.id.iv_zan || v.getId() == R.id.tv_zan) {
            new BBSZanPost(is_praise == 1 ? "2":"1", getIntent().getStringExtra("id"), new AsyCallBack<BBSZanPost.Info>() {
                @Override
                public void onSuccess(String toast, int what, BBSZanPost.Info info) throws Exception {
                    super.onSuccess(toast, what, info);
                    ToastUtils.showShort(toast);
                    // The icon is flipped from the state before the request; the reload below then
                    // sets it again from the server's is_praise.
                    if (is_praise == 0)
                        zanIv.setImageResource(R.mipmap.ic_zan_1);
                    else
                        zanIv.setImageResource(R.mipmap.ic_zan_0);
                    // Back to the first page so the reload replaces the reply list instead of
                    // appending to it.
                    page = 1;
                    iniData();
                }

                @Override
                public void onFail(String fail, int what) throws Exception {
                    super.onFail(fail, what);
                    ToastUtils.showShort(fail);
                }
            }).execute(context);
        }
    }

    public void initView() {
        // Binding comes first because every later line uses the injected views.
        ButterKnife.bind(this);
        setTitleName("详情");
        picRv.setAdapter(picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(BBSDetailActivity.this).load(item).into((ImageView) helper.getView(R.id.pic));
            }
        });
        //图片点击事件
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the payload for the full-screen viewer: one PicItem per image, with its
                // index as id ("0", "1", ...), plus the tapped position so the viewer opens on
                // that image.
                AdvertItem advertItem = new AdvertItem();
                ArrayList<AdvertItem.PicItem> list = new ArrayList<>();
                for (int i = 0; i < picAdapter.getData().size(); i++) {
                    // PicItem is an inner class, so each one is created through a new AdvertItem
                    // instance.
                    AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
                    picItem.id = (i+"");

                    picItem.picUrl = (picAdapter.getData().get(i));
                    list.add(picItem);
                }
                advertItem.pics = list;
                // The same list object is assigned to both pics and list.
                advertItem.list = list;
                startActivity(new Intent(BBSDetailActivity.this, MedioPhoneActivity.class).putExtra("position",position).putExtra("shop_goods", advertItem));
            }
        });
        rv.setAdapter(adapter = new BaseQuickAdapter<EvaBean, BaseViewHolder>(R.layout.item_bbs_eva) {
            @Override
            protected void convert(BaseViewHolder helper, EvaBean item) {
                Glide.with(BBSDetailActivity.this).load(item.avatar).into((ImageView) helper.getView(R.id.iv_header));
                helper.setText(R.id.tv_name, item.nickname)
                        .setText(R.id.tv_time, item.human_date)
                        .setText(R.id.tv_content, item.content);
            }
        });
        // Starts with the empty field list; the first successful load swaps in the server's list.
        adapter.setNewData(list);

        // First load, asking for reply page 1.
        iniData();
        //键盘发送评论
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts, and empty text shows a prompt instead.
                // Returning false leaves the event to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(searchEd.getText().toString())) {
                        requestEva();
                    } else {
                        ToastUtils.showShort("请输入评论内容");
                    }
                }
                return false;
            }
        });
        // The send button applies the same empty-text check as the keyboard action.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(searchEd.getText().toString())) {
                    requestEva();
                } else {
                    ToastUtils.showShort("请输入评论内容");
                }

            }
        });
    }

    /**
     * Posts the typed comment on this post. On success it clears the input and reloads the screen,
     * using whatever page value the last response set.
     */
    private void requestEva() {
        BBSEvaPost evaPost = new BBSEvaPost(new AsyCallBack<BBSEvaPost.Info>() {

            @Override
            public void onSuccess(String toast, int what, BBSEvaPost.Info info) throws Exception {
                super.onSuccess(toast, what, info);
                searchEd.setText("");
                ToastUtils.showShort(toast);
                iniData();
            }

            @Override
            public void onFail(String fail, int what) throws Exception {
                super.onFail(fail, what);
                ToastUtils.showShort(fail);
            }
        });
        // The fields are set after the callback is built and read the input at call time; to_id is
        // the author id from the last load.
        evaPost.content = searchEd.getText().toString();
        evaPost.moments_id =getIntent().getStringExtra("id");
        evaPost.to_member_id = to_id;
        evaPost.execute(context);
    }

    private void iniData() {
        // One response fills the whole screen. The listeners created inside capture this
        // response's info, so each tap acts on the data from the most recent load.
        BBSDetPost detPost = new BBSDetPost(new AsyCallBack<BBSDetPost.Info>() {
            @Override
            public void onSuccess(String toast, int what, BBSDetPost.Info info) throws Exception {
                super.onSuccess(toast, what, info);
                Glide.with(context).load(info.result.avatar).into(headerIv);
                nameTv.setText(info.result.nickname);
                timeTv.setText(info.result.human_date);
                contentTv.setText(info.result.content);
                picAdapter.setNewData(info.result.multiple_file);
                // Concatenating with "" turns the number into text.
                zanTv.setText("" + info.result.praise_num);
                msgTv.setText(info.result.eval_num);
                // The delete label is hidden by alpha 0, not by visibility, so it still receives
                // taps; the is_own check in its listener makes those taps do nothing.
                delTv.setAlpha(info.result.is_own == 1 ? 1.0f : 0.0f);
                zanIv.setImageResource(info.result.is_praise == 1 ? R.mipmap.ic_zan_1 : R.mipmap.ic_zan_0);
                replayNumTv.setText(info.result.eval_num + "条回复");
                // Stored for the next like toggle.
                is_praise = info.result.is_praise;

                headerIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A status of 2 opens VipPayActivity instead of the author's profile.
                        if (info.result.status==2){
                            startActivity(new Intent(BBSDetailActivity.this, VipPayActivity.class));
                            return;
                        }
                        startActivity(new Intent(BBSDetailActivity.this, UserInfoActivity.class)
                                .putExtra("mid",info.result.member_id)
                                .putExtra("bid",info.result.blind_member_id)
                        );
                    }
                });

                delTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards the delete label, which stays tappable even while transparent.
                        if (info.result.is_own == 0) {
                            return;
                        }
                        BBSDelPost delPost = new BBSDelPost(info.result.moments_id, new AsyCallBack<BBSDelPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int what, BBSDelPost.Info info) throws Exception {
                                super.onSuccess(toast, what, info);
                                // The post is gone, so the detail screen closes.
                                finish();
                            }

                            @Override
                            public void onFail(String fail, int what) throws Exception {
                                super.onFail(fail, what);
                                ToastUtils.showShort(fail);
                            }
                        });
                        delPost.execute(context);
                    }
                });
                // Replies posted next are addressed to the post's author.
                to_id = info.result.member_id;
                page = info.result.discuss_list.current_page;
                total = info.result.discuss_list.total;
                // Page 1 replaces both the field and the adapter data with the server list; any
                // other page appends to the current list and refreshes.
                if (page == 1) {
                    list = info.result.discuss_list.data;
                    adapter.setNewData(list);
                } else {
                    list.addAll(info.result.discuss_list.data);
                    adapter.notifyDataSetChanged();
                }

                // The video view is shown only for a non-null, non-empty URL and is hidden
                // otherwise.
                if (info.result.video != null && !info.result.video.isEmpty()){
                    video.setVisibility(View.VISIBLE);
                }else {
                    video.setVisibility(View.GONE);
                }
                Uri url = info.result.video != null ? Uri.parse(info.result.video) : null;
                video.setVideoURI(url);
                video.requestFocus();
                // Playback starts once the video is prepared, and restarting it on completion
                // makes it loop.
                video.setOnPreparedListener(mp -> video.start());//首次加载完成事件
                video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //循环播放
                        video.start();
                    }
                });
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener, which would restart playback.
                video.setOnErrorListener((mp, what1, extra) -> true);


                video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the inline video opens the same address in FullVideoActivity
                        // under the "url" extra, as the String that FullVideoActivity reads.
                        startActivity(new Intent(BBSDetailActivity.this, FullVideoActivity.class).putExtra("url",info.result.video));
                    }
                });
            }

            @Override
            public void onFail(String fail, int what) throws Exception {
                super.onFail(fail, what);
                ToastUtils.showShort(fail);
            }
        });
        // The request is keyed by the "id" extra and the current page, and runs with the activity
        // as its context.
        detPost.moments_id = getIntent().getStringExtra("id");
        detPost.page = page;
        detPost.execute(this);
    }
}
