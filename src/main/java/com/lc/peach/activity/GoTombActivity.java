/*
 * Hosts three fragments under a navigation bar built by HelperNavigation, whose item clicks are
 * forwarded to EV4FragmentManager to show the fragment at the clicked position. The fragments are
 * registered before the bar is built and its clicks are wired. initView also requests the member's
 * tomb user record, stores the returned avatar in preferences, and shows the message if the
 * request fails.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.TombUserPost;
import com.lc.peach.fragment.Tomb1Fragment;
import com.lc.peach.fragment.Tomb2Fragment;
import com.lc.peach.fragment.TombMFragment;
import com.lc.peach.view.helper.EV4FragmentManager;
import com.lc.peach.view.helper.HelperNavigation;
import com.zcx.helper.http.AsyCallBack;

public class GoTombActivity extends BaseActivity implements HelperNavigation.ItemClicked {

    public HelperNavigation navigationHelper;
    public EV4FragmentManager navigationManager;
    @BindView(R.id.ll_single_navigation_bar)
    public LinearLayout ll_single_navigation_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gotomb);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        // Fragments go into the content_f container in the order added: Tomb1Fragment,
        // TombMFragment, Tomb2Fragment.
        navigationManager = new EV4FragmentManager(R.id.content_f, this);
        navigationManager.addFragment(Tomb1Fragment.class,
                TombMFragment.class,
                Tomb2Fragment.class);

        navigationHelper = new HelperNavigation(this);
        // The three resource lists are given in the same tab order as the fragments above.
        navigationHelper
                .addRes1(R.mipmap.ic_heart, R.mipmap.ic_msg, R.mipmap.ic_circle)
                .addRes2(R.mipmap.ic_heart_s, R.mipmap.ic_msg_s, R.mipmap.ic_circle_s)
                .addStrRes(R.string.tomb_1, R.string.tomb_m, R.string.tomb_2)
                .addTextColor(R.color.ae, getResources().getColor(R.color.tomb_green))
                .setItemClicked(this)
                .setLoginClassName("com.lc.apptemplate.activity.LoginActivity")
                .initView(findViewById(R.id.navigation_container_single));
        navigationHelper.setCheckStartPosition(3);
        navigationHelper.initClick();

        // The member id read from preferences is passed as both arguments.
        new TombUserPost(MyApplication.basePreferences.readMemberId(), MyApplication.basePreferences.readMemberId(), new AsyCallBack<TombUserPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, TombUserPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                MyApplication.basePreferences.saveXqAvatar(info.result.avatar);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        }).execute(context);
    }

    @Override
    public void itemClicked(int checkPosition) {
        // checkPosition is passed straight to show, so it must match the order in which initView
        // added the fragments.
        navigationManager.show(checkPosition);
    }
}
