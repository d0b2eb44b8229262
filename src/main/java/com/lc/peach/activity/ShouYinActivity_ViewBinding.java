package com.lc.peach.activity;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.BalancePayGet;
import com.lc.peach.conn.GetOrderStatus;
import com.lc.peach.conn.PayGroupAttachIdPost;
import com.lc.peach.conn.PayWechatPost;
import com.lc.peach.conn.PayZfbPost;
import com.lc.peach.conn.RechargeTypePost;
import com.lc.peach.deleadapter.RechargetypeAdapter;
import com.lc.peach.dialog.Affirm2Dialog;
import com.lc.peach.dialog.KeyboardDialog;
import com.lc.peach.entity.BaseModle;
import com.lc.peach.entity.GroupAttachId;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.pay.ALiPayAction;
import com.lc.peach.recycler.item.RechargeTypeItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires the annotated views and click handler of ShouYinActivity onto its layout, as ButterKnife's
 * generated binding does; unbind() clears them again.
 */
public class ShouYinActivity_ViewBinding implements Unbinder {
    private ShouYinActivity target;
    private View view0;

    public ShouYinActivity_ViewBinding(ShouYinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShouYinActivity_ViewBinding(final ShouYinActivity target, View source) {
        this.target = target;
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.syt_bottom_price, "field 'mSytBottomPrice' and method 'onClick'");
        target.mSytBottomPrice = butterknife.internal.Utils.castView(view, R.id.syt_bottom_price, "field 'mSytBottomPrice'", TextView.class);
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.syt_tv_rec, "field 'recyclerView'", MyRecyclerview.class);
        target.mSytTvPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.syt_tv_price, "field 'mSytTvPrice'", TextView.class);
        target.mTitleName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    }

    @Override
    public void unbind() {
        ShouYinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSytBottomPrice = null;
        target.mSytTvPrice = null;
        target.mTitleName = null;

        view0.setOnClickListener(null);
        view0 = null;
    }
}
