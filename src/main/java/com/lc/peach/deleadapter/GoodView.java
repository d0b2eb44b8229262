/*
 * Turns a list of GoodItem into rows for a vlayout DelegateAdapter, stacked in one column by a
 * single LinearLayoutHelper. Each bind chooses one of four row styles from the item's flags:
 * group, bargain, limited, or plain. It fills prices and a chip row built by setDate, then wires
 * the clicks. Tapping a row opens the goods detail screen. In the plain style, the add-to-cart
 * button either sends one of two cart requests, chosen by whether a login token is stored, or
 * opens GoodAttributeDialog when the item has attributes. The cart requests and the tag-click
 * request are fields shared by every row, so each click overwrites their parameters before
 * executing. Success is announced through CarRefresh and AddCarAnim events on EventBus.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lc.peach.activity.NewShopActivity;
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
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodView extends DelegateAdapter.Adapter<GoodView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * The caller's list is stored by reference, not copied. Changes to it show up in getItemCount
     * and onBindViewHolder.
     */
    public List<GoodItem> goodItems;
    /**
     * Shared logged-in cart request. The callback shows the server message, and on code 0 posts
     * CarRefresh and then AddCarAnim. It casts its object argument to ImageView; the click handler
     * passes holder.pic1 to execute.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new AddCarAnim((ImageView) object, 0, null));
            }
        }
    });
    /**
     * Cart request used when no token is stored. On code 0 it posts the same two events as
     * addCarPost, but with AddCarAnim first.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) object, 0, null));
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });
    /**
     * Replaced by a new dialog on each add-to-cart click for an item whose attrList is not empty.
     */
    public GoodAttributeDialog goodAttributeDialog;
    /**
     * Shared tag-click request. setDate sets tag_bind_goods_id on it before each execute, and its
     * callback only defers to the superclass.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            super.onSuccess(toast, type, baseModle);
        }
    });

    public GoodView(Activity activity, List<GoodItem> goodItems) {
        this.activity = activity;
        // Created once and returned by every onCreateLayoutHelper call.
        layoutHelper = new LinearLayoutHelper();
        this.goodItems = goodItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GoodView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // good_list1 is inflated without attaching it to parent. The root is cast to ViewGroup and
        // passed through loadViewGroup of the screen-scaling helper before the holder wraps it.
        return new GoodView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list1, parent, false)));
    }

    @Override
    public void onBindViewHolder(GoodView.ViewHolder holder, final int position) {
        // position indexes goodItems directly, so it must be below goodItems.size().
        final GoodItem goodItem = goodItems.get(position);

        //先隐藏一下
        holder.collage.setVisibility(View.GONE);
        holder.normal.setVisibility(View.GONE);
        holder.cut.setVisibility(View.GONE);
        // Holders are reused across items. goshop is hidden and both click listeners are cleared
        // here, and only the branches that need them set them again. The addcar icon is restored
        // because the limited branch swaps it for limit_to_buy_icon.
        holder.goshop.setVisibility(View.GONE);
        holder.goshop.setOnClickListener(null);
        holder.addcar.setOnClickListener(null);
        ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
        // The flags are tested in order: is_group, then is_bargain, then is_limit. An item with
        // both is_group and is_bargain equal to "1" gets the group style only.
        if ("1".equals(goodItem.is_group)) {//团购
            holder.normal.setVisibility(View.VISIBLE);
            holder.collage.setVisibility(View.VISIBLE);
            Log.e("load: ", goodItem.group_num + "人团");
            holder.collageNumber.setText(goodItem.group_num + "人团");
            holder.collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
            holder.collagesinglemoney.setText("¥" + goodItem.shop_price);
            MoneyUtils.setLine(holder.collagesinglemoney);
            ChangeUtils.setTextColor(holder.collageMoney);
            ChangeUtils.setImageColor(holder.numberbg2);
            ChangeUtils.setImageColor(holder.collagebg);

            // impletionList lives on the item and is refilled on every bind. Without the clear,
            // each rebind would append two more labels.
            goodItem.impletionList.clear();
            // shop "0" or "2" and freight_status "2" or "3" give a label, and other values give an
            // empty string. equals is called on both fields, so they must be non-null.
            goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);

        } else if ("1".equals(goodItem.is_bargain)) {
            holder.normal.setVisibility(View.VISIBLE);
            holder.cut.setVisibility(View.VISIBLE);
            // cut_price is formatted by setMoney2 with a 0.7f argument. The bargain branch never
            // sets an addcar listener, so the button stays inert.
            holder.cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
            holder.cutPldPrice.setText("原价¥" + goodItem.shop_price);
            MoneyUtils.setLine(holder.cutPldPrice);
            ChangeUtils.setTextColor(holder.cutprice);
            ChangeUtils.setTextColor(holder.bt);

            ChangeUtils.setImageColor(holder.cutiv);//砍价
            goodItem.impletionList.clear();
            goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));

            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
        } else if ("1".equals(goodItem.is_limit)) {
            holder.normal.setVisibility(View.VISIBLE);
            holder.shopname.setText(goodItem.shopName);

            holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
            ChangeUtils.setTextColor(holder.price1);

            goodItem.impletionList.clear();
            goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));

            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
            // This branch clears the add-to-cart click and swaps its icon; both are reset at the
            // top of each bind.
            ChangeUtils.setImageColor((ImageView) holder.addcar.getChildAt(0));
            holder.addcar.setOnClickListener(null);
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);

        }  else {
            holder.normal.setVisibility(View.VISIBLE);
            holder.shopname.setText(goodItem.shopName);
            // Only items with come equal to 0 show goshop. It opens NewShopActivity, passing
            // store_id under the extra key "integral_order_id".
            if (goodItem.come==0){
                holder.goshop.setVisibility(View.VISIBLE);
                holder.goshop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, NewShopActivity.class)
                                .putExtra("integral_order_id", goodItem.store_id));
                    }
                });
            }else {
                holder.goshop.setVisibility(View.GONE);
                holder.goshop.setOnClickListener(null);
            }

            holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price, 0.75f));
            ChangeUtils.setTextColor(holder.price1);

            goodItem.impletionList.clear();
            goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));

            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
            ChangeUtils.setImageColor((ImageView) holder.addcar.getChildAt(0));
            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notFastClick filters rapid repeat taps, so one burst sends at most one
                    // request.
                    if (Utils.notFastClick()) {
                        // Each chained assignment writes the same value to both shared requests,
                        // so whichever one is executed carries this item's data. A later click on
                        // another row overwrites these values.
                        addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                        addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                        addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                        addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                        // With no attributes, the item is added directly with quantity "1" and
                        // blank attribute fields. discount and is_vip are set only on addCarPost.
                        if (goodItem.attrList.isEmpty()) {
                            addCarNoLoginPost.number = addCarPost.number = "1";
                            addCarNoLoginPost.products_id = addCarPost.products_id = "";
                            addCarNoLoginPost.attr = addCarPost.attr = "";
                            addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                            addCarPost.discount = goodItem.discount + "";
                            addCarPost.is_vip = goodItem.is_vip;
                            // An empty stored token selects the no-login request.
                            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                addCarNoLoginPost.execute(holder.pic1);
                            } else {
                                addCarPost.execute(holder.pic1);
                            }
                        } else {
                            // Items with attributes go through the dialog. When its onAdd fires,
                            // this adapter posts only the AddCarAnim event, carrying holder.pic1
                            // and the bound position.
                            goodAttributeDialog = new GoodAttributeDialog(activity);
                            goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {
                                    EventBus.getDefault().post(new AddCarAnim(holder.pic1, position, null));
                                }
                            });
                        }
                    }
                }
            });
        }

        // The thumbnail is loaded into pic1 for every style, after the branch work.
        GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic1);

        // A sales_volume of exactly "0" hides the sales text. The field must be non-null because
        // equals is called on it.
        if (goodItem.sales_volume.equals("0")) {
            holder.sales.setVisibility(View.GONE);
        } else {
            holder.sales.setVisibility(View.VISIBLE);
            holder.sales.setText("销量" + goodItem.sales_volume);
        }

        // market_price is formatted before the null check, so a null value gives the text "¥null".
        // marketLayout is hidden for a null price and shown otherwise.
        holder.marketPrice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.market_price));

        if (goodItem.market_price == null) {
            holder.marketLayout.setVisibility(View.GONE);
        } else {
            holder.marketLayout.setVisibility(View.VISIBLE);
        }
        holder.title.setText(goodItem.title);

        // addcar is hidden for an is_esp item and shown for any other item.
        if ("1".equals(goodItem.is_esp)) {
            holder.addcar.setVisibility(View.GONE);
        } else {
            holder.addcar.setVisibility(View.VISIBLE);
        }
        // Rows flagged is_esp open the detail screen through StartEspeciallyActivity with true;
        // all other rows use StartActivity. Both pass the item id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(goodItem.is_esp))
                    GoodDeatilsActivity.StartEspeciallyActivity(activity, goodItem.id,true);
                else
                    GoodDeatilsActivity.StartActivity(activity, goodItem.id);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reflects the current size of the shared list.
        return goodItems.size();
    }

    // 对线性容器的总宽度处理
    public void setDate(List<String> sts, List<TagEntity> tagEntities, LinearLayout linearLayout) {
        // The container is emptied first, so a recycled row does not keep the previous item's
        // chips.
        linearLayout.removeAllViews();
        // Both specs are UNSPECIFIED with size 0. Each view therefore measures to its natural size
        // with no parent limit.
        int widths = (View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int heights = (View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        linearLayout.measure(widths,heights);
        // Running total of the chips' measured widths. getMeasuredWidth includes padding but not
        // margins.
        int width = 0;
        for (int i = 0; i < sts.size(); i++) {
            // Entries that TextUtil.isNull flags get no chip. The remaining labels are always
            // added without any width check, but their widths still count toward the limit used
            // for tags.
            if (TextUtil.isNull(sts.get(i)))
                continue;
            final TextView textView = new TextView(activity);
            textView.setText(sts.get(i));
            ChangeUtils.setTextColor(textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
            textView.setBackgroundResource(R.drawable.shape_fec2);
            ChangeUtils.setstroke(textView, 1);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
            // Measuring before addView makes getMeasuredWidth available for the running total.
            textView.measure(widths, heights);
            width += textView.getMeasuredWidth();
            linearLayout.addView(textView);
        }
        if (tagEntities.size() > 0) {
            for (int i = 0; i < tagEntities.size(); i++) {
                final TextView textView = new TextView(activity);
                textView.setText(tagEntities.get(i).name);
                ChangeUtils.setTextColor(textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView, 1);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(widths, heights);
                // i changes each iteration, so a fixed copy is captured for the lambda. Each chip
                // then reports its own tag.
                final int finalI = i;
                textView.setOnClickListener(v -> {
                    // The shared request takes this tag's id and is executed with false.
                    post.tag_bind_goods_id = tagEntities.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                width += textView.getMeasuredWidth();

                // Tags are added until the total passes the scaled width of 600. For example, if
                // that scales to 600 and two labels measure 100 and 120, tags of 200 and 250 give
                // 420, then 670. The 200 tag is added, the 250 tag is not, and the loop stops
                // there.
                if (width > ScaleScreenHelperFactory.getInstance().getWidthHeight(600)) {
                    break;
                } else {
                    linearLayout.addView(textView);
                }
            }
        }

        // Centres the chips vertically within the container.
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant type. All rows therefore share one holder type
        // and the layout created in onCreateViewHolder.
        return 7;
    }

    /**
     * Annotated fields are filled when ButterKnife.bind runs in the constructor. The first item's
     * flags decide which of these views are shown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodlist1_item_pic)
        ImageView pic1;
        @BindView(R.id.goodlist2_item_numberbg2)
        ImageView numberbg2;
        @BindView(R.id.goodlist1_item_collagebg)
        ImageView collagebg;
        @BindView(R.id.goodlist1_item_cutiv)
        ImageView cutiv;
        @BindView(R.id.goodlist1_item_sale)
        TextView sales;
        @BindView(R.id.goodlist1_item_title)
        TextView title;
        @BindView(R.id.goodlist1_item_tab)
        LinearLayout tabs1;
        @BindView(R.id.goodlist1_item_normal)
        RelativeLayout normal;
        @BindView(R.id.goodlist1_item_shopname)
        TextView shopname;
        @BindView(R.id.goodlist1_item_goshop)
        TextView goshop;
        @BindView(R.id.goodlist1_item_price)
        TextView price1;
        @BindView(R.id.goodlist1_item_addcar)
        RelativeLayout addcar;
        @BindView(R.id.goodlist1_item_collage)
        RelativeLayout collage;
        @BindView(R.id.goodlist1_item_cut)
        RelativeLayout cut;
        @BindView(R.id.goodlist1_item_number)
        TextView collageNumber;
        @BindView(R.id.goodlist1_item_bt)
        TextView bt;
        @BindView(R.id.goodlist1_item_collagemoney)
        TextView collageMoney;
        @BindView(R.id.goodlist1_item_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.goodlist1_item_cutprice)
        TextView cutprice;
        @BindView(R.id.goodlist1_item_cutPldPrice)
        TextView cutPldPrice;
        @BindView(R.id.goodlist1_item_tag)
        LinearLayout ll_normal_tag;
        @BindView(R.id.goodlist1_item_collage_tab)
        LinearLayout ll_collage_tab;
        @BindView(R.id.goodlist1_item_collage_tag)
        LinearLayout ll_collage_tag;
        @BindView(R.id.goodlist1_item_cut_tab)
        LinearLayout ll_cut_tab;
        @BindView(R.id.goodlist1_item_cut_tag)
        LinearLayout ll_cut_tag;
        @BindView(R.id.market_layout)
        LinearLayout marketLayout;
        @BindView(R.id.tv_price_market1)
        TextView marketPrice1;


        public ViewHolder(View root) {
            super(root);
            // Binding must happen here, before onBindViewHolder reads any field. A missing id
            // fails at this point.
            ButterKnife.bind(this, root);
        }
    }
}
