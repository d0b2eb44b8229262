/*
 * Binds the views of a HomeFragment2 layout to its fields and hooks six of them to the fragment's
 * onClick. The constructor looks up each view by its R.id in the given root view, casts it to the
 * field's type and assigns it to the target. For clickable views it also keeps the view in a
 * private field. unbind() later clears the fragment's fields and removes those click listeners,
 * and it may only run once per binding.
 */
package com.lc.peach.fragment.home_multiple_new;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.BezierAnim;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment until unbind() is called; a null target marks a binding that has
 * already been cleared.
 */
public class HomeFragment2_ViewBinding implements Unbinder {
    private HomeFragment2 target;

    /**
     * Each of these six fields keeps one clickable view, the same object assigned to a target
     * field, so unbind() can still reach it after the fragment's own fields are nulled.
     */
    private View view7f09065c;

    private View view7f090646;

    private View view7f090661;

    private View view7f090664;

    private View view7f09065d;

    private View view7f09062d;

    /**
     * All lookups run against source, so it must be the inflated root that contains every id used
     * below, or ButterKnife's Utils throws IllegalStateException naming the field in the
     * description string.
     */
    public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerview'", RecyclerView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'bg'", LinearLayout.class);
        // Uses findRequiredView and then castView instead of one combined call, because the
        // untyped view is also needed for the stored field and the click listener.
        view = Utils.findRequiredView(source, R.id.home_title_city, "field 'title' and method 'onClick'");
        target.title = Utils.castView(view, R.id.home_title_city, "field 'title'", LinearLayout.class);
        view7f09065c = view;
        // ButterKnife's debouncing listener drops taps that follow an accepted click too closely,
        // then forwards the click to the fragment's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same target.onClick, so that method must tell the
                // views apart, for example by v.getId().
                target.onClick(v);
            }
        });
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.home_city_tv, "field 'cityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onClick'");
        target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
        view7f090646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_title_search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(view, R.id.home_title_search, "field 'search'", LinearLayout.class);
        view7f090661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_title_sys, "field 'sys' and method 'onClick'");
        target.sys = Utils.castView(view, R.id.home_title_sys, "field 'sys'", RelativeLayout.class);
        view7f090664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_title_fkm, "field 'fkm' and method 'onClick'");
        target.fkm = Utils.castView(view, R.id.home_title_fkm, "field 'fkm'", RelativeLayout.class);
        view7f09065d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_addcar, "field 'addcar' and method 'onClick'");
        target.addcar = Utils.castView(view, R.id.home_addcar, "field 'addcar'", RelativeLayout.class);
        view7f09062d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are only bound as fields. They get no listener and no stored
        // copy, so unbind() only nulls them on the target.
        target.addcarImage = Utils.findRequiredViewAsType(source, R.id.home_addcarimagview, "field 'addcarImage'", ImageView.class);
        target.addcarNumber = Utils.findRequiredViewAsType(source, R.id.home_carnumber, "field 'addcarNumber'", TextView.class);
        target.bz = Utils.findRequiredViewAsType(source, R.id.home_bz, "field 'bz'", BezierAnim.class);
        target.shop = Utils.findRequiredViewAsType(source, R.id.home_title_shop, "field 'shop'", TextView.class);
        target.titleBarHigh13 = Utils.findRequiredViewAsType(source, R.id.title_bar_high13, "field 'titleBarHigh13'", FrameLayout.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so the field can be cleared before the fragment's views are
        // released.
        HomeFragment2 target = this.target;
        // A second unbind() call fails here instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerview = null;
        target.bg = null;
        target.title = null;
        target.cityTv = null;
        target.gotop = null;
        target.search = null;
        target.sys = null;
        target.fkm = null;
        target.addcar = null;
        target.addcarImage = null;
        target.addcarNumber = null;
        target.bz = null;
        target.shop = null;
        target.titleBarHigh13 = null;
        target.ll_root = null;

        // Each anonymous listener holds a reference to the fragment, so clearing it, and then the
        // stored view, leaves this binding with no path back to the fragment.
        view7f09065c.setOnClickListener(null);
        view7f09065c = null;
        view7f090646.setOnClickListener(null);
        view7f090646 = null;
        view7f090661.setOnClickListener(null);
        view7f090661 = null;
        view7f090664.setOnClickListener(null);
        view7f090664 = null;
        view7f09065d.setOnClickListener(null);
        view7f09065d = null;
        view7f09062d.setOnClickListener(null);
        view7f09062d = null;
    }
}
