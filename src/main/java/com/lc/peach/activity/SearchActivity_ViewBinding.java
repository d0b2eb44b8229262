/*
 * Binds SearchActivity's layout views to its fields and wires one click handler, then undoes both
 * on unbind. The constructor finds each view by id under the source view and casts it to the
 * field's type, failing when a required view is missing. The history-delete image also gets a
 * listener that forwards clicks to target.onClick. unbind may run only once: it drops the target,
 * nulls each bound field and detaches the listener from the view kept in view7f090bcb.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.flowlayout.MyTagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view7f090bcb;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // This form searches the whole window, so it only finds the views once the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'title'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.title_right_delete, "field 'ivDelete'", ImageView.class);
        target.mSearchHotList = Utils.findRequiredViewAsType(source, R.id.search_hot_list, "field 'mSearchHotList'", MyTagFlowLayout.class);
        target.mSearchHistoryList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'mSearchHistoryList'", MyTagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.search_history_delete, "field 'mHistoryDelete' and method 'onClick'");
        target.mHistoryDelete = Utils.castView(view, R.id.search_history_delete, "field 'mHistoryDelete'", ImageView.class);
        // The view is kept only so that unbind can remove its click listener later.
        this.view7f090bcb = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ivDelete = null;
        target.mSearchHotList = null;
        target.mSearchHistoryList = null;
        target.mHistoryDelete = null;
        target.smartRefreshLayout = null;

        view7f090bcb.setOnClickListener(null);
        view7f090bcb = null;
    }
}
