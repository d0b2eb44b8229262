/*
 * Builds a bottom sheet that shows a product's delivery options from its delivery info and
 * optional title item. The constructor decides which option rows and icons are visible and fills
 * in the area and fee texts, using freight to turn price strings into labels. Taps are routed
 * through onClick to the three abstract callbacks, and only the complete button also closes the
 * sheet.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.recycler.item.DistributionInsInfo;
import com.lc.peach.recycler.item.GoodTitleItem;

/**
 * 商品的配送方式：快递（全国邮寄，显示地区和运费）、同城配送（显示配送费说明）、门店自提。
 * 点门店自提回调 onSelfLifting，点快递回调 onAllMail，点完成回调 onComplete 并关闭。
 */
public abstract class DistributionDialog extends BaseDialog {

    ImageView mIvTc;
    RelativeLayout city;
    ImageView mIvZt;
    RelativeLayout mMdzt;
    RelativeLayout mQgyj;
    TextView mComplete;
    TextView qgyj_area;
    TextView fright;
    TextView tv_freight;
    TextView tv_country_freight;

    public DistributionDialog(Context context, DistributionInsInfo info, GoodTitleItem titleItem) {
        super(context);
        setContentView(R.layout.dialog_distribution);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);

        // Each option counts as available when either info or titleItem enables it, and titleItem
        // may be null.
        boolean express = info.is_express || (titleItem != null && titleItem.is_express);
        boolean sameCity = info.is_city || (titleItem != null && titleItem.is_city);
        boolean shop = info.is_shop || (titleItem != null && titleItem.is_shop);

        mQgyj.setVisibility(express ? View.VISIBLE : View.GONE);
        // An empty area falls back to "全国".
        qgyj_area.setText(TextUtils.isEmpty(info.area) ? "全国" : info.area);
        fright.setText(freight(info.express_freight_price));
        tv_country_freight.setText("快递：" + freight(info.express_freight_price));

        city.setVisibility(sameCity ? View.VISIBLE : View.GONE);
        // A non-empty city_freight_msg replaces the generated fee line completely.
        tv_freight.setText(TextUtils.isEmpty(info.city_freight_msg) ? "配送费：" + freight(info.city_freight_price) : info.city_freight_msg);

        mMdzt.setVisibility(shop ? View.VISIBLE : View.GONE);
        // The icons use INVISIBLE rather than GONE, so they keep their space in the row, while the
        // option rows themselves collapse with GONE.
        mIvTc.setVisibility(sameCity ? View.VISIBLE : View.INVISIBLE);
        mIvZt.setVisibility(shop && !info.list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Empty gives "以实际为准", a value that parses to zero gives "包邮", text that is not a number is
     * returned unchanged, and anything else gets a "¥" prefix; for example "0.00" gives "包邮",
     * "12.5" gives "¥12.5" and "abc" gives "abc".
     */
    private static String freight(String price) {
        if (TextUtils.isEmpty(price)) {
            return "以实际为准";
        }
        try {
            if (Float.parseFloat(price) == 0) {
                return "包邮";
            }
        } catch (NumberFormatException ignored) {
            return price;
        }
        return "¥" + price;
    }

    /**
     * Choosing self pickup or express only fires its callback and leaves the sheet open.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.good_distribution_mdzt) {
            onSelfLifting();
        } else if (id == R.id.good_distribution_qgyj) {
            onAllMail();
        } else if (id == R.id.good_distribution_complete) {
            onComplete();
            dismiss();
        }
    }

    /** 点门店自提 */
    public abstract void onSelfLifting();

    /** 点快递（全国邮寄） */
    public abstract void onAllMail();

    /** 点完成 */
    public abstract void onComplete();
}
