/*
 * Shows a shop search screen: the keyword goes to SearchShopResultActivity as the "goods_name"
 * extra, and past keywords from MyApplication.basePreferences appear as tappable tags. setHistory
 * reloads the stored list into the list field, rebuilds the tag adapter and shows or hides the
 * clear-history icon. It runs on create, after history is cleared and after a keyword is saved.
 * Tapping a tag and the title's right action both open the result screen, so the list field must
 * match the tags on screen when a tag is tapped.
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

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.flowlayout.MyFlowLayout;
import com.lc.peach.view.flowlayout.MyTagAdapter;
import com.lc.peach.view.flowlayout.MyTagFlowLayout;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchNearbyActivity extends BaseActivity {

    @BindView(R.id.title_right_delete)
    ImageView ivDelete;
    @BindView(R.id.search_history_list)
    MyTagFlowLayout mSearchHistoryList;
    @BindView(R.id.search_history_delete)
    ImageView mHistoryDelete;
    @BindView(R.id.title_keyword)
    EditText title;

    /**
     * Holds the stored history the tag adapter was built from; tag clicks index into it by
     * position, so it is reassigned together with each adapter rebuild.
     */
    public List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_shop_search);

        setRightName("搜索");
        // Shows the title's clear icon, whose handler is onSearchDelete.
        ivDelete.setVisibility(View.VISIBLE);
        setTitleName("搜索店铺");
        setHistory();
        mHistoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.basePreferences.clearNearbyHistory();
                SearchNearbyActivity.this.setHistory();
            }
        });

    }

    @Override
    public void onSearchDelete(View view) {
        title.setText("");
    }

    private void setHistory() {
        list = MyApplication.basePreferences.getNearbyHistory();
        mSearchHistoryList.setAdapter(new MyTagAdapter<String>(list) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int id) {
                TextView tv = new TextView(context);
                // Padding of 18 horizontal and 9 vertical and text size 24 go through the scale
                // helper; the size is applied as raw pixels, so the helper's result is used
                // unchanged.
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9),
                        ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
                tv.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                tv.setTextColor(getResources().getColor(R.color.s20));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScaleScreenHelperFactory.getInstance().getSize(24));
                tv.setText(s);
                return tv;
            }
        });
        mSearchHistoryList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                startActivity(new Intent(context, SearchShopResultActivity.class).putExtra("goods_name", list.get(position)));
                return true;
            }
        });
        // Hides the clear-history icon when nothing is stored, so it disappears right after
        // history is cleared.
        mHistoryDelete.setVisibility(MyApplication.basePreferences.getNearbyHistory().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRightClick(View view) {
        // Saves the trimmed keyword only when it is non-empty and fewer than 10 entries are
        // stored; with 10 or more the search still runs but nothing new is recorded. The result
        // screen opens in every case, even for empty text.
        if (!TextUtil.isNull(title.getText().toString().trim())){
            list = MyApplication.basePreferences.getNearbyHistory();
            if (list != null && list.size() < 10){
                MyApplication.basePreferences.putNearbyShopHistory(title.getText().toString().trim(),100);
                setHistory();
            }
        }
        startActivity(new Intent(context, SearchShopResultActivity.class).putExtra("goods_name", title.getText().toString().trim()));
    }

}
