/*
 * Stand-in for the helper library's check icon, written from the app's calls: an ImageView that
 * shows getCheckYes() when checked and getCheckNo() when not. When getOnClick() is true a tap
 * toggles it; a change made by a tap or by setCheck(boolean) is reported to the
 * OnCheckChangeListener, one made by setCheck(check, false) is not.
 */
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public abstract class AppCheck extends ImageView {

    private boolean check;

    private OnCheckChangeListener onCheckChangeListener;

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(getCheckNo());
        if (getOnClick()) {
            setClickable(true);
        }
    }

    /** True when a tap on the icon toggles it. */
    protected boolean getOnClick() {
        return false;
    }

    /** Picture shown unchecked. */
    protected abstract int getCheckNo();

    /** Picture shown checked. */
    protected abstract int getCheckYes();

    @Override
    public boolean performClick() {
        if (getOnClick()) {
            setCheck(!check);
        }
        return super.performClick();
    }

    public boolean isCheck() {
        return check;
    }

    /** Sets the state and tells the listener. */
    public void setCheck(boolean check) {
        setCheck(check, true);
    }

    /** Sets the state; the listener hears of it only when notify is true. */
    public void setCheck(boolean check, boolean notify) {
        this.check = check;
        setImageResource(check ? getCheckYes() : getCheckNo());
        if (notify && onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChange(this, check);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /** Hears each reported change of the state. */
    public interface OnCheckChangeListener {
        void onCheckChange(View view, boolean isCheck);
    }
}
