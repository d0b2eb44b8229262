/*
 * Binds one shopping-cart product row: it shows image, title, price and quantity, switches between
 * an in-stock layout and an out-of-stock layout with a re-select prompt, and wires each control to
 * a request. Quantity, attribute and delete actions each pick a guest request keyed by
 * login_cart_id when the stored token is empty, and a logged-in request keyed by cart_id
 * otherwise. Quantity and attribute requests are objects shared on the owning CarAdapter, so each
 * handler writes their fields and then calls execute. The two delete requests are fields of this
 * holder, and their callbacks post CarRefresh and CarNumRefresh on success. Opening one row's
 * swipe menu rebinds the other rows, and since load ends by closing the swipe layout, their menus
 * shut.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.adapter.CarAdapter;
import com.lc.peach.adapter.CarGoodItem;
import com.lc.peach.conn.DeleteGoodNoLoginPost;
import com.lc.peach.conn.DeleteGoodPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.dialog.NumberDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.lc.peach.view.CheckView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class CarGoodView extends CarGoodViewHolder<CarGoodItem> {

    @BindView(R.id.car_good_check_layout)
    View layout;
    @BindView(R.id.car_good_check)
    CheckView check;
    @BindView(R.id.car_good_image)
    ImageView image;
    @BindView(R.id.car_good_hdtype)
    TextView hdtype;
    @BindView(R.id.car_good_cd)
    TextView cd;
    @BindView(R.id.car_good_title)
    TextView title;
    @BindView(R.id.car_good_price)
    TextView price;
    /**
     * Its first child is the TextView that shows the attribute text set in load.
     */
    @BindView(R.id.car_good_attr)
    RelativeLayout attr;
    @BindView(R.id.car_good_normal)
    RelativeLayout normal;
    /**
     * Its second child is a TextView styled as an outlined button that re-requests the product's
     * attributes.
     */
    @BindView(R.id.car_good_noinv)
    RelativeLayout noinv;
    @BindView(R.id.car_good_minus)
    TextView minus;
    @BindView(R.id.car_good_number)
    TextView number;
    @BindView(R.id.car_good_add)
    TextView add;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.car_item_del)
    RelativeLayout car_item_del;// 底部的删除按钮
    @BindView(R.id.good_status)
    TextView goodstatus;
    @BindView(R.id.swipeRevealLayout)
    SwipeRevealLayout swipeRevealLayout;// 滑动布局

    /**
     * The adapter must be a CarAdapter, since any other adapter makes the cast throw
     * ClassCastException, and the click handlers rely on carAdapter's shared request objects.
     */
    public CarGoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        carAdapter = (CarAdapter) adapter;
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_good;
    }

    /**
     * Owning adapter, cast once in the constructor; it holds the attribute and quantity request
     * objects that all rows share.
     */
    private CarAdapter carAdapter;


    /**
     * Rebinds the whole row each time and replaces every listener, so a recycled holder keeps
     * nothing from its previous item; edit decides whether the checkbox mirrors isDelete or
     * isSelect.
     */
    @Override
    public void load(final Context context, final AppCarAdapter appCarAdapter, final CarGoodItem goodItem, boolean edit) {
        if (!edit) {
            Log.e("load: ", "false");
        }
        // An inventory of zero or less takes the out-of-stock branch; both branches set the
        // visibility of normal, noinv and attr, so a recycled row never mixes the two layouts.
        if (goodItem.inventory > 0) {// 有货
            noinv.setVisibility(View.GONE);
            goodstatus.setVisibility(View.GONE);
            normal.setVisibility(View.VISIBLE);
            price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + Utils.money2points(goodItem.price + ""), 0.8f));
            if (TextUtil.isNull(goodItem.attr)) {// 没有属性
                attr.setVisibility(View.GONE);
            } else {// 有属性
                attr.setVisibility(View.VISIBLE);
                ((TextView) attr.getChildAt(0)).setText(goodItem.attr);
            }
            title.setTextColor(context.getResources().getColor(R.color.s20));
            // Tapping the check area flips the box first and then reports its new state, so
            // goodSelect receives the value now shown.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check.setCheck(!check.isCheck());
                    appCarAdapter.goodSelect(goodItem, check.isCheck());
                }
            });
            // In edit mode the box shows isDelete, otherwise isSelect, so each item keeps two
            // independent selections.
            check.setCheck(edit ? goodItem.isDelete : goodItem.isSelect, false);

        } else {// 没货
            // goodstatus is only made visible here. The in-stock branch hides it again, so a
            // recycled row does not keep showing this label.
            goodstatus.setVisibility(View.VISIBLE);
            goodstatus.setText("无货");
            noinv.setVisibility(View.VISIBLE);
            ChangeUtils.setTextColor((TextView) noinv.getChildAt(1));
            ChangeUtils.setstroke((TextView) noinv.getChildAt(1), 1);
            normal.setVisibility(View.GONE);
            // The hint differs only by whether the item has an attribute; the attribute row itself
            // is hidden a few lines below.
            if (TextUtil.isNull(goodItem.attr)) {// 没有属性
                tv_hint.setText(R.string.choose_no_attr_again);
            } else {// 有属性
                tv_hint.setText(R.string.choose_attr_again);
            }
            title.setTextColor(context.getResources().getColor(R.color.s99));
            attr.setVisibility(View.GONE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check.setCheck(!check.isCheck());
                    appCarAdapter.goodSelect(goodItem, check.isCheck());
                }
            });
            check.setCheck(edit ? goodItem.isDelete : goodItem.isSelect, false);
            ((TextView) noinv.getChildAt(1)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same request as a tap on the attribute row: the guest request when no token
                    // is stored, the logged-in one otherwise, with goods_id written before execute
                    // because the object is shared.
                    if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                        carAdapter.attrNoLoginPost.goods_id = goodItem.goods_id;
                        carAdapter.attrNoLoginPost.execute(goodItem);
                    } else {
                        carAdapter.carGoodAttrPost.goods_id = goodItem.goods_id;
                        carAdapter.carGoodAttrPost.execute(goodItem);
                    }
                }
            });
        }
        // Image, title, colours and the listeners below are set for in-stock and out-of-stock rows
        // alike.
        GlideLoader.getInstance().get(context, goodItem.thumb_img, image);

        ChangeUtils.setTextColor(price);
        ChangeUtils.setstroke(hdtype, 1);
        ChangeUtils.setTextColor(hdtype);
        ChangeUtils.setTextColor(cd);
        title.setText(goodItem.title);
        car_item_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only after the user confirms in the dialog.
                new AffirmDialog(context, "确认要删除商品？") {

                    @Override
                    public void onAffirm() {
                        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                            deleteGoodNoLoginPost.login_cart_id = goodItem.cart_id;
                            deleteGoodNoLoginPost.execute();
                        } else {
                            deleteGoodPost.cart_id = goodItem.cart_id;
                            deleteGoodPost.execute();
                        }
                    }
                }.show();
            }
        });
        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                goodItem.isScroll = true;
                // Every other row is notified as changed, and rebinding it runs load, which closes
                // its swipe layout, so opening one row shuts the menus of the others; the current
                // position is skipped so its newly opened menu stays open.
                for (int i = 0; i < appCarAdapter.getList().size(); i++) {
                    if (i != getPosition()) {
                        Log.e("@@", "onOpened: " + appCarAdapter.getList().get(i).toString());
                        appCarAdapter.notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
            }
        });
        // Closing on every bind keeps a recycled holder from showing a delete menu left open by
        // its previous item.
        swipeRevealLayout.close(true);
        attr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    carAdapter.attrNoLoginPost.goods_id = goodItem.goods_id;
                    carAdapter.attrNoLoginPost.execute(goodItem);
                } else {
                    carAdapter.carGoodAttrPost.goods_id = goodItem.goods_id;
                    carAdapter.carGoodAttrPost.execute(goodItem);
                }
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown quantity rather than goodItem.number; with 1 shown the result is
                // 0, so no request is sent and minus cannot take a row below 1, while with 3 shown
                // it sends a reduce of 1.
                int resultNumber = Integer.parseInt(number.getText().toString().trim()) - 1;
                if (resultNumber > 0) {
                    if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                        carAdapter.reduceNoLoginPost.login_cart_id = goodItem.cart_id;
                        carAdapter.reduceNoLoginPost.number = 1;
                        carAdapter.reduceNoLoginPost.execute(context, true, 1, goodItem);
                    } else {
                        // The logged-in request gets the current token before its fields are set,
                        // since the same object serves every row and call.
                        carAdapter.reduceNumberPost.refreshToken(MyApplication.basePreferences.getToken());
                        carAdapter.reduceNumberPost.cart_id = goodItem.cart_id;
                        carAdapter.reduceNumberPost.number = 1;
                        carAdapter.reduceNumberPost.execute(context, true, 1, goodItem);
                    }
                }
            }
        });
        number.setText(goodItem.number + "");
        // Always asks for one more; no upper limit is checked here.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    carAdapter.addGoodNumberNoLoginPost.login_cart_id = goodItem.cart_id;
                    carAdapter.addGoodNumberNoLoginPost.number = 1;
                    carAdapter.addGoodNumberNoLoginPost.execute(context, true, 1, goodItem);
                } else {
                    carAdapter.addGoodNumberPost.refreshToken(MyApplication.basePreferences.getToken());
                    carAdapter.addGoodNumberPost.cart_id = goodItem.cart_id;
                    carAdapter.addGoodNumberPost.number = 1;
                    carAdapter.addGoodNumberPost.execute(context, true, 1, goodItem);
                }
            }
        });
        number.setOnClickListener(new View.OnClickListener() {// 点击输入商品数量
            @Override
            public void onClick(View v) {
                new NumberDialog(context, number.getText().toString().trim()) {
                    @Override
                    public void onAffirm(String n) {
                        // Sends only the difference: with 3 shown, entering 5 adds 2, entering 1
                        // reduces by 2, and entering 3 sends nothing. Integer.parseInt throws
                        // NumberFormatException on non-numeric text.
                        int oldNumber = Integer.parseInt(number.getText().toString().trim());
                        if (Integer.parseInt(n) > oldNumber) { // 增
                            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                carAdapter.addGoodNumberNoLoginPost.login_cart_id = goodItem.cart_id;
                                carAdapter.addGoodNumberNoLoginPost.number = Integer.parseInt(n) - oldNumber;
                                carAdapter.addGoodNumberNoLoginPost.execute(context, true, carAdapter.addGoodNumberNoLoginPost.number, goodItem);
                            } else {
                                carAdapter.addGoodNumberPost.refreshToken(MyApplication.basePreferences.getToken());
                                carAdapter.addGoodNumberPost.cart_id = goodItem.cart_id;
                                carAdapter.addGoodNumberPost.number = Integer.parseInt(n) - oldNumber;
                                carAdapter.addGoodNumberPost.execute(context, true, Integer.parseInt(n) - oldNumber, goodItem);
                            }
                        } else if (Integer.parseInt(n) < oldNumber) { // 减
                            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                carAdapter.reduceNoLoginPost.login_cart_id = goodItem.cart_id;
                                carAdapter.reduceNoLoginPost.number = oldNumber - Integer.parseInt(n);
                                carAdapter.reduceNoLoginPost.execute(context, true, oldNumber - Integer.parseInt(n), goodItem);
                            } else {
                                carAdapter.reduceNumberPost.refreshToken(MyApplication.basePreferences.getToken());
                                carAdapter.reduceNumberPost.cart_id = goodItem.cart_id;
                                carAdapter.reduceNumberPost.number = oldNumber - Integer.parseInt(n);
                                carAdapter.reduceNumberPost.execute(context, true, oldNumber - Integer.parseInt(n), goodItem);
                            }
                        }
                    }
                }.show();
            }
        });

        // A tap elsewhere on the row opens the product detail screen for goods_id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(context, goodItem.goods_id);
            }
        });

    }

    /**
     * Guest delete request owned by this holder; the server message is toasted for every response,
     * but the cart list and cart count refresh events are posted only when code is 0.
     */
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post((new CarNumRefresh()));
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
    /**
     * Logged-in counterpart keyed by cart_id, with the same response handling.
     */
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post((new CarNumRefresh()));
            }

        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });

}
