/*
 * Fills and clears the four view fields of HomeLimitListAdapter_two_discount.ViewHolder.
 * ButterKnife.bind in the holder's constructor reaches the constructor here, which looks up each
 * id in the item view. unbind nulls the fields and the stored target, so a second unbind throws.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class HomeLimitListAdapter_two_discount$ViewHolder_ViewBinding implements Unbinder {
    private HomeLimitListAdapter_two_discount.ViewHolder target;

    public HomeLimitListAdapter_two_discount$ViewHolder_ViewBinding(HomeLimitListAdapter_two_discount.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or the view has another type, naming
        // the field in the message.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLimitListAdapter_two_discount.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
    }
}
