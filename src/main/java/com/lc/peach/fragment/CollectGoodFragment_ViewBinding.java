/*
 * Binds CollectGoodFragment's annotated fields to views found in the layout root and sends the
 * four tab views' clicks to target.onClick, then undoes all of it in unbind. Every lookup is
 * required, so the layout must contain each listed id. The constructor fills the target's fields
 * and keeps the four clickable views so that unbind can later detach their listeners. unbind
 * clears the target reference first, then nulls every bound field and removes the click listeners,
 * leaving the fragment holding no views.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.BaseRecyclerView;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.CollectionBarBottomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectGoodFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings already cleared.
     */
    private CollectGoodFragment target;

    /**
     * These four hold the tabs given click listeners: view2131296940 the default tab,
     * view2131296960 reduction, view2131296959 promotion and view2131296982 stock.
     */
    private View view2131296959;

    private View view2131296982;

    private View view2131296940;

    private View view2131296960;

    public CollectGoodFragment_ViewBinding(final CollectGoodFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing, and castView
        // checks the type before the field is set.
        view = Utils.findRequiredView(source, R.id.collect_default, "field 'mCollectDefault' and method 'onClick'");
        target.mCollectDefault = Utils.castView(view, R.id.collect_default, "field 'mCollectDefault'", TextView.class);
        view2131296940 = view;
        // All four tabs share target.onClick, which tells them apart by view id; the debouncing
        // listener suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_reduction, "field 'mCollectReduction' and method 'onClick'");
        target.mCollectReduction = Utils.castView(view, R.id.collect_reduction, "field 'mCollectReduction'", TextView.class);
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_promotion, "field 'mCollectPromotion' and method 'onClick'");
        target.mCollectPromotion = Utils.castView(view, R.id.collect_promotion, "field 'mCollectPromotion'", TextView.class);
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_stock, "field 'mCollectStock' and method 'onClick'");
        target.mCollectStock = Utils.castView(view, R.id.collect_stock, "field 'mCollectStock'", LinearLayout.class);
        view2131296982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound without listeners, with lookup and cast done in a single
        // call.
        target.bezierAnim = Utils.findRequiredViewAsType(source, R.id.collect_addcar, "field 'bezierAnim'", BezierAnim.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.collect_good_addcar, "field 'add'", RelativeLayout.class);
        target.addCar = Utils.findRequiredViewAsType(source, R.id.collect_good_addcarimagview, "field 'addCar'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.collect_good_carnumber, "field 'number'", TextView.class);
        target.goTop = Utils.findRequiredViewAsType(source, R.id.collect_good_gotop, "field 'goTop'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collect_good_recycler_view, "field 'recyclerView'", BaseRecyclerView.class);
        target.collectAllBarView = Utils.findRequiredViewAsType(source, R.id.collect_good_all_bar, "field 'collectAllBarView'", CollectionBarBottomView.class);
    }

    @Override
    public void unbind() {
        CollectGoodFragment target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectDefault = null;
        target.mCollectReduction = null;
        target.mCollectPromotion = null;
        target.mCollectStock = null;
        target.bezierAnim = null;
        target.smartRefreshLayout = null;
        target.add = null;
        target.addCar = null;
        target.number = null;
        target.goTop = null;
        target.recyclerView = null;
        target.collectAllBarView = null;

        // Removing the listeners stops the views from calling back into the fragment after
        // unbinding.
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        view2131296982.setOnClickListener(null);
        view2131296982 = null;
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
    }
}
