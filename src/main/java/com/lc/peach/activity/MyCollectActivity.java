/*
 * Hosts two collection tabs, goods and shops, each shown as a fragment inside my_collect_content
 * through a NavigationManager. The boolean "status" extra decides which tab is selected, and only
 * that tab's header stays visible. The activity stays registered on EventBus from initView until
 * onDestroy. It receives BaseCarAdapter posts to track the adapter whose delete mode the right
 * title button toggles, posts a CollactionItem on each tab switch, and posts collectGoodFragment
 * when the right button is tapped with "status" true.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.deleadapter.BaseCarAdapter;
import com.lc.peach.eventbus.CollactionItem;
import com.lc.peach.fragment.CollectGoodFragment;
import com.lc.peach.fragment.CollectShopFragment;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.my_collect_good)
    LinearLayout good;
    @BindView(R.id.my_collect_shop)
    LinearLayout shop;
    /**
     * In this class this instance is used only as an EventBus message that carries isEdit and
     * isAllCheck.
     */
    public CollectGoodFragment collectGoodFragment=new CollectGoodFragment();
    /**
     * The last adapter reported through onAdapter with a non-empty list. It stays null until then,
     * and onRightClick skips the toggle while it is null.
     */
    private BaseCarAdapter currentAppCarAdapter;
    private NavigationManager navigationManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        initView();
    }

    public void initView() {
        navigationManager = NavigationManagerFactory.createV4(this, R.id.my_collect_content);
        // Both fragment classes are registered before onClick below calls show on one of them.
        navigationManager.addFragment(CollectGoodFragment.class, CollectShopFragment.class);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        good.setOnClickListener(this);
        shop.setOnClickListener(this);
        // Selects the starting tab by calling the click handler directly: goods when "status" is
        // true, shops when it is false or absent.
        onClick(getIntent().getBooleanExtra("status",false)?good:shop);
        // The right title label starts empty and is filled later by showRight or onAdapter.
        setRightName("");
        good.setVisibility(getIntent().getBooleanExtra("status",false)?View.VISIBLE:View.GONE);
        shop.setVisibility(getIntent().getBooleanExtra("status",false)?View.GONE:View.VISIBLE);
    }
    /**
     * Sizes the underline view (the second child) to the text width of the label (the first
     * child), with a height of 4 scaled units. Any exception leaves the tab as it was.
     */
    private void setTab(ViewGroup viewGroup, boolean checked) {
        try {
            TextView textView = (TextView) viewGroup.getChildAt(0);

            View view = (View) viewGroup.getChildAt(1);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);//测量宽度和高度
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, h);
            // The width is taken from the paint's measurement of the current text, rounded to
            // whole pixels.
            int width = Math.round(textView.getPaint().measureText(textView.getText().toString()));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ScaleScreenHelperFactory.getInstance().getWidthHeight(4));
            view.setLayoutParams(layoutParams);

        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toggles delete mode on the tracked adapter, if there is one. With "status" true, the current
     * right label is copied into isEdit and the fragment is posted. When the label reads "完成",
     * isAllCheck is cleared first.
     */
    @Override
    public void onRightClick(View v) {
        if(currentAppCarAdapter!=null)
            currentAppCarAdapter.deleteType(!currentAppCarAdapter.isDeleteType());
        if(getIntent().getBooleanExtra("status",false)) {
            collectGoodFragment.isEdit = getRightName();
            if (collectGoodFragment.isEdit.equals("完成")) {
                collectGoodFragment.isAllCheck = false;
                EventBus.getDefault().post(collectGoodFragment);
            } else {
                EventBus.getDefault().post(collectGoodFragment);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both headers are reset before the tapped one is set.
        setTab(good, false);
        setTab(shop, false);
        setTab((ViewGroup) v, true);
        switch (v.getId()) {
            case R.id.my_collect_good:
                navigationManager.show(CollectGoodFragment.class);
                // Posts CollactionItem 0 for goods and 1 for shops whenever that tab is shown.
                EventBus.getDefault().post(new CollactionItem(0));
                break;
            case R.id.my_collect_shop:
                navigationManager.show(CollectShopFragment.class);
                EventBus.getDefault().post(new CollactionItem(1));
                break;
        }
    }
    /**
     * Shows or hides the right title label. Showing it also resets its text to "编辑".
     */
    public void showRight(boolean show){
        findViewById(R.id.title_right_name).setVisibility(show?View.VISIBLE:View.GONE);
        if(show)
            setRightName("编辑");
    }
    /**
     * Adapters with an empty list are ignored, so the right label follows only adapters that have
     * items. It reads "完成" in delete mode and "编辑" otherwise.
     */
    @Subscribe
    public void onAdapter(BaseCarAdapter baseCarAdapter) {
        if (baseCarAdapter.getList().size() > 0) {
            currentAppCarAdapter = baseCarAdapter;
            setRightName(currentAppCarAdapter.isDeleteType() ? "完成" : "编辑");
        }
    }

}
