/*
 * Wires SearchOrderActivity's four view fields to views found by id, and routes clicks on the
 * search and delete views to the activity's onClick, which tells them apart by view id. The two
 * clickable views are kept in fields so unbind can detach their listeners after the activity
 * fields are nulled.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.flowlayout.MyTagFlowLayout;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    private SearchOrderActivity target;

    private View searchOrderSearchView;
    private View searchOrderDeleteView;

    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchOrderEd = Utils.findRequiredViewAsType(source, R.id.search_order_ed, "field 'mSearchOrderEd'", EditText.class);
        // The message names both the field and the onClick method, since a missing view breaks
        // both.
        view = Utils.findRequiredView(source, R.id.search_order_search, "field 'mSearchOrderSearch' and method 'onClick'");
        target.mSearchOrderSearch = Utils.castView(view, R.id.search_order_search, "field 'mSearchOrderSearch'", TextView.class);
        searchOrderSearchView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap does not open the result screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_order_delete, "field 'mSearchOrderDelete' and method 'onClick'");
        target.mSearchOrderDelete = Utils.castView(view, R.id.search_order_delete, "field 'mSearchOrderDelete'", ImageView.class);
        searchOrderDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSearchOrderList = Utils.findRequiredViewAsType(source, R.id.search_order_list, "field 'mSearchOrderList'", MyTagFlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchOrderEd = null;
        target.mSearchOrderSearch = null;
        target.mSearchOrderDelete = null;
        target.mSearchOrderList = null;

        // Removing the listeners releases their captured reference to the activity; the view
        // references are then dropped too.
        searchOrderSearchView.setOnClickListener(null);
        searchOrderSearchView = null;
        searchOrderDeleteView.setOnClickListener(null);
        searchOrderDeleteView = null;
    }
}
