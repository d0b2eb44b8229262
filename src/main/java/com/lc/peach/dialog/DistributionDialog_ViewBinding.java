/*
 * Looks up the distribution dialog's views in its window, stores them in the dialog's fields, and
 * sends taps on three of them to the dialog's onClick. The constructor does every lookup at once,
 * and each lookup fails at once if its id is missing or the view has the wrong type. unbind
 * reverses this: it nulls every bound field and removes the three click listeners. The three
 * clickable views are also kept in this object, because unbind still needs them after the dialog's
 * own fields are cleared. unbind may run only once.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class DistributionDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
     * second call.
     */
    private DistributionDialog target;

    private View mdztView;
    private View qgyjView;
    private View completeView;

    /**
     * Searches from the dialog window's decor view, so the dialog's content view must already be
     * set, or the required lookups fail.
     */
    public DistributionDialog_ViewBinding(DistributionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistributionDialog_ViewBinding(final DistributionDialog target, View source) {
        this.target = target;


        target.mIvTc = Utils.findRequiredViewAsType(source, R.id.dialog_dis_iv_tc, "field 'mIvTc'", ImageView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.dialog_dis_city, "field 'city'", RelativeLayout.class);
        target.mIvZt = Utils.findRequiredViewAsType(source, R.id.dialog_dis_iv_zt, "field 'mIvZt'", ImageView.class);
        View view;
        // Lookup and cast are separate steps here because the plain View is also needed for the
        // listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.good_distribution_mdzt, "field 'mMdzt' and method 'onClick'");
        target.mMdzt = Utils.castView(view, R.id.good_distribution_mdzt, "field 'mMdzt'", RelativeLayout.class);
        mdztView = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.good_distribution_qgyj, "field 'mQgyj' and method 'onClick'");
        target.mQgyj = Utils.castView(view, R.id.good_distribution_qgyj, "field 'mQgyj'", RelativeLayout.class);
        qgyjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.good_distribution_complete, "field 'mComplete' and method 'onClick'");
        target.mComplete = Utils.castView(view, R.id.good_distribution_complete, "field 'mComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // These four views only display values and get no listener.
        target.qgyj_area = Utils.findRequiredViewAsType(source, R.id.good_distribution_qgyj_area, "field 'qgyj_area'", TextView.class);
        target.fright = Utils.findRequiredViewAsType(source, R.id.good_distribution_fright, "field 'fright'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_country_freight = Utils.findRequiredViewAsType(source, R.id.tv_country_freight, "field 'tv_country_freight'", TextView.class);
    }

    @Override
    public void unbind() {
        DistributionDialog target = this.target;
        // A second unbind throws instead of passing silently, because the target was already
        // nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTc = null;
        target.city = null;
        target.mIvZt = null;
        target.mMdzt = null;
        target.mQgyj = null;
        target.mComplete = null;
        target.qgyj_area = null;
        target.fright = null;
        target.tv_freight = null;
        target.tv_country_freight = null;

        // Listeners are removed from the saved views because each anonymous listener holds the
        // dialog as its captured final target.
        mdztView.setOnClickListener(null);
        mdztView = null;

        qgyjView.setOnClickListener(null);
        qgyjView = null;

        completeView.setOnClickListener(null);
        completeView = null;


    }
}
