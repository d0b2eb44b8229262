/*
 * Connects a GoodAttributeDialog to its layout. It finds sixteen views under a root view and
 * writes them into the dialog's fields. Eight of them also get a debounced click listener:
 * mGoodAttributeClose, mGoodAttributeCalculate, mGoodAttributeAddCar, mGoodAttributeConfirm,
 * cutconfirm, listaddcar, mGoodAttributeRush and mGoodAttributeBuy. Each listener passes the
 * clicked view to the dialog's single onClick(View), which must tell them apart by that view.
 * Those eight views are also kept in this class's view fields so unbind() can remove their
 * listeners. unbind() may run at most once.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.CalculateView;
import com.zcx.helper.view.AppAdaptList;

public class GoodAttributeDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind() sets it to null, and the null marks the bindings as
     * cleared.
     */
    private GoodAttributeDialog target;

    /**
     * Each of these eight fields keeps one clickable view. unbind() needs the view itself to reset
     * its listener.
     */
    private View view2131297589;

    private View view2131297587;

    private View view2131297583;

    private View view2131297590;

    private View view2131297591;

    private View view2131297595;

    private View view2131297597;

    private View view2131297586;

    /**
     * Looks up views under the window's decor view, so the dialog's content view must be set
     * before this constructor runs.
     */
    public GoodAttributeDialog_ViewBinding(GoodAttributeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodAttributeDialog_ViewBinding(final GoodAttributeDialog target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException with this description. A view of the wrong
        // class makes castView throw the same way.
        view = Utils.findRequiredView(source, R.id.good_attribute_close, "field 'mGoodAttributeClose' and method 'onClick'");
        target.mGoodAttributeClose = Utils.castView(view, R.id.good_attribute_close, "field 'mGoodAttributeClose'", ImageView.class);
        view2131297589 = view;
        // The debouncing listener ignores clicks that arrive before its re-enable step has run on
        // the main thread. A quick double tap on any of these buttons therefore calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are bound by type with no listener. A layout that gives one of these
        // ids a different class fails here.
        target.mGoodAttributeImage = Utils.findRequiredViewAsType(source, R.id.good_attribute_image, "field 'mGoodAttributeImage'", ImageView.class);
        target.mGoodAttributePrice = Utils.findRequiredViewAsType(source, R.id.good_attribute_price, "field 'mGoodAttributePrice'", TextView.class);
        target.maodouDeduct = Utils.findRequiredViewAsType(source, R.id.good_maodou_deduct, "field 'maodouDeduct'", TextView.class);
        target.pointDeduct = Utils.findRequiredViewAsType(source, R.id.good_point_deduct, "field 'pointDeduct'", TextView.class);
        target.mGoodAttributeAttribute = Utils.findRequiredViewAsType(source, R.id.good_attribute_attribute, "field 'mGoodAttributeAttribute'", TextView.class);
        target.mGoodAttributeKucun = Utils.findRequiredViewAsType(source, R.id.good_attribute_kucun, "field 'mGoodAttributeKucun'", TextView.class);
        target.mGoodAttributeListView = Utils.findRequiredViewAsType(source, R.id.good_attribute_list_view, "field 'mGoodAttributeListView'", AppAdaptList.class);
        // The calculate view is stored as a CalculateView and is also clickable, so its taps go to
        // the same onClick as the buttons.
        view = Utils.findRequiredView(source, R.id.good_attribute_calculate, "field 'mGoodAttributeCalculate' and method 'onClick'");
        target.mGoodAttributeCalculate = Utils.castView(view, R.id.good_attribute_calculate, "field 'mGoodAttributeCalculate'", CalculateView.class);
        view2131297587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout around the calculate view is stored but gets no click handling.
        target.mGoodAttributeCalculateLayout = Utils.findRequiredViewAsType(source, R.id.good_attribute_calculate_layout, "field 'mGoodAttributeCalculateLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.good_attribute_add_car, "field 'mGoodAttributeAddCar' and method 'onClick'");
        target.mGoodAttributeAddCar = Utils.castView(view, R.id.good_attribute_add_car, "field 'mGoodAttributeAddCar'", TextView.class);
        view2131297583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_attribute_confirm, "field 'mGoodAttributeConfirm' and method 'onClick'");
        target.mGoodAttributeConfirm = Utils.castView(view, R.id.good_attribute_confirm, "field 'mGoodAttributeConfirm'", TextView.class);
        view2131297590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_attribute_cutconfirm, "field 'cutconfirm' and method 'onClick'");
        target.cutconfirm = Utils.castView(view, R.id.good_attribute_cutconfirm, "field 'cutconfirm'", TextView.class);
        view2131297591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_attribute_listaddcar, "field 'listaddcar' and method 'onClick'");
        target.listaddcar = Utils.castView(view, R.id.good_attribute_listaddcar, "field 'listaddcar'", TextView.class);
        view2131297595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_attribute_rush, "field 'mGoodAttributeRush' and method 'onClick'");
        target.mGoodAttributeRush = Utils.castView(view, R.id.good_attribute_rush, "field 'mGoodAttributeRush'", TextView.class);
        view2131297597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_attribute_buy, "field 'mGoodAttributeBuy' and method 'onClick'");
        target.mGoodAttributeBuy = Utils.castView(view, R.id.good_attribute_buy, "field 'mGoodAttributeBuy'", TextView.class);
        view2131297586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodAttributeDialog target = this.target;
        // A second unbind() throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the dialog's fields no longer point at any view. Code in the dialog
        // that touches them after unbind() meets null.
        target.mGoodAttributeClose = null;
        target.mGoodAttributeImage = null;
        target.mGoodAttributePrice = null;
        target.maodouDeduct = null;
        target.pointDeduct = null;
        target.mGoodAttributeAttribute = null;
        target.mGoodAttributeKucun = null;
        target.mGoodAttributeListView = null;
        target.mGoodAttributeCalculate = null;
        target.mGoodAttributeCalculateLayout = null;
        target.mGoodAttributeAddCar = null;
        target.mGoodAttributeConfirm = null;
        target.cutconfirm = null;
        target.listaddcar = null;
        target.mGoodAttributeRush = null;
        target.mGoodAttributeBuy = null;

        // Each listener is reset before its view reference is dropped. Without that, the views
        // would keep the anonymous listeners and, through them, the dialog.
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131297587.setOnClickListener(null);
        view2131297587 = null;
        view2131297583.setOnClickListener(null);
        view2131297583 = null;
        view2131297590.setOnClickListener(null);
        view2131297590 = null;
        view2131297591.setOnClickListener(null);
        view2131297591 = null;
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
        view2131297597.setOnClickListener(null);
        view2131297597 = null;
        view2131297586.setOnClickListener(null);
        view2131297586 = null;
    }
}
