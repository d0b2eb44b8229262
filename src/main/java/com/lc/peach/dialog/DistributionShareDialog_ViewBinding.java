/*
 * Connects the share dialog's fields to its layout's views and sends taps on the dismiss, friend
 * and Moments views to the dialog's onClick. ButterKnife.bind in the dialog's onCreate reaches the
 * two-argument constructor with the window's decor view. That constructor searches the root once
 * and fails on any missing id or wrong view type. unbind nulls each bound field and removes the
 * three listeners, and it may run only once.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DistributionShareDialog_ViewBinding implements Unbinder {
    private DistributionShareDialog target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the dialog's
     * fields are nulled.
     */
    private View dismissView;
    private View friendView;
    private View circleView;

    /**
     * Uses the decor view as the root, so the dialog's content view must already be set.
     */
    public DistributionShareDialog_ViewBinding(DistributionShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistributionShareDialog_ViewBinding(final DistributionShareDialog target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the id is missing or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.save_pic_dismiss, "field 'mSavePicDismiss' and method 'onClick'");
        target.mSavePicDismiss = Utils.castView(view, R.id.save_pic_dismiss, "field 'mSavePicDismiss'", RelativeLayout.class);
        dismissView = view;
        // Debouncing drops a second tap that comes while the first is still being handled, so the
        // dialog is not dismissed or shared twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These poster views only display data; the dialog fills them in onCreate.
        target.mPosterGoodImage = Utils.findRequiredViewAsType(source, R.id.poster_good_image, "field 'mPosterGoodImage'", ImageView.class);
        target.mPosterGoodTitle = Utils.findRequiredViewAsType(source, R.id.poster_good_title, "field 'mPosterGoodTitle'", TextView.class);
        target.mPosterGoodXsqg = Utils.findRequiredViewAsType(source, R.id.poster_good_xsqg, "field 'mPosterGoodXsqg'", ImageView.class);
        target.mPosterGoodKj = Utils.findRequiredViewAsType(source, R.id.poster_good_kj, "field 'mPosterGoodKj'", RelativeLayout.class);
        target.mPosterGoodGroup = Utils.findRequiredViewAsType(source, R.id.poster_good_group, "field 'mPosterGoodGroup'", RelativeLayout.class);
        target.mPosterGoodPrice = Utils.findRequiredViewAsType(source, R.id.poster_good_price, "field 'mPosterGoodPrice'", TextView.class);
        target.mPosterGoodSales = Utils.findRequiredViewAsType(source, R.id.poster_good_sales, "field 'mPosterGoodSales'", TextView.class);
        target.mPosterGoodQr = Utils.findRequiredViewAsType(source, R.id.poster_good_qr, "field 'mPosterGoodQr'", ImageView.class);
        target.mPosterLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'mPosterLayout'", LinearLayout.class);
        target.mPosterBg = Utils.findRequiredViewAsType(source, R.id.poster_bg, "field 'mPosterBg'", LinearLayout.class);
        target.tjgn = Utils.findRequiredViewAsType(source, R.id.poster_good_tjgn, "field 'tjgn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.good_dis_share_friend, "field 'friend' and method 'onClick'");
        target.friend = Utils.castView(view, R.id.good_dis_share_friend, "field 'friend'", LinearLayout.class);
        friendView = view;

        // Taps on the friend view go to the same onClick, which tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.good_dis_share_circle, "field 'circle' and method 'onClick'");
        target.circle = Utils.castView(view, R.id.good_dis_share_circle, "field 'circle'", LinearLayout.class);
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // bip is the preview image that receives the rendered poster; it is bound with no
        // listener.
        target.bip = Utils.findRequiredViewAsType(source, R.id.save_pic_bip, "field 'bip'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.describtionTv = Utils.findRequiredViewAsType(source, R.id.poster_describtion_tv, "field 'describtionTv'", TextView.class);
        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.distibution_title_tv, "field 'dialogTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DistributionShareDialog target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSavePicDismiss = null;
        target.mPosterGoodImage = null;
        target.mPosterGoodTitle = null;
        target.mPosterGoodXsqg = null;
        target.mPosterGoodKj = null;
        target.mPosterGoodGroup = null;
        target.mPosterGoodPrice = null;
        target.mPosterGoodSales = null;
        target.mPosterGoodQr = null;
        target.mPosterLayout = null;
        target.mPosterBg = null;
        target.tjgn = null;
        target.friend = null;
        target.circle = null;
        target.bip = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.describtionTv = null;
        target.dialogTitleTv = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the dialog.
        dismissView.setOnClickListener(null);
        dismissView = null;

        friendView.setOnClickListener(null);
        friendView = null;

        circleView.setOnClickListener(null);
        circleView = null;

    }
}
