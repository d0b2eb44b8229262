/*
 * Shows the time-limited sale screen as one tabbed page per sale session. Creating the screen
 * binds the views, subscribes to EventBus, tints the header and title bar from stored theme
 * colours, and fires RushClassfyPost. A successful reply builds one RushGoodRecFragment per
 * session, hands them to a new pager adapter and restyles the tabs so the selected one carries the
 * highlight background. A RushTimeOverEvent repeats the request, which rebuilds every page and tab
 * from the new reply.
 */
package com.lc.peach.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.RushClassfyPost;
import com.lc.peach.deleadapter.MyFragmentPagerAdapter;
import com.lc.peach.eventbus.RushTimeOverEvent;
import com.lc.peach.fragment.RushGoodRecFragment;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//限时抢购
public class RushActivity extends BaseActivity {

    @BindView(R.id.rush_tab)
    TabLayout tabLayout;
    @BindView(R.id.rush_head)
    ImageView head;//头部图片
    @BindView(R.id.rush_title_bg)
    RelativeLayout titleBg;
    @BindView(R.id.rush_viewpager)
    ViewPager viewpager;
    @BindView(R.id.rush_finish)
    LinearLayout finish;

    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragments;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Only a reply with code 0 changes the screen. Any other code leaves the pager as it was, or
     * empty on first load.
     */
    private RushClassfyPost rushClassfyPost = new RushClassfyPost(new AsyCallBack<RushClassfyPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RushClassfyPost.Info info) throws Exception {
            if (info.code == 0) {
                fragments = new ArrayList<>();
                // ids and states are read by the same index, so states must have at least as many
                // entries as ids or get(i) throws. Example: 3 ids give 3 fragments, carrying keys
                // ids[0..2] and states[0..2].
                for (int i = 0; i < info.ids.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", info.ids.get(i));
                    bundle.putString("state", info.states.get(i));
                    RushGoodRecFragment rushGoodRecFragment = RushGoodRecFragment.newInstance(bundle);
                    fragments.add(rushGoodRecFragment);
                }


                // A new adapter is built on every successful reply, so a refresh replaces all
                // pages rather than merging with the old ones. time and states are passed on for
                // the adapter's tab views.
                adapter = new MyFragmentPagerAdapter(RushActivity.this, getSupportFragmentManager(), fragments, info.time, info.states);
                viewpager.setAdapter(adapter);
                // setupWithViewPager recreates the tabs from the adapter, so the custom tab views
                // below must be set after this call or they would be discarded.
                tabLayout.setupWithViewPager(viewpager);


                for (int i = 0; i < adapter.getCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(adapter.getTabView(i));
                        if (i == 0) {
                            if (tab.getCustomView() != null) {
                                // Only tab 0 gets the highlight at build time, matching
                                // setCurrentItem(0) at the end. If a colour is stored, the tint
                                // cast needs the resource to load as a BitmapDrawable, and
                                // parseColor throws on a malformed colour string.
                                tab.getCustomView().setBackgroundResource(R.mipmap.xsqg_3);
                                //选中标签背景着色为主题色
                                if (!TextUtils.isEmpty(MyApplication.basePreferences.getImageColor()))
                                    ((BitmapDrawable) tab.getCustomView().getBackground()).setColorFilter(new PorterDuffColorFilter(Color.parseColor(MyApplication.basePreferences.getImageColor()), PorterDuff.Mode.SRC_ATOP));
                            }

                        }
                    }
                }


                // Selection moves the highlight background and the pager position, and unselection
                // clears the old tab's background. Together they keep the highlight on exactly one
                // tab.
                if (tabSelectedListener != null)
                    tabLayout.removeOnTabSelectedListener(tabSelectedListener);
                tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() != null)
                            tab.getCustomView().setBackgroundResource(R.mipmap.xsqg_3);
                        viewpager.setCurrentItem(tab.getPosition());


                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() != null)
                            tab.getCustomView().setBackground(null);


                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                // Resets to the first page so it agrees with the tab highlighted above, including
                // after a refresh.
                viewpager.setCurrentItem(0);

            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        // Registration happens before the first request so a RushTimeOverEvent is never missed. It
        // is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName("");


        ChangeUtils.setImageColor(head);
        // The title bar keeps its layout colour unless a secondary theme colour has been stored.
        if (!TextUtil.isNull(MyApplication.basePreferences.getSecondColor())) {
            titleBg.setBackgroundColor(Color.parseColor(MyApplication.basePreferences.getSecondColor()));
        }
        // The field is created in its initializer, so this check is always true here.
        if (rushClassfyPost != null) {
            rushClassfyPost.execute();
        }


    }

    @OnClick({R.id.rush_finish})
    public void onClick(View v) {
        if (v.getId() == R.id.rush_finish) {
            finish();
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void refresh(RushTimeOverEvent rushTimeOverEvent) {
        // Reuses the same request object. Its callback rebuilds the fragments, the adapter and the
        // tabs from scratch.
        rushClassfyPost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
