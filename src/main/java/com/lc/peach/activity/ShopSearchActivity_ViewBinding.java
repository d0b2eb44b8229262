/*
 * Binds ShopSearchActivity's four view fields by id from a given root view, casting each to its
 * declared type, and clears them again on unbind. findRequiredViewAsType throws if an id is
 * missing or has the wrong type; the quoted field name is used in that error.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.flowlayout.MyTagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
    private ShopSearchActivity target;

    public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
        // The window's decor view is the root, so views anywhere in the activity's window can be
        // found, including the title-bar ids.
        this(target, target.getWindow().getDecorView());
    }

    public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
        this.target = target;

        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.title_right_delete, "field 'ivDelete'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'title'", EditText.class);
        target.mSearchHotList = Utils.findRequiredViewAsType(source, R.id.shopsearch_hot_list, "field 'mSearchHotList'", MyTagFlowLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shopsearch_hot_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopSearchActivity target = this.target;
        // Unbinding works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so any later unbind fails fast instead of
        // clearing the fields again.
        this.target = null;

        target.ivDelete = null;
        target.title = null;
        target.mSearchHotList = null;
        target.smartRefreshLayout = null;
    }
}
