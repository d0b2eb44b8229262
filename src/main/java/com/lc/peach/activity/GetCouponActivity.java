/*
 * Coupon center with two tabs, each a fragment shown in the get_coupon_layout container, plus a
 * title-bar image that opens the coupon rules page. A tab click asks the navigation manager to
 * show that tab's fragment. The manager's change callback then resets both tabs to their normal
 * icon and gray text, styles the chosen tab and switches the title. The starting tab comes from
 * the "status" extra.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.fragment.GetCouponChangeFragment;
import com.lc.peach.fragment.GetCouponGetFragment;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

public class GetCouponActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Its change callback treats position 0 as the first tab and position 1 as the second.
     */
    public NavigationManager navigationManager;
    /**
     * Set from the change callback and not read in this file.
     */
    private int postion = 0;

    @BindView(R.id.getc_coupon_navigation1)
    RelativeLayout navigation1;
    @BindView(R.id.getc_coupon_navigation2)
    RelativeLayout navigation2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon);
        initView();
    }

    /**
     * The title-bar right item opens the same rules page as a click on title_right_image.
     */
    @Override
    public void onRightItemClick(View v) {
        WebActivity.startActivitys(this, "优惠券规则", "https://online.shop-host.example/v2.0/html/article_view?article_id=25");
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.lqzx));
        setRightImage(R.mipmap.youhuijuan);
        navigationManager = NavigationManagerFactory.createV4(this, R.id.get_coupon_layout);
        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object tag, int position) {
                // Both tabs are reset first so that only the chosen one ends up highlighted.
                checkTab(navigation1, R.mipmap.lzhx_lq_normal, getResources().getColor(R.color.ae));
                checkTab(navigation2, R.mipmap.lzhx_hq_normal, getResources().getColor(R.color.ae));
                postion = position;
                if (position == 0) {
                    setTitleName(getResources().getString(R.string.lqzx));
                    checkTab(navigation1, R.mipmap.lzhx_lq_select, getResources().getColor(R.color.main_color));
                    // ChangeUtils then recolors the chosen tab's icon and text. When a custom
                    // image color is stored, the other tab's icon is also tinted gray.
                    ChangeUtils.setImageColor((ImageView) navigation1.getChildAt(0));
                    ChangeUtils.setTextColor((TextView) navigation1.getChildAt(1));
                    if (!TextUtils.isEmpty(MyApplication.basePreferences.getImageColor()))
                        ChangeUtils.setImageColorGray((ImageView) navigation2.getChildAt(0), getResources().getColor(R.color.s66));
                } else if (position == 1) {
                    setTitleName(getResources().getString(R.string.hqzx));
                    checkTab(navigation2, R.mipmap.lzhx_hq_select, getResources().getColor(R.color.main_color));
                    ChangeUtils.setImageColor((ImageView) navigation2.getChildAt(0));
                    ChangeUtils.setTextColor((TextView) navigation2.getChildAt(1));
                    if (!TextUtils.isEmpty(MyApplication.basePreferences.getImageColor()))
                        ChangeUtils.setImageColorGray((ImageView) navigation1.getChildAt(0), getResources().getColor(R.color.s66));
                }
            }

            // Expects each tab layout to hold an ImageView as child 0 and a TextView as child 1;
            // any other order throws ClassCastException.
            private void checkTab(ViewGroup vg, int imgRes, int color) {
                ImageView iv = (ImageView) vg.getChildAt(0);
                iv.setImageResource(imgRes);
                TextView tv = (TextView) vg.getChildAt(1);
                tv.setTextColor(color);
            }
        });
        // The fragments must be added before the first show call below.
        navigationManager.addFragment(GetCouponGetFragment.class, GetCouponChangeFragment.class);
        // Opens the first tab when "status" is "0" and the second tab for any other value. The
        // extra is required, because equals is called on it.
        onClick(getIntent().getStringExtra("status").equals("0") ? navigation1 : navigation2);
    }

    @Override
    @OnClick({R.id.getc_coupon_navigation1, R.id.getc_coupon_navigation2, R.id.title_right_image})
    public void onClick(View view) {
        // Called both for clicks and directly from initView; the view id picks the fragment to
        // show or opens the rules page.
        switch (view.getId()) {
            case R.id.getc_coupon_navigation1:
                navigationManager.show(GetCouponGetFragment.class);
                break;
            case R.id.getc_coupon_navigation2:
                navigationManager.show(GetCouponChangeFragment.class);
                break;
            case R.id.title_right_image:
                WebActivity.startActivitys(this, "优惠券规则", "https://online.shop-host.example/v2.0/html/article_view?article_id=25");
                break;
        }
    }

    public View getTitleRoot() {
        return findViewById(R.id.rl_title_root);
    }
}
