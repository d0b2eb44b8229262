/*
 * Binds VipPayActivity's tier list, benefits label, the two payment-method rows with their
 * checkboxes, and the pay button by id, then clears them on unbind. ButterKnife.bind(this) in
 * initView builds it through the single-argument constructor, which searches the window's decor
 * view. The method rows and checkboxes must all be bound before initView attaches listeners to
 * them.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class VipPayActivity_ViewBinding implements Unbinder {
    private VipPayActivity target;

    public VipPayActivity_ViewBinding(VipPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup casts to the class given. wx_cb and zhi_cb must be CheckBox widgets in the
     * layout, and ll_wx and ll_zhi must be LinearLayouts, or binding throws with the named field.
     */
    public VipPayActivity_ViewBinding(VipPayActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source,R.id.rv,"field 'rv'",RecyclerView.class) ;
        target.contentTv = Utils.findRequiredViewAsType(source,R.id.tv_content,"field 'contentTv'",TextView.class) ;
        target.wxLl = Utils.findRequiredViewAsType(source,R.id.ll_wx,"field 'wxLl'",LinearLayout.class) ;
        target.zhiLl = Utils.findRequiredViewAsType(source,R.id.ll_zhi,"field 'zhiLl'",LinearLayout.class) ;

        target.wxCb = Utils.findRequiredViewAsType(source,R.id.wx_cb,"field 'wxCb'",CheckBox.class) ;
        target.zhiCb = Utils.findRequiredViewAsType(source,R.id.zhi_cb,"field 'zhiCb'",CheckBox.class) ;

        target.payTv = Utils.findRequiredViewAsType(source,R.id.tv_pay,"field 'payTv'",TextView.class) ;

    }

    @Override
    public void unbind() {
        VipPayActivity target = this.target;
        // A second unbind() throws, because the target is nulled first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is cleared here. Adding a binding means adding its
        // line in both places.
        target.rv = null ;
        target.contentTv = null ;
        target.wxLl = null ;
        target.zhiLl = null ;
        target.wxCb = null ;
        target.zhiCb = null ;
        target.payTv = null ;

    }
}
