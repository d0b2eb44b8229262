/*
 * Shows one product's detail screen: a three-page pager (product, detail, reviews) under a tab
 * strip, a draggable looping video, and a bottom bar whose buy, cart, group and bargain buttons
 * change with the product type. onCreate reads the product id from the intent and fires exactly
 * one of three detail requests. Each success handler stores the response in currentInfo, preloads
 * the shared cart requests, picks the visible buttons plus the good_type, price and message later
 * handed to the share dialog, then posts the info over EventBus to the fragments. Scroll state
 * comes back as a posted VirtualLayoutManager and drives the title-bar fade. Purchase dialogs are
 * gated by isUpper and canTbuy, which read currentInfo and so need a detail response first.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.ItemTitlePagerAdapter;
import com.lc.peach.conn.AddCarNoLoginPost;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.conn.CancelCollectGoodPost;
import com.lc.peach.conn.CollageGroupPost;
import com.lc.peach.conn.CollectGoodPost;
import com.lc.peach.conn.DiscountTwoGoodDetailsPost;
import com.lc.peach.conn.EspeciallyGoodDetailsPost;
import com.lc.peach.conn.GoodDetailsPost;
import com.lc.peach.conn.ShareNotifyPost;
import com.lc.peach.dialog.CollageCollageBuyDialog;
import com.lc.peach.dialog.CollageSingleBuyDialog;
import com.lc.peach.dialog.DetailsMoreDialog;
import com.lc.peach.dialog.DistributionShareDialog;
import com.lc.peach.dialog.GoodAttributeDialog;
import com.lc.peach.dialog.ShareDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.FragmentB;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.ScrollProgress;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.fragment.GoodsCommentFragment;
import com.lc.peach.fragment.GoodsDetailFragment;
import com.lc.peach.fragment.GoodsInfoFragment;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.lc.peach.recycler.item.GoodTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.DraggableView;
import com.lc.peach.view.NoScrollViewPager;
import com.lc.peach.view.indicator.ColorTransitionPagerTitleView;
import com.lc.peach.view.indicator.CommonNavigator;
import com.lc.peach.view.indicator.CommonNavigatorAdapter;
import com.lc.peach.view.indicator.IPagerIndicator;
import com.lc.peach.view.indicator.IPagerTitleView;
import com.lc.peach.view.indicator.LinePagerIndicator;
import com.lc.peach.view.indicator.MagicIndicator;
import com.lc.peach.view.indicator.SimplePagerTitleView;
import com.lc.peach.view.indicator.ViewPagerHelper;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodDeatilsActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.normal_good_detail_back)
    LinearLayout mNormalGoodDetailBack;
    @BindView(R.id.normal_good_detail_tabs)
    public MagicIndicator mNormalGoodDetailTabs;
    @BindView(R.id.normal_good_detail_content)
    public NoScrollViewPager mNormalGoodDetailContent;
    @BindView(R.id.normal_good_detail_collection)
    LinearLayout mNormalGoodDetailCollection;
    @BindView(R.id.normal_good_detail_shop)
    LinearLayout mNormalGoodDetailShop;
    @BindView(R.id.normal_good_detail_kefu)
    LinearLayout mNormalGoodDetailKefu;
    /**
     * Container whose alpha follows the scroll offset in setTitleAlpha; on pages other than the
     * first it is forced fully opaque and its first child is made visible.
     */
    @BindView(R.id.normal_good_detail_anim)
    public RelativeLayout mNormalGoodDetailAnim;
    @BindView(R.id.new_gooddetails_buynow)
    TextView mNewGooddetailsBuynow;
    @BindView(R.id.good_new_details_car)
    ImageView mGoodNewDetailsCar;
    @BindView(R.id.good_share)
    ImageView mGoodShare;
    @BindView(R.id.good_details_other)
    ImageView mGoodDetailsOther;
    @BindView(R.id.new_goodcar_addcar)
    TextView mNewGoodcarAddcar;
    @BindView(R.id.new_goodcar_buynow)
    TextView mNewGoodcarBuynow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.top_right_three)
    RelativeLayout topRightThree;
    @BindView(R.id.root)
    AsyActivityView root;
    /**
     * Dialog caches. Most purchase buttons null and rebuild them on each tap so they show current
     * data. The ScrollProgress case 4 and new_goodcar_buynow reuse goodAttributeDialog once it
     * exists.
     */
    private CollageCollageBuyDialog collageBuyDialog;
    private CollageSingleBuyDialog collageSingleBuyDialog;
    private GoodAttributeDialog goodAttributeDialog;

    /**
     * Last VirtualLayoutManager received from the product fragment; setTitleAlpha does nothing
     * while it is still null.
     */
    private LinearLayoutManager layoutManager;

    /**
     * True only while the pager reports state 1 (ViewPager.SCROLL_STATE_DRAGGING), i.e. while the
     * user's finger is dragging a page.
     */
    private boolean isPress;
    /**
     * Pages and their tab titles are index-aligned: 0 product, 1 detail, 2 reviews.
     * setCurrentItem(1) and setCurrentItem(2) elsewhere rely on this order.
     */
    private List<AppV4Fragment> fragmentList = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();
    @BindView(R.id.good_details_bg)
    RelativeLayout rlBg;
    @BindView(R.id.title_bar_high8)
    View high8;
    /**
     * Title background alpha derived from the product page's scroll offset. Values from 0 to 254
     * mean a fading title; 255 and above, including the 0x7FFFFFFF set once the first list item
     * scrolls away, mean the plain opaque title.
     */
    public int color = 0;
    public String shop_title;
    public String shop_id;
    /**
     * Product-type code chosen by the success handlers: "0" plain or two-item, "1" time-limited,
     * "3" bargain, "5" especially, and for group buys the group_num value itself. It is passed to
     * the share dialog and tested in canTbuy.
     */
    public String good_type = "0";
    public ShareDialog shareDialog1;
    public DistributionShareDialog distributionShareDialog;
    /**
     * Price shown when sharing: the group, cut, time-limit or shop price, depending on which
     * branch the success handler took.
     */
    public String price;
    /**
     * Loads the group list for group-buy products. On success it replaces onelist and posts
     * currentInfo, but only when collageBroItem exists. On failure it still posts currentInfo so
     * the fragments get their data. onEnd closes the loading indicator that the success handlers
     * show before calling execute.
     */
    public CollageGroupPost collageGroupPost = new CollageGroupPost(new AsyCallBack<CollageGroupPost.Info>() {
        @Override
        public void onSuccess(String msg, int code, CollageGroupPost.Info info) throws Exception {
            if (currentInfo.collageBroItem != null) {
                currentInfo.collageBroItem.onelist.clear();
                currentInfo.collageBroItem.onelist.addAll(info.list);
                EventBus.getDefault().post(currentInfo);
            }
        }

        @Override
        public void onFail(String msg, int code) throws Exception {
            super.onFail(msg, code);
            EventBus.getDefault().post(currentInfo);
        }

        @Override
        public void onEnd(String msg, int code) throws Exception {
            Http.getInstance().dismiss();
        }
    });
    @BindView(R.id.collage_singlebuy)
    LinearLayout singlebuy;
    @BindView(R.id.collage_wantp)
    LinearLayout collageBuy;
    @BindView(R.id.cut_cutnow)
    LinearLayout cutNow;
    private CommonNavigator commonNavigator;
    /**
     * Copied from each detail response; 0 shows the upper label and makes isUpper() block every
     * purchase path.
     */
    public int is_putaway;
    @BindView(R.id.normal_good_upper)
    TextView upper;

    @BindView(R.id.video_hide)
    ImageView videoHide;
    @BindView(R.id.iv_close)
    ImageView closeIv;
    @BindView(R.id.video)
    VideoView videoView;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    /**
     * Shop logo from the plain detail response, passed to the chat screen as the avatar; the other
     * two request types leave it unchanged.
     */
    String logoStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_deatils);
        ButterKnife.bind(this);
        // Registration is needed to receive ScrollProgress, VirtualLayoutManager and the other
        // events below. onDestroy removes it.
        EventBus.getDefault().register(this);
        // Fragment order must match the titles added just below and the array passed to the
        // adapter; both title lists must stay in step with this list.
        fragmentList.add(goodsInfoFragment = new GoodsInfoFragment());
        fragmentList.add(goodsDetailFragment = new GoodsDetailFragment());
        fragmentList.add(goodsCommentFragment = new GoodsCommentFragment());

        mDataList.add("商品");
        mDataList.add("详情");
        mDataList.add("评价");


        mNormalGoodDetailContent.setAdapter(new ItemTitlePagerAdapter(GoodDeatilsActivity.this.getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情", "评价"}));
        // With three pages, a limit of 3 keeps every fragment alive, so none is rebuilt and
        // re-subscribed when the user swipes.
        mNormalGoodDetailContent.setOffscreenPageLimit(3);
        mNormalGoodDetailContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (fragmentList.size() - 1 == i) {
                    if (isPress) {

                    }
                }


            }

            @Override
            public void onPageSelected(int i) {
                // Pages past the first always use the opaque title. Entering the detail page (1)
                // posts FragmentB(true); returning to page 0 posts FragmentB(false).
                if (i > 0) {
                    mNormalGoodDetailAnim.setAlpha(1);
                    mNormalGoodDetailAnim.getChildAt(0).setVisibility(View.VISIBLE);
                    setTitleNormal();
                    if (i == 1) {
                        EventBus.getDefault().post(new FragmentB(true));
                    }
                } else if (i == 0) {
                    EventBus.getDefault().post(new FragmentB(false));
                    // On page 0 the title returns to the fade state last computed from the scroll,
                    // or stays opaque if the list had already scrolled past the header.
                    if (color < 255) {
                        setTitleAlpha();
                    } else {
                        setTitleNormal();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (i == 1) {
                    isPress = true;
                } else {
                    isPress = false;
                }
            }
        });

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                // The selected tab colour comes from a stored hex string, falling back to
                // main_color when it is empty. Color.parseColor throws IllegalArgumentException if
                // the stored string is not a valid colour.
                simplePagerTitleView.setSelectedColor(TextUtil.isNull(MyApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
                simplePagerTitleView.setText(mDataList.get(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(TextUtil.isNull(MyApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
                // Indicator line height is 4 units passed through the screen-scale helper, so it
                // scales with the display rather than being 4 raw pixels.
                indicator.setLineHeight(ScaleScreenHelperFactory.getInstance().getWidthHeight(4));
                return indicator;
            }
        });
        mNormalGoodDetailTabs.setNavigator(commonNavigator);
        // Ties the tab strip to the pager so swipes move the indicator and tab taps change pages.
        ViewPagerHelper.bind(mNormalGoodDetailTabs, mNormalGoodDetailContent);
        mNormalGoodDetailContent.setNoScroll(false);

        ChangeUtils.setViewBackground(mNewGoodcarBuynow);
        ChangeUtils.setViewBackground(cutNow);
        ChangeUtils.setViewBackground(collageBuy);
        ChangeUtils.setViewBackgroundS(singlebuy);


        // One id from the "integral_order_id" extra, which every StartActivity overload fills, is
        // written into all four requests. Later code depends on this: collect and cancel use
        // goodDetailsPost.goods_id, and the share link uses collageGroupPost.goods_id.
        especiallyGoodDetailsPost.goods_id = discountTwoGoodDetailsPost.goods_id = collageGroupPost.goods_id = goodDetailsPost.goods_id = getIntent().getStringExtra("integral_order_id");
        // Static field, so the value persists past this instance and is visible to other code
        // through the class.
        receive_noLogin = getIntent().getBooleanExtra("receive_noLogin", false);
        // Only one detail request is sent. is_two wins over isEspecially, and the plain request
        // runs when neither extra is true.
        if (getIntent().getBooleanExtra("is_two", false)) {
            discountTwoGoodDetailsPost.execute();
        } else if (getIntent().getBooleanExtra("isEspecially", false)) {
            especiallyGoodDetailsPost.execute();
        } else {
            goodDetailsPost.execute();

        }
    }

    /**
     * Rebuilds the floating player each time a detail response arrives. It wires dragging, sets
     * the source, opens full screen on tap, stops on close, starts once prepared, loops on
     * completion and swallows playback errors.
     */
    public void iniVideo(String url){
        DraggableView draggableView =new DraggableView();
        // The drag listener reports whether the gesture is horizontal; that flag goes to
        // requestDisallowInterceptTouchEvent, so a horizontal drag of the video is not taken over
        // by the parent, such as the pager.
        rl_video.setOnTouchListener(draggableView);
        draggableView.setOnInterceptListener(new DraggableView.onInterceptListener() {
            @Override
            public void onInterceptListener(boolean isHor) {
                rl_video.getParent().requestDisallowInterceptTouchEvent(isHor);
            }
        });
        // A null URL yields a null URI instead of passing null to Uri.parse; the empty-string case
        // still goes through parse.
        Uri uri = url == null ? null : Uri.parse(url);
        //调用方法设置播放地址
        videoView.setVideoURI(uri);
        //获取焦点
        videoView.requestFocus();
        rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen player gets the same raw URL string under the "url" extra.
                startActivity(new Intent(GoodDeatilsActivity.this,FullVideoActivity.class).putExtra("url",url));
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_video.setVisibility(View.GONE);
                // Hiding the container alone would leave playback running, so playback is stopped
                // here as well.
                videoView.stopPlayback();
            }
        });

        videoView.setOnPreparedListener(mp -> {
            //播放
            videoView.start();
        });

        // Restarting on completion makes the clip loop until it is closed or the activity pauses.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoView.start();
            }
        });

        // Returning true marks the error as handled, so VideoView shows no error dialog and does
        // not go on to call the completion listener.
        videoView.setOnErrorListener((mp, what, extra) -> true);
    }
    /**
     * Converts dp to pixels with round-half-up. Example: 10 dp at density 3.0 gives 10 × 3.0 + 0.5
     * = 30.5, truncated to 30; at density 1.5, 3 dp gives 4.5 + 0.5 = 5.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();// 暂停
        }
        // The position is read after pausing and saved under one fixed key; onResume seeks back to
        // it. apply() writes asynchronously.
        int currentPosition = videoView.getCurrentPosition();//记录当前播放的位置
        SharedPreferences sharedPreferences = getSharedPreferences("VideoPosition", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("position", currentPosition);
        editor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, before any URI is set; the stored value defaults to 0 when
        // nothing was saved.
        SharedPreferences sharedPreferences = getSharedPreferences("VideoPosition", Context.MODE_PRIVATE);
        int getPosition = sharedPreferences.getInt("position", 0);
        if (videoView != null) {
            videoView.seekTo(getPosition);//跳转到记录播放的位置
            videoView.requestFocus();//获取焦点
            videoView.start(); // 开始播放
        }
    }

    /**
     * Opaque title: white background and status strip, the first back-arrow child shown in place
     * of the second, the new_good_* icon set, and no backing shape behind the top-right icons.
     */
    public void setTitleNormal() {
        rlBg.setBackgroundColor(getResources().getColor(R.color.white));
        high8.setBackgroundColor(getResources().getColor(R.color.white));
        ((ImageView) mNormalGoodDetailBack.getChildAt(1)).setVisibility(View.GONE);
        ((ImageView) mNormalGoodDetailBack.getChildAt(0)).setVisibility(View.VISIBLE);
        mGoodNewDetailsCar.setImageResource(R.mipmap.new_good_car);
        mGoodShare.setImageResource(R.mipmap.new_good_share);
        mGoodDetailsOther.setImageResource(R.mipmap.new_good_detailmore);

        topRightThree.setBackground(null);

    }

    /**
     * Fading title. Background alpha is color, 0–255, and the overlay alpha is the first child's
     * scroll offset divided by 360 scaled units. Example: an offset of 180 against a scaled 360
     * gives overlay alpha 0.5, matching a color of about 127. It also switches to the second
     * back-arrow child, the black_* icon set and a gray backing shape.
     */
    public void setTitleAlpha() {
        if (layoutManager != null) {
            rlBg.setBackgroundColor(Color.argb(color, 255, 255, 255));
            high8.setBackgroundColor(Color.argb(color, 255, 255, 255));
            mNormalGoodDetailAnim.setAlpha(new Float(Math.abs(layoutManager.getChildAt(0).getTop())) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(360)));
            ((ImageView) mNormalGoodDetailBack.getChildAt(0)).setVisibility(View.GONE);
            ((ImageView) mNormalGoodDetailBack.getChildAt(1)).setVisibility(View.VISIBLE);
            mGoodNewDetailsCar.setImageResource(R.mipmap.black_shopcar);
            mGoodShare.setImageResource(R.mipmap.black_share);
            mGoodDetailsOther.setImageResource(R.mipmap.black_more);
            topRightThree.setBackgroundResource(R.drawable.shape_gray_998f91);
        }
    }

    /**
     * Commands posted by the fragments. Case 3 opens the reviews page; case 4 opens the attribute
     * dialog behind the same guards as the buy buttons; case 6 shares with the goods code image
     * and no extra text; case 7 shares with the distribution code image and a line built from
     * distri_money.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollProgress progress) {
        ScrollProgress mallDetail = progress;
        switch (mallDetail.progress) {
            case 3:
                mNormalGoodDetailContent.setCurrentItem(2);
                break;
            case 4:
                // isUpper returns without a toast; canTbuy shows its own toast when it blocks.
                if (isUpper()) {
                    break;
                }else if (canTbuy())break;
                // Built only once and then reused, so this path keeps the data from the first time
                // it was shown, unlike the buttons that rebuild it.
                if ( goodAttributeDialog == null) {
                    (goodAttributeDialog = new GoodAttributeDialog(GoodDeatilsActivity.this)).addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);

                }
                goodAttributeDialog.show();
                break;
            case 6:
                // The share dialog is cached across cases 6 and 7 and the share button, so
                // whichever builds it first fixes its text, image and promotion flag for later
                // shares.
                if (distributionShareDialog == null) {
                    (distributionShareDialog = new DistributionShareDialog(GoodDeatilsActivity.this, "http://shop.example/GoodDetail?goods_id=" + collageGroupPost.goods_id, currentInfo.goodTitleItem.image, currentInfo.goodTitleItem.title, price, goodDetailsPost.goods_id, good_type, message, "", true, null, currentInfo.goodTitleItem.app_goods_code_file, false)).setPlatformActionListener(this);

                }
                distributionShareDialog.show();
                break;
            case 7:
                if (distributionShareDialog == null) {
                    (distributionShareDialog = new DistributionShareDialog(GoodDeatilsActivity.this, "http://shop.example/GoodDetail?goods_id=" + collageGroupPost.goods_id, currentInfo.goodTitleItem.image, currentInfo.goodTitleItem.title, price, goodDetailsPost.goods_id, good_type, message, "推广最高收益" + currentInfo.goodEndormengItem.distri_money + "元", true, null, currentInfo.goodTitleItem.app_distribution_code_file, true)).setPlatformActionListener(this);

                }
                distributionShareDialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * Runs on the posting thread and reloads with the plain detail request, whichever of the three
     * requests first loaded the page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GoodTitleItem goodTitleItem) {
        goodDetailsPost.execute(context, true);
    }

    //监听更新用户信息
    @Subscribe
    public void onEvent(UserInfo info) {
        goodDetailsPost.execute(true);
    }

    //跳转详情
    @Subscribe
    public void onEvent(GoodsInfoFragment goodsInfoFragment) {
        mNormalGoodDetailContent.setCurrentItem(1);
    }

    /**
     * Derives the title fade from the product list's scroll. If the first visible item is past
     * index 0, the title becomes opaque. Otherwise color = |top of child 0| / scaled 360 × 255;
     * for example a top of −90 with 360 units gives 90/360 × 255 = 63.75, truncated to 63. An
     * offset beyond 360 units gives 255 or more and the opaque title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VirtualLayoutManager layoutManager) {
        // Stored so setTitleAlpha, which onPageSelected also calls, can read the offset later.
        this.layoutManager = layoutManager;
        try {
            if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                color = 0x7FFFFFFF;
                setTitleNormal();
            } else {
                color = (int) ((new Float(Math.abs(layoutManager.getChildAt(0).getTop())) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(360)) * 255));

                if (color < 255) {
                    setTitleAlpha();
                    // At color 0 the title is fully transparent, so the tab click listeners are
                    // removed. At any partial fade they are set again so each tab jumps to its own
                    // page.
                    if (color == 0) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            commonNavigator.getTitleContainer().getChildAt(i).setOnClickListener(null);
                        }
                    } else {
                        for (int i = 0; i < mDataList.size(); i++) {
                            final int finalI = i;
                            commonNavigator.getTitleContainer().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mNormalGoodDetailContent.setCurrentItem(finalI);
                                }
                            });
                        }
                    }
                } else {
                    setTitleNormal();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Null until a detail request succeeds. The collection login callback checks for null; the
     * purchase, share and guard code assume it is set.
     */
    public GoodDetailInfo currentInfo;
    public String phone;
    public String message;
    /**
     * On success (code 0) it fills in the collect icon and sets collect to "0"; any non-empty
     * value counts as collected, so the next tap cancels.
     */
    public CollectGoodPost collectGoodPost = new CollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String msg, int code, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(R.mipmap.good_details_collect);
                ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0));
                currentInfo.collect = "0";
                setBroad(1);
            }
        }
    });
    /**
     * On success it restores the uncollected icon with the s20 tint and clears collect to "", so
     * the next tap collects again.
     */
    public CancelCollectGoodPost cancelCollectGoodPost = new CancelCollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String msg, int code, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(R.mipmap.good_details_nocollect);
                ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0), getResources().getColor(R.color.s20));
                setBroad(1);
                currentInfo.collect = "";
            }
        }
    });
    /**
     * Store member id and store name from the latest detail response, used as the chat target.
     */
    public String mid = "";
    public String name = "";
    /**
     * Plain detail request. Its success handler is the template for the other two and must stay in
     * step with them. Only code 0 changes anything; any other code leaves the screen as it was.
     */
    private GoodDetailsPost goodDetailsPost = new GoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String msg, int code, GoodDetailInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                is_putaway = info.is_putaway;
                logoStr = info.shopItem.logo;
                if (is_putaway == 0) {
                    upper.setVisibility(View.VISIBLE);
                } else {
                    upper.setVisibility(View.GONE);
                }
                GoodTitleItem goodTitleItem = currentInfo.goodTitleItem;
                goodTitleItem.comeType = "0";
                mid = goodTitleItem.member_id;
                name = goodTitleItem.store_name;
                // The introduce page address is built from the shared goods id set in onCreate.
                info.Goods_introduce = "https://online.shop.example/v2.0/html/goods_view?goods_id=" + goodDetailsPost.goods_id;
                // Both cart requests are preloaded with quantity "1" and an empty attribute
                // string, so a product without attributes can be added straight from the
                // add-to-cart button.
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;
                phone = goodTitleItem.store_phone;
                addCarPost.number = addCarNoLoginPost.number = "1";
                addCarPost.goods_id = addCarNoLoginPost.goods_id = goodTitleItem.good_id;
                addCarPost.store_id = addCarNoLoginPost.store_id = goodTitleItem.store_id;
                addCarPost.products_id = addCarNoLoginPost.products_id = goodTitleItem.products_id;
                shop_id = goodTitleItem.store_id;
                shop_title = goodTitleItem.store_name;
                // is_vip is copied only when present and only into the logged-in cart request; an
                // earlier value stays when the response leaves it empty.
                if (!TextUtil.isNull(goodTitleItem.is_vip)) {
                    addCarPost.is_vip = goodTitleItem.is_vip;
                }
                addCarPost.file = addCarNoLoginPost.file = info.carImage;
                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";


                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(TextUtil.isNull(info.collect) ? R.mipmap.good_details_nocollect : R.mipmap.good_details_collect);
                if (!TextUtil.isNull(info.collect)) {
                    ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0));
                }

                // Every action button is hidden first, then one set is shown. Priority is group,
                // then bargain, then time-limited, then plain; a product flagged as several types
                // uses only the first match.
                mNewGoodcarBuynow.setVisibility(View.GONE);
                mNewGoodcarAddcar.setVisibility(View.GONE);
                mNewGooddetailsBuynow.setVisibility(View.GONE);
                singlebuy.setVisibility(View.GONE);
                collageBuy.setVisibility(View.GONE);
                cutNow.setVisibility(View.GONE);
                if (goodTitleItem.is_group) {
                    singlebuy.setVisibility(View.VISIBLE);
                    ((TextView) singlebuy.getChildAt(0)).setText("¥"+goodTitleItem.shop_price);
                    collageBuy.setVisibility(View.VISIBLE);
                    ((TextView) collageBuy.getChildAt(0)).setText("¥"+goodTitleItem.group_price);
                    good_type = goodTitleItem.group_num;
                    price = goodTitleItem.group_price;
                    // Concatenated share text; with group_success_num "3" and group_num "5" it
                    // becomes "3-5".
                    message = goodTitleItem.group_success_num + "-" + goodTitleItem.group_num;
                    // The count read here is the response's own group_success_num, not the title
                    // item's. Integer.parseInt throws NumberFormatException on a null or
                    // non-numeric value, which escapes from onSuccess.
                    if (Integer.parseInt(info.group_success_num) > 0) {
                        Http.getInstance().show();
                        // On this path the fragments receive currentInfo only from
                        // collageGroupPost's callbacks, after the group list is loaded; every
                        // other branch posts straight away.
                        collageGroupPost.execute();
                    } else {
                        EventBus.getDefault().post(currentInfo);
                    }


                } else if (goodTitleItem.is_bargain) {
                    cutNow.setVisibility(View.VISIBLE);
                    good_type = "3";
                    price = goodTitleItem.cut_price;
                    message = goodTitleItem.cut_success_num;
                    EventBus.getDefault().post(info);

                } else if (goodTitleItem.is_limit) {
                    mNewGoodcarBuynow.setVisibility(View.VISIBLE);
                    good_type = "1";
                    price = goodTitleItem.time_limit_price;
                    message = goodTitleItem.limit_sales_volume;
                    EventBus.getDefault().post(info);

                } else {
                    good_type = "0";
                    price = goodTitleItem.shop_price;
                    message = goodTitleItem.sale;
                    mNewGoodcarAddcar.setVisibility(View.VISIBLE);
                    mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(info);

                }
                // The container is shown only for a non-empty URL, yet iniVideo still runs in
                // both cases.
                if( (goodTitleItem.video!=null)&&!goodTitleItem.video.isEmpty()){
                    rl_video.setVisibility(View.VISIBLE);
                }else {
                    rl_video.setVisibility(View.GONE);
                }
                iniVideo(goodTitleItem.video);


            }
        }

        @Override
        public void onFail(String msg, int code) throws Exception {
            super.onFail(msg, code);
            // On failure the whole content root is hidden and the server message shown, so the
            // screen is left empty rather than half-filled.
            root.setVisibility(View.GONE);
            ToastUtils.showShort(msg);
        }

        @Override
        public void onEnd(String msg, int code) throws Exception {
        }
    });
    /**
     * Same as the plain handler, except it does not set logoStr and it adds a two-item branch that
     * shows only buy-now, without add-to-cart.
     */
    private DiscountTwoGoodDetailsPost discountTwoGoodDetailsPost = new DiscountTwoGoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String msg, int code, GoodDetailInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                is_putaway = info.is_putaway;
                if (is_putaway == 0) {
                    upper.setVisibility(View.VISIBLE);
                } else {
                    upper.setVisibility(View.GONE);
                }
                GoodTitleItem goodTitleItem = currentInfo.goodTitleItem;
                goodTitleItem.comeType = "0";
                mid = goodTitleItem.member_id;
                name = goodTitleItem.store_name;
                // Uses goodDetailsPost.goods_id; it holds the same id because onCreate assigns all
                // requests together.
                info.Goods_introduce = "https://online.shop.example/v2.0/html/goods_view?goods_id=" + goodDetailsPost.goods_id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;
                phone = goodTitleItem.store_phone;
                addCarPost.number = addCarNoLoginPost.number = "1";
                addCarPost.goods_id = addCarNoLoginPost.goods_id = goodTitleItem.good_id;
                addCarPost.store_id = addCarNoLoginPost.store_id = goodTitleItem.store_id;
                addCarPost.products_id = addCarNoLoginPost.products_id = goodTitleItem.products_id;
                shop_id = goodTitleItem.store_id;
                shop_title = goodTitleItem.store_name;
                if (!TextUtil.isNull(goodTitleItem.is_vip)) {
                    addCarPost.is_vip = goodTitleItem.is_vip;
                }
                addCarPost.file = addCarNoLoginPost.file = info.carImage;
                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";


                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(TextUtil.isNull(info.collect) ? R.mipmap.good_details_nocollect : R.mipmap.good_details_collect);
                if (!TextUtil.isNull(info.collect)) {
                    ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0));
                }

                mNewGoodcarBuynow.setVisibility(View.GONE);
                mNewGoodcarAddcar.setVisibility(View.GONE);
                mNewGooddetailsBuynow.setVisibility(View.GONE);
                singlebuy.setVisibility(View.GONE);
                collageBuy.setVisibility(View.GONE);
                cutNow.setVisibility(View.GONE);
                if (goodTitleItem.is_group) {
                    singlebuy.setVisibility(View.VISIBLE);
                    ((TextView) singlebuy.getChildAt(0)).setText("¥"+goodTitleItem.shop_price);
                    collageBuy.setVisibility(View.VISIBLE);
                    ((TextView) collageBuy.getChildAt(0)).setText("¥"+goodTitleItem.group_price);
                    good_type = goodTitleItem.group_num;
                    price = goodTitleItem.group_price;
                    message = goodTitleItem.group_success_num + "-" + goodTitleItem.group_num;
                    if (Integer.parseInt(info.group_success_num) > 0) {
                        Http.getInstance().show();
                        collageGroupPost.execute();
                    } else {
                        EventBus.getDefault().post(currentInfo);
                    }


                } else if (goodTitleItem.is_bargain) {
                    cutNow.setVisibility(View.VISIBLE);
                    good_type = "3";
                    price = goodTitleItem.cut_price;
                    message = goodTitleItem.cut_success_num;
                    EventBus.getDefault().post(info);

                } else if (goodTitleItem.is_limit) {
                    mNewGoodcarBuynow.setVisibility(View.VISIBLE);
                    good_type = "1";
                    price = goodTitleItem.time_limit_price;
                    message = goodTitleItem.limit_sales_volume;
                    EventBus.getDefault().post(info);

                } else if (goodTitleItem.is_two) {
                    good_type = "0";
                    price = goodTitleItem.shop_price;
                    message = goodTitleItem.sale;
                    mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(info);
                } else {
                    good_type = "0";
                    price = goodTitleItem.shop_price;
                    message = goodTitleItem.sale;
                    mNewGoodcarAddcar.setVisibility(View.VISIBLE);
                    mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(info);

                }
                if( (goodTitleItem.video!=null)&&!goodTitleItem.video.isEmpty()){
                    rl_video.setVisibility(View.VISIBLE);
                }else {
                    rl_video.setVisibility(View.GONE);
                }
                iniVideo(goodTitleItem.video);


            }
        }

        @Override
        public void onFail(String msg, int code) throws Exception {
            super.onFail(msg, code);
            root.setVisibility(View.GONE);
            ToastUtils.showShort(msg);
        }

        @Override
        public void onEnd(String msg, int code) throws Exception {
        }
    });
    /**
     * Same as the two-item handler, plus an especially branch. Because this request is sent only
     * when the isEspecially extra is true, that branch is taken whenever none of the earlier type
     * flags is set.
     */
    private EspeciallyGoodDetailsPost especiallyGoodDetailsPost = new EspeciallyGoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String msg, int code, GoodDetailInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                is_putaway = info.is_putaway;
                if (is_putaway == 0) {
                    upper.setVisibility(View.VISIBLE);
                } else {
                    upper.setVisibility(View.GONE);
                }
                GoodTitleItem goodTitleItem = currentInfo.goodTitleItem;
                goodTitleItem.comeType = "0";
                mid = goodTitleItem.member_id;
                name = goodTitleItem.store_name;
                info.Goods_introduce = "https://online.shop.example/v2.0/html/goods_view?goods_id=" + goodDetailsPost.goods_id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;
                phone = goodTitleItem.store_phone;
                addCarPost.number = addCarNoLoginPost.number = "1";
                addCarPost.goods_id = addCarNoLoginPost.goods_id = goodTitleItem.good_id;
                addCarPost.store_id = addCarNoLoginPost.store_id = goodTitleItem.store_id;
                addCarPost.products_id = addCarNoLoginPost.products_id = goodTitleItem.products_id;
                shop_id = goodTitleItem.store_id;
                shop_title = goodTitleItem.store_name;
                if (!TextUtil.isNull(goodTitleItem.is_vip)) {
                    addCarPost.is_vip = goodTitleItem.is_vip;
                }
                addCarPost.file = addCarNoLoginPost.file = info.carImage;
                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";


                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(TextUtil.isNull(info.collect) ? R.mipmap.good_details_nocollect : R.mipmap.good_details_collect);
                if (!TextUtil.isNull(info.collect)) {
                    ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0));
                }

                mNewGoodcarBuynow.setVisibility(View.GONE);
                mNewGoodcarAddcar.setVisibility(View.GONE);
                mNewGooddetailsBuynow.setVisibility(View.GONE);
                singlebuy.setVisibility(View.GONE);
                collageBuy.setVisibility(View.GONE);
                cutNow.setVisibility(View.GONE);
                if (goodTitleItem.is_group) {
                    singlebuy.setVisibility(View.VISIBLE);
                    ((TextView) singlebuy.getChildAt(0)).setText("¥"+goodTitleItem.shop_price);
                    collageBuy.setVisibility(View.VISIBLE);
                    ((TextView) collageBuy.getChildAt(0)).setText("¥"+goodTitleItem.group_price);
                    good_type = goodTitleItem.group_num;
                    price = goodTitleItem.group_price;
                    message = goodTitleItem.group_success_num + "-" + goodTitleItem.group_num;
                    if (Integer.parseInt(info.group_success_num) > 0) {
                        Http.getInstance().show();
                        collageGroupPost.execute();
                    } else {
                        EventBus.getDefault().post(currentInfo);
                    }


                } else if (goodTitleItem.is_bargain) {
                    cutNow.setVisibility(View.VISIBLE);
                    good_type = "3";
                    price = goodTitleItem.cut_price;
                    message = goodTitleItem.cut_success_num;
                    EventBus.getDefault().post(info);

                } else if (goodTitleItem.is_limit) {
                    mNewGoodcarBuynow.setVisibility(View.VISIBLE);
                    good_type = "1";
                    price = goodTitleItem.time_limit_price;
                    message = goodTitleItem.limit_sales_volume;
                    EventBus.getDefault().post(info);

                } else if (goodTitleItem.is_two) {
                    good_type = "0";
                    price = goodTitleItem.shop_price;
                    message = goodTitleItem.sale;
                    mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(info);
                } else if (getIntent().getBooleanExtra("isEspecially", false)) {
                    good_type = "5";
                    price = goodTitleItem.shop_price;
                    message = goodTitleItem.sale;
                    mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                    mNewGooddetailsBuynow.setBackgroundResource(R.mipmap.buy_now_background_big);
                    EventBus.getDefault().post(info);
                } else {
                    good_type = "0";
                    price = goodTitleItem.shop_price;
                    message = goodTitleItem.sale;
                    mNewGoodcarAddcar.setVisibility(View.VISIBLE);
                    mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(info);

                }
                if( (goodTitleItem.video!=null)&&!goodTitleItem.video.isEmpty()){
                    rl_video.setVisibility(View.VISIBLE);
                }else {
                    rl_video.setVisibility(View.GONE);
                }
                iniVideo(goodTitleItem.video);


            }
        }

        @Override
        public void onFail(String msg, int code) throws Exception {
            super.onFail(msg, code);
            root.setVisibility(View.GONE);
            ToastUtils.showShort(msg);
        }

        @Override
        public void onEnd(String msg, int code) throws Exception {
        }
    });
    private GoodsCommentFragment goodsCommentFragment;
    private GoodsDetailFragment goodsDetailFragment;
    private GoodsInfoFragment goodsInfoFragment;

    /**
     * Logged-in add-to-cart; its fields are filled by the detail handlers. On code 0 it posts
     * CarRefresh(0) so cart views can reload.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String msg, int code, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });

    /**
     * Used instead of addCarPost when no token is stored; it is filled the same way except that it
     * never receives is_vip.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String msg, int code, Info info) throws Exception {

            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });

    /**
     * Click dispatch for the bound views, routed by view.getId(). Most branches first pass the
     * Utils.notFastClick throttle. Purchase branches differ in guard order: where isUpper runs
     * first, a product that is off sale and also blocked stops silently, while canTbuy-first
     * branches show the limit toast.
     */
    @OnClick({2131298666, 2131299892, 2131298665, 2131297660, 2131297676, 2131297633, 2131298669, 2131298672,
            2131298670, 2131298667, 2131298600, 2131298599, 2131298601, 2131298668, 2131296922, 2131296933, 2131297103})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collage_singlebuy:
                if (!Utils.notFastClick()){
                    break;
                }
                if (isUpper()) {
                    break;
                } else if (canTbuy())break;
                // Clearing the cache forces a fresh dialog built from the current currentInfo on
                // every tap; the same reset is used for group-buy, bargain, add-to-cart and the
                // bottom buy-now.
                collageSingleBuyDialog = null;
                if (collageSingleBuyDialog == null) {
                    (collageSingleBuyDialog = new CollageSingleBuyDialog(this)).addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);

                }
                collageSingleBuyDialog.show();
                break;
            case R.id.collage_wantp:
                if (!Utils.notFastClick()){
                    break;
                }
                if (isUpper()) {
                    break;
                } else if (canTbuy())break;
                collageBuyDialog=null;
                if (collageBuyDialog == null) {
                    (collageBuyDialog = new CollageCollageBuyDialog(this)).addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);

                }
                collageBuyDialog.show();
                break;
            case R.id.cut_cutnow:
                if (!Utils.notFastClick()){
                    break;
                }
                if (isUpper()) {
                    break;
                } else if (canTbuy())break;
                goodAttributeDialog=null;
                if ( goodAttributeDialog == null) {
                    (goodAttributeDialog = new GoodAttributeDialog(GoodDeatilsActivity.this)).addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);

                }
                goodAttributeDialog.show();
                break;
            case R.id.good_details_other:
                if (!Utils.notFastClick()){
                    break;
                }
                // The more-actions dialog is built on each tap; each override opens a screen, and
                // goHome also posts MainItem(0) and keeps only MainActivity through the
                // application helper.
                new DetailsMoreDialog(context){
                    @Override
                    public void goHome() {
                        EventBus.getDefault().post(new MainItem(0));
                        MyApplication.INSTANCE.retainActivity(MainActivity.class);
                    }

                    @Override
                    public void message() {
                        GoodDeatilsActivity.this.context.startActivity(new Intent(GoodDeatilsActivity.this.context, MessageActivity.class).putExtra("status","0"));
                    }

                    @Override
                    public void search() {
                        GoodDeatilsActivity.this.context.startActivity(new Intent(GoodDeatilsActivity.this.context, SearchActivity.class));
                    }

                    @Override
                    public void help() {
                        GoodDeatilsActivity.this.context.startActivity(new Intent(GoodDeatilsActivity.this.context, HelpCenterActivity.class));
                    }

                    @Override
                    public void feedback() {
                        GoodDeatilsActivity.this.context.startActivity(new Intent(GoodDeatilsActivity.this.context, FeedBackActivity.class));
                    }
                }.show();
                break;
            case R.id.good_new_details_car:
                // Posts MainItem(2) and then opens MainActivity, so the main screen can switch to
                // the tab matching index 2.
                EventBus.getDefault().post(new MainItem(2));
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.good_share:
                if (distributionShareDialog == null) {
                    (distributionShareDialog = new DistributionShareDialog(GoodDeatilsActivity.this, "http://shop.example/GoodDetail?goods_id=" + collageGroupPost.goods_id, currentInfo.goodTitleItem.image, currentInfo.goodTitleItem.title, price, goodDetailsPost.goods_id, good_type, message, "", true, null, currentInfo.goodTitleItem.app_goods_code_file, false)).setPlatformActionListener(this);

                }
                distributionShareDialog.show();

                break;
            case R.id.new_goodcar_addcar:
                if (!Utils.notFastClick()){
                    break;
                }
                if (canTbuy()) {
                    break;
                }
                if (isUpper()) {
                    break;
                }
                // Products without attributes go straight to the cart with the preloaded quantity
                // "1". A stored token selects the logged-in request; an empty token selects the
                // no-login one.
                if (currentInfo.attrs.size() == 0) {
                    if (!TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                        addCarPost.execute();
                    } else {
                        addCarNoLoginPost.execute();
                    }
                    break;
                }
                goodAttributeDialog=null;
                if ( goodAttributeDialog == null) {
                    (goodAttributeDialog = new GoodAttributeDialog(GoodDeatilsActivity.this)).addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);

                }
                goodAttributeDialog.show();
                break;
            case R.id.new_goodcar_buynow:
                if (!Utils.notFastClick()){
                    break;
                }
                if (isUpper()) {
                    break;
                }
                if (canTbuy()) {
                    break;
                }
                // Unlike the other buy buttons, this reuses an existing dialog. For especially
                // products the item is flagged and addData runs a second time, but only when the
                // dialog is first created.
                if ( goodAttributeDialog == null) {
                    (goodAttributeDialog = new GoodAttributeDialog(GoodDeatilsActivity.this)).addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    if (getIntent().getBooleanExtra("isEspecially", false)) {
                        currentInfo.goodTitleItem.isEspecially = true;
                        goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    }

                }
                goodAttributeDialog.show();

                break;
            case R.id.new_gooddetails_buynow:
                if (!Utils.notFastClick()){
                    break;
                }
                if (canTbuy()) {
                    break;
                } else if (isUpper()) {
                    break;
                }
                goodAttributeDialog=null;
                if ( goodAttributeDialog == null) {
                    (goodAttributeDialog = new GoodAttributeDialog(GoodDeatilsActivity.this)).addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);

                }
                goodAttributeDialog.show();
                break;
            case R.id.normal_good_detail_back:
                finish();
                break;
            case R.id.normal_good_detail_collection:
                if (!Utils.notFastClick()) {
                    break;
                }
                // The collect request runs only after the login check passes; the callback's
                // string is applied as the request token. The choice between cancel and collect
                // follows currentInfo.collect, and nothing happens while currentInfo is null.
                LoginActivity.CheckLoginStartActivity(GoodDeatilsActivity.this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String string) {
                        if (currentInfo != null && !TextUtil.isNull(currentInfo.collect)) {
                            cancelCollectGoodPost.refreshToken(string);
                            cancelCollectGoodPost.goods_id = goodDetailsPost.goods_id;
                            cancelCollectGoodPost.execute();
                        } else if (currentInfo != null && TextUtil.isNull(currentInfo.collect)) {
                            collectGoodPost.refreshToken(string);
                            collectGoodPost.goods_id = goodDetailsPost.goods_id;
                            collectGoodPost.store_id = currentInfo.store_id;
                            collectGoodPost.execute();
                        }
                    }
                }, 200);
                break;
                case R.id.normal_good_detail_kefu:
                    if (!Utils.notFastClick()) {
                        break;
                    }
                    // Opens chat with the store member id, store name and logo taken from the last
                    // detail response.
                    startActivity(new Intent(context, MSGListActivity.class).putExtra("id", mid).putExtra("store", "1").putExtra("tid", "").putExtra("blind", 2).putExtra("name", name).putExtra("to_member_avatar",logoStr).putExtra("jy", 0).putExtra("bei", 0));
                    break;
                case R.id.normal_good_detail_shop:
                if (!Utils.notFastClick()) {
                    break;
                }
                // FLAG_ACTIVITY_NEW_TASK is set because the launch goes through the context field
                // rather than this activity.
                context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.normal_good_detail_tel:
                if (!TextUtil.isNull(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; an empty phone shows a toast instead.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);

                    startActivity(intent);
                } else {
                    ToastUtils.showShort("暂无客服电话");
                }
                break;
        }
    }

    /**
     * Off sale means is_putaway 0; the field also starts at 0, so this returns true until a detail
     * response sets it.
     */
    public boolean isUpper() {
        return is_putaway == 0;
    }

    /**
     * Returns true, usually with a toast, to block a purchase. Own-shop products are always
     * blocked. For good_type "2": limit_purchase 0 allows; limit_number 0 allows only when
     * limit_depository_num > 0; otherwise the remainder decides, e.g. 5 − 3 = 2 allows and 5 − 5 =
     * 0 blocks. For "1", limit_number 0 blocks. Every other type passes.
     */
    private boolean canTbuy() {
        if (currentInfo.is_own_shop.equals("1")) {
            ToastUtils.showShort(getString(R.string.own_shop_msg));
            return true;
        } else if (good_type.equals("2")) {
            if (currentInfo.limit_purchase == 0) {
                return false;
            } else if (currentInfo.limit_number == 0) {
                if (currentInfo.limit_depository_num > 0) {
                    return false;
                } else {
                    ToastUtils.showShort("已达到购买上限");
                    return true;
                }
            } else if (currentInfo.limit_number - currentInfo.limit_purchase_used > 0) {
                return false;
            } else {
                ToastUtils.showShort("已达到购买上限");
                return true;
            }
        }else if (good_type.equals("1")) {
            if (currentInfo.limit_number == 0) {
                ToastUtils.showShort("已达到购买上限");
                return true;
            }
        }
        return false;
    }


    /**
     * Set from the "receive_noLogin" extra in onCreate and shared by all instances, since it is
     * static.
     */
    public static boolean receive_noLogin;

    /**
     * Every launcher puts the product id under "integral_order_id", the key onCreate reads; with
     * no flag extras the plain detail request runs.
     */
    public static void StartActivity(Context context, String mall_integral_order_id) {
        context.startActivity(new Intent(context, GoodDeatilsActivity.class)
                .putExtra("integral_order_id", mall_integral_order_id));
    }


    /**
     * A true is_two selects the discount-two request in onCreate, ahead of any isEspecially extra.
     */
    public static void StartActivity(Context context, String mall_integral_order_id, boolean is_two) {
        context.startActivity(new Intent(context, GoodDeatilsActivity.class)
                .putExtra("integral_order_id", mall_integral_order_id)
                .putExtra("is_two", is_two));
    }

    /**
     * A true isEspecially selects the especially request, as long as is_two is not also set.
     */
    public static void StartEspeciallyActivity(Context context, String mall_integral_order_id, boolean isEspecially) {
        context.startActivity(new Intent(context, GoodDeatilsActivity.class)
                .putExtra("integral_order_id", mall_integral_order_id)
                .putExtra("isEspecially", isEspecially));
    }


    public static void StartActivity(Context context, String mall_integral_order_id, String tag_id) {
        context.startActivity(new Intent(context, GoodDeatilsActivity.class)
                .putExtra("integral_order_id", mall_integral_order_id)
                .putExtra("tag_id", tag_id));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so a destroyed screen no longer
        // receives posted events.
        ActivityStack.finishActivity(this);
        EventBus.getDefault().unregister(this);
        if (videoView !=null){
            videoView.stopPlayback();
        }
    }

    /**
     * Share-platform callback. A successful share shows a toast and reports the share to the
     * server through shareNotifyPost.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
        shareNotifyPost.execute(this, false);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
        // Only the throwable's text is logged; the platform and action code are not used.
        Log.e("onError: ", throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which dispatches to the method annotated for the
        // matching request code, such as callPhone for 103.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);

        startActivity(intent);
    }

    /**
     * Fire-and-forget share report: the callback overrides nothing, so the result is not acted on
     * here.
     */
    public ShareNotifyPost shareNotifyPost = new ShareNotifyPost(new AsyCallBack<Info>() {
    });

    @Override
    protected void onStop() {
        super.onStop();
        // Releases players managed by the JZVideo library; the VideoView above is handled
        // separately in onPause and onDestroy.
        JzvdStd.releaseAllVideos();
    }
}
