/*
 * Hosts the bottom-tab home screen. onCreate reads AppConfig.isMoreStore to pick one of two
 * navigation bars and hides the other. It then builds a five-entry array of fragment classes,
 * whose first entry comes from homeFragment, and registers them with a NavigationManager bound to
 * R.id.main_frame. Each child of the chosen bar is wired by its index to selectTab, so the order
 * of the bar's children must match the order of the tabs array. The activity is registered on the
 * default EventBus from onCreate until onDestroy. Its subscribers switch tabs, update the message
 * badge or refresh the cart badge.
 */
package com.lc.peach;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.peach.activity.BaseActivity;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.EventMsgNum;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.fragment.CarFragment;
import com.lc.peach.fragment.ClassfyFragment;
import com.lc.peach.fragment.MsgFragment;
import com.lc.peach.fragment.MyFragment;
import com.lc.peach.fragment.NearbyBusinessesFragment;
import com.lc.peach.fragment.home_multiple_new.HomeFragment;
import com.lc.peach.fragment.home_multiple_new.HomeFragment2;
import com.lc.peach.fragment.home_multiple_new.HomeFragment3;
import com.lc.peach.fragment.home_multiple_old.NewHomeFragment;
import com.lc.peach.fragment.home_single_clothing.HomeClothingFragment;
import com.lc.peach.fragment.home_single_common.HomeFragmentSingleCommon;
import com.lc.peach.fragment.home_single_fresh.NewHomeFragmentDan;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页框架：底部导航（多店铺 / 单店铺，由 AppConfig.isMoreStore 决定）和五个标签页。
 * 多店铺：首页、分类、附近、购物车、我的；单店铺：首页、分类、购物车、消息、我的。
 * 首页用哪一种由 AppConfig.type 决定；MainItem(n) 切换到第 n 个标签。
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.ll_multi_navigation_bar)
    LinearLayout ll_multi_navigation_bar;
    @BindView(R.id.ll_single_navigation_bar)
    LinearLayout ll_single_navigation_bar;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.tv_car_num)
    TextView numCarTv;

    /**
     * Created in onCreate for the R.id.main_frame container; selectTab shows fragments through it
     * by class.
     */
    public NavigationManager navigationManager;
    /**
     * The visible bar; its children are the tab buttons, indexed the same way as tabs.
     */
    private LinearLayout navigationBar;
    /**
     * Fragment classes in tab order; selectTab ignores any index outside this array's length.
     */
    private Class[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // only while the activity exists.
        EventBus.getDefault().register(this);
        // Only the exact string "1" selects the multi-store layout; any other value gives the
        // single-store one.
        boolean more = AppConfig.isMoreStore.equals("1");
        navigationBar = more ? ll_multi_navigation_bar : ll_single_navigation_bar;
        (more ? ll_single_navigation_bar : ll_multi_navigation_bar).setVisibility(View.GONE);
        tabs = more
                ? new Class[]{homeFragment(true), ClassfyFragment.class, NearbyBusinessesFragment.class, CarFragment.class, MyFragment.class}
                : new Class[]{homeFragment(false), ClassfyFragment.class, CarFragment.class, MsgFragment.class, MyFragment.class};
        navigationManager = NavigationManagerFactory.createV4(this, R.id.main_frame);
        // Registers all five classes up front; selectTab later only calls show with one of them.
        navigationManager.addFragment(tabs);
        // Listeners are bound by child index, so a child beyond the tabs length gets a click that
        // selectTab's range check drops.
        for (int i = 0; i < navigationBar.getChildCount(); i++) {
            final int position = i;
            navigationBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
        }
        selectTab(0);
        // Fills the cart badge once at start; the CarNumRefresh, CarRefresh and UserInfo
        // subscribers repeat the same call later.
        setCarNumber(numCarTv, (ViewGroup) numCarTv.getParent());
    }

    /**
     * Maps AppConfig.type to a home fragment class, with one table for multi-store and one for
     * single-store. For example, type 3 gives HomeFragment2 when more is true and
     * HomeClothingFragment when it is false. An unlisted type such as 2 falls to each table's
     * default. Type 4 has its own entry only in the single-store table.
     */
    private static Class homeFragment(boolean more) {
        if (more) {
            switch (AppConfig.type) {
                case 1:
                    return NewHomeFragment.class;
                case 3:
                    return HomeFragment2.class;
                default:
                    return HomeFragment.class;
            }
        }
        switch (AppConfig.type) {
            case 1:
                return HomeFragmentSingleCommon.class;
            case 3:
                return HomeClothingFragment.class;
            case 4:
                return NewHomeFragmentDan.class;
            default:
                return HomeFragment3.class;
        }
    }

    /**
     * A bad index from a MainItem event leaves the current tab unchanged. Otherwise only the
     * matching bar child is marked selected and that fragment is shown.
     */
    private void selectTab(int position) {
        if (position < 0 || position >= tabs.length) {
            return;
        }
        for (int i = 0; i < navigationBar.getChildCount(); i++) {
            navigationBar.getChildAt(i).setSelected(i == position);
        }
        navigationManager.show(tabs[position]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainItem mainItem) {
        // The position indexes the current tabs array, so it means different tabs in the two
        // layouts: 3 is CarFragment in multi-store and MsgFragment in single-store.
        selectTab(mainItem.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsgNum eventMsgNum) {
        ((View) numTv.getParent()).setVisibility(eventMsgNum.num > 0 ? View.VISIBLE : View.GONE);
        // The badge's parent is shown only for a positive count (0 hides it), but the text is set
        // in either case.
        numTv.setText("" + eventMsgNum.num);
    }

    /**
     * CarNumRefresh, CarRefresh and UserInfo all trigger the same badge recomputation from
     * numCarTv and its parent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarNumRefresh carNumRefresh) {
        setCarNumber(numCarTv, (ViewGroup) numCarTv.getParent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarRefresh carRefresh) {
        setCarNumber(numCarTv, (ViewGroup) numCarTv.getParent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        setCarNumber(numCarTv, (ViewGroup) numCarTv.getParent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering to this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
