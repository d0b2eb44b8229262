/*
 * Connects each view field of a CarGoodView to its view inside the row, looking it up by ID and
 * checking its type, and clears those fields again on unbind. The constructor fills every field at
 * once, and unbind can succeed only once per binding.
 */
package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.lc.peach.R;
import com.lc.peach.view.CheckView;

public class CarGoodView_ViewBinding implements Unbinder {
    private CarGoodView target;

    /**
     * Each lookup is required: a missing ID or a view of the wrong type throws, with the quoted
     * field name in the message, so the layout must define all seventeen IDs.
     */
    public CarGoodView_ViewBinding(CarGoodView target, View source) {
        this.target = target;

        // layout is bound as a plain View, so no type check applies to it.
        target.layout = Utils.findRequiredView(source, R.id.car_good_check_layout, "field 'layout'");
        target.check = Utils.findRequiredViewAsType(source, R.id.car_good_check, "field 'check'", CheckView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.car_good_image, "field 'image'", ImageView.class);
        target.hdtype = Utils.findRequiredViewAsType(source, R.id.car_good_hdtype, "field 'hdtype'", TextView.class);
        target.cd = Utils.findRequiredViewAsType(source, R.id.car_good_cd, "field 'cd'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.car_good_title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.car_good_price, "field 'price'", TextView.class);
        target.attr = Utils.findRequiredViewAsType(source, R.id.car_good_attr, "field 'attr'", RelativeLayout.class);
        target.normal = Utils.findRequiredViewAsType(source, R.id.car_good_normal, "field 'normal'", RelativeLayout.class);
        target.noinv = Utils.findRequiredViewAsType(source, R.id.car_good_noinv, "field 'noinv'", RelativeLayout.class);
        target.minus = Utils.findRequiredViewAsType(source, R.id.car_good_minus, "field 'minus'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.car_good_number, "field 'number'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.car_good_add, "field 'add'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.car_item_del = Utils.findRequiredViewAsType(source, R.id.car_item_del, "field 'car_item_del'", RelativeLayout.class);
        target.goodstatus = Utils.findRequiredViewAsType(source, R.id.good_status, "field 'goodstatus'", TextView.class);
        target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    }

    @Override
    public void unbind() {
        CarGoodView target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.layout = null;
        target.check = null;
        target.image = null;
        target.hdtype = null;
        target.cd = null;
        target.title = null;
        target.price = null;
        target.attr = null;
        target.normal = null;
        target.noinv = null;
        target.minus = null;
        target.number = null;
        target.add = null;
        target.tv_hint = null;
        target.car_item_del = null;
        target.goodstatus = null;
        target.swipeRevealLayout = null;
    }
}
