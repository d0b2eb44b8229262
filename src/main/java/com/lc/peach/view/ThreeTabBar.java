/*
 * Shows up to six tabs inflated from view_three_tab_funtion, lets one be selected at a time, and
 * reports each new selection through OnOrderFunctionCallBack. ButterKnife binds the bars, labels
 * and count fields in the constructor; initTab or refreshTab then shows the first N bars and sets
 * their labels. Selection runs through onClick, which restyles every bar via setTab, records the
 * index in type and calls the matching onClickN method. The callback has to be set before initTab,
 * because initTab selects the default tab straight away through onClick.
 */
package com.lc.peach.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单tab
 */

public class ThreeTabBar extends LinearLayout {
    @BindView(R.id.order_text_1)
    TextView mOrderText1;
    @BindView(R.id.order_num_1)
    TextView mOrderNum1;
    @BindView(R.id.order_text_2)
    TextView mOrderText2;
    @BindView(R.id.order_num_2)
    TextView mOrderNum2;
    @BindView(R.id.order_text_3)
    TextView mOrderText3;
    @BindView(R.id.order_num_3)
    TextView mOrderNum3;
    @BindView(R.id.order_bar_1)
    RelativeLayout mOrderBar1;
    @BindView(R.id.order_text_4)
    TextView mOrderText4;
    @BindView(R.id.order_bar_4)
    LinearLayout mOrderBar4;
    @BindView(R.id.order_bar_2)
    RelativeLayout mOrderBar2;
    @BindView(R.id.order_bar_3)
    RelativeLayout mOrderBar3;
    @BindView(R.id.order_text_5)
    TextView mOrderText5;
    @BindView(R.id.order_bar_5)
    LinearLayout mOrderBar5;
    @BindView(R.id.order_text_6)
    TextView mOrderText6;
    @BindView(R.id.order_bar_6)
    LinearLayout mOrderBar6;
    /**
     * Listener for selection changes; it must be non-null whenever a bar becomes the new
     * selection, since onClick calls it without a check.
     */
    private OnOrderFunctionCallBack onOrderFunctionCallBack;
    /**
     * Bars made visible by initTab, stored from the highest-numbered shown bar down to bar 1, so
     * index 0 is the last shown bar.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Index of the selected tab, 0 for bar 1 up to 5 for bar 6; the starting -1 matches no bar, so
     * the first selection always passes the guard in onClick.
     */
    public int type = -1;

    /**
     * Shows bars 1 to texts.size(), capped at six, and sets their labels, leaving views, textViews
     * and the selection untouched. Bars past the list size keep their current visibility, so a
     * shorter list does not hide bars shown earlier. With two texts, bars 1 and 2 get texts.get(0)
     * and texts.get(1).
     */
    public void refreshTab(List<String> texts) {
        if (texts.size() >= 6) {
            mOrderBar6.setVisibility(VISIBLE);
            mOrderText6.setText(texts.get(5));
        }
        if (texts.size() >= 5) {
            mOrderBar5.setVisibility(VISIBLE);
            mOrderText5.setText(texts.get(4));
        }
        if (texts.size() >= 4) {
            mOrderBar4.setVisibility(VISIBLE);
            mOrderText4.setText(texts.get(3));
        }
        if (texts.size() >= 3) {
            mOrderBar3.setVisibility(VISIBLE);
            mOrderText3.setText(texts.get(2));
        }
        if (texts.size() >= 2) {
            mOrderBar2.setVisibility(VISIBLE);
            mOrderText2.setText(texts.get(1));
        }
        if (texts.size() >= 1) {
            mOrderBar1.setVisibility(VISIBLE);
            mOrderText1.setText(texts.get(0));
        }
    }

    /**
     * Like refreshTab, but also records each shown bar in views and each label in textViews, then
     * selects views.get(defaultLocation). The checks run from six down to one, so with three texts
     * views is [bar3, bar2, bar1]: defaultLocation 0 selects bar 3 and 2 selects bar 1.
     * defaultLocation must be below the number of texts, or views.get throws
     * IndexOutOfBoundsException.
     */
    public void initTab(List<String> texts, int defaultLocation) {
        if (texts.size() >= 6) {
            mOrderBar6.setVisibility(VISIBLE);
            views.add(mOrderBar6);
            textViews.add(mOrderText6);
            mOrderText6.setText(texts.get(5));
        }
        if (texts.size() >= 5) {
            mOrderBar5.setVisibility(VISIBLE);
            views.add(mOrderBar5);
            textViews.add(mOrderText5);
            mOrderText5.setText(texts.get(4));
        }
        if (texts.size() >= 4) {
            mOrderBar4.setVisibility(VISIBLE);
            views.add(mOrderBar4);
            textViews.add(mOrderText4);
            mOrderText4.setText(texts.get(3));
        }
        if (texts.size() >= 3) {
            mOrderBar3.setVisibility(VISIBLE);
            views.add(mOrderBar3);
            textViews.add(mOrderText3);
            mOrderText3.setText(texts.get(2));
        }

        if (texts.size() >= 2) {

            mOrderBar2.setVisibility(VISIBLE);
            views.add(mOrderBar2);
            textViews.add(mOrderText2);
            mOrderText2.setText(texts.get(1));
        }
        if (texts.size() >= 1) {
            mOrderBar1.setVisibility(VISIBLE);
            views.add(mOrderBar1);
            textViews.add(mOrderText1);
            mOrderText1.setText(texts.get(0));
        }
        // Uses the same path as a tap, so the default tab's callback fires here.
        onClick(views.get(defaultLocation));
    }

    public ThreeTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the tab layout into this LinearLayout; binding must come after so the child ids
        // can be found.
        LayoutInflater.from(context).inflate(R.layout.view_three_tab_funtion, this);
        // ButterKnife builds ThreeTabBar_ViewBinding for this view, which assigns every @BindView
        // field and attaches the click listeners of the six bars.
        ButterKnife.bind(this);

    }

    /**
     * Labels of the shown bars, filled by initTab in the same order as views.
     */
    private List<TextView> textViews = new ArrayList<>();


    /**
     * Writes the three numbers as decimal text into the count labels of bars 1 to 3; bars 4 to 6
     * have no count label.
     */
    public void setMsgNum(int num1, int num2,int num3) {
        mOrderNum1.setText(String.valueOf(num1));
        mOrderNum2.setText(String.valueOf(num2));
        mOrderNum3.setText(String.valueOf(num3));
        Log.e("parser: ",num1+"//"+num2);
    }

    /**
     * Expects the bar's first child to be its label TextView and the second its indicator.
     * Selected tabs get bold 16sp text with the indicator visible; others get normal 15sp text
     * with the indicator gone. Any exception, such as a first child that is not a TextView, is
     * caught and the remaining style steps are skipped.
     */
    private void setTab(ViewGroup viewGroup, boolean selected) {

        try {
            TextView textView = (TextView) viewGroup.getChildAt(0);
            View indicator = viewGroup.getChildAt(1);
            if (selected) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(16);
                indicator.setVisibility(VISIBLE);
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(15);
                indicator.setVisibility(GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * One method per bar, called by onClick only when that bar becomes the new selection.
     */
    public interface OnOrderFunctionCallBack {

        void onClick1();

        void onClick2();

        void onClick3();

        void onClick4();

        void onClick5();

        void onClick6();
    }

    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack) {
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }

    /**
     * Handles taps on the six bars as well as the default selection from initTab. A tap on the tab
     * that is already selected does nothing, so no callback fires twice in a row for the same tab.
     * Each case clears all six bars first, then sets type, marks the tapped bar and finally calls
     * the callback, so the listener already sees the new type.
     */
    @OnClick({R.id.order_bar_1, R.id.order_bar_2, R.id.order_bar_3, R.id.order_bar_4, R.id.order_bar_5, R.id.order_bar_6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_bar_1: {
                if (type != 0) {


                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    type = 0;
                    setTab(mOrderBar1, true);
                    onOrderFunctionCallBack.onClick1();

                }
            }
            break;
            case R.id.order_bar_2: {
                if (type != 1) {

                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);

                    type = 1;
                    setTab(mOrderBar2, true);
                    onOrderFunctionCallBack.onClick2();

                }

            }
            break;
            case R.id.order_bar_3: {
                if (type != 2) {


                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);

                    type = 2;
                    setTab(mOrderBar3, true);
                    onOrderFunctionCallBack.onClick3();

                }
            }
            break;

            case R.id.order_bar_4: {
                if (type != 3) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);

                    type = 3;
                    setTab(mOrderBar4, true);
                    onOrderFunctionCallBack.onClick4();

                }
            }
            break;

            case R.id.order_bar_5: {
                if (type != 4) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);

                    type = 4;
                    setTab(mOrderBar5, true);
                    onOrderFunctionCallBack.onClick5();

                }
            }
            break;
            case R.id.order_bar_6: {
                if (type != 5) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);

                    type = 5;
                    setTab(mOrderBar6, true);
                    onOrderFunctionCallBack.onClick6();

                }
            }
            break;


        }

    }
}
