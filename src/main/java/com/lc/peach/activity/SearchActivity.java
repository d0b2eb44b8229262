/*
 * Runs the product search screen. It shows trending keywords fetched by HotSearchPost as tags, and
 * past keywords kept in basePreferences as a second tag list rebuilt by sethistory. A search can
 * start from a trending tag, a history tag, the keyboard search action or the right title button.
 * Each opens SearchResultActivity with the incoming type as "status", the keyword as "goods_name"
 * and an empty "goods_classify_id". Every path except a history tap first tries to record the
 * keyword in history. Pull-to-refresh fetches the trending list again.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.HotSearchPost;
import com.lc.peach.utils.TextUtil;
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

//搜索页
public class SearchActivity extends BaseActivity {

    @BindView(R.id.title_right_delete)
    ImageView ivDelete;
    @BindView(R.id.search_hot_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_history_list)
    MyTagFlowLayout mSearchHistoryList; //历史搜索
    @BindView(R.id.search_hot_list)
    MyTagFlowLayout mSearchHotList; //热门搜索
    @BindView(R.id.search_history_delete)
    ImageView mHistoryDelete; //删除历史记录
    @BindView(R.id.title_keyword)
    EditText title;
    /**
     * Taken from the launching intent, default 0, and forwarded unchanged as "status" to the
     * results screen.
     */
    private int type = 0;
    /**
     * The trending adapter keeps this exact list, so updates must change it in place and then
     * notify the adapter.
     */
    public List<String> list = new ArrayList<>();
    public String history_title = "order_history";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setRightName("搜索");
        title.setHint("搜索商品");

        ivDelete.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);
        // The trending tags are created from list as it is now, which is empty until the first
        // reply arrives.
        mSearchHotList.setAdapter(new MyTagAdapter<String>(list) {
            @Override
            public View getView(MyFlowLayout parent, int position, String str, int m) {
                TextView tv = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9)
                        , ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                tv.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                tv.setTextColor(getResources().getColor(R.color.s20));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                tv.setText(str.trim());
                return tv;
            }

        });
        mSearchHotList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                List<String> list1 = MyApplication.basePreferences.getHistory();
                // A keyword is recorded only while history holds fewer than 10 entries. Example:
                // with 10 stored, a tapped tag still opens results but is not added until history
                // is cleared.
                if (list1 != null && list1.size() < 10) {
                    MyApplication.basePreferences.putHistory(list.get(position), 100);
                }

                startActivity(new Intent(context, SearchResultActivity.class).putExtra("status", type).putExtra("goods_name", list
                        .get(position)).putExtra("goods_classify_id", ""));
                // Rebuilds the history tags so a newly recorded keyword shows at once.
                sethistory();
                return true;
            }
        });

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only the trending list. The history is redrawn when that reply
                // succeeds.
                hotSearchPost.execute(context, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // The request field is created at construction, before onCreate, so it is already non-null
        // here. Its type must be set before execute.
        hotSearchPost.type = "1";
        hotSearchPost.execute(context, true);

        title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Returning false leaves the editor's
                // default handling in place. An empty keyword is not recorded but still opens
                // results with an empty goods_name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtil.isNull(title.getText().toString().trim())) {
                        List<String> list1 = MyApplication.basePreferences.getHistory();
                        if (list1 != null && list1.size() < 10) {
                            MyApplication.basePreferences.putHistory(title.getText().toString().trim(), 100);
                            // History is redrawn only when a keyword was actually recorded.
                            sethistory();
                        }
                    }

                    SearchActivity.this.context.startActivity(new Intent(SearchActivity.this.context, SearchResultActivity.class).putExtra("status", type).putExtra("goods_name", title.getText().toString().trim()).putExtra("goods_classify_id", ""));
                }
                return false;
            }
        });


    }

    @Override
    public void onSearchDelete(View v) {
        title.setText("");
    }

    private HotSearchPost hotSearchPost = new HotSearchPost(new AsyCallBack<HotSearchPost.Info>() {


        @Override
        public void onSuccess(String toast, int type, HotSearchPost.Info info) throws Exception {
            // Only code 0 replaces the trending list. This is also the first point where history
            // is drawn, since initView does not call sethistory.
            if (info.code == 0) {
                list.clear();
                list.addAll(info.list);
                mSearchHotList.getAdapter().notifyDataChanged();
                sethistory();
            }
        }

        @Override
        public void onEnd(String json, int what) throws Exception {
            // Runs whatever the reply was, so the refresh indicator always stops.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private void sethistory() {
        // Builds a new adapter from the stored history on every call, so it always matches what
        // preferences hold now.
        mSearchHistoryList.setAdapter(new MyTagAdapter<String>(MyApplication.basePreferences.getHistory()) {
            @Override
            public View getView(MyFlowLayout parent, int position, String str, int m) {
                TextView tv = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9)
                        , ScaleScreenHelperFactory.getInstance().getWidthHeight(18),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                tv.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                tv.setTextColor(getResources().getColor(R.color.s20));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                tv.setText(str.trim());
                return tv;
            }

        });
        mSearchHistoryList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // Reads history again at tap time, so the position indexes the list as stored now.
                startActivity(new Intent(context, SearchResultActivity.class).putExtra("status", type).putExtra("goods_name", MyApplication.basePreferences.getHistory()
                        .get(position).trim()).putExtra("goods_classify_id", ""));
                return true;
            }
        });
        // The clear button is shown only when at least one keyword is stored.
        mHistoryDelete.setVisibility(MyApplication.basePreferences.getHistory().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.search_history_delete})
    public void onClick(View view) {
        if (view.getId() == R.id.search_history_delete) {
            // Clears storage first, then redraws so the tags disappear and the clear button hides.
            MyApplication.basePreferences.clearHistory();
            sethistory();
        }
    }

    @Override
    public void onRightClick(View v) {
        // Follows the same recording rule as the keyboard search action, then opens results even
        // when the keyword is empty.
        if (!TextUtil.isNull(title.getText().toString().trim())) {
            List<String> list1 = MyApplication.basePreferences.getHistory();
            if (list1 != null && list1.size() < 10) {
                MyApplication.basePreferences.putHistory(title.getText().toString().trim(), 100);
                sethistory();
            }
        }
        context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("status", type).putExtra("goods_name", title.getText().toString().trim()).putExtra("goods_classify_id", ""));
    }


}
