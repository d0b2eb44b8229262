/*
 * Hosts two fragment tabs for the cut price feature, goods and the user's own cuts, shown by a
 * NavigationManager inside R.id.cut_layout. Tab taps, the initial selection from the intent and
 * EventBus events all go through onClick. The manager then reports the new position to a callback
 * that restyles both tab buttons. Showing the user's tab first passes through a login check. The
 * activity stays registered on the default EventBus from initView until onDestroy.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.eventbus.CutPriceListEvent;
import com.lc.peach.fragment.CutGoodFragment;
import com.lc.peach.fragment.CutMyFragment;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CutPriceActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.cut_navigation1)
    LinearLayout cutShop;
    @BindView(R.id.cut_navigation2)
    LinearLayout myCut;


    /**
     * Created in initView and used by onClick and onEvent, so neither may run before initView.
     */
    public NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_cut_price);
        initView();
    }

    public void initView() {
        // Binding comes first because the callback and the initial onClick below read cutShop and
        // myCut.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.kj));
        EventBus.getDefault().register(this);
        navigationManager = NavigationManagerFactory.createV4(this, R.id.cut_layout);
        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object sender, int position) {
                // Both tabs are reset to their default icon and ae color first, so only the
                // selected tab stays highlighted after the switch.
                checkTab(cutShop,R.mipmap.kj_good_default,getResources().getColor(R.color.ae));
                checkTab(myCut,R.mipmap.kj_my_defalut,getResources().getColor(R.color.ae));

                switch (position) {

                    case 0:
                        checkTab(cutShop, R.mipmap.kj_good_select, getResources().getColor(R.color.main_color));
                        ChangeUtils.setImageColor((ImageView)cutShop.getChildAt(0));
                        ChangeUtils.setTextColor((TextView)cutShop.getChildAt(1));
                        // When a stored image color is present, the icon of the unselected tab is
                        // also tinted with s66.
                        if(!TextUtils.isEmpty(MyApplication.basePreferences.getImageColor())){
                            ChangeUtils.setImageColorGray((ImageView)myCut.getChildAt(0),getResources().getColor(R.color.s66));
                        }
                        break;
                    case 1:
                        checkTab(myCut,R.mipmap.kj_my_select,getResources().getColor(R.color.main_color));
                        ChangeUtils.setImageColor((ImageView)myCut.getChildAt(0));
                        ChangeUtils.setTextColor((TextView)myCut.getChildAt(1));
                        if(!TextUtils.isEmpty(MyApplication.basePreferences.getImageColor())){
                            ChangeUtils.setImageColorGray((ImageView)cutShop.getChildAt(0),getResources().getColor(R.color.s66));
                        }
                        break;
                }
            }
            // Assumes each tab layout holds an ImageView as child 0 and a TextView as child 1. Any
            // other order throws ClassCastException.
            private void checkTab(ViewGroup viewGroup, int image, int color) {
                ImageView imageView = (ImageView) viewGroup.getChildAt(0);
                imageView.setImageResource(image);
                TextView textView = (TextView) viewGroup.getChildAt(1);
                textView.setTextColor(color);
            }
        });
        // The array order sets the positions seen by the callback: CutGoodFragment is 0 and
        // CutMyFragment is 1.
        navigationManager.addFragment(new Class[]{CutGoodFragment.class, CutMyFragment.class});
        // A true status extra opens the goods tab. A false or missing extra opens the user's tab,
        // which goes through the login check.
        onClick(getIntent().getBooleanExtra("status",false)?cutShop:myCut);
    }

    @Override
    @OnClick({R.id.cut_navigation1, R.id.cut_navigation2})
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.cut_navigation1:
                navigationManager.show(CutGoodFragment.class);
                break;
            case R.id.cut_navigation2:
                // CutMyFragment is shown only from the login callback; if that callback never
                // runs, the displayed tab does not change.
                LoginActivity.CheckLoginStartActivity(CutPriceActivity.this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        navigationManager.show(CutMyFragment.class);
                    }
                }, 200);

                break;
        }
    }

    @Subscribe
    public void onEvent(CutPriceListEvent event)
    {
        // Any CutPriceListEvent switches back to the goods tab through the same path as a tap.
        onClick(findViewById(R.id.cut_navigation1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
