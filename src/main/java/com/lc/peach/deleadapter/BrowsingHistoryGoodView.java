/*
 * Shows browsing-history goods as rows of a vlayout delegate adapter, one row for each
 * CollectGoodItem in the base adapter's list. Binding first resets the mode-specific views. It
 * then picks one price mode in a fixed order: group buy, bargain, time-limited, or plain. Only the
 * plain mode adds to the cart from the row. It fills one of two request objects held as adapter
 * fields and shared by every row, or it opens an attribute dialog. Success and the dialog post
 * EventBus events for the cart badge refresh and the fly-to-cart animation. In delete mode a row
 * tap toggles the item's isDelete flag and calls the base adapter's accounting().
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.conn.AddCarNoLoginPost;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.dialog.GoodAttributeDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.recycler.item.CollectGoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.Utils;
import com.lc.peach.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Every row uses one holder type; the constant view type keeps these holders apart from the bottom
 * adapter's type 6.
 */
public class BrowsingHistoryGoodView extends BaseCarAdapter<BrowsingHistoryGoodView.ViewHolder> {
    public BrowsingHistoryGoodView(ArrayList<Item> data, Context context, VirtualLayoutManager layoutHelper) {
        super(data, context, layoutHelper);
    }

    /**
     * Replaced by a new dialog on each plain-mode click for an item that has attributes; only the
     * latest one is kept.
     */
    public GoodAttributeDialog goodAttributeDialog;

    /**
     * Request used when a login token exists. The callback casts its object argument to ImageView,
     * so it must be executed with the row image, as onBindViewHolder does. On code 0 it posts the
     * cart refresh and then the animation from that image; any other code only shows the message.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
            }
        }
    });

    /**
     * Used for an add-to-cart with no token. The same ImageView cast applies to its callback
     * object, so it too is executed with the row image.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Here the animation event is posted before the refresh event, the reverse of the
            // logged-in callback.
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });

    /**
     * The inflated row is passed through the scale helper's loadViewGroup before it is wrapped, so
     * the root must be a ViewGroup for the cast to hold.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_browsing_history_good, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every entry at a position served by this adapter must be a CollectGoodItem, or this cast
        // throws ClassCastException.
        CollectGoodItem goodItem = (CollectGoodItem) l.get(position);
        // Only the first row of a date group shows the date header and uses the top-rounded
        // background. Other rows hide the header and get back the background the layout gave them.
        if (goodItem.isdate) {
            viewHolder.browsing_bg.setBackgroundResource(R.drawable.shape_solid_top_left_right_corners);
            viewHolder.tvHistoryData.setVisibility(View.VISIBLE);
            viewHolder.tvHistoryData.setText(goodItem.date);
            viewHolder.browsing_bg.getLayoutParams();
        } else {
            // Holders are recycled, so without this a row that once showed a date header would
            // keep the rounded top shape. defaultBg was captured in the holder constructor before
            // any bind changed it.
            viewHolder.browsing_bg.setBackground(viewHolder.defaultBg);
            viewHolder.tvHistoryData.setVisibility(View.GONE);
        }
        // Loads the item's image URL into the row image through the shared Glide loader.
        GlideLoader.getInstance().get(context, goodItem.file, viewHolder.image);
        viewHolder.title.setText(goodItem.goods_name);
        //未参与优惠读市场价
        viewHolder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price));
        ChangeUtils.setTextColor(viewHolder.price);
        // Every mode-specific view is hidden first so a recycled holder does not keep the group,
        // bargain or limit views of the item it showed before. The branches below turn on only
        // what their mode needs.
        viewHolder.price.setVisibility(View.GONE);
        viewHolder.collage.setVisibility(View.GONE);
        viewHolder.collage_new.setVisibility(View.GONE);
        viewHolder.cut.setVisibility(View.GONE);
        viewHolder.tv_limit.setVisibility(View.GONE);
        // The checks run in order, so the first flag equal to "1" wins. An item with both is_group
        // and is_bargain "1" shows as a group buy. Each flag must be non-null, since equals is
        // called on it.
        if (goodItem.is_group.equals("1")) {
            ChangeUtils.setImageColor(viewHolder.numberbg);
            viewHolder.price.setVisibility(View.GONE);
            ((ImageView) viewHolder.addcar.getChildAt(0)).setImageResource(R.mipmap.add_car_add);
            // In group mode the row button only opens the goods detail page and adds nothing to
            // the cart.
            viewHolder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDeatilsActivity.StartActivity(context, goodItem.goods_id);
                }
            });

            viewHolder.collage.setVisibility(View.VISIBLE);
            viewHolder.collage_new.setVisibility(View.VISIBLE);
            // The label is the group size followed by the literal suffix; group_num 3 gives "3人团".
            viewHolder.collageNumber.setText(goodItem.group_num + "人团");
            viewHolder.price.setVisibility(View.VISIBLE);
            // The group price becomes the main price, and the market price moves to tv_limit,
            // which is then passed to MoneyUtils.setLine.
            viewHolder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
            viewHolder.tv_limit.setVisibility(View.VISIBLE);
            viewHolder.tv_limit.setText("市场价 ¥" + goodItem.shop_price);
            MoneyUtils.setLine(viewHolder.tv_limit);
        } else if (goodItem.is_bargain.equals("1")) {
            viewHolder.price.setVisibility(View.GONE);
            ((ImageView) viewHolder.addcar.getChildAt(0)).setImageResource(R.drawable.cut_price_icon);
            viewHolder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDeatilsActivity.StartActivity(context, goodItem.goods_id);
                }
            });
            viewHolder.cut.setVisibility(View.VISIBLE);
            viewHolder.cut.setVisibility(View.VISIBLE);
            // The bargain price text is "¥" followed by what MoneyUtils.setMoney2 returns for
            // cut_price and the size argument.
            viewHolder.cutprice.setText("¥" + MoneyUtils.setMoney2(goodItem.cut_price, .7f));
            viewHolder.cutPldPrice.setText("原价¥" + goodItem.shop_price);
            ChangeUtils.setTextColor(viewHolder.bt);
            ChangeUtils.setTextColor(viewHolder.cutprice);
            MoneyUtils.setLine(viewHolder.cutPldPrice);
        } else if (goodItem.limit_state.equals("1")) {
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.time_limit_price));
            viewHolder.tv_limit.setVisibility(View.VISIBLE);
            viewHolder.tv_limit.setText("¥" + goodItem.shop_price);
            MoneyUtils.setLine(viewHolder.tv_limit);
            ((ImageView) viewHolder.addcar.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
            viewHolder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDeatilsActivity.StartActivity(context, goodItem.goods_id);
                }
            });
        } else {
            // Plain mode keeps the shop_price text set before the branches and is the only mode
            // whose button adds to the cart.
            viewHolder.price.setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.addcar.getChildAt(0)).setImageResource(R.mipmap.add_car_add);
            viewHolder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that come too fast are dropped, so a double tap does not send two
                    // add-to-cart requests.
                    if (Utils.notFastClick()) {
                        // The chained assignments copy the item into both shared request objects.
                        // Since the objects are adapter fields, they keep the last tapped row's
                        // values until the next tap overwrites them.
                        addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                        addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.goods_id;
                        addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.goods_name;
                        addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                        // Goods without attributes are added at once as quantity "1" with empty
                        // product and attribute fields. Otherwise the attribute dialog lets the
                        // user choose first.
                        if (goodItem.attrList.isEmpty()) {
                            addCarNoLoginPost.number = addCarPost.number = "1";
                            addCarNoLoginPost.products_id = addCarPost.products_id = "";
                            addCarNoLoginPost.attr = addCarPost.attr = "";
                            addCarNoLoginPost.goods_attr = addCarPost.goods_attr = "";
                            // discount and is_vip are set only on the logged-in request; the
                            // no-login request carries the shared fields alone.
                            addCarPost.discount = goodItem.discount + "";
                            addCarPost.is_vip = goodItem.is_vip;
                            // An empty stored token selects the no-login request. Either way the
                            // row image is passed to execute, and it comes back as the callback
                            // object for the animation.
                            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                                addCarNoLoginPost.execute(viewHolder.image);
                            } else {
                                addCarPost.execute(viewHolder.image);
                            }
                        } else {
                            // A fresh dialog is built for each tap and filled with the item, its
                            // attribute list and its cart image. When the dialog reports an add,
                            // only the animation event is posted here.
                            goodAttributeDialog = new GoodAttributeDialog(context);
                            goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {
                                    EventBus.getDefault().post(new AddCarAnim(viewHolder.image, 0, null));
                                }
                            });
                        }
                    }
                }
            });
        }
        // In delete mode the checkbox column shows the item's current flag. A row tap flips
        // isDelete on the item itself and leaves the totals to the base adapter's accounting().
        if (isDeleteType) {
            viewHolder.checkLayout.setVisibility(View.VISIBLE);
            viewHolder.check.setCheck(goodItem.isDelete, false);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodItem.isDelete = !goodItem.isDelete;
                    accounting();
                }
            });
        } else {
            viewHolder.checkLayout.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside delete mode, a tap on an item whose is_invalid is "1" shows a toast
                    // instead of opening the detail page.
                    if (goodItem.is_invalid.equals("1")) {
                        ToastUtils.showShort("该商品已下架");
                    } else {
                        GoodDeatilsActivity.StartActivity(context, goodItem.goods_id);
                    }
                }
            });
        }

        // The status label depends only on is_invalid, so it shows in both delete and normal mode.
        if (goodItem.is_invalid.equals("1")) {
            viewHolder.goodStatus.setVisibility(View.VISIBLE);

        } else {
            viewHolder.goodStatus.setVisibility(View.GONE);
        }
    }


    /**
     * The same constant for every position; vlayout uses it to match recycled holders to this
     * adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }


    /**
     * An inner class, so each holder holds a reference to its adapter. Its annotated fields are
     * filled by the generated binding class inside ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.browsing_history_good_check_layout)
        View checkLayout;
        @BindView(R.id.browsing_history_good_check)
        CheckView check;
        @BindView(R.id.browsing_history_good_image)
        ImageView image;
        @BindView(R.id.browsing_history_good_title)
        TextView title;
        @BindView(R.id.browsing_history_good_price)
        TextView price;
        @BindView(R.id.browsing_history_good_addcar)
        RelativeLayout addcar;

        @BindView(R.id.browsing_history_good_collage)
        RelativeLayout collage;
        @BindView(R.id.collect_item_group)
        RelativeLayout collage_new;
        @BindView(R.id.browsing_history_collage_number)
        TextView collageNumber;
        @BindView(R.id.browsing_history_good_collagemoney)
        TextView collagemoney;
        @BindView(R.id.browsing_history_good_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.browsing_history_good_cut)
        RelativeLayout cut;

        @BindView(R.id.browsing_history_good_bt)
        TextView bt;
        @BindView(R.id.browsing_history_collage_numberbg)
        ImageView numberbg;
        @BindView(R.id.browsing_history_good_cutprice)
        TextView cutprice;
        @BindView(R.id.browsing_history_good_cutPldPrice)
        TextView cutPldPrice;
        @BindView(R.id.browsing_history_data)
        ViewGroup data;
        @BindView(R.id.browsing_history_date)
        TextView date;
        @BindView(R.id.tv_limit)
        TextView tv_limit;
        @BindView(R.id.good_status)
        TextView goodStatus;
        @BindView(R.id.rl_good_invalid)
        RelativeLayout rl_good_invalid;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.browsing_history_layout)
        LinearLayout browsing_bg;
        @BindView(R.id.tv_history_data)
        TextView tvHistoryData;
        /**
         * The row background as inflated, which onBindViewHolder restores for rows that are not
         * date headers.
         */
        Drawable defaultBg;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run after bind, since browsing_bg is null until the binding fills it.
            defaultBg = browsing_bg.getBackground();
        }

    }
}
