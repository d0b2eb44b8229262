/*
 * Binds JfShouYinActivity's view fields to the views with matching ids and routes clicks on the
 * bottom price view to the activity's onClick. The one-argument constructor searches the window's
 * decor view. unbind clears every bound field and the click listener, and may run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class JfShouYinActivity_ViewBinding implements Unbinder {
    private JfShouYinActivity target;

    public JfShouYinActivity_ViewBinding(JfShouYinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
     * the message.
     */
    public JfShouYinActivity_ViewBinding(final JfShouYinActivity target, View source) {
        this.target = target;

                target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
                target.mSytTvPrice = Utils.findRequiredViewAsType(source, R.id.syt_tv_price, "field 'mSytTvPrice'", TextView.class);
                target.recyclerView = Utils.findRequiredViewAsType(source, R.id.syt_tv_rec, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.syt_bottom_price, "field 'mSytBottomPrice' and method 'onClick'");
        target.mSytBottomPrice = Utils.castView(view, R.id.syt_bottom_price, "field 'mSytBottomPrice'", TextView.class);
        sytBottomPriceView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before handing the view to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
});
    }

        /**
         * Kept so unbind can detach the click listener after the target's field has been cleared.
         */
        private View sytBottomPriceView;

    @Override
    public void unbind() {
        JfShouYinActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mTitleName = null;
            target.mSytTvPrice = null;
            target.recyclerView = null;
            target.mSytBottomPrice = null;

        sytBottomPriceView.setOnClickListener(null);
        sytBottomPriceView = null;

    }
}
