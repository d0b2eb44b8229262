/*
 * Connects RushActivity's annotated fields to views found by id under a root view. A view that is
 * missing or of the wrong type fails at once with the field name in the message. The close button
 * is also wired to RushActivity.onClick. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lc.peach.R;

public class RushActivity_ViewBinding implements Unbinder {
    private RushActivity target;

    /**
     * Holds the close button so unbind can detach its click listener after the target reference is
     * gone.
     */
    private View view2131299213;

    public RushActivity_ViewBinding(RushActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RushActivity_ViewBinding(final RushActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.rush_tab, "field 'tabLayout'", TabLayout.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.rush_head, "field 'head'", ImageView.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.rush_title_bg, "field 'titleBg'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.rush_viewpager, "field 'viewpager'", ViewPager.class);
        // One lookup serves both the finish field and the click binding, so the view is cast
        // separately for the field.
        view = Utils.findRequiredView(source, R.id.rush_finish, "field 'finish' and method 'onClick'");
        target.finish = Utils.castView(view, R.id.rush_finish, "field 'finish'", LinearLayout.class);
        view2131299213 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RushActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.head = null;
        target.titleBg = null;
        target.viewpager = null;
        target.finish = null;

        view2131299213.setOnClickListener(null);
        view2131299213 = null;
    }
}
