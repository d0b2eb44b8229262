/*
 * Connects SearchNearbyActivity's four view fields to views found by id, and unbind clears them
 * again. Each lookup throws when the view is missing or of the wrong type, naming the field in the
 * message.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.flowlayout.MyTagFlowLayout;

public class SearchNearbyActivity_ViewBinding implements Unbinder {
    private SearchNearbyActivity target;

    public SearchNearbyActivity_ViewBinding(SearchNearbyActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchNearbyActivity_ViewBinding(SearchNearbyActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'title'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.title_right_delete, "field 'ivDelete'", ImageView.class);
        target.mSearchHistoryList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'mSearchHistoryList'", MyTagFlowLayout.class);
        target.mHistoryDelete = Utils.findRequiredViewAsType(source, R.id.search_history_delete, "field 'mHistoryDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchNearbyActivity target = this.target;
        // A second unbind throws rather than passing silently; the target reference is dropped
        // before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ivDelete = null;
        target.mSearchHistoryList = null;
        target.mHistoryDelete = null;
    }
}
