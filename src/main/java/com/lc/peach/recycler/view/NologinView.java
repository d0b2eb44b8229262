/*
 * Binds the guest-cart prompt. Each bind styles the login button and sets its tap, which starts
 * the login flow with a callback that posts a CarRefresh once a token arrives.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.recycler.item.NologinItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Head of a guest's cart: asks the user to log in so the cart is kept on the account. Once logged
 * in, the cart loads again.
 */
public class NologinView extends ViewHolder<NologinItem> {

    TextView login;

    public NologinView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        login = itemView.findViewById(R.id.car_nologin_login);
    }

    @Override
    public int resourceId() {
        return R.layout.recycler_car_nologin;
    }

    @Override
    public void load(int position, NologinItem item) {
        // The styling runs on every bind, since the holder may be reused.
        ChangeUtils.setTextColor(login);
        ChangeUtils.setstroke(login, 1);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // Reached only when login hands back a token; the token itself is not used
                        // here.
                        EventBus.getDefault().post(new CarRefresh(0));
                    }
                }, 200);
            }
        });
    }
}
