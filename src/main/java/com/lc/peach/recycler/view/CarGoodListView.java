/*
 * Binds one recycler row that shows two goods from item.list, index 0 in the first slot and index
 * 1 in the second. Each slot first hides its four panels. It then turns one back on, in this order
 * of checks: group, bargain, limit, or the default normal panel. After the panel it fills prices,
 * builds a tag strip through setDate, and sets the image, sales count, title and a tap that opens
 * the goods detail screen. The normal panel's add-to-cart button fills the shared AddCarPost and
 * AddCarNoLoginPost fields and runs one of them, or opens GoodAttributeDialog when the good has
 * attributes; outcomes are broadcast on EventBus. Any exception while binding a slot, such as a
 * list with only one good, hides that slot's container.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.conn.AddCarNoLoginPost;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.conn.TagClickPost;
import com.lc.peach.dialog.GoodAttributeDialog;
import com.lc.peach.entity.BaseModle;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.TagEntity;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CarCarRefresh;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarGoodListView extends ViewHolder<GoodsItem> {

    /**
     * Views for the slot showing list index 0. The two fields ll_cut_tab2 and ll_collage_tab2 just
     * below sit in this group but are used by the index 1 slot.
     */
    @BindView(R.id.goodlist2_item_pic)
    ImageView pic1;
    @BindView(R.id.goodlist2_item_title)
    TextView title1;
    @BindView(R.id.goodlist2_item_price)
    TextView price1;
    @BindView(R.id.tv_price_market1)
    TextView marketPrice1;
    @BindView(R.id.goodlist2_item_addcar)
    RelativeLayout addCar;
    @BindView(R.id.goodlist2_item_sale)
    TextView sale1;
    @BindView(R.id.goodlist2_item_tab)
    LinearLayout tabs1;
    @BindView(R.id.goodlist2_item_cut_tab2)
    LinearLayout ll_cut_tab2;
    @BindView(R.id.goodlist2_item_collage_tab2)
    LinearLayout ll_collage_tab2;

    /**
     * Container of the index 1 slot; the second catch block hides it when that good cannot be
     * bound.
     */
    @BindView(R.id.goodlist2_item2)
    LinearLayout bg2;
    @BindView(R.id.goodlist2_item_pic2)
    ImageView pic2;
    @BindView(R.id.goodlist2_item_title2)
    TextView title2;
    @BindView(R.id.goodlist2_item_price2)
    TextView price2;
    @BindView(R.id.tv_price_market2)
    TextView marketPrice2;
    @BindView(R.id.goodlist2_item_addcar2)
    RelativeLayout addCar2;
    @BindView(R.id.goodlist2_item_sale2)
    TextView sale2;
    @BindView(R.id.goodlist2_item_tab2)
    LinearLayout tabs2;
    /**
     * Container of the index 0 slot; load shows it on success and the first catch block hides it.
     */
    @BindView(R.id.goodlist2_item)
    LinearLayout bg1;

    /**
     * Panels for a plain good, the only branch that wires an add-to-cart click.
     */
    @BindView(R.id.goodlist2_item_normal)
    LinearLayout normal1;
    @BindView(R.id.goodlist2_item_normal2)
    LinearLayout normal2;

    /**
     * Group-buy panel for slot 0: member count, group price, struck-through single price, and
     * tinted images.
     */
    @BindView(R.id.goodlist2_item_collage)
    RelativeLayout collage;
    @BindView(R.id.goodlist2_item_number)
    TextView collageNumber;
    @BindView(R.id.goodlist2_item_collagemoney)
    TextView collageMoney;
    @BindView(R.id.goodlist2_item_collagesinglemoney)
    TextView collagesinglemoney;
    @BindView(R.id.goodlist2_item_collageiv)
    ImageView collageiv;
    @BindView(R.id.goodlist2_item_numberbg)
    ImageView collageNumberBg;

    @BindView(R.id.goodlist2_item_collage2)
    RelativeLayout collage2;
    @BindView(R.id.goodlist2_item_number2)
    TextView collageNumber2;
    @BindView(R.id.goodlist2_item_collagemoney2)
    TextView collageMoney2;
    @BindView(R.id.goodlist2_item_collagesinglemoney2)
    TextView collagesinglemoney2;
    @BindView(R.id.goodlist2_item_collageiv2)
    ImageView collageiv2;
    @BindView(R.id.goodlist2_item_numberbg2)
    ImageView collageNumberBg2;

    /**
     * Bargain panel for slot 0, showing the cut price and the struck-through original price.
     */
    @BindView(R.id.goodlist2_item_cut)
    RelativeLayout cut;
    @BindView(R.id.goodlist2_item_cutprice)
    TextView cutprice;
    @BindView(R.id.goodlist2_item_cutPldPrice)
    TextView cutPldPrice;
    @BindView(R.id.goodlist2_item_cutiv)
    ImageView cutiv;
    @BindView(R.id.goodlist2_item_cut_tab)
    LinearLayout ll_cut_tab1;

    @BindView(R.id.goodlist2_item_cut2)
    RelativeLayout cut2;
    @BindView(R.id.goodlist2_item_cutprice2)
    TextView cutprice2;
    @BindView(R.id.goodlist2_item_cutPldPrice2)
    TextView cutPldPrice2;
    @BindView(R.id.goodlist2_item_cutiv2)
    ImageView cutiv2;
    /**
     * Text tinted by ChangeUtils in the bargain branch of the matching slot.
     */
    @BindView(R.id.goodlist2_item_bt)
    TextView bt;
    @BindView(R.id.goodlist2_item_bt2)
    TextView bt2;
    @BindView(R.id.goodlist2_item_collage_tab)
    LinearLayout ll_collage_tab1;
    /**
     * Limit panels. The first child of each limitAddcar layout is cast to ImageView, so the layout
     * must keep an ImageView at index 0.
     */
    @BindView(R.id.goodlist2_item_limit)
    LinearLayout limit1;
    @BindView(R.id.goodlist2_item_limit2)
    LinearLayout limit2;
    @BindView(R.id.goodlist2_item_limit_addcar)
    RelativeLayout limitAddcar1;
    @BindView(R.id.goodlist2_item_limit_addcar2)
    RelativeLayout limitAddcar2;
    @BindView(R.id.goodlist2_item_limit_price)
    TextView limitprice1;
    @BindView(R.id.goodlist2_item_limit_price2)
    TextView limitprice2;
    @BindView(R.id.goodlist2_item_limit_tab)
    LinearLayout limittab1;
    @BindView(R.id.goodlist2_item_limit_tab2)
    LinearLayout limittab2;
    @BindView(R.id.tv_limit_original_1)
    TextView tv_limit_original_1;
    @BindView(R.id.tv_limit_original_2)
    TextView tv_limit_original_2;

    /**
     * A new dialog is created on each add-to-cart tap of a good with attributes; the field keeps
     * the latest one.
     */
    public GoodAttributeDialog goodAttributeDialog;
    public GoodAttributeDialog goodAttributeDialog2;
    /**
     * Logged-in add-to-cart request shared by both slots. Its fields are overwritten on every tap
     * just before execute, so it holds whichever good was tapped last. The message is toasted for
     * any code, and only code 0 posts CarCarRefresh(1).
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                EventBus.getDefault().post(new CarCarRefresh(1));
            }
        }
    });

    /**
     * Add-to-cart request used when there is no token. On code 0 it casts o to ImageView for an
     * AddCarAnim event, which matches the pic1 or pic2 the click handlers pass to execute, and
     * then posts CarCarRefresh(0).
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
                EventBus.getDefault().post(new CarCarRefresh(0));
            }
        }
    });

    /**
     * Reports a tap on a tag chip; setDate sets tag_bind_goods_id right before each execute.
     * Success only defers to the base callback.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            super.onSuccess(toast, type, baseModle);
        }
    });

    public CarGoodListView(AppRecyclerAdapter adapter, Context context, View itemview) {
        super(adapter, context, itemview);
    }

    /**
     * Binds both slots with the same steps in two separate try blocks. A failure in one slot hides
     * only that slot.
     */
    @Override
    public void load(int position, GoodsItem item) {
        try {
            // A cast failure, a missing element or a null field read later all land in the catch,
            // which hides bg1.
            final GoodItem goodItem = (GoodItem) item.list.get(0);
            Log.e("load: ", "1" + goodItem.id);
            // The cut, normal, collage and limit panels are reset to GONE before the branch, because the
            // holder is recycled and may still show the panel from a previous good. Only one
            // branch turns its panel back on.
            cut.setVisibility(View.GONE);
            normal1.setVisibility(View.GONE);
            collage.setVisibility(View.GONE);
            limit1.setVisibility(View.GONE);
            // Flags are compared as "1".equals(...), so a null flag counts as not set. A good
            // flagged both group and bargain shows only the group panel, because group is checked
            // first.
            if ("1".equals(goodItem.is_group)) {  //拼团
                collage.setVisibility(View.VISIBLE);
                collageNumber.setText(goodItem.group_num + "人拼");
                collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(collagesinglemoney);
                ChangeUtils.setTextColor(collageMoney);
                ChangeUtils.setImageColor(collageiv);
                ChangeUtils.setImageColor(collageNumberBg);

                // impletionList belongs to the model, so it is cleared before the add; otherwise
                // each rebind would append another delivery label. freight_status "2" adds the
                // first label, "3" adds the second, and any other value adds "", which setDate
                // skips when TextUtil.isNull reports it. A null freight_status throws here and
                // hides the slot.
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    ll_collage_tab1.setVisibility(View.GONE);
                } else {
                    ll_collage_tab1.setVisibility(View.VISIBLE);
                    ll_collage_tab1.setVisibility(View.VISIBLE);
                    setDate(goodItem.impletionList, goodItem.tagList, ll_collage_tab1);
                }

            } else if ("1".equals(goodItem.is_bargain)) {  //助力砍价
                cut.setVisibility(View.VISIBLE);
                // The cut price is formatted by MoneyUtils.setMoney2 with a 0.7f factor passed
                // through, while the original price is prefixed and struck through.
                cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                cutPldPrice.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(bt);
                ChangeUtils.setTextColor(cutprice);
                MoneyUtils.setLine(cutPldPrice);
                ChangeUtils.setImageColor(cutiv);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    ll_cut_tab1.setVisibility(View.GONE);
                } else {
                    ll_cut_tab1.setVisibility(View.VISIBLE);
                    setDate(goodItem.impletionList, goodItem.tagList, ll_cut_tab1);
                }

            } else if ("1".equals(goodItem.is_limit)) {
                // The limit branch tints and swaps the icon of the shared limitAddcar1 image. The
                // normal branch below sets it back to the add-car drawable, because a reused
                // holder would otherwise keep the limit icon.
                ChangeUtils.setImageColor((ImageView) limitAddcar1.getChildAt(0));
                ((ImageView) limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);

                // Shows the limit price with the currency sign, using the same 0.75f factor as the
                // slot 0 normal price.
                limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(limitprice1);

                tv_limit_original_1.setText("原价¥" + goodItem.shop_price);
                MoneyUtils.setLine(tv_limit_original_1);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    limittab1.setVisibility(View.GONE);
                } else {
                    limittab1.setVisibility(View.VISIBLE);
                    setDate(goodItem.impletionList, goodItem.tagList, limittab1);
                }
                // limit1 is made visible here after being reset with the other panels at the top of
                // this method.
                limit1.setVisibility(View.VISIBLE);
            } else {    //普通商品
                // Default branch for a good with none of the group, bargain or limit flags set to
                // "1".
                normal1.setVisibility(View.VISIBLE);
                ((ImageView) limitAddcar1.getChildAt(0)).setImageResource(R.drawable.add_car_icon);

                // Slot 0 passes 0.75f to setMoneyAndSymbol here, while slot 1 calls the overload
                // without it.
                price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                marketPrice1.setText(new StringBuffer("¥").append(goodItem.market_price).toString());
                MoneyUtils.setLine(marketPrice1);
                ChangeUtils.setTextColor(price1);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    tabs1.setVisibility(View.GONE);
                } else {
                    tabs1.setVisibility(View.VISIBLE);
                    setDate(goodItem.impletionList, goodItem.tagList, tabs1);

                }
                //加购
                addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that Utils.notFastClick rejects skip the request but still reach
                        // the CarNumRefresh post at the end of this handler.
                        if (Utils.notFastClick()) {
                            // Chained assignments copy the good's data into both request objects,
                            // so whichever one runs carries the same store, goods, name and file.
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            // A good without attributes is added directly with quantity "1" and
                            // empty product and attribute fields. discount and is_vip are set only
                            // on the logged-in request.
                            if (goodItem.attrList.isEmpty()) {
                                addCarNoLoginPost.number = addCarPost.number = "1";
                                addCarNoLoginPost.products_id = addCarPost.products_id = "";
                                addCarNoLoginPost.attr = addCarPost.attr = "";
                                addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                                addCarPost.discount = goodItem.discount + "";
                                addCarPost.is_vip = goodItem.is_vip;
                                // An empty token selects the no-login request; otherwise the
                                // logged-in one runs. Each receives pic1 as its execute argument.
                                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(pic1);
                                } else {
                                    addCarPost.execute(pic1);
                                }
                            } else {
                                // A good with attributes goes through the dialog instead. Its
                                // onAdd posts the add-to-cart animation with pic1 and this row's
                                // position.
                                goodAttributeDialog = new GoodAttributeDialog(context);
                                goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                                goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        EventBus.getDefault().post(new AddCarAnim(pic1, position, null));
                                    }
                                });
                            }
                        }

                        // Posted on every tap of the button, before any request has answered.
                        EventBus.getDefault().post(new CarNumRefresh());
                    }
                });
            }
            // Shared tail of slot 0, run for every panel type. A sales_volume of exactly "0" hides
            // the label, and a null value throws into the catch.
            GlideLoader.getInstance().get(context, goodItem.thumb_img, pic1);
            if (goodItem.sales_volume.equals("0")) {
                sale1.setVisibility(View.GONE);
            } else {
                sale1.setVisibility(View.VISIBLE);
                sale1.setText("销量" + goodItem.sales_volume);
            }
            title1.setText(goodItem.title);
            bg1.setVisibility(View.VISIBLE);
            // A tap on the slot container opens the detail screen for this good's id.
            bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, goodItem.id);
                }
            });

        } catch (Exception e) {
            // Any failure above hides the whole first slot, for example when item.list is empty.
            bg1.setVisibility(View.GONE);
        }

        try {
            // Slot 1 repeats the slot 0 steps with the suffix-2 views. A list with fewer than two
            // goods throws here, and the catch hides bg2.
            final GoodItem goodItem = (GoodItem) item.list.get(1);
            Log.e("load: ", "2" + goodItem.id);
            cut2.setVisibility(View.GONE);
            normal2.setVisibility(View.GONE);
            collage2.setVisibility(View.GONE);
            limit2.setVisibility(View.GONE);
            if ("1".equals(goodItem.is_group)) {
                collage2.setVisibility(View.VISIBLE);
                collageNumber2.setText(goodItem.group_num + "人拼");
                collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(collagesinglemoney2);
                ChangeUtils.setTextColor(collageMoney2);
                ChangeUtils.setImageColor(collageiv2);
                ChangeUtils.setImageColor(collageNumberBg2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");

                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    ll_collage_tab2.setVisibility(View.GONE);
                } else {
                    setDate(goodItem.impletionList, goodItem.tagList, ll_collage_tab2);
                    ll_collage_tab2.setVisibility(View.VISIBLE);
                }
            } else if ("1".equals(goodItem.is_bargain)) {
                cut2.setVisibility(View.VISIBLE);
                // Same bargain formatting as slot 0, with the 0.7f factor passed to
                // MoneyUtils.setMoney2.
                cutprice2.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                cutPldPrice2.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(cutprice2);
                ChangeUtils.setTextColor(bt2);
                MoneyUtils.setLine(cutPldPrice2);
                ChangeUtils.setImageColor(cutiv2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");

                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    ll_cut_tab2.setVisibility(View.GONE);
                } else {
                    ll_cut_tab2.setVisibility(View.VISIBLE);
                    setDate(goodItem.impletionList, goodItem.tagList, ll_cut_tab2);
                }
            } else if ("1".equals(goodItem.is_limit)) {
                // Tints and swaps the icon of the first child of limitAddcar2, which is cast to
                // ImageView as in slot 0.
                ChangeUtils.setImageColor((ImageView) limitAddcar2.getChildAt(0));
                ((ImageView) limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);

                limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(limitprice2);

                tv_limit_original_2.setText("原价¥" + goodItem.shop_price);
                MoneyUtils.setLine(tv_limit_original_2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    limittab2.setVisibility(View.GONE);
                } else {
                    setDate(goodItem.impletionList, goodItem.tagList, limittab2);
                    limittab2.setVisibility(View.VISIBLE);
                }
                limit2.setVisibility(View.VISIBLE);
            } else {
                normal2.setVisibility(View.VISIBLE);
                // Uses the setMoneyAndSymbol overload without the 0.75f factor that slot 0 passes.
                price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price));
                marketPrice2.setText(new StringBuffer("¥").append(goodItem.market_price).toString());
                MoneyUtils.setLine(marketPrice2);
                ChangeUtils.setTextColor(price2);

                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                if (goodItem.impletionList.size() <= 0 && goodItem.tagList.size() <= 0) {
                    tabs2.setVisibility(View.GONE);
                } else {
                    setDate(goodItem.impletionList, goodItem.tagList, tabs2);
                    tabs2.setVisibility(View.VISIBLE);
                }

                //加购
                addCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.notFastClick()) {
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            if (goodItem.attrList.isEmpty()) {
                                addCarNoLoginPost.number = addCarPost.number = "1";
                                addCarNoLoginPost.products_id = addCarPost.products_id = "";
                                addCarNoLoginPost.attr = addCarPost.attr = "";
                                addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                                addCarPost.discount = goodItem.discount + "";
                                addCarPost.is_vip = goodItem.is_vip;
                                // An empty token selects the no-login request, as in slot 0.
                                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(pic2);
                                } else {
                                    addCarPost.execute(pic2);
                                }
                            } else {
                                // Kept in its own field, so a dialog opened from slot 1 does not
                                // replace the slot 0 reference.
                                goodAttributeDialog2 = new GoodAttributeDialog(context);
                                goodAttributeDialog2.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                                goodAttributeDialog2.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        EventBus.getDefault().post(new AddCarAnim(pic2, position, null));
                                    }
                                });
                            }
                        }
                        // Posted on every tap, as in slot 0, whether or not a request was sent.
                        EventBus.getDefault().post(new CarNumRefresh());
                    }
                });
            }

            // Image, sales count, title and detail tap for slot 1, run for every panel type.
            GlideLoader.getInstance().get(context, goodItem.thumb_img, pic2);
            if (goodItem.sales_volume.equals("0")) {
                sale2.setVisibility(View.GONE);
            } else {
                sale2.setVisibility(View.VISIBLE);
                sale2.setText("销量" + goodItem.sales_volume);
            }
            title2.setText(goodItem.title);
            bg2.setVisibility(View.VISIBLE);
            bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, goodItem.id);
                }
            });
        } catch (Exception e) {
            // Hides the second slot whenever binding index 1 fails.
            bg2.setVisibility(View.GONE);
        }


    }

    /**
     * Rebuilds ll_tab as a row of chips: first one chip for each non-empty string in tag, then one
     * clickable chip for each TagEntity. controllerW adds up the chips' natural widths. Only the
     * TagEntity loop checks that total against the scaled limit, so the string chips are always
     * added. Example: if the limit came out at 300, with a string chip 60 wide and entity chips
     * 120 and 130 wide, the totals are 60, 180 and 310. The second entity chip is not added, and
     * any entities after it are skipped.
     */
    public void setDate(List<String> tag, List<TagEntity> tagEntities, LinearLayout ll_tab) {
        // Clears the chips from the previous bind, since the holder and its layout are reused.
        ll_tab.removeAllViews();
        // UNSPECIFIED specs make measure report each chip's wrap-content width without any parent
        // limit.
        int specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll_tab.measure(specW, specH);
        int controllerW = 0;

        for (int i = 0; i < tag.size(); i++) {
            // Skips null or empty entries, such as the "" that load adds for an unknown freight
            // status.
            if (TextUtil.isNull(tag.get(i))) {
                continue;
            }
            TextView cardImpLetView = new TextView(context);
            cardImpLetView.setText(tag.get(i));
            ChangeUtils.setTextColor(cardImpLetView);
            // Text size, margin and padding go through ScaleScreenHelperFactory, so they scale
            // with the screen; each chip gets 9 units of right margin.
            cardImpLetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
            cardImpLetView.setBackgroundResource(R.drawable.shape_fec2);
            ChangeUtils.setstroke(cardImpLetView, 1);
            cardImpLetView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ScaleScreenHelperFactory.getInstance().loadViewMargin(cardImpLetView, 0, 0, 9, 0);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(cardImpLetView, 6, 2, 6, 2);
            // The chip must be measured before getMeasuredWidth is read just below.
            cardImpLetView.measure(specW, specH);

            controllerW += cardImpLetView.getMeasuredWidth();
            ll_tab.addView(cardImpLetView);
        }
        // Entity chips use the same styling as the string chips, plus a click that reports the
        // tag.
        if (tagEntities.size() > 0) {
            for (int i = 0; i < tagEntities.size(); i++) {

                TextView cardImpLetView = new TextView(context);
                cardImpLetView.setText(tagEntities.get(i).name);
                ChangeUtils.setTextColor(cardImpLetView);
                cardImpLetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                cardImpLetView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(cardImpLetView, 1);
                cardImpLetView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ScaleScreenHelperFactory.getInstance().loadViewMargin(cardImpLetView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(cardImpLetView, 6, 2, 6, 2);
                cardImpLetView.measure(specW, specH);
                // Copies i into a local variable because the lambda can only capture an
                // effectively final value.
                int position = i;
                // Each tap writes its tag's tag_bind_goods_id into the shared TagClickPost and
                // runs it with false as the execute argument.
                cardImpLetView.setOnClickListener(v -> {
                    post.tag_bind_goods_id = tagEntities.get(position).tag_bind_goods_id;
                    post.execute(false);
                });

                controllerW += cardImpLetView.getMeasuredWidth();
                // Checked before addView, so the chip that crosses the limit is left out and the
                // loop stops.
                if (controllerW > ScaleScreenHelperFactory.getInstance().getWidthHeight(300)) {
                    break;
                }

                ll_tab.addView(cardImpLetView);
            }
        }


        //设置对齐方式
        ll_tab.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Inflated layout; it must contain every id bound above, or binding fails.
     */
    @Override
    public int resourceId() {
        return R.layout.good_list2;
    }
}
