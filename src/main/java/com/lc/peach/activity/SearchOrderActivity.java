/*
 * Order search screen: typed keywords and saved history tags both open OrderSearchResaultActivity
 * with a "keyword" extra and the "status" extra copied from this screen's own intent. History
 * lives in MyApplication.basePreferences under the key held in the order field, with 20 passed as
 * the limit to putHistory. setHistory rebuilds the tag adapter from storage each time history
 * changes. ButterKnife.bind runs after setContentView so the bound fields and click handlers exist
 * before setHistory uses them.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.flowlayout.MyFlowLayout;
import com.lc.peach.view.flowlayout.MyTagAdapter;
import com.lc.peach.view.flowlayout.MyTagFlowLayout;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 订单搜索
 */
public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.search_order_ed)
    EditText mSearchOrderEd;
    @BindView(R.id.search_order_search)
    TextView mSearchOrderSearch;
    @BindView(R.id.search_order_delete)
    ImageView mSearchOrderDelete;
    @BindView(R.id.search_order_list)
    MyTagFlowLayout mSearchOrderList;

    /**
     * Storage key for this screen's history; every get, put and clear call passes it, so changing
     * it separates this history from anything stored under the old key.
     */
    public String order = "order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        setTitleName("");
        setHistory();
    }

    private void setHistory() {
        // The adapter reads history straight from storage rather than from a field, so the tag
        // click handler re-reads storage to match positions.
        mSearchOrderList.setAdapter(new MyTagAdapter<String>(MyApplication.basePreferences.getHistory(order)) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s,int id) {
                TextView tv = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9));

                tv.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                tv.setTextColor(getResources().getColor(R.color.s20));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScaleScreenHelperFactory.getInstance().getSize(24));

                // Entries are trimmed only for display; the stored and sent value keeps any
                // surrounding spaces.
                tv.setText(s.trim());
                return tv;
            }
        });
        mSearchOrderList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // Reads the tapped tag by position before storage changes, then records it, redraws
                // the tags in the stored order and sends it as the keyword.
                final String keyword = (String) MyApplication.basePreferences.getHistory(order).get(position);
                MyApplication.basePreferences.putHistory(keyword, order, 20);
                setHistory();
                startActivity(new Intent(SearchOrderActivity.this,OrderSearchResaultActivity.class).putExtra("status",getIntent().getStringExtra("status")).putExtra("keyword", keyword));
                return true;
            }
        });
    }

    @OnClick({R.id.search_order_search, R.id.search_order_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_order_search:
                // s keeps surrounding spaces: the emptiness test trims, but the untrimmed text is
                // what gets stored and sent. For input "  ab " the check passes on "ab" while "
                // ab " is saved and used as the keyword.
                final String s = mSearchOrderEd.getText().toString();

                if (!TextUtil.isNull(mSearchOrderEd.getText().toString().trim())){
                    MyApplication.basePreferences.putHistory(s, order, 20);
                    setHistory();
                }
                // Opens results even when the field is blank, with the raw text as keyword.
                startActivity(new Intent(SearchOrderActivity.this,OrderSearchResaultActivity.class).putExtra("status",getIntent().getStringExtra("status")).putExtra("keyword", s));
                break;
            case R.id.search_order_delete:
                // Clears only the history under this screen's key, then redraws so the tags
                // vanish.
                MyApplication.basePreferences.clearHistory(order);
                SearchOrderActivity.this.setHistory();
                break;
        }
    }

}
