/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter, written from the app's calls: a one-line
 * text footer ("上拉加载更多", "释放立即加载", "正在加载...", "加载完成", and "没有更多数据了"
 * once the list has said so).
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Shows only a text line, while the library's footer also has an arrow and a spinning progress
 * image beside the text.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final TextView titleText;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText("上拉加载更多");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean releaseToLoad) {
        if (!noMoreData) {
            titleText.setText(releaseToLoad ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onLoading() {
        titleText.setText("正在加载...");
    }

    @Override
    public void onFinish() {
        titleText.setText(noMoreData ? "没有更多数据了" : "加载完成");
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        titleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }
}
