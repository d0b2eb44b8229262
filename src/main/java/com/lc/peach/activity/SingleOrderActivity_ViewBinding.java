package com.lc.peach.activity;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.ConfirmOrderAdapter;
import com.lc.peach.conn.ConfirmOrderBuyNowPost;
import com.lc.peach.conn.ConfirmOrderPost;
import com.lc.peach.dialog.ShopPayTypeDialog;
import com.lc.peach.entity.Address;
import com.lc.peach.eventbus.AddressResult;
import com.lc.peach.eventbus.ConfirmOrderChange;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.recycler.item.ShopPayTypeItem;
import com.lc.peach.recycler.view.OrderPayTypeView;
import com.lc.peach.recycler.view.OrderPublicView;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;
import java.math.BigDecimal;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires the annotated views and click handler of SingleOrderActivity onto its layout, as ButterKnife's
 * generated binding does; unbind() clears them again.
 */
public class SingleOrderActivity_ViewBinding implements Unbinder {
    private SingleOrderActivity target;
    private View view0;

    public SingleOrderActivity_ViewBinding(SingleOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SingleOrderActivity_ViewBinding(final SingleOrderActivity target, View source) {
        this.target = target;
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder' and method 'onClick'");
        target.mConfirmOrderSubmitOrder = butterknife.internal.Utils.castView(view, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder'", TextView.class);
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_order_rec, "field 'recyclerView'", RecyclerView.class);
        target.mConfirmOrderPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mConfirmOrderPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        SingleOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mConfirmOrderPrice = null;
        target.mConfirmOrderSubmitOrder = null;

        view0.setOnClickListener(null);
        view0 = null;
    }
}
