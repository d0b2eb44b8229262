/*
 * Shows a store's hot search terms as tappable tags and opens ShopGoodActivity for either a tapped
 * tag or the typed keyword. The hot terms come from HotSearchPost: its callback refills the shared
 * list, tells the tag adapter to rebuild, and stops the refresh indicator. Pull-to-refresh
 * re-sends the same request, and load-more is turned off. The "store_id" extra from the launching
 * intent is passed on unchanged to every search.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.HotSearchPost;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.flowlayout.MyFlowLayout;
import com.lc.peach.view.flowlayout.MyTagAdapter;
import com.lc.peach.view.flowlayout.MyTagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店搜索
 */

public class ShopSearchActivity extends BaseActivity {

    /**
     * Refilled in place by the hot-search callback rather than replaced, and the tag click handler
     * reads terms from it by position, so tag positions and list indexes must stay in step.
     */
    public List<String> list = new ArrayList<String>();
    private HotSearchPost hotSearchPost = new HotSearchPost(new AsyCallBack<HotSearchPost.Info>() {
        @Override
        public void onSuccess(String toast, int u, HotSearchPost.Info info) throws Exception {
            // Only a response with code 0 changes the list; any other code leaves the terms
            // already shown.
            if (info.code == 0) {
                list.clear();
                list.addAll(info.list);
                // The adapter is told to rebuild after the refill so the flow layout shows the new
                // terms.
                mSearchHotList.getAdapter().notifyDataChanged();
            }
        }

        @Override
        public void onEnd(String content, int u) throws Exception {
            // Both indicators are closed because the same request serves the first load and a
            // pull-to-refresh.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * The bound fields stay package-private because ShopSearchActivity_ViewBinding assigns them
     * directly; they are null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.title_keyword)
    EditText title;
    @BindView(R.id.title_right_delete)
    ImageView ivDelete;
    @BindView(R.id.shopsearch_hot_list)
    MyTagFlowLayout mSearchHotList;
    @BindView(R.id.shopsearch_hot_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks the bound views
        // up in it.
        setContentView(R.layout.activity_shop_search);
        initView();
    }

    @Override
    public void onSearchDelete(View view) {
        // Clears only the keyword box; the delete icon is made always visible in initView.
        title.setText("");
    }

    public void initView() {
        ButterKnife.bind(this);
        setRightName("搜索");
        title.setHint(R.string.search_good);
        ivDelete.setVisibility(View.VISIBLE);
        // Each tag is a new TextView whose padding and text size go through the screen-scaling
        // helper, so tags keep their proportions on different screen widths.
        mSearchHotList.setAdapter(new MyTagAdapter<String>(list) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int u) {
                TextView tv = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                tv.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                tv.setTextColor(getResources().getColor(R.color.s20));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                tv.setText(s);
                return tv;
            }
        });
        // Returning true marks the tap as handled; classify_id is sent empty so the goods screen
        // filters by store and name only.
        mSearchHotList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                startActivity(new Intent(ShopSearchActivity.this, ShopGoodActivity.class)
                        .putExtra("store_id", getIntent().getStringExtra("store_id"))
                        .putExtra("goods_name", list.get(position)).putExtra("classify_id", ""));
                return true;
            }
        });
        // Load-more is disabled, and onLoadMore below only closes the indicators in case it fires
        // anyway.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reuses the same post object, so the type set below still applies to every
                // refresh.
                hotSearchPost.execute(context, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // The type must be set before the first execute, because later refreshes never set it
        // again.
        hotSearchPost.type = "1";
        hotSearchPost.execute(context, true);
    }

    private void sethistory() {

    }

    private void setTab(ViewGroup view, boolean ischeck) {
        try {
            TextView hitv = (TextView) view.getChildAt(0);
            View viewv = view.getChildAt(1);
            if (ischeck) {
                ChangeUtils.setTextColor(hitv);
                ChangeUtils.setViewBackground(viewv);
            } else {
                hitv.setTextColor(getResources().getColor(R.color.blacke6));
                viewv.setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The title-bar right button, labelled by setRightName above, searches the trimmed keyword; an
     * empty box is sent as an empty goods_name.
     */
    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(this, ShopGoodActivity.class)
                .putExtra("store_id", getIntent().getStringExtra("store_id"))
                .putExtra("goods_name", title.getText().toString().trim()).putExtra("classify_id", ""));
    }
}
