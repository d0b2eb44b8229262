package com.lc.peach.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        target.mOrderBar1 = Utils.findRequiredViewAsType(source, R.id.order_bar_1, "field 'mOrderBar1'", LinearLayout.class);
        target.mOrderBar2 = Utils.findRequiredViewAsType(source, R.id.order_bar_2, "field 'mOrderBar2'", LinearLayout.class);
        target.mOrderBar3 = Utils.findRequiredViewAsType(source, R.id.order_bar_3, "field 'mOrderBar3'", LinearLayout.class);
        target.mOrderNum1 = Utils.findRequiredViewAsType(source, R.id.order_num_1, "field 'mOrderNum1'", TextView.class);
        target.mOrderNum2 = Utils.findRequiredViewAsType(source, R.id.order_num_2, "field 'mOrderNum2'", TextView.class);
        target.mOrderNum3 = Utils.findRequiredViewAsType(source, R.id.order_num_3, "field 'mOrderNum3'", TextView.class);
        target.mOrderText1 = Utils.findRequiredViewAsType(source, R.id.order_text_1, "field 'mOrderText1'", TextView.class);
        target.mOrderText2 = Utils.findRequiredViewAsType(source, R.id.order_text_2, "field 'mOrderText2'", TextView.class);
        target.mOrderText3 = Utils.findRequiredViewAsType(source, R.id.order_text_3, "field 'mOrderText3'", TextView.class);
        target.mOrderLine1 = Utils.findRequiredView(source, R.id.order_line_1, "field 'mOrderLine1'");
        target.mOrderLine2 = Utils.findRequiredView(source, R.id.order_line_2, "field 'mOrderLine2'");
        target.mOrderLine3 = Utils.findRequiredView(source, R.id.order_line_3, "field 'mOrderLine3'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.message_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderBar1 = null;
        target.mOrderBar2 = null;
        target.mOrderBar3 = null;
        target.mOrderNum1 = null;
        target.mOrderNum2 = null;
        target.mOrderNum3 = null;
        target.mOrderText1 = null;
        target.mOrderText2 = null;
        target.mOrderText3 = null;
        target.mOrderLine1 = null;
        target.mOrderLine2 = null;
        target.mOrderLine3 = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
    }
}
