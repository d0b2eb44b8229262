package com.lc.peach.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppStart;

/**
 * Read-only five-star display built on AppStart. Stars are smaller and closer together than in
 * EvaluateStartSetView, taps are disabled, and the color is applied through setSelect.
 */
public class EvaluateStartView extends AppStart {

    /**
     * Replaced on every getView call, so it only ever holds the params of the most recent star.
     */
    private LinearLayout.LayoutParams params;

    public EvaluateStartView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void setSelect(int select) {
        super.setSelect(select);

        for (int i = 0; i < getChildCount(); i++) {
            if (i <= select) {
                setColorId(TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
            }
        }

    }

    @Override
    protected View getView(View view) {
        // Each star is 23 by 23 in scaled units, with 5 units of right margin and no other
        // margins.
        params = new LinearLayout.LayoutParams(ScaleScreenHelperFactory.getInstance().getWidthHeight(23),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(23));
        params.setMargins(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(5), 0);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    protected boolean isReColor() {
        // Asks for recoloring only when a custom main text color string is stored.
        return !TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString());
    }

    @Override
    protected boolean isClick() {
        // Returning false means taps never change the shown rating.
        return false;
    }

    @Override
    protected int max() {
        return 5;
    }

    @Override
    protected int selectNo() {
        return R.mipmap.evaluate_start_off;
    }

    @Override
    protected int selectYes() {
        return R.mipmap.evaluate_start_on;
    }
}
