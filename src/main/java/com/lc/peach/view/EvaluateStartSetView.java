/*
 * Clickable five-star rating input built on AppStart. The constructor sets the star color from a
 * stored main text color or a fallback. isReColor tells the base class to apply it only when a
 * custom color is stored, and the other overrides set the size, spacing and images of each star.
 */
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

public class EvaluateStartSetView extends AppStart {

    public EvaluateStartSetView(Context context, AttributeSet attr) {
        super(context, attr);
        // Uses the stored color string if it is present, and R.color.main_color otherwise.
        // Color.parseColor throws IllegalArgumentException if a stored string cannot be parsed.
        setColorId(TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));

    }



    @Override
    protected View getView(View view) {
        // Each star is 40 by 40 in scaled units, with 33 units of space to its right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScaleScreenHelperFactory.getInstance().getWidthHeight(40),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(40));
        params.rightMargin = ScaleScreenHelperFactory.getInstance().getWidthHeight(33);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    protected boolean isReColor() {
        // Matches the constructor's test, so a recolor is requested exactly when a stored color
        // string exists.
        return !TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString());
    }

    @Override
    protected boolean isClick() {
        // Returning true lets the user tap to choose a rating.
        return true;
    }

    @Override
    protected int max() {
        return 5;
    }

    @Override
    protected int selectNo() {
        return R.mipmap.evaluate_start_set_off;
    }

    @Override
    protected int selectYes() {
        return R.mipmap.evaluate_start_set_on;
    }
}
