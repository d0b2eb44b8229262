/*
 * Connects StoreAMapActivity's annotated fields to views in its layout and routes clicks on the
 * map button to onViewClicked; unbind reverses both. The one-argument constructor searches from
 * the window's decor view, so the content view must be set before binding, as onCreate does before
 * ButterKnife.bind.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lc.peach.R;

public class StoreAMapActivity_ViewBinding implements Unbinder {

    private StoreAMapActivity target;

    private View mapBtnView;

    public StoreAMapActivity_ViewBinding(StoreAMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreAMapActivity_ViewBinding(final StoreAMapActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.map_shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.map_address_tv, "field 'addressTv'", TextView.class);
        // findRequiredView throws if the id is absent. The description string names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.map_btn, "field 'mapBtn' and method 'onViewClicked'");
        target.mapBtn = Utils.castView(view, R.id.map_btn, "field 'mapBtn'", TextView.class);
        // The button is kept here so that unbind can remove its listener after the activity's
        // field is cleared.
        mapBtnView = view;
        // The debouncing listener ignores further clicks until its re-enable task runs on the main
        // thread, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreAMapActivity target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.shopNameTv = null;
        target.addressTv = null;
        target.mapBtn = null;

        mapBtnView.setOnClickListener(null);
        mapBtnView = null;
    }

}
