/*
 * Shows another member's profile: a photo banner with a position counter, the profile fields, and
 * a paged list of that member's posts with like, delete, video and picture viewers. onCreate calls
 * initView, which binds the views, wires the adapters and listeners and sends TombUserPost for the
 * profile. It then calls iniData, which sends Tomb2ListPost for the current page of posts. The
 * intent extra "mid" names the viewed member for every request, and "bid" goes only to the profile
 * request. The profile callback fills name, headStr, jy, bei and banners, which the chat button
 * later forwards to MSGListActivity.
 */
package com.lc.peach.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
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
import com.lc.peach.conn.MSGJYPost;
import com.lc.peach.conn.Tomb2ListPost;
import com.lc.peach.conn.TombUserPost;
import com.lc.peach.conn.VipCanChatPost;
import com.lc.peach.entity.BBSBean;
import com.lc.peach.eventbus.EventJY;
import com.lc.peach.recycler.item.AdvertItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {

/**
 * These views are bound by ButterKnife.bind in initView and stay null until then, so nothing may
 * touch them before initView runs.
 */
@BindView(R.id.tv_name)
TextView nameTv;
@BindView(R.id.tv_nick)
TextView nickTv;
@BindView(R.id.tv_wx_code)
TextView nwxcodeTv;
@BindView(R.id.tv_copy)
TextView tvCopy;
@BindView(R.id.tv_id)
TextView idTv;
@BindView(R.id.iv_header)
ImageView headerIv;
@BindView(R.id.pull)
SmartRefreshLayout pull;
@BindView(R.id.banner)
Banner banner;
@BindView(R.id.number_tv)
TextView numberTv;
@BindView(R.id.tv_grade)
TextView gradeTv;
@BindView(R.id.tv_age)
TextView ageTv;
@BindView(R.id.tv_sex)
TextView sexTv;
@BindView(R.id.tv_birth)
TextView birthTv;
@BindView(R.id.tv_jiaoyou)
TextView tvJiaoyou;
@BindView(R.id.tv_education)
TextView educationTv;
@BindView(R.id.tv_height)
TextView heightTv;
@BindView(R.id.tv_married)
TextView marriedTv;
@BindView(R.id.tv_income)
TextView incomeTv;
@BindView(R.id.tv_house)
TextView houseTv;
@BindView(R.id.tv_car)
TextView carTv;
@BindView(R.id.tv_work_address)
TextView workAddrTv;
@BindView(R.id.tv_house_address)
TextView houseAddrTv;
@BindView(R.id.tv_family)
TextView familyTv;
@BindView(R.id.tv_other)
TextView otherTv;
@BindView(R.id.bottom_ll)
LinearLayout bottomLl;
@BindView(R.id.rv)
RecyclerView rv;
@BindView(R.id.ll_jy)
LinearLayout jyLl;
@BindView(R.id.iv_msg_state)
ImageView IvMsgState;
@BindView(R.id.tv_msg_state)
TextView TvMsgState;
/**
 * The adapter for the post rows is created in initView. The callbacks for loading, liking and
 * deleting posts all redraw the list through it.
 */
BaseQuickAdapter<BBSBean, BaseViewHolder> adapter;
@BindView(R.id.msg_ll)
LinearLayout msgLl;

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_info);
    // initView must run before iniData because it binds rv and creates adapter, both of which the
    // post-list callback dereferences.
    initView();
    iniData();
}

/**
 * Holds the posts on screen. On page 1 the reference is replaced by the server's list and handed
 * to the adapter. Later pages are appended to that same object, so the addAll is what the adapter
 * sees on the next notifyDataSetChanged.
 */
List<BBSBean> list = new ArrayList<>();

/**
 * The page to request next. onRefresh resets it to 1, onLoadMore increments it, and each response
 * overwrites it with the server's current_page.
 */
int page = 1;

/**
 * The total post count from the last response. onLoadMore compares it with page * 10 to decide
 * whether another page exists.
 */
int total;

/**
 * Sends one request for the viewed member's posts at the current page. Page 1 replaces the list
 * and later pages append to it.
 */
private void iniData() {
    Tomb2ListPost post = new Tomb2ListPost(new AsyCallBack<Tomb2ListPost.Info>() {
        @Override
        public void onFail(String t, int e) throws Exception {
            super.onFail(t, e);
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(t);
        }

        @Override
        public void onSuccess(String toast, int type, Tomb2ListPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            // Taking the page back from the response keeps page equal to what the server actually
            // returned, which is what onLoadMore's check relies on.
            page = info.result.current_page;
            total = info.result.total;
            if (page == 1) {
                list = info.result.data;
                adapter.setNewData(list);
            } else {
                list.addAll(info.result.data);
                adapter.notifyDataSetChanged();
            }

            // The list view is hidden whenever no posts are held, for example when page 1 returns
            // an empty data array.
            if (list.size() == 0) {
                rv.setVisibility(View.GONE);
            } else {
                rv.setVisibility(View.VISIBLE);
            }
        }
    });
    // The "mid" extra identifies the member whose posts are listed.
    post.user_id = getIntent().getStringExtra("mid");

    post.page = page;

    // The request runs asynchronously, so page and list change only when onSuccess is called
    // later.
    post.execute(context);
}

@Override
protected void onDestroy() {
    super.onDestroy();
    // Cancels any toast still showing so it does not outlive the screen. onStop does the same.
    ToastUtils.cancel();
}

/**
 * Binds the views and sets up the post rows, the refresh and load-more handling, the profile
 * request, the banner counter and the chat button. It runs again after each successful mute
 * toggle, which repeats all of this, including a fresh profile request.
 */
public void initView() {

    ButterKnife.bind(this);

    setTitleName("用户主页");

    // convert runs for every row bind. All handlers below capture that row's item, so each click
    // acts on the post it was bound to.
    rv.setAdapter(adapter = new BaseQuickAdapter<BBSBean, BaseViewHolder>(R.layout.item_tomb_2) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, BBSBean item) {

            Glide.with(context).load(item.avatar).into((ImageView) holder.getView(R.id.iv_header));

            holder.setText(R.id.tv_name, item.nickname)
                    .setText(R.id.tv_content, item.content)
                    .setText(R.id.tv_time, item.human_date)
                    .setText(R.id.tv_zan, "" + item.praise_num)
                    .setText(R.id.tv_msg, "" + item.eval_num);

            ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(item.is_praise == 1 ? R.mipmap.ic_zan_1 : R.mipmap.ic_zan_0);

            // The delete control is made transparent, not removed, for posts the user does not
            // own. The click handler checks is_own again, so a tap on the invisible control does
            // nothing.
            holder.getView(R.id.tv_del).setAlpha(item.is_own == 1 ? 1 : 0);

            VideoView video1 = holder.getView(R.id.video);

            // The video view is shown only when the post has a non-empty video URL.
            if (item.video == null || item.video.isEmpty()) {
                video1.setVisibility(View.GONE);
            } else {
                video1.setVisibility(View.VISIBLE);
                video1.setVideoURI(Uri.parse(item.video));
            }

            video1.requestFocus();

            // Autoplay muted once the video is ready
            video1.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setVolume(0, 0);
                video1.start();
            });

            video1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });

            // Returning true marks every playback error as handled, so VideoView shows no error
            // dialog and the completion listener is not called for it.
            video1.setOnErrorListener((mediaPlayer, i, i1) -> true);

            video1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the video opens it full screen, passing the post's URL as "url".
                    startActivity(new Intent(UserInfoActivity.this, FullVideoActivity.class)
                            .putExtra("url", item.video));
                }
            });
            holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second guard so posts the user doesn't own can never send a delete.
                    if (item.is_own != 1) {
                        return;
                    }
                    new BBSDelPost(item.moments_id, new AsyCallBack<BBSDelPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, BBSDelPost.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // The row is found by looking the item up in the adapter's data, not
                            // by holder position, because positions shift after removals. If the
                            // item is already gone the result is -1 and nothing is removed.
                            int index = adapter.getData().indexOf(item);
                            if (index >= 0) {
                                adapter.remove(index);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String t, int e) throws Exception {
                            super.onFail(t, e);
                            ToastUtils.showShort(t);
                        }
                    }).execute(MyApplication.getContext());
                }
            });

            holder.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends "2" when the post is already liked and "1" otherwise, toggling the
                    // like on the server.
                    new BBSZanPost(item.is_praise == 1 ? "2" : "1", item.moments_id,
                            new AsyCallBack<BBSZanPost.Info>() {
                                @Override
                                public void onSuccess(String toast, int type, BBSZanPost.Info info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // The count must change before the flag flips because it reads
                                    // the old flag. For example, praise_num 5 with is_praise 1
                                    // becomes 4 with is_praise 0, with no refetch.
                                    item.praise_num = item.is_praise == 1 ? item.praise_num - 1 : item.praise_num + 1;
                                    item.is_praise = item.is_praise == 1 ? 0 : 1;
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String t, int e) throws Exception {
                                    super.onFail(t, e);
                                    ToastUtils.showShort(t);
                                }
                            }).execute(context);
                }
            });

            // This local rv shadows the activity's post list and refers to the nested picture grid
            // inside this row.
            RecyclerView rv = holder.getView(R.id.pic_rv);

            BaseQuickAdapter<String, BaseViewHolder> picAdapter;

            // A new picture adapter is created on every bind, so the grid always shows this row's
            // multiple_file.
            rv.setAdapter(picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic) {
                @Override
                protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {

                    Glide.with(MyApplication.getContext()).load(s).into((ImageView) baseViewHolder.getView(R.id.pic));
                }
            });

            picAdapter.setNewData(item.multiple_file);

            picAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    AdvertItem advertItem = new AdvertItem();
                    ArrayList<AdvertItem.PicItem> list1 = new ArrayList<>();
                    // Every picture of the post becomes a PicItem whose id is its index. The
                    // tapped index i is passed as "position", so tapping the third of four
                    // pictures opens the viewer at position 2.
                    for (int j = 0; j < item.multiple_file.size(); j++) {
                        // PicItem is an inner class, so each instance needs an enclosing
                        // AdvertItem. A separate one is created only for that purpose.
                        AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
                        picItem.id = String.valueOf(j);
                        picItem.picUrl = item.multiple_file.get(j);
                        list1.add(picItem);
                    }
                    // pics and list both point to the same ArrayList handed to MedioPhoneActivity.
                    advertItem.pics = list1;
                    advertItem.list = list1;
                    mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class).putExtra("position", i).putExtra("shop_goods", advertItem));
                }
            });
        }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Indexing list works because list is the list handed to setNewData, so the tapped
            // position matches the same post.
            startActivity(new Intent(MyApplication.getContext(), BBSDetailActivity.class)
                    .putExtra("id", list.get(i).moments_id));
        }
    });

    pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            // More pages are assumed while total exceeds page * 10, which means ten posts per
            // page. With total 25: page 1 loads page 2 (25 > 10), page 2 loads page 3 (25 > 20),
            // and page 3 stops because 25 is not above 30, showing the no-more-data footer. The
            // footer closes as soon as the request is sent, not when it returns.
            if (total > (page * 10)) {
                page++;
                iniData();
                pull.finishLoadMore();
            } else {
                pull.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            // Refresh goes back to page 1, so the response replaces the whole list instead of
            // appending.
            page = 1;
            iniData();
            pull.finishRefresh();
        }
    });


    // Loads the viewed member's profile using the "mid" and "bid" extras. Everything in the header
    // and the mute toggle is filled from this response.
    new TombUserPost(getIntent().getStringExtra("mid"), getIntent().getStringExtra("bid"), new AsyCallBack<TombUserPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, TombUserPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);

            // banners is replaced by the server's list. The page listener reads banners.size(), so
            // the counter always uses the most recently assigned list.
            banners = info.result.multiple_file;

            setBanners(UserInfoActivity.this, UserInfoActivity.this, banner, banners);

            Glide.with(UserInfoActivity.this).load(info.result.avatar).into(headerIv);

            headStr = info.result.avatar;

            gradeTv.setText(info.result.grade_title);

            // The grade badge is hidden when grade_title is null or empty.
            if (info.result.grade_title == null || info.result.grade_title.isEmpty()) {
                gradeTv.setVisibility(View.GONE);
            } else {
                gradeTv.setVisibility(View.VISIBLE);
            }

            idTv.setText("ID：" + info.result.member_id);
            nickTv.setText(info.result.nickname);
            setTitleName(info.result.nickname);
            // name and headStr are kept for the chat screen. They stay "" and null until this
            // response arrives.
            name = info.result.nickname;
            nameTv.setText("（" + info.result.truename + "）");
            // isEmpty is called directly on wechat_code, jiaoyou and other, so the response must
            // supply them non-null. An empty value shows the placeholder label.
            nwxcodeTv.setText("微信号：" + (info.result.wechat_code.isEmpty() ? "无" : info.result.wechat_code));

            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the raw wechat_code to the clipboard, even when the label shows the
                    // placeholder.
                    ClipboardManager cmb = (ClipboardManager) MyApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText(info.result.wechat_code);

                    ToastUtils.showShort("复制成功");
                }
            });
            ageTv.setText(info.result.age + "岁");
            // sex 1 maps to the first label, and every other value, including 0, maps to the
            // second.
            sexTv.setText(info.result.sex == 1 ? "男生" : "女生");
            tvJiaoyou.setText(info.result.jiaoyou.isEmpty() ? "无" : info.result.jiaoyou);
            educationTv.setText(info.result.education);
            birthTv.setText(info.result.birthday);
            heightTv.setText(info.result.height);
            marriedTv.setText(info.result.marriage);
            incomeTv.setText(info.result.income);
            houseTv.setText(info.result.house);
            carTv.setText(info.result.car);
            workAddrTv.setText(info.result.work_address);
            houseAddrTv.setText(info.result.home_address);
            familyTv.setText(info.result.family);
            otherTv.setText(info.result.other.isEmpty() ? "无" : info.result.other);

            // Hide chat and mute controls on one's own profile
            if (info.result.member_id.equals(MyApplication.basePreferences.readUid())) {
                // The comparison uses the member_id from the response against the stored uid, so
                // it only takes effect once the profile has loaded.
                bottomLl.setVisibility(View.GONE);
                msgLl.setVisibility(View.GONE);
            }

            // The counter starts at the first slide. onPageSelected then shows index plus one, so
            // index 2 of 5 reads "3/5".
            numberTv.setText("1" + "/" + banners.size());

            headerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvertItem advertItem = new AdvertItem();
                    ArrayList<AdvertItem.PicItem> list = new ArrayList<>();
                    // Tapping the avatar opens the viewer with a single picture at position 0.
                    AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
                    picItem.id = "1";
                    picItem.picUrl = info.result.avatar;
                    list.add(picItem);
                    advertItem.pics = list;
                    advertItem.list = list;
                    startActivity(new Intent(UserInfoActivity.this, MedioPhoneActivity.class)
                            .putExtra("position", 0).putExtra("shop_goods", advertItem));
                }
            });

            // jy and bei are stored for the chat screen. is_banned also decides the mute control's
            // icon, label and colour below.
            bei = info.result.is_banned_bei;
            jy = info.result.is_banned;

            // is_banned 1 shows the lift-mute state. Any other value shows the mute state.
            if (info.result.is_banned == 1) {
                IvMsgState.setImageResource(R.mipmap.ic_msg_yes);
                TvMsgState.setText("解禁");
                TvMsgState.setTextColor(Color.parseColor("#01C36A"));
            } else {
                IvMsgState.setImageResource(R.mipmap.ic_msg_no);

                TvMsgState.setText("禁言");
                TvMsgState.setTextColor(Color.parseColor("#BBBBBB"));
            }

            jyLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends "2" to lift a mute and "1" to impose one, based on the is_banned from
                    // this profile response. On success, initView reruns to fetch the profile
                    // again and redraw the toggle, and an EventJY is posted on the default
                    // EventBus for any listening screens.
                    new MSGJYPost(getIntent().getStringExtra("mid"), info.result.is_banned == 1 ? "2" : "1",
                            new AsyCallBack<MSGJYPost.Info>() {
                                @Override
                                public void onSuccess(String toast, int type, MSGJYPost.Info info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    ToastUtils.showShort(toast);

                                    initView();
                                    adapter.setNewData(list);

                                    EventBus.getDefault().post(new EventJY());
                                }

                                @Override
                                public void onFail(String t, int e) throws Exception {
                                    super.onFail(t, e);

                                    ToastUtils.showShort(t);
                                }
                            }
                    ).execute(context);
                }
            });

        }

        @Override
        public void onFail(String t, int e) throws Exception {
            super.onFail(t, e);
            ToastUtils.showShort(t);
        }
    }).execute(context);

    // Keeps the "current/total" counter in step with the slide the user swipes to.
    banner.addOnPageChangeListener(new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            numberTv.setText((i + 1) + "/" + banners.size());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    });

    msgLl.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Asks the server whether the current member may chat with the viewed one. Only when
            // allow_chat is true does it open MSGListActivity with the profile values captured
            // earlier. Otherwise it cancels any visible toast and shows the server's message.
            VipCanChatPost post = new VipCanChatPost(new AsyCallBack<VipCanChatPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, VipCanChatPost.Info info) throws Exception {
                    super.onSuccess(toast, type, info);

                    if (info.getResult().isAllow_chat()) {
                        // If the profile response has not arrived yet, name is still "", headStr
                        // is null, and jy and bei are 0.
                        startActivity(new Intent(context, MSGListActivity.class)
                                .putExtra("id", getIntent().getStringExtra("mid"))
                                .putExtra("tid", "")
                                .putExtra("store", "0")
                                .putExtra("name", name)
                                .putExtra("blind", 1)
                                .putExtra("to_member_avatar", headStr)
                                .putExtra("jy", jy)
                                .putExtra("bei", bei)
                        );
                    } else {
                        ToastUtils.cancel();
                        ToastUtils.showShort(info.getMessage());
                    }
                }
            });
            // obj_id is the viewed member and member_id is the logged-in member read from
            // preferences.
            post.obj_id = getIntent().getStringExtra("mid");
            post.member_id = MyApplication.basePreferences.readMemberId();
            post.execute();
        }
    });
}

List<String> banners = new ArrayList<>();

String name = "";

String headStr;

/**
 * bei and jy both default to 0 until the profile response sets them from is_banned_bei and
 * is_banned.
 */
int bei = 0;

int jy = 0;

/**
 * Sets up the banner with an image adapter, a circle indicator and a zoom-out transition, adds a
 * click handler that opens the full-screen viewer at the tapped slide, and starts auto-play. The
 * lifecycle observer ties the banner's playback to ctx.
 */
public void setBanners(LifecycleOwner ctx, Context context, Banner banner, List<String> list) {

    banner.addBannerLifecycleObserver(ctx)
            .setAdapter(new BannerImageAdapter<String>(list) {

                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // A null or empty URL shows the app logo directly instead of calling Glide.
                    // Real URLs use the logo as a placeholder while loading.
                    if (TextUtils.isEmpty(data)) {
                        holder.imageView.setImageResource(R.mipmap.app_logo);
                    } else {
                        Glide.with(context).load(data).placeholder(R.mipmap.app_logo).into(holder.imageView);
                    }
                }
            })
            .addBannerLifecycleObserver(ctx)
            .setIndicator(new CircleIndicator(context))
            .setPageTransformer(new ZoomOutPageTransformer());

    // Each click rebuilds the whole picture list from list, with the index as id, so the viewer
    // can swipe through every banner image starting from the tapped position.
    banner.setOnBannerListener((data, position) -> {
        AdvertItem advertItem = new AdvertItem();
        ArrayList<AdvertItem.PicItem> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
            picItem.id = String.valueOf(i);
            picItem.picUrl = list.get(i);
            list1.add(picItem);
        }
        advertItem.pics = list1;
        advertItem.list = list1;
        // this refers to the enclosing activity, since a lambda does not introduce its own this.
        startActivity(new Intent(this, MedioPhoneActivity.class).putExtra("position", position).putExtra("shop_goods", advertItem));
    });

    // start begins auto-play once the adapter, indicator and click handler are in place.
    banner.start();
}


@Override
protected void onStop() {
    super.onStop();

    // Cancels any pending toast when the screen is no longer visible, so messages from late
    // callbacks do not linger over other screens.
    ToastUtils.cancel();
}
}
