/*
 * Binds rows of a two-column product grid for a vlayout DelegateAdapter, with each row showing up
 * to two goods taken from index 0 and index 1 of one GoodsItem's list. onBindViewHolder runs the
 * same steps for each slot: it resets the promotion panels, picks one panel from the group,
 * bargain, limit or plain flags, fills prices and tag chips through setDate, and wires add-to-cart
 * and detail-page clicks. The adapter owns two add-to-cart requests and one tag-click request, and
 * every click reuses them by overwriting their fields before execute. On success, the cart
 * requests post refresh and animation events on the default EventBus for other screens to handle.
 * Any exception while binding a slot hides that slot instead of failing the row.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.ShopCarGood;
import com.lc.peach.recycler.item.GoodsItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Item count is the number of rows, not goods; a list of five goods split into rows of two gives
 * three rows.
 */
public class TwoListGoodsView extends DelegateAdapter.Adapter<TwoListGoodsView.ViewHolder> {
    /**
     * Created in both constructors as a LinearLayoutHelper and returned unchanged by
     * onCreateLayoutHelper, so rows stack vertically.
     */
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Each element is one grid row, and its inner list is read at index 0 and 1 and cast to
     * GoodItem; any other element type throws inside the slot's try block and hides that slot.
     */
    public List<GoodsItem> goodsItem;
    /**
     * Set only by the three-argument constructor and not read anywhere in this adapter; the
     * per-good is_esp flag is what chooses the detail page and hides the cart button.
     */
    public String isEspecially;
    /**
     * Replaced with a new dialog on each left-slot cart click for a good that has attributes;
     * goodAttributeDialog2 does the same for the right slot.
     */
    public GoodAttributeDialog goodAttributeDialog;
    /**
     * Shared cart request for signed-in users, chosen when the stored token is not empty; both
     * slots write their good's fields into it just before each execute.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object obj, Info info) throws Exception {
            // The server message is shown whatever the result; only code 0 posts the follow-up
            // events.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                // The cast assumes the object returned to the callback is the ImageView that the
                // click passed to execute, which is the slot's picture.
                EventBus.getDefault().post(new AddCarAnim((ImageView) obj, 0, null));
            }
        }
    });
    /**
     * Guest version of the cart request, chosen when the stored token is empty; its success path
     * posts the same three events as addCarPost, with the animation event first.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object obj, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) obj, 0, null));
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
            }
        }
    });
    /**
     * Right-slot counterpart of goodAttributeDialog, so a dialog from one slot does not overwrite
     * the other slot's reference.
     */
    public GoodAttributeDialog goodAttributeDialog2;

    /**
     * isEspecially stays null with this constructor.
     */
    public TwoListGoodsView(Activity activity, List<GoodsItem> goodsItem) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.goodsItem = goodsItem;
    }

    /**
     * Same as the two-argument constructor but also keeps isEspecially.
     */
    public TwoListGoodsView(Activity activity, List<GoodsItem> goodsItem, String isEspecially) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.goodsItem = goodsItem;
        this.isEspecially = isEspecially;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter before rows redraw with the
     * new list.
     */
    public void setList(List<GoodsItem> goodsItem) {
        this.goodsItem = goodsItem;
    }

    /**
     * DelegateAdapter asks each sub-adapter for the helper that places its rows; returning the one
     * field keeps the same helper across calls.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TwoListGoodsView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates good_list2 without attaching it to the parent, then passes the view group
        // through the screen-scaling helper so its sizes match the design scale before ButterKnife
        // binds the views.
        return new TwoListGoodsView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list2, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Records whether the left slot failed so it can be hidden after the try block.
        boolean errorGoodItem = false;
        try {
            // Throws IndexOutOfBounds when the row's list is empty; the catch below then hides the
            // left slot.
            GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(0);
            Log.e("load: ", "1" + goodItem.id);
            //运动秒杀相关控件
            holder.cut.setVisibility(View.GONE);
            holder.normal1.setVisibility(View.GONE);
            holder.limit1.setVisibility(View.GONE);
            holder.addCar.setVisibility(View.VISIBLE);

            // 拼团相关
            holder.collage.setVisibility(View.GONE);

            // Uses is_distribution.equals, so a null flag throws and hides the whole slot, unlike
            // the null-tolerant "1".equals checks below.
            if(goodItem.is_distribution.equals("1")){
                holder.dist1.setVisibility(View.VISIBLE);
                holder.dist1.setImageResource(R.mipmap.is_distribution);
            }else{
                holder.dist1.setVisibility(View.GONE);
            }

            // The branches are exclusive and checked in order: group first, then bargain, then
            // limit, then plain. A good with both is_group and is_bargain set to "1" shows only
            // the group panel.
            if ("1".equals(goodItem.is_group)) {
                holder.collage.setVisibility(View.VISIBLE);
                holder.collageNumber.setText(goodItem.group_num + "人拼");
                holder.collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney);
                ChangeUtils.setTextColor(holder.collageMoney);
                ChangeUtils.setImageColor(holder.collageiv);
                ChangeUtils.setImageColor(holder.collageNumberBg);
                // impletionList is rebuilt on every bind because it lives on the shared GoodItem;
                // without the clear, each rebind would append two more labels.
                goodItem.impletionList.clear();
                // The first entry is a label chosen by the shop code ("0" or "2") and the second
                // by freight_status ("2" or "3"); any other code adds an empty string, so the list
                // always holds two entries before setDate filters them.
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab1);
                holder.ll_collage_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {
                holder.cut.setVisibility(View.VISIBLE);
                // Bargain slots keep the add-to-cart button visible, but no click listener is set
                // in this branch, so the listener from a previous bind of this holder can remain.
                holder.cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.bt);
                ChangeUtils.setTextColor(holder.cutprice);
                MoneyUtils.setLine(holder.cutPldPrice);
                ChangeUtils.setImageColor(holder.cutiv);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab1);
                holder.ll_cut_tab1.setVisibility(View.VISIBLE);
            }else if ("1".equals(goodItem.is_limit)) {
                // 显示限时购的icon
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar1.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                // 按限时购状态显示价格
                if (goodItem.is_limit.equals("1")){
                    // For a limit good the limit price is the main figure, and the shop price
                    // appears struck through beside it.
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                    holder.tv_limit_original_1.setText("¥" + goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_1);
                } else if (goodItem.is_limit.equals("0")){
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                    holder.tv_limit_original_1.setVisibility(View.GONE);
                }

                // The limit panel's tag chips go into limittab1, and its cart icon is swapped to
                // the limit icon above.
                ChangeUtils.setTextColor(holder.limitprice1);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab1);
                holder.limit1.setVisibility(View.VISIBLE);
            }else {
                // The plain panel is the only branch that attaches the add-to-cart click listener
                // in the left slot.
                holder.normal1.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
                holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                holder.marketPrice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.market_price));
                ChangeUtils.setTextColor(holder.price1);
                goodItem.impletionList.clear();
                // The market price row is shown only when market_price is non-null; the text was
                // set just above either way.
                if (goodItem.market_price == null){
                    holder.marketLayout1.setVisibility(View.GONE);
                } else {
                    holder.marketLayout1.setVisibility(View.VISIBLE);
                }
                MoneyUtils.setLine(holder.marketPrice1);
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
                // The listener captures holder and position from this bind; when the holder is
                // reused, the next bind on the plain path sets a new listener in its place.
                holder.addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Utils.notFastClick gates repeated taps so a double tap does not send two
                        // cart requests.
                        if(Utils.notFastClick()){
                            // Both requests get the same good fields, so whichever one runs below
                            // carries this good's store, id, title and cart image.
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            // A good with no attributes is added directly with quantity 1 and
                            // empty product and attribute fields; otherwise the attribute dialog
                            // lets the user choose first.
                            if (goodItem.attrList.isEmpty()) {
                                addCarPost.number = addCarNoLoginPost.number = "1";
                                addCarPost.products_id = addCarNoLoginPost.products_id = "";
                                addCarPost.attr = addCarNoLoginPost.attr = "";
                                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";
                                // discount and is_vip are set only on the signed-in request; the
                                // guest request keeps whatever values it had.
                                addCarPost.discount = goodItem.discount + "";
                                addCarPost.is_vip = goodItem.is_vip;
                                // An empty stored token selects the guest endpoint; the picture
                                // view is passed so the success callback can animate from it.
                                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(holder.pic1);
                                } else {
                                    addCarPost.execute(holder.pic1);
                                }
                            } else {
                                // A new dialog per click so it is filled only with this good's
                                // attributes and cart image.
                                goodAttributeDialog = new GoodAttributeDialog(activity);
                                goodAttributeDialog.addData(goodItem, goodItem.attrList,goodItem.cart_file);
                                goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        // After the dialog adds the item, this posts the animation
                                        // event with the row position, while the direct path posts
                                        // it with position 0 from the request callback.
                                        EventBus.getDefault().post(new AddCarAnim(holder.pic1, position, null));
                                    }
                                });
                            }
                        }
                    }
                });
            }
            // Loads the thumbnail for every branch, after the panel choice.
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic1);
            // A sales_volume of "0" hides the sales label; any other value is shown after the
            // sales prefix, for example "12" shows as the prefix followed by 12.
            if (goodItem.sales_volume.equals("0")) {
                holder.sale1.setVisibility(View.GONE);
            } else {
                holder.sale1.setVisibility(View.VISIBLE);
                holder.sale1.setText("销量" + goodItem.sales_volume);
            }
            holder.title1.setText(goodItem.title);
            holder.bg1.setVisibility(View.VISIBLE);
            // Runs after the branch, so for a second-hand good it hides the cart button and
            // overrides price1 with show_price whichever panel was chosen.
            if ("1".equals(goodItem.is_two)) {
                holder.addCar.setVisibility(View.GONE);
                holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.show_price, 0.75f));
                ChangeUtils.setTextColor(holder.price1);

            }

            // A special-offer good also hides the cart button, and this check comes after the
            // is_two override.
            if ("1".equals(goodItem.is_esp)) {
                holder.addCar.setVisibility(View.GONE);
            }


            // The detail page is chosen in the same order as the cart-button checks above: is_two
            // first, then is_esp, then the normal page.
            holder.bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(goodItem.is_two)) {//二手商品详情
                        GoodDeatilsActivity.StartActivity(activity, goodItem.id, true);
                    } else if ("1".equals(goodItem.is_esp)) {//特惠商品详情
                        GoodDeatilsActivity.StartEspeciallyActivity(activity, goodItem.id, true);
                    } else {//普通商品详情
                        GoodDeatilsActivity.StartActivity(activity, goodItem.id);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding the left slot, such as an empty list, an item that is not
            // a GoodItem or a null flag, only marks the slot as failed.
            errorGoodItem = true;
        }
        // Hiding bg1 here keeps a recycled holder from showing the previous good in the failed
        // slot.
        if (errorGoodItem) {
            holder.bg1.setVisibility(View.GONE);
            Log.e("@@@", "onBindViewHolder: 报错回收了 别看了");
        }

        // The right slot repeats the left-slot steps on index 1 with the views ending in 2.
        try {
            // A row whose list holds a single good throws here, so the last row of an odd-length
            // grid shows only the left slot.
            GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(1);
            Log.e("load: ", "2" + goodItem.id);
            //运动秒杀相关控件
            holder.cut2.setVisibility(View.GONE);
            holder.normal2.setVisibility(View.GONE);
            holder.limit2.setVisibility(View.GONE);
            holder.addCar2.setVisibility(View.VISIBLE);
            if(goodItem.is_distribution.equals("1")){
                holder.dist2.setVisibility(View.VISIBLE);
                holder.dist2.setImageResource(R.mipmap.is_distribution);

            }else{
                holder.dist2.setVisibility(View.GONE);
            }
            // 拼团相关
            holder.collage2.setVisibility(View.GONE);
            // Same branch order as the left slot: group, then bargain, then limit, then plain.
            if ("1".equals(goodItem.is_group)) {
                holder.collage2.setVisibility(View.VISIBLE);
                holder.collageNumber2.setText(goodItem.group_num + "人拼");
                holder.collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney2);
                ChangeUtils.setTextColor(holder.collageMoney2);
                ChangeUtils.setImageColor(holder.collageiv2);
                ChangeUtils.setImageColor(holder.collageNumberBg2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab2);
                holder.ll_collage_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {
                holder.cut2.setVisibility(View.VISIBLE);
                holder.cutprice2.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice2.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.cutprice2);
                ChangeUtils.setTextColor(holder.bt2);
                MoneyUtils.setLine(holder.cutPldPrice2);
                ChangeUtils.setImageColor(holder.cutiv2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab2);
                holder.ll_cut_tab2.setVisibility(View.VISIBLE);
            }else if ("1".equals(goodItem.is_limit)) {
                // 显示限时购的icon
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar2.getChildAt(0));
                ((ImageView) holder.limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                // 按限时购状态显示价格
                if (goodItem.is_limit.equals("1")){
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                    holder.tv_limit_original_2.setText("¥" + goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_2);
                } else if (goodItem.is_limit.equals("0")){
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
                    holder.tv_limit_original_2.setVisibility(View.GONE);
                }

                ChangeUtils.setTextColor(holder.limitprice2);
                MoneyUtils.setLine(holder.tv_limit_original_2);
                goodItem.impletionList.clear();
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab2);
                holder.limit2.setVisibility(View.VISIBLE);
            } else {
                holder.normal2.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar2.getChildAt(0));
                // The right plain price is formatted without the 0.75 size factor used in the left
                // slot.
                holder.price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price));
                holder.marketPrice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.market_price));
                ChangeUtils.setTextColor(holder.price2);
                goodItem.impletionList.clear();
                if (goodItem.market_price == null){
                    holder.marketLayout2.setVisibility(View.GONE);
                } else {
                    holder.marketLayout2.setVisibility(View.VISIBLE);
                }
                MoneyUtils.setLine(holder.marketPrice2);
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs2);
                // Uses the same shared requests as the left slot, but passes pic2 as the animation
                // source and opens goodAttributeDialog2.
                holder.addCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(Utils.notFastClick()){
                            addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                            addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                            addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                            addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                            // Same rule as the left slot: no attributes means a direct add of
                            // quantity 1, otherwise the dialog opens.
                            if (goodItem.attrList.isEmpty()) {
                                addCarPost.number = addCarNoLoginPost.number = "1";
                                addCarPost.products_id = addCarNoLoginPost.products_id = "";
                                addCarPost.attr = addCarNoLoginPost.attr = "";
                                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";
                                addCarPost.discount = goodItem.discount + "";
                                addCarPost.is_vip = goodItem.is_vip;
                                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                    addCarNoLoginPost.execute(holder.pic2);
                                } else {
                                    addCarPost.execute(holder.pic2);
                                }
                            } else {
                                goodAttributeDialog2 = new GoodAttributeDialog(activity);
                                goodAttributeDialog2.addData(goodItem, goodItem.attrList,goodItem.cart_file);
                                goodAttributeDialog2.show(new GoodAttributeDialog.OnAddCar() {
                                    @Override
                                    public void onAdd() {
                                        EventBus.getDefault().post(new AddCarAnim(holder.pic2, position, null));
                                    }
                                });
                            }
                        }
                    }
                });
            }
            // Thumbnail, sales, title, override and detail-click steps match the left slot but
            // target the right slot's views.
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic2);
            if (goodItem.sales_volume.equals("0")) {
                holder.sale2.setVisibility(View.GONE);
            } else {
                holder.sale2.setVisibility(View.VISIBLE);
                holder.sale2.setText("销量" + goodItem.sales_volume);
            }
            holder.title2.setText(goodItem.title);
            holder.bg2.setVisibility(View.VISIBLE);
            // As in the left slot, this overrides price2 after the branch, here with the 0.75 size
            // factor.
            if ("1".equals(goodItem.is_two)) {
                holder.addCar2.setVisibility(View.GONE);
                holder.price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.show_price, 0.75f));
                ChangeUtils.setTextColor(holder.price2);
            }
            if ("1".equals(goodItem.is_esp)) {
                holder.addCar2.setVisibility(View.GONE);
            }

            holder.bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(goodItem.is_two)) {//二手商品详情
                        GoodDeatilsActivity.StartActivity(activity, goodItem.id, true);
                    } else if ("1".equals(goodItem.is_esp)) {//特惠商品详情
                        GoodDeatilsActivity.StartEspeciallyActivity(activity, goodItem.id, true);
                    } else {//普通商品详情
                        GoodDeatilsActivity.StartActivity(activity, goodItem.id);
                    }
                }
            });
        } catch (Exception e) {
            // The right slot hides itself directly in the catch, without the flag used for the
            // left slot.
            holder.bg2.setVisibility(View.GONE);
        }


    }

    /**
     * Rows, not goods; with a null list set through setList this call throws.
     */
    @Override
    public int getItemCount() {
        // Each row holds up to two goods, so this count is the number of rows shown.
        return goodsItem.size();
    }

    /**
     * Holds the views for both slots of one row; fields ending in 1 or without a suffix belong to
     * the left slot, and fields ending in 2 belong to the right slot.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodlist2_item_cutiv)
        ImageView cutiv;
        @BindView(R.id.goodlist2_item_bt)
        TextView bt;
        @BindView(R.id.goodlist2_item_cutprice)
        TextView cutprice;
        @BindView(R.id.goodlist2_item_cutPldPrice)
        TextView cutPldPrice;
        @BindView(R.id.goodlist2_item_dist)
        ImageView dist1;
        @BindView(R.id.goodlist2_item_dist2)
        ImageView dist2;
        @BindView(R.id.goodlist2_item_cut)
        RelativeLayout cut;
        @BindView(R.id.goodlist2_item_tab)
        LinearLayout tabs1;

        @BindView(R.id.goodlist2_item_collageiv)
        ImageView collageiv;
        @BindView(R.id.goodlist2_item_collage)
        RelativeLayout collage;
        @BindView(R.id.goodlist2_item_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.goodlist2_item_number)
        TextView collageNumber;
        @BindView(R.id.goodlist2_item_numberbg)
        ImageView collageNumberBg;
        @BindView(R.id.goodlist2_item_collagemoney)
        TextView collageMoney;
        @BindView(R.id.goodlist2_item_pic)
        ImageView pic1;
        @BindView(R.id.goodlist2_item)
        LinearLayout bg1;
        @BindView(R.id.goodlist2_item_sale)
        TextView sale1;
        @BindView(R.id.goodlist2_item_title)
        TextView title1;
        @BindView(R.id.goodlist2_item_price)
        TextView price1;
        @BindView(R.id.market_layout1)
        LinearLayout marketLayout1;
        @BindView(R.id.tv_price_market1)
        TextView marketPrice1;
        @BindView(R.id.goodlist2_item_addcar)
        RelativeLayout addCar;
        @BindView(R.id.goodlist2_item_normal)
        LinearLayout normal1;
        @BindView(R.id.goodlist2_item2)
        LinearLayout bg2;
        @BindView(R.id.goodlist2_item_pic2)
        ImageView pic2;
        @BindView(R.id.goodlist2_item_sale2)
        TextView sale2;
        @BindView(R.id.goodlist2_item_title2)
        TextView title2;
        @BindView(R.id.goodlist2_item_price2)
        TextView price2;
        @BindView(R.id.tv_price_market2)
        TextView marketPrice2;
        @BindView(R.id.goodlist2_item_cut2)
        RelativeLayout cut2;
        @BindView(R.id.goodlist2_item_cutiv2)
        ImageView cutiv2;
        @BindView(R.id.goodlist2_item_cutprice2)
        TextView cutprice2;
        @BindView(R.id.goodlist2_item_cutPldPrice2)
        TextView cutPldPrice2;
        @BindView(R.id.goodlist2_item_bt2)
        TextView bt2;
        @BindView(R.id.goodlist2_item_tab2)
        LinearLayout tabs2;
        @BindView(R.id.goodlist2_item_cut_tab)
        LinearLayout ll_cut_tab1;
        @BindView(R.id.goodlist2_item_cut_tab2)
        LinearLayout ll_cut_tab2;
        //限时购相关的布局
        @BindView(R.id.goodlist2_item_limit)
        LinearLayout limit1;
        @BindView(R.id.goodlist2_item_limit2)
        LinearLayout limit2;
        @BindView(R.id.goodlist2_item_limit_price)
        TextView limitprice1;
        @BindView(R.id.goodlist2_item_limit_price2)
        TextView limitprice2;

        @BindView(R.id.goodlist2_item_limit_tab)
        LinearLayout limittab1;
        @BindView(R.id.goodlist2_item_limit_tab2)
        LinearLayout limittab2;
        @BindView(R.id.goodlist2_item_collage_tab)
        LinearLayout ll_collage_tab1;
        @BindView(R.id.goodlist2_item_collage_tab2)
        LinearLayout ll_collage_tab2;
        @BindView(R.id.goodlist2_item_limit_addcar)
        RelativeLayout limitAddcar1;
        @BindView(R.id.goodlist2_item_limit_addcar2)
        RelativeLayout limitAddcar2;
        @BindView(R.id.goodlist2_item_addcar2)
        RelativeLayout addCar2;
        @BindView(R.id.goodlist2_item_collagesinglemoney2)
        TextView collagesinglemoney2;
        @BindView(R.id.goodlist2_item_collageiv2)
        ImageView collageiv2;
        @BindView(R.id.goodlist2_item_collage2)
        RelativeLayout collage2;
        @BindView(R.id.goodlist2_item_numberbg2)
        ImageView collageNumberBg2;
        @BindView(R.id.goodlist2_item_number2)
        TextView collageNumber2;
        @BindView(R.id.goodlist2_item_collagemoney2)
        TextView collageMoney2;

        @BindView(R.id.market_layout2)
        LinearLayout marketLayout2;
        @BindView(R.id.tv_limit_original_1)
        TextView tv_limit_original_1;
        @BindView(R.id.tv_limit_original_2)
        TextView tv_limit_original_2;
        @BindView(R.id.goodlist2_item_normal2)
        LinearLayout normal2;
        /**
         * ButterKnife fills every annotated field from itemView, so good_list2 must contain every
         * id listed above.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every row reports the same type, so all rows of this adapter share one holder layout and
     * recycle into each other.
     */
    @Override
    public int getItemViewType(int position) {
        return 5;
    }


    /**
     * Shared tag-click request; each chip click writes its tag's bind id into it and runs it. The
     * success callback only calls the base handler.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModle>() {

        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            super.onSuccess(toast, type, modle);
        }
    });

    // 填充标签名称
    public void setDate(List<String> stringList, List<TagEntity> tagList, LinearLayout linearLayout) {
        // Chips from the previous bind are removed first, because the holder's tab container is
        // reused.
        linearLayout.removeAllViews();

        // An UNSPECIFIED spec with size 0 lets each chip measure to its natural width, which the
        // cap below adds up.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measures the container with the same unbounded spec; its result is not read afterwards.
        linearLayout.measure(w, h);

        // Running width of the chips added so far, in pixels; margins are not included because
        // getMeasuredWidth excludes them.
        int totalWidth = 0;
        for (int i = 0; i < stringList.size(); i++) {
            // Entries that TextUtil.isNull rejects create no chip, so an unmatched shop or freight
            // code does not leave an empty chip.
            if (!TextUtil.isNull(stringList.get(i))) {
                TextView textView = new TextView(activity);
                textView.setText(stringList.get(i));

                ChangeUtils.setTextColor(textView);

                // Text size is the scaled value for 17 design units, so chips match the rest of
                // the scaled layout.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView,1);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(ll);
                // Right margin of 9 and padding of 6 by 2 are in design units and converted by the
                // scaling helper.
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                // Measuring after padding is applied makes the padding count in the measured
                // width.
                textView.measure(w, h);
                totalWidth = totalWidth + textView.getMeasuredWidth();
                linearLayout.addView(textView);
            }
        }

        // Label chips from stringList are never capped; only these tag chips stop at the width
        // limit, and the label widths already count toward it.
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(tagList.get(i).name);

                ChangeUtils.setTextColor(textView);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView,1);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(ll);
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(w, h);
                // Copies i into an effectively final local so the lambda can read it.
                int finalI = i;
                // The shared post is updated at click time, so each chip sends its own tag's bind
                // id; execute(false) is passed a boolean flag whose meaning lies in the request
                // class.
                textView.setOnClickListener(v -> {
                    post.tag_bind_goods_id = tagList.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                // The width cap counts the chip that would be added. With a scaled limit of 250
                // and chip widths of 80, 90 and 100, the totals go 80, 170, 270, so the third chip
                // is dropped and the loop stops.
                totalWidth = totalWidth + textView.getMeasuredWidth();
                // 标签超出可用宽度后不再添加
                if (totalWidth > ScaleScreenHelperFactory.getInstance().getWidthHeight(300))
                    break;
                linearLayout.addView(textView);
            }
        }
        // Centers the chips vertically in the container after all are added.
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
    }
}
