/*
 * Builds a product poster inside a bottom dialog and shares it as an image to WeChat friends or
 * Moments. onCreate fills the poster from the constructor values and the stored profile, then
 * loads the product image. Once the image arrives, the poster layout is rendered to a bitmap with
 * getViewBitmap and shown as a preview. A share tap renders the poster again and passes it to
 * ShareSDK with the listener given through setPlatformActionListener, so that setter must run
 * before the user taps. The product-image bitmap also serves as the readiness flag: sharing is
 * refused with a toast until the image has loaded.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

public class DistributionShareDialog extends BaseDialog {
    @BindView(R.id.save_pic_dismiss)
    RelativeLayout mSavePicDismiss;
    @BindView(R.id.poster_good_image)
    ImageView mPosterGoodImage;
    @BindView(R.id.poster_good_title)
    TextView mPosterGoodTitle;
    @BindView(R.id.poster_good_xsqg)
    ImageView mPosterGoodXsqg;
    @BindView(R.id.poster_good_kj)
    RelativeLayout mPosterGoodKj;
    @BindView(R.id.poster_good_group)
    RelativeLayout mPosterGoodGroup;
    @BindView(R.id.poster_good_price)
    TextView mPosterGoodPrice;
    @BindView(R.id.poster_good_sales)
    TextView mPosterGoodSales;
    @BindView(R.id.poster_good_qr)
    ImageView mPosterGoodQr;
    @BindView(R.id.poster_layout)
    LinearLayout mPosterLayout;
    @BindView(R.id.poster_bg)
    LinearLayout mPosterBg;
    @BindView(R.id.poster_good_tjgn)
    TextView tjgn;

    @BindView(R.id.good_dis_share_friend)
    LinearLayout friend;
    @BindView(R.id.good_dis_share_circle)
    LinearLayout circle;
    @BindView(R.id.save_pic_bip)
    ImageView bip;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.poster_describtion_tv)
    TextView describtionTv;
    @BindView(R.id.distibution_title_tv)
    TextView dialogTitleTv;

    /**
     * The product image from Glide. It stays null until onResourceReady, and onClick treats null
     * as "poster not ready".
     */
    private Bitmap currentBitmap;

    private Bitmap cachebmp;
    private String url = "", imageUrl = "", title = "", price = "0.00";
    public boolean isShowQr = false;
    public boolean is_distribution = false;
    private String good_id;
    private String message;
    private String good_type;
    private String tjje;
    private Platform qzone;
    private Platform.ShareParams sp;
    private PlatformActionListener platformActionListener;
    /**
     * Field initialisers run after super(context), so getContext() already works here. w and h are
     * the screen size in pixels and become the exact size the poster is rendered at.
     */
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    int w = dm.widthPixels;
    int h = dm.heightPixels;
    private String app_distribution_code_file;
    private SharediaOnItemClick sharediaOnItemClick;

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * good_type chooses the poster style in onCreate, message holds the sales count (or
     * "sold-groupSize" for group goods), and price is shown after a yuan sign.
     */
    public DistributionShareDialog(Context context, String url, String imageUrl, String title, String price, String good_id, String good_type, String message, String tjje, boolean isShowQr, String[] strings, String app_distribution_code_file, boolean is_distribution) {
        super(context);
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
        this.price = price;
        this.isShowQr = isShowQr;
        this.good_id = good_id;
        this.message = message;
        this.good_type = good_type;
        this.tjje = tjje;
        this.app_distribution_code_file = app_distribution_code_file;
        this.is_distribution = is_distribution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_distribution_share);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
// 标题文字更换
        if (!is_distribution) {
            // When the dialog is not for distribution, the title and description switch to plain
            // share wording; otherwise the layout's own text stays.
            dialogTitleTv.setText("分享给朋友");
            describtionTv.setText("发现一件好物给你");
        }

// 头像，昵称加载
        if (!TextUtil.isNull(MyApplication.basePreferences.readAvatar())) {
            // The avatar loads only when TextUtil.isNull rejects the stored value, while the
            // nickname is set every time.
            GlideLoader.getInstance().get(getContext(), MyApplication.basePreferences.readAvatar(), ivAvatar);
        }
        tvName.setText(MyApplication.basePreferences.readNickname());


        GlideLoader.getInstance().get(getContext(), app_distribution_code_file, mPosterGoodQr);
        Log.e("SavePictureDialog: ", imageUrl);

        mPosterGoodTitle.setText(title);
        mPosterGoodPrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + price, 0.75f));
        // good_type must not be null, since a switch on a null String throws. A value other than
        // "0" to "3" matches no case and leaves the layout's default background and sales text.
        switch (good_type) {
            case "0": //普通商品
                mPosterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
            case "1": //秒杀
                mPosterGoodXsqg.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_xsqg_bj);
                mPosterGoodSales.setText("已抢" + message + "件");
                break;
            case "2": //拼团
                // message must contain a hyphen here. For "12-3" the badge reads "3人拼" and the
                // sales line "已拼12件"; without a hyphen, index 1 is out of range and onCreate
                // throws.
                mPosterGoodGroup.setVisibility(View.VISIBLE);
                ((TextView) mPosterGoodGroup.getChildAt(0)).setText((message.split("-"))[1] + "人拼");
                mPosterBg.setBackgroundResource(R.mipmap.hb_pt_bj);
                mPosterGoodSales.setText("已拼" + (message.split("-"))[0] + "件");
                break;
            case "3": //砍价
                mPosterGoodKj.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_kj_bj);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
        }

        // The loading indicator is closed when the image loads or fails.
        Http.getInstance().show();
        // The image is loaded as a Bitmap so the raw image can be kept in currentBitmap for the
        // readiness check.
        Glide.with(getContext()).load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        currentBitmap = resource;
                        mPosterGoodImage.setImageBitmap(currentBitmap);
                        // The poster is rendered only after the product image is set, so the
                        // preview in bip includes it.
                        bip.setImageBitmap(getViewBitmap(mPosterBg, w, h));
                        Http.getInstance().dismiss();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure currentBitmap stays null, so both share buttons keep showing
                        // the retry toast.
                        super.onLoadFailed(e, errorDrawable);
                        Http.getInstance().dismiss();
                    }

                });
        tjgn.setText(tjje);
        // The share params are created once here and reused by onClick, which fills in only the
        // image data; onClick therefore depends on onCreate having run.
        sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_IMAGE);
        Log.e("onCreate: ", "file:" + url + "goods_name:" + title + "imageUrl:" + imageUrl);

    }

    /**
     * 按给定宽高绘制指定View并返回其Bitmap
     */
    public Bitmap getViewBitmap(View view, int w, int h) {
        // Forces an exact w by h measure and layout, then copies the view's drawing cache. Focus
        // and pressed state are cleared first so they do not appear in the image. Returns null
        // when no cache could be built.
        Bitmap bitmap = null;

        if (null != view) {
            view.clearFocus(); //控件的聚焦属性.
            view.setPressed(false); //设置当前控件为非按下状态
            // 记下原来的设置，临时开启绘图缓存
            boolean willNotCache = view.willNotCacheDrawing(); //判断绘制缓存是否被禁用
            view.setWillNotCacheDrawing(false);

            // 此处获取当前绘图缓存的背景色
            int color = view.getDrawingCacheBackgroundColor();
            // The cache background is set to 0 while rendering; the saved colour is restored at
            // the end.
            view.setDrawingCacheBackgroundColor(0);

            // 临时设为完全不透明
            float alpha = view.getAlpha();
            view.setAlpha(1);
            // A cache built with a non-zero background colour is destroyed so it is not reused now
            // that the colour is 0.
            if (color != 0) {
                view.destroyDrawingCache();     //销毁绘图缓存
            }
            // EXACTLY specs force the view to w by h whatever its layout params are; on a 1080 by
            // 1920 screen the result is 1080 by 1920 pixels.
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
            view.buildDrawingCache(); //将绘图缓存保存起来
            Bitmap cacheBitmap = view.getDrawingCache(); //拿到上面存好的绘制缓存
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + view + ")", new RuntimeException());
                return null;
            }

            // createBitmap is called on the cache before the restore step below destroys that
            // cache.
            bitmap = Bitmap.createBitmap(cacheBitmap); //创建一个新的Bitmap

            // Restore the view
            view.setAlpha(alpha);
            // Restoring the saved alpha, cache flag and colour leaves the view as it was, apart
            // from the forced measure and layout.
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }
        Log.e("getViewBitmap: ", bitmap.toString());
        return bitmap;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cachebmp is released only when it holds a bitmap. The field is then cleared so the
        // recycled bitmap cannot be used again.
        if (cachebmp != null) {
            cachebmp.recycle();
            cachebmp = null;
        }
    }

    @OnClick({R.id.good_dis_share_friend, R.id.good_dis_share_circle, R.id.save_pic_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.good_dis_share_friend: //微信好友
                // Each getViewBitmap call measures and renders the poster again, so this branch
                // renders it twice. The friends and Moments branches differ only in the platform
                // name.
                if (getViewBitmap(mPosterBg, w, h) != null && currentBitmap != null) {
                    sp.setImageData(getViewBitmap(mPosterBg, w, h));
                    qzone = ShareSDK.getPlatform(Wechat.NAME);
                    qzone.setPlatformActionListener(platformActionListener);
                    // The dialog closes right after share is called, so the share result reaches
                    // only platformActionListener.
                    qzone.share(sp);
                    DistributionShareDialog.this.dismiss();
                } else {
                    ToastUtils.showShort("当前网络不好，请重试");
                }

                break;
            case R.id.good_dis_share_circle://微信圈
                if (getViewBitmap(mPosterBg, w, h) != null && currentBitmap != null) {
                    sp.setImageData(getViewBitmap(mPosterBg, w, h));
                    qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                    qzone.setPlatformActionListener(platformActionListener);
                    qzone.share(sp);
                    DistributionShareDialog.this.dismiss();
                } else {
                    ToastUtils.showShort("当前网络不好，请重试");
                }

                break;
            case R.id.save_pic_dismiss:
                // The dismiss button closes the dialog; failed shares leave it open for a retry.
                DistributionShareDialog.this.dismiss();
                break;
        }
    }

    /**
     * Callback that takes the position of a tapped item.
     */
    public interface SharediaOnItemClick {
        void onItemClick(int position);
    }
}
