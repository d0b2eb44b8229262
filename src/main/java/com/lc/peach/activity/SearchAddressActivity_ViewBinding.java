/*
 * Binds SearchAddressActivity's layout views to its fields and routes taps on the confirm button
 * and the locate icon to target.onClick. The constructor finds each view by id under the source
 * view and casts it to the field's type, failing when a required view is missing. The two
 * clickable views are kept in view7f090093 and view7f090094 so that unbind can detach their
 * listeners. unbind may run only once: it drops the target, nulls all twelve bound fields and
 * clears both listeners.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lc.peach.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
    private SearchAddressActivity target;

    private View view7f090093;
    private View view7f090094;

    public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
        // This form searches the whole window, so it works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
        this.target = target;

        View view;
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.title_right_delete, "field 'ivDelete'", ImageView.class);
        target.mTitleKeyword = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'mTitleKeyword'", EditText.class);
        target.mSearchSort = Utils.findRequiredViewAsType(source, R.id.search_sort, "field 'mSearchSort'", LinearLayout.class);
        target.mTitleRightName = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'mTitleRightName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.address_search_title, "field 'mTitle'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address_search_address, "field 'address'", TextView.class);
        // findRequiredView fetches the view untyped so that the same instance can be both cast
        // into the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.address_search_confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.address_search_confirm, "field 'confirm'", TextView.class);
        this.view7f090093 = view;
        // The debouncing listener ignores repeat taps that arrive before it re-enables itself;
        // onClick then tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.address_search_map, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.address_search_dw, "field 'mAddressSearchDw' and method 'onClick'");
        target.mAddressSearchDw = Utils.castView(view, R.id.address_search_dw, "field 'mAddressSearchDw'", ImageView.class);
        // The second clickable view gets its own field, because unbind must clear the listeners on
        // both views.
        this.view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.address_search_iv, "field 'iv'", ImageView.class);
        target.mAddressSearchRec = Utils.findRequiredViewAsType(source, R.id.address_search_rec, "field 'mAddressSearchRec'", RecyclerView.class);
        target.mAddressSearchBg = Utils.findRequiredViewAsType(source, R.id.address_search_bg, "field 'mAddressSearchBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchAddressActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDelete = null;
        target.mTitleKeyword = null;
        target.mSearchSort = null;
        target.mTitleRightName = null;
        target.mTitle = null;
        target.address = null;
        target.confirm = null;
        target.mapView = null;
        target.mAddressSearchDw = null;
        target.iv = null;
        target.mAddressSearchRec = null;
        target.mAddressSearchBg = null;

        // Detaching the listeners drops the anonymous classes that still reference the activity
        // through the final target parameter.
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
    }
}
