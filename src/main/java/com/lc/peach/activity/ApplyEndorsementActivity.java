/*
 * Result screen: it starts an animation on one image, themes a button and an image, and has a
 * button that closes the screen. Leaving through that button also posts MainItem(0) on EventBus so
 * that subscribers elsewhere can react. The screen registers on EventBus in initView and
 * unregisters in onDestroy.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyEndorsementActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.apply_en_bg)
    ImageView mApplyEnBg;
    @BindView(R.id.apply_en_zq)
    ImageView mApplyEnZq;
    @BindView(R.id.apply_en_zgg)
    TextView mApplyEnZgg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_endoresement);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.sqdy));
        // The animation uses a linear interpolator, so it runs at a steady rate instead of easing
        // in and out.
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.endoresmentshz);
        mAnimation.setInterpolator(new LinearInterpolator());
        mApplyEnZq.startAnimation(mAnimation);
        ChangeUtils.setViewColor(mApplyEnZgg);
        ChangeUtils.setImageColor(mApplyEnBg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.apply_en_zgg)
    public void onClick() {
        // finish only marks the activity to close, so the post below still runs from this
        // instance.
        finish();
        MainItem mainItem = new MainItem(0);
        // Delivered to every subscriber registered for MainItem; this class does not handle
        // MainItem itself.
        EventBus.getDefault().post(mainItem);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {

    }
}
