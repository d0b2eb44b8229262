/*
 * Shows a bottom dialog where the user picks one value per attribute group and a quantity, then
 * adds the goods to the cart, edits a cart line, buys now, rush-buys or starts a bargain. Callers
 * pass a source item and an attribute list to addData. The source item fills the shared request
 * objects, and once every group has a selection the attribute list fires imagePost. Its reply sets
 * currentInfo, products_id, price, stock and image. Click handlers validate against the adapter
 * selections and currentInfo, then pick the guest or logged-in request by token. Success callbacks
 * fire refresh events, call the callback stored by the show overload used, and dismiss.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.CutDetailsActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.activity.SingleOrderActivity;
import com.lc.peach.adapter.CarGoodItem;
import com.lc.peach.adapter.GoodAttributeAdapter;
import com.lc.peach.conn.AddCarNoLoginPost;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.conn.BaseAsyPostForm;
import com.lc.peach.conn.ConfirmOrderBuyNowPost;
import com.lc.peach.conn.CutNowPost;
import com.lc.peach.conn.EditCarNoLoginPost;
import com.lc.peach.conn.EditCarPost;
import com.lc.peach.conn.GetPriceAndImagePost;
import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.recycler.item.CollectGoodItem;
import com.lc.peach.recycler.item.CutOrderItem;
import com.lc.peach.recycler.item.GoodTitleItem;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.lc.peach.view.CalculateView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilAsyHandler;
import com.zcx.helper.util.UtilFormat;
import com.zcx.helper.view.AppAdaptList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodAttributeDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.good_attribute_close)
    ImageView mGoodAttributeClose;
    @BindView(R.id.good_attribute_image)
    ImageView mGoodAttributeImage;
    @BindView(R.id.good_attribute_price)
    TextView mGoodAttributePrice;
    @BindView(R.id.good_attribute_kucun)
    TextView mGoodAttributeKucun;
    @BindView(R.id.good_attribute_attribute)
    TextView mGoodAttributeAttribute;
    @BindView(R.id.good_attribute_confirm)
    TextView mGoodAttributeConfirm;
    @BindView(R.id.good_attribute_add_car)
    TextView mGoodAttributeAddCar;
    @BindView(R.id.good_attribute_buy)
    TextView mGoodAttributeBuy;
    @BindView(R.id.good_attribute_list_view)
    AppAdaptList mGoodAttributeListView;
    @BindView(R.id.good_attribute_calculate)
    CalculateView mGoodAttributeCalculate;
    @BindView(R.id.good_attribute_calculate_layout)
    LinearLayout mGoodAttributeCalculateLayout;
    @BindView(R.id.good_attribute_rush)
    TextView mGoodAttributeRush;
    @BindView(R.id.good_attribute_listaddcar)
    TextView listaddcar;
    @BindView(R.id.good_attribute_cutconfirm)
    TextView cutconfirm;
    @BindView(R.id.good_maodou_deduct)
    TextView maodouDeduct;
    @BindView(R.id.good_point_deduct)
    TextView pointDeduct;
    /**
     * Holds the URL of the image now shown. Each source item in addData and each imagePost reply
     * replace it. It is read when the image is tapped and when the buy-now order line is built.
     */
    public String currentImage;

    /**
     * Set only by show(OnEditCallBack). The edit success callbacks call it without a null check,
     * so editing flows must open the dialog through that overload.
     */
    public OnEditCallBack onEditCallBack;
    /**
     * Set only by show(OnAddCar). Both add-to-cart success callbacks call onAdd without a null
     * check.
     */
    public OnAddCar onAddCar;
    /**
     * Derived in addData from the GoodTitleItem flags. is_distributor "1" gives "2", else
     * is_distribution "1" gives "1", else "0". It is passed unchanged to SingleOrderActivity.
     */
    public String goods_type = "0";

    /**
     * Last successful price and stock reply for the selected combination. onStart clears it, so
     * while a lookup is in flight, or after a failed one, checks treat the selection as unpriced.
     */
    private GetPriceAndImagePost.Info currentInfo;
    /**
     * Its getCount() is the number of attribute groups, and getItem(i) returns a
     * GoodAttributeEntity. Validation loops and the lookup trigger depend on both.
     */
    public GoodAttributeAdapter goodAttributeAdapter;
    /**
     * Non-null only after a CarGoodItem went through addData, which marks an edit of an existing
     * cart line. Its nullness picks branches in the List handling and in the imagePost reply.
     */
    public CarGoodItem carGoodItem;
    /**
     * Non-null only after a GoodTitleItem went through addData. The quantity limits, the imagePost
     * type, and the whole buy-now path read its fields.
     */
    public GoodTitleItem goodTitleItem;

    public GoodAttributeDialog(Context context) {
        super(context);
        // The layout must be set before ButterKnife.bind, because bind resolves the @BindView
        // fields from the inflated views.
        setContentView(R.layout.dialog_good_attribute);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // The adapter is created with this dialog and assigned to goodAttributeAdapter in the same
        // expression, so the field is ready before any addData call.
        mGoodAttributeListView.setAdapter(goodAttributeAdapter = new GoodAttributeDialogAdapter(this, getContext()));
        // CalculateView reports the current count to these callbacks and does not change it
        // itself. Each branch writes the new count back with setNumber.
        mGoodAttributeCalculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int number) {

                // Goods without a GoodTitleItem, or without is_limit, simply step up by one.
                // Limited goods with limit_purchase 0 cap at the smaller of stock (goods_number)
                // and the remaining quota, limit_number minus limit_purchase_used. For example,
                // stock 3, limit 5 and used 1 give a remaining quota of 4, so stock wins. A tap at
                // 3 keeps 3 and shows the limit toast.
                if (goodTitleItem != null) {
                    if (goodTitleItem.is_limit) {
                        if (goodTitleItem.limit_purchase == 0) {
                            if (goods_number < (goodTitleItem.limit_number - goodTitleItem.limit_purchase_used)) {
                                if (number == goods_number) {
                                    mGoodAttributeCalculate.setNumber(goods_number + "");
                                    ToastUtils.showShort("已达到购买上限");
                                } else {
                                    mGoodAttributeCalculate.setNumber((number + 1) + "");
                                }
                            } else {
                                // Here stock is at least the remaining quota. With limit 5 and
                                // used 2, a tap at 2 goes to 3. A tap at 3 shows the toast and
                                // sets the display to limit_number.
                                if (number == (goodTitleItem.limit_number - goodTitleItem.limit_purchase_used)) {
                                    mGoodAttributeCalculate.setNumber(goodTitleItem.limit_number + "");
                                    ToastUtils.showShort("已达到购买上限");
                                } else {
                                    mGoodAttributeCalculate.setNumber((number + 1) + "");
                                }
                            }
                        } else {
                            // With a nonzero limit_purchase, steps are allowed while
                            // limit_purchase_used is below limitup_number. Each accepted step also
                            // stores the new count in goodTitleItem.limit_purchase_used, so that
                            // field follows the displayed count from then on.
                            if (goodTitleItem.limit_purchase_used < goodTitleItem.limitup_number) {
                                if (number == (goodTitleItem.limit_number - goodTitleItem.limit_purchase_used)) {
                                    ToastUtils.showShort("已达到购买上限");
                                    // Returning here skips setOnDelClickListener below, so the
                                    // minus button stays as it was.
                                    return;
                                } else {
                                    number += 1;
                                    mGoodAttributeCalculate.setNumber(number + "");
                                    goodTitleItem.limit_purchase_used = number;
                                }
                            } else {
                                ToastUtils.showShort("已达到购买上限");
                            }

                        }

                    } else {
                        mGoodAttributeCalculate.setNumber((number + 1) + "");

                    }
                } else {
                    mGoodAttributeCalculate.setNumber((number + 1) + "");
                }
                // Any accepted increment re-enables the minus button, which delNum may have
                // disabled at 1.
                mGoodAttributeCalculate.setOnDelClickListener();
            }

            @Override
            public void delNum(int number) {

                // Decrement happens only above 1. At 1 the minus button is disabled instead, so
                // the button never takes the count below 1. For limited goods the new count is
                // mirrored into limit_purchase_used, just as in addNum.
                if (number > 1) {
                    if (goodTitleItem != null) {
                        if (goodTitleItem.is_limit) {
                            mGoodAttributeCalculate.setNumber((number - 1) + "");
                            goodTitleItem.limit_purchase_used = (number - 1);
                        } else {
                            mGoodAttributeCalculate.setNumber((number - 1) + "");
                        }
                    } else {
                        mGoodAttributeCalculate.setNumber((number - 1) + "");
                    }
                } else {
                    mGoodAttributeCalculate.setOnDelClickNull();
                }

            }
        });


        ChangeUtils.setViewBackgroundS(mGoodAttributeAddCar);
        ChangeUtils.setTextColor(mGoodAttributePrice);
        ChangeUtils.setViewBackground(mGoodAttributeConfirm);
        ChangeUtils.setViewBackground(mGoodAttributeBuy);
        ChangeUtils.setViewBackground(cutconfirm);
        ChangeUtils.setViewBackground(mGoodAttributeRush);
        ChangeUtils.setViewBackground(listaddcar);
        // Tapping the image opens MedioPhoneActivity at position 0 with a one-picture AdvertItem
        // built from currentImage. Both pics and list reference the same single-entry list.
        mGoodAttributeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertItem item = new AdvertItem();
                ArrayList<AdvertItem.PicItem> picItems = new ArrayList<>();
                // PicItem is an inner class, so a throwaway AdvertItem supplies the enclosing
                // instance it needs.
                AdvertItem.PicItem pictures = new AdvertItem().new PicItem();
                pictures.picUrl = currentImage;
                picItems.add(pictures);
                item.pics = picItems;
                item.list = picItems;
                context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", item));
            }
        });

    }

    /**
     * Id of the selected combination, used for the buy-now order. Source items seed it. Each
     * successful imagePost reply first clears it and then sets it again only when the reply code
     * is 0.
     */
    private String products_id = "";
    /**
     * Stock count that addNum uses as its cap for limited goods. It is overwritten by every source
     * item and by each successful imagePost reply.
     */
    private int goods_number;

    /**
     * Handles each argument in the order given, dispatched by runtime type. The List branch reads
     * carGoodItem and goodTitleItem, so the source item must come before the attribute list for
     * preselection and the imagePost type to apply. Later arguments overwrite request fields set
     * by earlier ones.
     */
    public void addData(Object... modes) {

        for (int i = 0; i < modes.length; i++) {

            Object mode = modes[i];

            if (mode instanceof GoodTitleItem) {
                goodTitleItem = (GoodTitleItem) mode;
                products_id = goodTitleItem.products_id;
                // Integer.valueOf throws NumberFormatException if goods_number is not a whole
                // number. Unlike the GoodItem branch, nothing guards against null here.
                goods_number = Integer.valueOf(goodTitleItem.goods_number);
                Log.e("库存", goods_number + "====");
                addCarPost.is_vip = goodTitleItem.is_vip;
                // is_distributor is checked first, so it wins when both flags are "1". Both fields
                // must be non-null, since equals is called on them.
                if (goodTitleItem.is_distributor.equals("1")) {
                    goods_type = "2";
                } else {
                    if (goodTitleItem.is_distribution.equals("1")) {
                        goods_type = "1";
                    } else {
                        goods_type = "0";
                    }
                }

                mGoodAttributeKucun.setText("(库存" + goodTitleItem.goods_number + ")");


                // A chained assignment gives the same goods id to the price lookup, both
                // add-to-cart requests and the bargain request.
                imagePost.goods_id = addCarPost.goods_id = addCarNoLoginPost.goods_id = cutNowPost.goods_id = goodTitleItem.good_id;
                addCarNoLoginPost.store_id = addCarPost.store_id = goodTitleItem.store_id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;
                addCarPost.discount = goodTitleItem.discount;
                GlideLoader.getInstance().get(mode, currentImage = goodTitleItem.image, mGoodAttributeImage);
                // Flags are tested in this order: limited, then bargain, then normal, so goods
                // flagged both limited and bargain show as limited. Limited goods reset the
                // quantity to 1 and cap it through setMaxNumber with limitup_number. Bargain goods
                // hide the quantity row and show only the bargain button.
                if (goodTitleItem.is_limit) {
                    mGoodAttributeRush.setVisibility(View.VISIBLE);
                    mGoodAttributeCalculate.setNumber("1");
                    mGoodAttributeCalculate.setMaxNumber(goodTitleItem.limitup_number, 1);
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.time_limit_price, (float) 0.8));
                } else if (goodTitleItem.is_bargain) {
                    Log.e("addData: ", "这是砍价商品");
                    cutconfirm.setVisibility(View.VISIBLE);
                    mGoodAttributeCalculateLayout.setVisibility(View.GONE);
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.cut_price, (float) 0.8));
                } else {
                    // For normal goods, is_two or is_esp shows only the buy button, is_tab shows
                    // only add-to-cart, and otherwise both appear. The deduction labels are filled
                    // only outside the is_two case.
                    if (goodTitleItem.is_two) {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.show_price, (float) 0.8));
                        mGoodAttributeAddCar.setVisibility(View.GONE);
                        mGoodAttributeBuy.setVisibility(View.VISIBLE);
                    } else {
                        if (goodTitleItem.is_esp) {
                            mGoodAttributeAddCar.setVisibility(View.GONE);
                            mGoodAttributeBuy.setVisibility(View.VISIBLE);
                        } else {
                            if (goodTitleItem.is_tab) {
                                mGoodAttributeAddCar.setVisibility(View.VISIBLE);
                                mGoodAttributeBuy.setVisibility(View.GONE);
                            } else {
                                mGoodAttributeAddCar.setVisibility(View.VISIBLE);
                                mGoodAttributeBuy.setVisibility(View.VISIBLE);
                            }
                        }

                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.shop_price, (float) 0.8));
                        // The label is hidden, with INVISIBLE keeping its space, when the ratio
                        // text is exactly "0" or "0.00" or the matching switch in
                        // MyApplication.swichInfo is "0". The points label below follows the same
                        // rule with is_integral.
                        if (goodTitleItem.attr_maodou_deduct.equals("0") || goodTitleItem.attr_maodou_deduct.equals("0.00") || MyApplication.swichInfo.is_balance.equals("0")) {
                            maodouDeduct.setVisibility(View.INVISIBLE);
                        } else {
                            maodouDeduct.setVisibility(View.VISIBLE);
                            maodouDeduct.setText("毛桃豆抵扣比例:" + goodTitleItem.attr_maodou_deduct);
                        }
                        if (goodTitleItem.attr_point_deduct.equals("0") || goodTitleItem.attr_point_deduct.equals("0.00") || MyApplication.swichInfo.is_integral.equals("0")) {
                            pointDeduct.setVisibility(View.INVISIBLE);
                        } else {
                            pointDeduct.setVisibility(View.VISIBLE);
                            pointDeduct.setText("可返积分:" + goodTitleItem.attr_point_deduct);
                        }
                    }
                }

            } else if (mode instanceof CarGoodItem) {
                // Editing a cart line copies the line's id, name, file, price, cart id and
                // attributes into both edit requests. The confirm button becomes visible, and the
                // quantity starts at the line's current number.
                carGoodItem = (CarGoodItem) mode;
                products_id = carGoodItem.products_id;
                imagePost.goods_id = editCarNoLoginPost.goods_id = editCarPost.goods_id = carGoodItem.goods_id;
                goods_number = carGoodItem.inventory;
                editCarPost.goods_name = editCarNoLoginPost.goods_name = carGoodItem.title;
                editCarPost.file = editCarNoLoginPost.file = carGoodItem.file;
                editCarPost.price = editCarNoLoginPost.price = carGoodItem.price + "";
                editCarPost.cart_id = editCarNoLoginPost.login_cart_id = carGoodItem.cart_id;
                GlideLoader.getInstance().get(mode, currentImage = carGoodItem.thumb_img, mGoodAttributeImage);
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + carGoodItem.price, (float) 0.8));
                mGoodAttributeKucun.setText("(库存" + carGoodItem.inventory + ")");
                mGoodAttributeCalculate.setNumber("" + carGoodItem.number);
                editCarPost.attr = editCarNoLoginPost.attr = carGoodItem.attr;
                editCarPost.goods_attr = editCarNoLoginPost.goods_attr = carGoodItem.goods_attr;
                // A comma list such as "Red,XL" becomes “Red”,“XL”, since each value is quoted and
                // the trailing comma is then cut. A single value is quoted directly in the else
                // branch.
                if (carGoodItem.goods_attr.contains(",")) {
                    String[] strings = carGoodItem.goods_attr.split(",");
                    String attrs = "";
                    for (int j = 0; j < strings.length; j++) {
                        attrs += "“" + strings[j] + "”,";
                    }
                    if (attrs.length() > 1) {
                        attrs = attrs.substring(0, attrs.length() - 1);
                    }
                    mGoodAttributeCalculate.setNumber("" + carGoodItem.number);
                    mGoodAttributeAttribute.setText("" + attrs);
                } else {
                    mGoodAttributeAttribute.setText("“" + carGoodItem.goods_attr + "”");
                }
                mGoodAttributeConfirm.setVisibility(View.VISIBLE);
            } else if (mode instanceof CollectGoodItem) {
                // A favourites entry fills the add-to-cart requests and shows the list add-to-cart
                // button. Its goods_number must parse as an integer.
                CollectGoodItem collect = (CollectGoodItem) mode;
                imagePost.goods_id = addCarNoLoginPost.goods_id = addCarPost.goods_id = collect.goods_id;
                addCarNoLoginPost.store_id = addCarPost.store_id = collect.store_id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = collect.goods_name;
                addCarNoLoginPost.file = addCarPost.file = collect.cart_file;

                listaddcar.setVisibility(View.VISIBLE);

                GlideLoader.getInstance().get(mode, currentImage = collect.file, mGoodAttributeImage);
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + collect.shop_price, (float) 0.8));
                mGoodAttributeKucun.setText("(库存" + collect.goods_number + ")");
                goods_number = Integer.valueOf(collect.goods_number);
            } else if (mode instanceof String) {
                try {
                    Log.e("addData: ", "String");
                    // A plain String argument is taken as the cart file for both add-to-cart
                    // requests. A later imagePost reply replaces it with info.attrFile.
                    addCarPost.file = addCarNoLoginPost.file = (String) mode;
                } catch (Exception e) {

                }
            } else if (mode instanceof GoodItem) {
                // Works like the favourites branch, but stock is parsed only when non-null.
                // Attributes are shown only when attr is present. A comma list is quoted per
                // value, while a single value is shown without quotes.
                GoodItem goodItem = (GoodItem) mode;
                addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                imagePost.goods_id = addCarPost.goods_id = addCarNoLoginPost.goods_id = goodItem.id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;

                listaddcar.setVisibility(View.VISIBLE);

                GlideLoader.getInstance().get(mode, currentImage = goodItem.thumb_img, mGoodAttributeImage);
                mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.shop_price, (float) 0.8));
                mGoodAttributeKucun.setText("(库存" + goodItem.goods_number + ")");
                Log.e("addData: ", "goodItem.attr" + goodItem.attr);
                if (goodItem.goods_number != null) {
                    goods_number = Integer.valueOf(goodItem.goods_number);
                }
                if (goodItem.attr != null) {
                    if (goodItem.attr.contains(",")) {
                        String[] strings = goodItem.attr.split(",");
                        String attrs = "";
                        for (int j = 0; j < strings.length; j++) {
                            attrs += "“" + strings[j] + "”,";
                        }
                        if (attrs.length() > 1) {
                            attrs = attrs.substring(0, attrs.length() - 1);
                        }
                        mGoodAttributeAttribute.setText("" + attrs);
                    } else {
                        mGoodAttributeAttribute.setText("" + goodItem.attr);

                    }
                }

            } else if (mode instanceof List) {
                // The raw List is cast unchecked, so elements that are not GoodAttributeEntity
                // fail only when first read as one. The attribute row is hidden when there are no
                // groups.
                List<String> currentAttribute = new ArrayList<>();

                List<GoodAttributeEntity> entities = (List<GoodAttributeEntity>) mode;
                mGoodAttributeAttribute.setVisibility(entities.size() == 0 ? View.GONE : View.VISIBLE);

                // When editing a cart line, values matching the line's goods_attr text are
                // pre-marked as selected. Matching uses the value text alone, across all groups,
                // so equal text in two groups marks both. An empty goods_attr marks nothing.
                if (carGoodItem != null) {
                    if (carGoodItem.goods_attr.contains(",")) {
                        String[] strings = carGoodItem.goods_attr.split(",");
                        for (int j = 0; j < entities.size(); j++) {
                            GoodAttributeEntity goodAttributeEntity = entities.get(j);
                            for (int k = 0; k < goodAttributeEntity.list.size(); k++) {
                                GoodAttributeEntity.Attribute attribute = goodAttributeEntity.list.get(k);
                                for (int x = 0; x < strings.length; x++) {
                                    if (strings[x].equals(attribute.attr_value)) {
                                        attribute.isSelect = true;
                                    }
                                }
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(carGoodItem.goods_attr)) {
                            for (int j = 0; j < entities.size(); j++) {
                                GoodAttributeEntity goodAttributeEntity = entities.get(j);
                                for (int k = 0; k < goodAttributeEntity.list.size(); k++) {
                                    GoodAttributeEntity.Attribute attribute = goodAttributeEntity.list.get(k);
                                    if (carGoodItem.goods_attr.equals(attribute.attr_value)) {
                                        attribute.isSelect = true;
                                    }
                                }
                            }
                        }
                    }

                }

                // The list is handed over after preselection so the marks show on first render.
                goodAttributeAdapter.setList(entities);


                String all = "";
                String attrs = "";
                String attributes = "";

                // Takes the first selected value of each group, thanks to the break, into three
                // strings. One is the quoted display text, one the raw comma list sent as
                // goods_attr, and one the name:value pairs sent as attr. For example, Color with
                // Red and Size with M give “Red”,“M”, then Red,M, then Color:Red,Size:M.
                for (int j = 0; j < entities.size(); j++) {
                    GoodAttributeEntity goodAttributeEntity = entities.get(j);
                    for (int k = 0; k < goodAttributeEntity.list.size(); k++) {
                        GoodAttributeEntity.Attribute attribute = goodAttributeEntity.list.get(k);
                        if (attribute.isSelect) {
                            all = all + "“" + attribute.attr_value + "”,";
                            attrs = attrs + attribute.attr_value + ",";
                            attributes = attributes + goodAttributeEntity.attr_name + ":" + attribute.attr_value + ",";
                            break;
                        }
                    }
                }

                // Length above 1 means at least one value was selected. The trailing comma is then
                // stripped from all three strings.
                if (all.length() > 1) {
                    all = all.substring(0, all.length() - 1);
                    attrs = attrs.substring(0, attrs.length() - 1);
                    attributes = attributes.substring(0, attributes.length() - 1);
                    currentAttribute.add(all);
                    currentAttribute.add(attrs);
                    currentAttribute.add(attributes);
                    mGoodAttributeAttribute.setText("" + currentAttribute.get(0));
                    String currentAttr = currentAttribute.get(1);
                    String attribute = currentAttribute.get(2);
                    Log.e("doComplete: ", attribute);
                    // The lookup runs only when every group has a value. Either the number of
                    // comma-separated values reaches the group count, or there is one group and
                    // its value has no comma. With two groups and one choice, 1 ≥ 2 fails and no
                    // request is sent.
                    if (currentAttr.split(",").length >= goodAttributeAdapter.getCount() || (goodAttributeAdapter.getCount() < 2 && !currentAttr.contains(","))) {
                        // The same selection is copied into every request, so the buy-now and cart
                        // paths later read it from whichever request they send.
                        imagePost.goods_attr = addCarPost.goods_attr = addCarNoLoginPost.goods_attr = editCarNoLoginPost.goods_attr = editCarPost.goods_attr = cutNowPost.goods_attr = currentAttr;
                        addCarPost.attr = addCarNoLoginPost.attr = editCarNoLoginPost.attr = editCarPost.attr = cutNowPost.attr = attribute;
                        // The lookup type follows the goods kind in this order: bargain "3",
                        // limited "4", group "2", else "1". Without a GoodTitleItem the type is
                        // always "1".
                        if (goodTitleItem != null) {
                            if (goodTitleItem.is_bargain) {
                                imagePost.type = "3";
                            } else if (goodTitleItem.is_limit) {
                                imagePost.type = "4";
                            } else if (goodTitleItem.is_group) {
                                imagePost.type = "2";

                            } else {
                                imagePost.type = "1";
                            }
                        } else {
                            imagePost.type = "1";
                        }
                        imagePost.execute(getContext(), false);
                    }


                }

            }

        }

    }

    /**
     * Stores the edit callback, then shows the dialog. onAddCar is left as it was.
     */
    public void show(OnEditCallBack callBack) {
        onEditCallBack = callBack;
        super.show();
    }

    /**
     * Stores the add-to-cart callback, then shows the dialog. onEditCallBack is left as it was.
     */
    public void show(OnAddCar addCar) {

        onAddCar = addCar;
        super.show();

    }

    /**
     * The logged-in add-to-cart reply always toasts the server message. Only on code 0 does it
     * post CarRefresh(0) and CarNumRefresh, call onAddCar and dismiss.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                EventBus.getDefault().post(new CarNumRefresh());
                dismiss();
            }

        }
    });

    /**
     * Guest counterpart of addCarPost, with identical reply handling.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                EventBus.getDefault().post(new CarNumRefresh());
                dismiss();
            }

        }
    });

    /**
     * Price, image and stock lookup for the selected combination. The List branch of addData sends
     * it, and its reply becomes currentInfo.
     */
    public GetPriceAndImagePost imagePost = new GetPriceAndImagePost(new AsyCallBack<GetPriceAndImagePost.Info>() {

        @Override
        public void onStart(int what) throws Exception {
            // Clearing here makes the click validations report an unpriced selection until this
            // lookup succeeds.
            currentInfo = null;
        }

        @Override
        public void onSuccess(String toast, int what, GetPriceAndImagePost.Info info) throws Exception {
            // Reset before the code check, so a nonzero reply leaves products_id empty.
            products_id = "";
            if (info.code == 0) {
                cutNowPost.products_id = info.products_id;
                products_id = info.products_id;
                currentInfo = info;
                // The new image, stock and attribute file are copied into the edit and add
                // requests. goods_number takes the reply's stock so addNum caps against this
                // combination.
                GlideLoader.getInstance().get(getContext(), currentImage = info.image, mGoodAttributeImage);
                editCarPost.inventory = editCarNoLoginPost.inventory = info.goodsNumber;
                addCarNoLoginPost.file = addCarPost.file = editCarNoLoginPost.file = editCarPost.file = info.attrFile;
                editCarPost.image = editCarNoLoginPost.image = info.image;

                goods_number = info.goodsNumber;

                // Three cases follow. Without a GoodTitleItem, a cart edit also copies the new
                // price into both edit requests, while the other list contexts update only the add
                // requests. With a GoodTitleItem, products_id is written back into it for the
                // buy-now request.
                if (goodTitleItem == null) {
                    if (carGoodItem != null) {
                        addCarNoLoginPost.products_id = addCarPost.products_id = info.products_id;
                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }
                        // shopPrice is parsed with Float.valueOf before formatting, so a
                        // non-numeric value throws here.
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.shopPrice)), (float) 0.8));
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                        editCarPost.price = editCarNoLoginPost.price = info.shopPrice + "";
                    } else {
                        addCarNoLoginPost.products_id = addCarPost.products_id = info.products_id;
                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.shopPrice)), (float) 0.8));
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");

                    }
                } else {

                    addCarPost.file = addCarNoLoginPost.file = info.attrFile;

                    goodTitleItem.products_id = info.products_id;
                    editCarNoLoginPost.products_id = editCarPost.products_id = addCarNoLoginPost.products_id = addCarPost.products_id = info.products_id;
                    if (!TextUtil.isNull(info.is_vip)) {
                        addCarPost.is_vip = info.is_vip;
                    }
                    // The price field follows the goods kind: cutPrice for bargain, limitPrice for
                    // limited, raw shopPrice for is_two, and the formatted shopPrice otherwise.
                    if (goodTitleItem.is_bargain) {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + info.cutPrice, (float) 0.8));
                    } else if (goodTitleItem.is_limit) {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + info.limitPrice, (float) 0.8));
                    } else if (goodTitleItem.is_two) {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + info.shopPrice, (float) 0.8));
                    } else {
                        mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.shopPrice)), (float) 0.8));
                    }
                    mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");


                    // Same visibility rule as in addData, now using the combination's own
                    // deduction values.
                    if (info.attr_maodou_deduct.equals("0") || info.attr_maodou_deduct.equals("0.00") || MyApplication.swichInfo.is_balance.equals("0")) {
                        maodouDeduct.setVisibility(View.INVISIBLE);
                    } else {
                        maodouDeduct.setVisibility(View.VISIBLE);
                        maodouDeduct.setText("毛桃豆抵扣比例:" + info.attr_maodou_deduct);
                    }
                    if (info.attr_point_deduct.equals("0") || info.attr_point_deduct.equals("0.00") || MyApplication.swichInfo.is_integral.equals("0")) {
                        pointDeduct.setVisibility(View.INVISIBLE);
                    } else {
                        pointDeduct.setVisibility(View.VISIBLE);
                        pointDeduct.setText("可返积分:" + info.attr_point_deduct);
                    }


                }

            }

        }
    });

    /**
     * On code 0, shows a fixed success toast, passes this request to the edit callback so the
     * caller can read the submitted values, and dismisses. Otherwise it shows the server message
     * and stays open.
     */
    public EditCarNoLoginPost editCarNoLoginPost = new EditCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {

            if (info.code == 0) {
                ToastUtils.showShort("修改成功");
                onEditCallBack.onEdit(editCarNoLoginPost);
                dismiss();
            } else {
                ToastUtils.showShort(info.message);
            }

        }
    });

    /**
     * Logged-in counterpart of editCarNoLoginPost, with the same reply handling.
     */
    public EditCarPost editCarPost = new EditCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {

            if (info.code == 0) {
                ToastUtils.showShort("修改成功");
                onEditCallBack.onEdit(editCarPost);
                dismiss();
            } else {
                ToastUtils.showShort(info.message);
            }

        }
    });
    /**
     * Posts a CutOrderItem event whatever the result code. On code 0 it dismisses and opens
     * CutDetailsActivity, passing cut_activity_id as order_id.
     */
    CutNowPost cutNowPost = new CutNowPost(new AsyCallBack<CutNowPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, CutNowPost.Info info) throws Exception {
            EventBus.getDefault().post(new CutOrderItem());
            if (info.code == 0) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), CutDetailsActivity.class).putExtra("order_id", info.cut_activity_id).putExtra("status", true));
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    /**
     * Implemented by the caller of show(OnEditCallBack). It receives whichever edit request, guest
     * or logged-in, succeeded.
     */
    public interface OnEditCallBack {
        void onEdit(BaseAsyPostForm baseAsyPostForm);
    }

    /**
     * Implemented by the caller of show(OnAddCar). It is called after a successful add to the
     * cart.
     */
    public interface OnAddCar {
        void onAdd();
    }

    @Override
    @OnClick({R.id.good_attribute_add_car, R.id.good_attribute_buy, R.id.good_attribute_close, R.id.good_attribute_confirm, R.id.good_attribute_rush, R.id.good_attribute_listaddcar, R.id.good_attribute_cutconfirm, R.id.good_maodou_deduct})
    public void onClick(View v) {


        // Every action except close first returns early when Utils.notFastClick() returns false.
        switch (v.getId()) {
            case R.id.good_attribute_close:
                dismiss();
                break;
            case R.id.good_attribute_confirm:
                if (!Utils.notFastClick()) {
                    return;
                }

                // Confirm acts only when editing a cart line. The quantity is copied into both
                // edit requests before the zero check. With no priced selection the edit is sent
                // without a stock check. Otherwise a quantity above currentInfo.goodsNumber is
                // refused.
                if (carGoodItem != null) {
                    editCarPost.number = editCarNoLoginPost.number = mGoodAttributeCalculate.getNubmer();
                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                        ToastUtils.showShort("请选择商品数量");
                        return;
                    }
                    if (currentInfo == null) {
                        // An empty stored token picks the guest request. Any other token picks the
                        // logged-in one.
                        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                            editCarNoLoginPost.execute();
                        } else {
                            editCarPost.execute();
                        }

                        return;
                    } else {
                        if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                            ToastUtils.showShort("该属性商品数量不足");
                            return;
                        }
                        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                            editCarNoLoginPost.execute();
                        } else {
                            editCarPost.execute();
                        }
                    }
                }

                break;
            case R.id.good_attribute_buy:
                if (!Utils.notFastClick()) {
                    return;
                }
                // Buy now is type 1, rush buy below is type 2 and add-to-cart is type 0.
                getAttr(1);
                break;
            case R.id.good_attribute_rush:
                if (!Utils.notFastClick()) {
                    return;
                }
                getAttr(2);
                break;
            case R.id.good_attribute_add_car:
                if (!Utils.notFastClick()) {
                    return;
                }
                getAttr(0);
                break;
            case R.id.good_attribute_listaddcar:
                if (!Utils.notFastClick()) {
                    return;
                }

                // UtilAsyHandler passes the string returned by doHandler to doComplete. Null means
                // every check passed, and any other value is the message to toast.
                new UtilAsyHandler<String>() {
                    @Override
                    protected String doHandler() {
                        // Checks run only when attribute groups exist, in this order: a priced
                        // selection, quantity within stock, nonzero quantity, then a selected
                        // value in every group. Goods without groups skip all of them.
                        if (goodAttributeAdapter.getCount() > 0) {
                            if (currentInfo == null) {
                                return "请选择属性";
                            }
                            if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                                return "该商品数量不足";
                            }
                            if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {

                                return "请选择商品数量";
                            }


                            for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                                GoodAttributeEntity goodAttributeEntity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                                boolean isSelect = false;
                                for (int j = 0; j < goodAttributeEntity.list.size(); j++) {
                                    GoodAttributeEntity.Attribute attribute = goodAttributeEntity.list.get(j);
                                    if (attribute.isSelect) {
                                        isSelect = attribute.isSelect;
                                    }
                                }
                                if (!isSelect) {
                                    return "请选择" + goodAttributeEntity.attr_name;
                                }
                            }
                        }

                        return null;
                    }

                    @Override
                    protected void doComplete(String s) {
                        if (s == null) {
                            // The zero check is repeated here because goods without attribute
                            // groups skip doHandler's checks.
                            if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                                ToastUtils.showShort("请选择商品数量");
                            } else {
                                // The quantity is set on both requests, then the token picks which
                                // one is sent.
                                addCarNoLoginPost.number = addCarPost.number = mGoodAttributeCalculate.getNubmer();
                                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute();
                                } else {
                                    addCarPost.execute();
                                }
                            }

                        } else {
                            // When the quantity exceeds stock, it is clamped to
                            // currentInfo.goodsNumber before the toast.
                            if (s.equals("该商品数量不足")) {
                                mGoodAttributeCalculate.setNumber("" + currentInfo.goodsNumber);
                                ToastUtils.showShort(s);
                            } else {
                                ToastUtils.showShort(s);
                            }
                        }
                    }
                };
                break;
            case R.id.good_attribute_cutconfirm:
                if (!Utils.notFastClick()) {
                    return;
                }
                // With a priced selection, zero or negative stock is refused. The login check runs
                // with request code 200, and the token, price and attributes are then sent.
                if (currentInfo != null) {
                    if (1 > currentInfo.goodsNumber || currentInfo.goodsNumber == 0) {
                        ToastUtils.showShort("该商品数量不足");
                        return;
                    }

                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            cutNowPost.refreshToken(token);
                            // The price is taken from the label text after "¥". For example,
                            // "¥12.50" splits into "" and "12.50". The label must contain that
                            // sign followed by the number.
                            cutNowPost.price = mGoodAttributePrice.getText().toString().trim().split("¥")[1];
                            cutNowPost.execute();
                        }
                    }, 200);
                } else {
                    // Without a priced selection, goods with attribute groups ask the user to
                    // choose first. Goods without groups go straight to the bargain request.
                    if (currentInfo == null && goodAttributeAdapter.getCount() > 0) {

                        ToastUtils.showShort("请选择属性");
                        return;
                    } else if (currentInfo == null && goodAttributeAdapter.getCount() == 0) {
                        LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String token) {
                                cutNowPost.refreshToken(token);
                                cutNowPost.price = mGoodAttributePrice.getText().toString().trim().split("¥")[1];
                                cutNowPost.execute();
                            }
                        }, 200);
                    }

                }
                break;

        }

    }

    /**
     * Add-to-cart sends the guest or logged-in request chosen by token. Buy and rush go through
     * the login check and confirmOrderBuyNowPost, which read goodTitleItem, so those buttons need
     * a GoodTitleItem to have been passed in.
     */
    private void getAttr(final int type) {  //0为加购物车，1为立即购买，2为抢购;

        new UtilAsyHandler<String>() {
            @Override
            protected String doHandler() {
                if (goodAttributeAdapter.getCount() > 0) {
                    if (currentInfo == null) {
                        return "请选择属性";
                    }
                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                        return "该商品数量不足";
                    }
                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {

                        return "请选择商品数量";
                    }


                    for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                        GoodAttributeEntity goodAttributeEntity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                        boolean isSelect = false;
                        for (int j = 0; j < goodAttributeEntity.list.size(); j++) {
                            GoodAttributeEntity.Attribute attribute = goodAttributeEntity.list.get(j);
                            if (attribute.isSelect) {
                                isSelect = attribute.isSelect;
                            }
                        }
                        if (!isSelect) {
                            return "请选择" + goodAttributeEntity.attr_name;
                        }
                    }
                }

                return null;
            }

            @Override
            protected void doComplete(String s) {
                // The zero check is repeated for goods without attribute groups, which skip
                // doHandler's checks.
                if (s == null) {
                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                        ToastUtils.showShort("请选择商品数量");
                    } else {
                        if (type == 0) {
                            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                addCarNoLoginPost.number = mGoodAttributeCalculate.getNubmer();
                                addCarNoLoginPost.execute();
                            } else {
                                addCarPost.number = mGoodAttributeCalculate.getNubmer();
                                addCarPost.execute();
                            }
                        } else {
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    confirmOrderBuyNowPost.refreshToken(token);
                                    // Store, goods and combination ids come from goodTitleItem. An
                                    // earlier imagePost reply has already written its products_id.
                                    confirmOrderBuyNowPost.store_id = goodTitleItem.store_id;
                                    confirmOrderBuyNowPost.number = mGoodAttributeCalculate.getNubmer();
                                    confirmOrderBuyNowPost.goods_id = goodTitleItem.good_id;
                                    confirmOrderBuyNowPost.products_id = goodTitleItem.products_id;
                                    // Type 1 sends order_type "1" and type 2 sends "4".
                                    if (type == 1) {
                                        confirmOrderBuyNowPost.order_type = "1";
                                    } else if (type == 2) {
                                        confirmOrderBuyNowPost.order_type = "4";
                                    }
                                    // The price is read from the label the same way as for the
                                    // bargain request, so the label must hold "¥" followed by the
                                    // number.
                                    confirmOrderBuyNowPost.price = mGoodAttributePrice.getText().toString().trim().split("¥")[1];
                                    // type goes in as the second argument. onSuccess branches on
                                    // what == 1 the same way type is checked here.
                                    confirmOrderBuyNowPost.execute(getContext(), type);
                                }
                            }, 200);
                        }
                    }
                } else {
                    if (s.equals("该商品数量不足")) {
                        mGoodAttributeCalculate.setNumber("" + currentInfo.goodsNumber);
                        ToastUtils.showShort(s);
                    } else {
                        ToastUtils.showShort(s);
                    }
                }
            }
        };
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * On code 0, if the entry at index 2 is exactly an OrderShopItem, builds one order line from
     * the dialog state and inserts it at index 3. It then fills totals into the OrderBottomItem
     * and OrderPublicItem at the end when present. The reply list must have at least three
     * entries.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {

        @Override
        public void onSuccess(String toast, int what, OrderInfo info) throws Exception {
            if (info.code == 0) {
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderShopItem shopItem = (OrderShopItem) info.list.get(2);
                    OrderGoodItem orderGoodItem = new OrderGoodItem(shopItem);
                    // The shop entry takes the dialog's products_id, which the last successful
                    // imagePost reply set.
                    shopItem.products_id = products_id;
                    if(what == 1){
                        shopItem.order_type = "1";
                        orderGoodItem.isCar = false;
                    }else{
                        orderGoodItem.isCar = false;
                        shopItem.order_type = "4";
                    }
                    shopItem.cut_activity_id = "";
                    shopItem.group_activity_id = "";
                    orderGoodItem.goods_id = goodTitleItem.good_id;
                    orderGoodItem.title = goodTitleItem.title;
                    orderGoodItem.thumb_img = currentImage;
                    // Attributes are read from cutNowPost because the List branch of addData
                    // copies the selection into it as well as into the cart requests.
                    orderGoodItem.attr = cutNowPost.attr;
                    orderGoodItem.goods_attr = cutNowPost.goods_attr;
                    orderGoodItem.number = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
                    // Parsed from the price label after "¥". For example, "¥12.50" becomes 12.5f.
                    orderGoodItem.price = Float.valueOf(mGoodAttributePrice.getText().toString().trim().split("¥")[1]);
                    info.list.add(3, orderGoodItem);

                    // After the insert the list is one longer, so size-2 and size-1 still point at
                    // the last two entries. getClass().equals matches only those exact classes.
                    if (info.list.get(info.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        OrderBottomItem bottomItem = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        // Total is quantity times unit price. For example, 2 × 12.5 gives 25.0,
                        // and count becomes 2.
                        bottomItem.total = orderGoodItem.number * orderGoodItem.price;
                        bottomItem.count = orderGoodItem.number;
                    }
                    if (info.list.get(info.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        OrderPublicItem publicItem = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        publicItem.total = orderGoodItem.number * orderGoodItem.price;
                        publicItem.id_set = orderGoodItem.goods_id;
                        publicItem.order_type = shopItem.order_type;
                    }
                }

                // Dismisses first, then opens the order screen with the request's fields plus
                // goods_type and products_id. This happens on code 0 even when index 2 was not an
                // OrderShopItem.
                dismiss();
                SingleOrderActivity.startActivity(getContext(), info, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price, confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, confirmOrderBuyNowPost.order_type,goods_type,products_id);
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // On failure the library's handler runs first, then the failure text is toasted.
            super.onFail(toast, what);
            ToastUtils.showShort(toast);
        }
    });
}
