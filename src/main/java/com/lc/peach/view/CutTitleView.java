/*
 * Shows a countdown in four text views. The constructor inflates the layout into this view and
 * binds the fields, and each onTime callback from AppCountDown writes the day, hour, minute and
 * second strings into them.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.zcx.helper.view.AppCountDown;

public class CutTitleView extends AppCountDown {

    @BindView(R.id.cut_title_day)
    TextView mCutTitleDay;
    @BindView(R.id.cut_title_hour)
    TextView mCutTitleHour;
    @BindView(R.id.cut_title_sec)
    TextView mCutTitleSec;
    @BindView(R.id.cut_title_min)
    TextView mCutTitleMin;



    public CutTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root attaches the layout's children to this view. Binding must come
        // after this line, or the ids would not be found.
        LayoutInflater.from(context).inflate(R.layout.view_cut,this);
        ButterKnife.bind(this);
    }

    /**
     * 显示倒计时的时间
     *
     * @param day  天数
     * @param hour 小时数
     * @param sec  秒数
     * @param min  分钟数
     */
    @Override
    public void onTime(String day, String hour, String sec, String min) {
        mCutTitleDay.setText(day);
        mCutTitleHour.setText(hour);
        // The arguments arrive as sec before min, so each value is matched to its view by name,
        // not by position.
        mCutTitleSec.setText(sec);
        mCutTitleMin.setText(min);
    }
}
