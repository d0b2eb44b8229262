/*
 * Binds the invalid-goods heading. load sets the count and wires the clear button. onAffirm in the
 * confirm dialog writes the tapped row's car_ids into one of two request objects owned by the
 * holder and runs it. Both requests share the deleted callback, which reports the result.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DeleteGoodNoLoginPost;
import com.lc.peach.conn.DeleteGoodPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.recycler.item.InvalidTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * Heading above the cart goods that can no longer be bought: their count, and a button that,
 * after confirmation, removes all of them (car_ids) with the logged-in or the guest request,
 * chosen by whether a token is stored. The cart then loads again.
 */
public class InvalidTitleView extends ViewHolder<InvalidTitleItem> {

    TextView number;
    TextView clear;

    public InvalidTitleView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        number = itemView.findViewById(R.id.car_invalid_number);
        clear = itemView.findViewById(R.id.car_invalid_clear);
    }

    @Override
    public int resourceId() {
        return R.layout.recycler_car_invalid_title;
    }

    @Override
    public void load(int position, final InvalidTitleItem item) {
        // A null count shows as "0" in the formatted heading.
        number.setText(context.getString(R.string.recycler_invalid_number, item.number == null ? "0" : item.number));
        ChangeUtils.setTextColor(clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ids there is nothing to remove, so no dialog opens and no request is
                // sent.
                if (TextUtils.isEmpty(item.car_ids)) {
                    return;
                }
                new AffirmDialog(context, context.getString(R.string.recycler_invalid_affirm)) {
                    @Override
                    public void onAffirm() {
                        // An empty or missing token picks the guest request, which takes the ids
                        // as login_cart_id; otherwise the logged-in request takes them as cart_id.
                        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                            deleteGoodNoLoginPost.login_cart_id = item.car_ids;
                            deleteGoodNoLoginPost.execute();
                        } else {
                            deleteGoodPost.cart_id = item.car_ids;
                            deleteGoodPost.execute();
                        }
                    }
                }.show();
            }
        });
    }

    /**
     * On success with code 0 the cart and its count reload; the server message is shown either
     * way.
     */
    private final AsyCallBack<Info> deleted = new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Any code other than 0 only shows the message; the cart is not reloaded.
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new CarNumRefresh());
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // A failed request shows a fixed toast and changes nothing.
            ToastUtils.showShort("请检查网络连接");
        }
    };

    /**
     * These must stay below deleted. Field initialisers run top to bottom, so deleted is already
     * assigned when both requests receive it; placed above it, they would be given null.
     */
    private final DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(deleted);
    private final DeleteGoodPost deleteGoodPost = new DeleteGoodPost(deleted);
}
