/*
 * Shopping-cart list adapter that draws each cart row type and keeps cart rows in step with server
 * replies for both signed-in and guest carts. Every cart action has a pair of request objects, one
 * for guests (NoLogin) and one for signed-in users, each built with a callback that updates the
 * affected CarGoodItem, refreshes the list and posts CarRefresh and CarNumRefresh so other
 * listeners reload. Quantity callbacks change the row by the amount carried in what. The attribute
 * callbacks open a GoodAttributeDialog, and on an edit either copy the new values into the row or,
 * if another row of the same shop already holds that attribute, delete this row through the
 * matching delete request.
 */
package com.lc.peach.adapter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.conn.AddGoodNumberNoLoginPost;
import com.lc.peach.conn.AddGoodNumberPost;
import com.lc.peach.conn.BaseAsyPostForm;
import com.lc.peach.conn.CarGoodAttrNoLoginPost;
import com.lc.peach.conn.CarGoodAttrPost;
import com.lc.peach.conn.DeleteGoodNoLoginPost;
import com.lc.peach.conn.DeleteGoodPost;
import com.lc.peach.conn.EditCarNoLoginPost;
import com.lc.peach.conn.EditCarPost;
import com.lc.peach.conn.ReduceGoodNumberNoLoginPost;
import com.lc.peach.conn.ReduceGoodNumberPost;
import com.lc.peach.dialog.GoodAttributeDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.CarEmptyItem;
import com.lc.peach.recycler.item.CarShopItem;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.recycler.item.InvalidGoodItem;
import com.lc.peach.recycler.item.InvalidTitleItem;
import com.lc.peach.recycler.item.NologinItem;
import com.lc.peach.recycler.item.OverflowItem;
import com.lc.peach.recycler.view.CarEmptyView;
import com.lc.peach.recycler.view.CarGoodListView;
import com.lc.peach.recycler.view.CarGoodView;
import com.lc.peach.recycler.view.CarShopView;
import com.lc.peach.recycler.view.InvalidGoodView;
import com.lc.peach.recycler.view.InvalidTitleView;
import com.lc.peach.recycler.view.NologinView;
import com.lc.peach.recycler.view.OverflowView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The context used by the attribute callbacks to build the dialog comes from AppCarAdapter.
 */
public class CarAdapter extends AppCarAdapter {

    /**
     * Each addItemHolder call pairs an item class with the view class that renders it, so every
     * item type placed in the list needs a pairing here.
     */
    public CarAdapter(Context context) {
        super(context);
        addItemHolder(NologinItem.class, NologinView.class);
        addItemHolder(CarEmptyItem.class, CarEmptyView.class);
        addItemHolder(CarShopItem.class, CarShopView.class);
        addItemHolder(CarGoodItem.class, CarGoodView.class);
        addItemHolder(InvalidTitleItem.class, InvalidTitleView.class);
        addItemHolder(OverflowItem.class, OverflowView.class);
        addItemHolder(GoodsItem.class, CarGoodListView.class);
        addItemHolder(InvalidGoodItem.class, InvalidGoodView.class);
    }

    /**
     * Guest-cart quantity increase; the caller passes the CarGoodItem as the request's object and
     * the step as what.
     */
    public AddGoodNumberNoLoginPost addGoodNumberNoLoginPost = new AddGoodNumberNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 changes the row; the toast is shown whatever the code is, so failures
            // still show the server message.
            if (info.code == 0) {
                CarGoodItem carGoodItem = (CarGoodItem) object;
                // what is the amount to add, e.g. number 3 with what 1 becomes 4.
                carGoodItem.number += what;
            }
            // Refresh runs even on failure, so a list left out of step by a failed request still
            // redraws.
            notifyDataSetChanged();
            // Both events go out on every reply, letting cart screens and badge counts reload
            // whatever the result.
            EventBus.getDefault().post(new CarRefresh(1));
            EventBus.getDefault().post(new CarNumRefresh());
        }
    });

    /**
     * Signed-in twin of the guest increase above, with the same rule that only code 0 changes
     * number.
     */
    public AddGoodNumberPost addGoodNumberPost = new AddGoodNumberPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                CarGoodItem carGoodItem = (CarGoodItem) object;
                carGoodItem.number += what;
            }
            notifyDataSetChanged();
            EventBus.getDefault().post(new CarRefresh(1));
            EventBus.getDefault().post(new CarNumRefresh());
        }
    });

    /**
     * Guest-cart quantity decrease; the row is removed once its count reaches zero.
     */
    public ReduceGoodNumberNoLoginPost reduceNoLoginPost = new ReduceGoodNumberNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                CarGoodItem carGoodItem = (CarGoodItem) object;
                // what is the amount taken away, e.g. number 2 with what 1 becomes 1.
                carGoodItem.number -= what;
                // Uses <= 0 so a step larger than the count, e.g. 1 minus 2, still removes the row
                // rather than leaving a negative quantity.
                if (carGoodItem.number <= 0) {
                    deleteGood(carGoodItem);
                }
            }
            notifyDataSetChanged();
            EventBus.getDefault().post(new CarRefresh(1));
            EventBus.getDefault().post(new CarNumRefresh());
        }
    });

    /**
     * Signed-in twin of the guest decrease, removing the row through deleteGood when number drops
     * to zero or below.
     */
    public ReduceGoodNumberPost reduceNumberPost = new ReduceGoodNumberPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                CarGoodItem carGoodItem = (CarGoodItem) object;
                carGoodItem.number -= what;
                if (carGoodItem.number <= 0) {
                    deleteGood(carGoodItem);
                }
            }
            notifyDataSetChanged();
            EventBus.getDefault().post(new CarRefresh(1));
            EventBus.getDefault().post(new CarNumRefresh());
        }
    });

    /**
     * Handles the guest reply listing a product's selectable attributes, and opens the attribute
     * picker for the row passed as object.
     */
    public CarGoodAttrNoLoginPost attrNoLoginPost = new CarGoodAttrNoLoginPost(new AsyCallBack<CarGoodAttrNoLoginPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, Object object, CarGoodAttrNoLoginPost.Info info) throws Exception {
            final CarGoodItem goodItem = (CarGoodItem) object;
            // Each reply builds a new dialog and stores it in goodAttributeDialog, replacing any
            // earlier one.
            goodAttributeDialog = new GoodAttributeDialog(context);
            goodAttributeDialog.addData(goodItem, goodItem.file, info.attrs);
            // The edit callback receives the already-built edit request for the new choice; its
            // fields are the source for updating the row.
            goodAttributeDialog.show(new GoodAttributeDialog.OnEditCallBack() {
                @Override
                public void onEdit(final BaseAsyPostForm asyPostForm) {
                    Log.e("doHandler: ", asyPostForm.getClass().getName());
                    new UtilAsyHandler<Boolean>() {

                        // Writes the chosen attribute, file and image into the row first, then
                        // returns true if another row of the same shop already has that
                        // goods_attr.
                        @Override
                        protected Boolean doHandler() {
                            // Any form other than EditCarNoLoginPost makes the check return false.
                            if (asyPostForm instanceof EditCarNoLoginPost) {
                                goodItem.goods_attr = ((EditCarNoLoginPost) asyPostForm).goods_attr;
                                goodItem.file = ((EditCarNoLoginPost) asyPostForm).file;
                                goodItem.thumb_img = ((EditCarNoLoginPost) asyPostForm).image;
                                // Only goods of the same shop are searched, so the same attribute
                                // in another shop never counts as a duplicate.
                                List<GoodItem> goods = goodItem.shopItem.goods;
                                for (int i = 0; i < goods.size(); i++) {
                                    CarGoodItem item = (CarGoodItem) goods.get(i);
                                    // The row itself is skipped, otherwise it would always match
                                    // its own new goods_attr.
                                    if (!goodItem.equals(item)) {
                                        Log.e("doHandler: ", "item.goods_attr:" + item.goods_attr + "goodItem.goods_attr:" + goodItem.goods_attr);
                                        if (item.goods_attr.equals(goodItem.goods_attr)) {
                                            Log.e("doHandler: ", "已经有这个属性的了");
                                            return true;
                                        }
                                    }
                                }
                                return false;
                            } else {
                                return false;
                            }
                        }

                        // Branches on haveGoodAttr: a duplicate removes this row, otherwise the
                        // row takes every new value from the edit form.
                        @Override
                        protected void doComplete(Boolean haveGoodAttr) {
                            // Deleting through deleteGoodNoLoginPost with the CarGoodItem as
                            // object makes that callback call deleteGood for this row, leaving the
                            // existing row with the same attribute.
                            if (haveGoodAttr) {
                                deleteGoodNoLoginPost.login_cart_id = goodItem.cart_id;
                                deleteGoodNoLoginPost.execute(goodItem);
                            } else {
                                // cart_id is taken from the form's login_cart_id, so later guest
                                // deletes address the edited cart entry.
                                goodItem.goods_id = ((EditCarNoLoginPost) asyPostForm).goods_id;
                                goodItem.cart_id = ((EditCarNoLoginPost) asyPostForm).login_cart_id;
                                goodItem.title = ((EditCarNoLoginPost) asyPostForm).goods_name;
                                goodItem.file = ((EditCarNoLoginPost) asyPostForm).file;
                                goodItem.thumb_img = ((EditCarNoLoginPost) asyPostForm).image;
                                // price and number arrive as strings; Float.valueOf and
                                // Integer.parseInt throw NumberFormatException if they are not
                                // numeric.
                                goodItem.price = Float.valueOf(((EditCarNoLoginPost) asyPostForm).price);
                                goodItem.number = Integer.parseInt(((EditCarNoLoginPost) asyPostForm).number);
                                goodItem.attr = ((EditCarNoLoginPost) asyPostForm).attr;
                                goodItem.inventory = ((EditCarNoLoginPost) asyPostForm).inventory;
                                notifyDataSetChanged();
                            }
                            // The refresh events are posted in both branches, after either the
                            // delete request is sent or the row is updated.
                            EventBus.getDefault().post(new CarRefresh(1));
                            EventBus.getDefault().post(new CarNumRefresh());
                        }
                    };

                }
            });
        }
    });

    /**
     * Guest delete; object decides the mode: a CarGoodItem removes that one row, anything else is
     * treated as a whole-cart action.
     */
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Row removal happens only when the server reports code 0.
            if (object instanceof CarGoodItem) {
                CarGoodItem carGoodItem = (CarGoodItem) object;
                if (info.code == 0) {
                    deleteGood(carGoodItem);
                }
            } else {
                // For a non-row object and code 0, a UserInfo event with state 6 and an empty
                // token is posted.
                if (info.code == 0) {
                    UserInfo item = new UserInfo();
                    item.token = "";
                    item.state = 6;
                    EventBus.getDefault().post(item);
                }
            }
            EventBus.getDefault().post(new CarRefresh(1));
            EventBus.getDefault().post(new CarNumRefresh());
        }
    });

    /**
     * Holds the most recently opened attribute dialog, set by both attribute callbacks.
     */
    public GoodAttributeDialog goodAttributeDialog;

    /**
     * Signed-in attribute reply; same flow as the guest version but works on EditCarPost and
     * deletes through deleteGoodPost.
     */
    public CarGoodAttrPost carGoodAttrPost = new CarGoodAttrPost(new AsyCallBack<CarGoodAttrPost.Info>() {

        @Override
        public void onSuccess(String toast, int what, Object object, CarGoodAttrPost.Info info) throws Exception {
            final CarGoodItem goodItem = (CarGoodItem) object;
            goodAttributeDialog = new GoodAttributeDialog(context);
            goodAttributeDialog.addData(goodItem, goodItem.file, info.attrs);
            goodAttributeDialog.show(new GoodAttributeDialog.OnEditCallBack() {
                @Override
                public void onEdit(final BaseAsyPostForm asyPostForm) {

                    // doHandler checks for a duplicate goods_attr within the shop after copying
                    // the new attribute, file and image into the row.
                    new UtilAsyHandler<Boolean>() {

                        @Override
                        protected Boolean doHandler() {
                            if (asyPostForm instanceof EditCarPost) {
                                goodItem.goods_attr = ((EditCarPost) asyPostForm).goods_attr;
                                goodItem.file = ((EditCarPost) asyPostForm).file;
                                goodItem.thumb_img = ((EditCarPost) asyPostForm).image;
                                List<GoodItem> goods = goodItem.shopItem.goods;
                                for (int i = 0; i < goods.size(); i++) {
                                    CarGoodItem item = (CarGoodItem) goods.get(i);
                                    if (!goodItem.equals(item)) {
                                        Log.e("doHandler: ", "item.goods_attr:" + item.goods_attr + "goodItem.goods_attr:" + goodItem.goods_attr);
                                        if (item.goods_attr.equals(goodItem.goods_attr)) {
                                            Log.e("doHandler: ", "已经有这个属性的了");
                                            return true;
                                        }
                                    }
                                }
                                return false;
                            } else
                                return false;
                        }

                        @Override
                        protected void doComplete(Boolean haveGoodAttr) {
                            if (haveGoodAttr) {
                                // The duplicate row is deleted by its cart_id, and deleteGoodPost
                                // removes it from the list on code 0.
                                deleteGoodPost.cart_id = goodItem.cart_id;
                                deleteGoodPost.execute(goodItem);
                            } else {
                                // With no duplicate, every field is copied from the edit form;
                                // cart_id comes from the form's cart_id.
                                goodItem.goods_id = ((EditCarPost) asyPostForm).goods_id;
                                goodItem.cart_id = ((EditCarPost) asyPostForm).cart_id;
                                goodItem.title = ((EditCarPost) asyPostForm).goods_name;
                                goodItem.file = ((EditCarPost) asyPostForm).file;
                                goodItem.thumb_img = ((EditCarPost) asyPostForm).image;
                                goodItem.price = Float.valueOf(((EditCarPost) asyPostForm).price);
                                goodItem.number = Integer.parseInt(((EditCarPost) asyPostForm).number);
                                goodItem.attr = ((EditCarPost) asyPostForm).attr;
                                goodItem.inventory = ((EditCarPost) asyPostForm).inventory;
                                notifyDataSetChanged();
                            }
                        }
                    };

                }
            });
        }
    });

    /**
     * Signed-in delete; like the guest one it removes a single row when object is a CarGoodItem
     * and code is 0.
     */
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (object instanceof CarGoodItem) {
                CarGoodItem carGoodItem = (CarGoodItem) object;
                if (info.code == 0) {
                    deleteGood(carGoodItem);
                }
            } else {
                // For a non-row object and code 0, a UserInfo event with state 5 is posted
                // carrying the stored token from basePreferences.
                if (info.code == 0) {
                    UserInfo item = new UserInfo();
                    item.state = 5;
                    item.token = MyApplication.basePreferences.getToken();
                    EventBus.getDefault().post(item);
                }
            }

            EventBus.getDefault().post(new CarRefresh(1));
            EventBus.getDefault().post(new CarNumRefresh());
        }
    });
}
