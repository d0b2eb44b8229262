/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader, written from the app's calls: a text
 * header ("下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成") with a second line giving the
 * time of the last finished refresh in the format set by setTimeFormat.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleText;
    private final TextView timeText;
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.CHINA);
    /**
     * The time is kept only in this object, so the line stays hidden until the first refresh
     * finishes; the library's header stores it in shared preferences and shows a time from the
     * start.
     */
    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText("下拉可以刷新");
        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeText.setTextColor(Color.parseColor("#999999"));
        timeText.setVisibility(GONE);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Format of the last-update line; the whole line is the format's output for that time. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        if (format != null) {
            timeFormat = format;
            showTime();
        }
        return this;
    }

    private void showTime() {
        if (lastUpdate == null) {
            timeText.setVisibility(GONE);
        } else {
            timeText.setText(timeFormat.format(lastUpdate));
            timeText.setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean releaseToRefresh) {
        titleText.setText(releaseToRefresh ? "释放立即刷新" : "下拉可以刷新");
        showTime();
    }

    @Override
    public void onRefreshing() {
        titleText.setText("正在刷新...");
    }

    @Override
    public void onFinish() {
        titleText.setText("刷新完成");
        lastUpdate = new Date();
        showTime();
    }
}
