/*
 * Fills the four countdown TextView fields of a CutTitleView from views under a root, and nulls
 * them again on unbind. This is the binding that ButterKnife.bind(this) uses for the constructor
 * in CutTitleView.
 */
package com.lc.peach.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class CutTitleView_ViewBinding implements Unbinder {
    private CutTitleView target;


    public CutTitleView_ViewBinding(CutTitleView target) {
        // Uses the view itself as the root, which matches the inflate-into-this pattern in
        // CutTitleView.
        this(target, target);
    }

    public CutTitleView_ViewBinding(CutTitleView target, View source) {
        this.target = target;

        // Throws right away if an id is absent or of another type, so a layout change shows up at
        // bind time and not later.
        target.mCutTitleDay = Utils.findRequiredViewAsType(source, R.id.cut_title_day, "field 'mCutTitleDay'", TextView.class);
        target.mCutTitleHour = Utils.findRequiredViewAsType(source, R.id.cut_title_hour, "field 'mCutTitleHour'", TextView.class);
        target.mCutTitleSec = Utils.findRequiredViewAsType(source, R.id.cut_title_sec, "field 'mCutTitleSec'", TextView.class);
        target.mCutTitleMin = Utils.findRequiredViewAsType(source, R.id.cut_title_min, "field 'mCutTitleMin'", TextView.class);

    }


    @Override
    public void unbind() {
        CutTitleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind hit the IllegalStateException above.
        this.target = null;
        target.mCutTitleDay = null;
        target.mCutTitleHour = null;
        target.mCutTitleSec = null;
        target.mCutTitleMin = null;

    }
}
