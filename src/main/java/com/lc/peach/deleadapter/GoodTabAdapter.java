/*
 * Supplies the product cells shown inside a tab grid. Each cell shows an image, title, price and a
 * one-based rank, opens the product page on tap, and offers an add-to-cart button. The cart path
 * runs in steps: a login check, then goodDetailsPost fetches the details, and its success handler
 * calls addCar. addCar either sends addCarPost at once or opens an attribute dialog. Both requests
 * are single instances per adapter, so each click overwrites their fields before executing. The
 * list field is public and is swapped by the owner when tabs change.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.util.Log;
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
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.conn.GoodDetailsPost;
import com.lc.peach.dialog.GoodAttributeDialog;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodTabAdapter extends DelegateAdapter.Adapter<GoodTabAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Read on every getItemCount and bind call, so replacing it and calling notifyDataSetChanged
     * is enough to show another set of goods.
     */
    public List<GoodItem> list;
    String shopId;

    public GoodTabAdapter(Activity activity, List<GoodItem> list, String shopId) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
        this.shopId = shopId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_tab_conmment, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodItem goodItem = list.get(position);
        // The yuan sign is prepended before formatting, so a shop_price of 12.5 reaches the
        // formatter as ¥12.5 with factor 0.8f.
        holder.mPrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.shop_price, 0.8f));
        ChangeUtils.setTextColor(holder.mPrice);
        GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.mPic);
        holder.mTitle.setText(goodItem.title);
        // Rank is position plus one, so the first cell reads 1 and the fifth reads 5.
        holder.line.setText(position + 1 + "");
        // When the item is flagged tabShop, both mGoodTabGoodlistTop and mGoodTabGoodlistTv are
        // hidden; otherwise both are shown.
        holder.mGoodTabGoodlistTop.setVisibility(goodItem.tabShop ? View.GONE : View.VISIBLE);
        holder.mGoodTabGoodlistTv.setVisibility(goodItem.tabShop ? View.GONE : View.VISIBLE);
        holder.good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(activity, goodItem.id);
            }
        });
        holder.addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback loads details only after login succeeds. The shared goodDetailsPost
                // gets this item's id just before executing, so a later tap on another cell
                // replaces it.
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String json) {
                        goodDetailsPost.goods_id = goodItem.id;
                        goodDetailsPost.execute();
                    }
                }, 200);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 7, so all cells use one holder kind.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_tab_goodlist_pic)
        ImageView mPic;
        @BindView(R.id.good_tab_goodlist_title)
        TextView mTitle;
        @BindView(R.id.good_tab_goodlist_line)
        TextView line;
        @BindView(R.id.good_tab_goodlist_price)
        TextView mPrice;
        @BindView(R.id.good_tab_goodlist_top)
        ImageView mGoodTabGoodlistTop;
        @BindView(R.id.good_tab_goodlist_tv)
        RelativeLayout mGoodTabGoodlistTv;
        @BindView(R.id.good_tab_goodlist)
        LinearLayout good;
        @BindView(R.id.good_tab_add_car)
        ImageView addCar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private GoodAttributeDialog goodAttributeDialog;

    /**
     * A response with code 0 is kept in currentInfo and passed to addCar. Any other code ends
     * without a message, while onFail shows the returned toast text.
     */
    private GoodDetailsPost goodDetailsPost = new GoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodDetailInfo data) throws Exception {
            if (data.code == 0) {
                currentInfo = data;
                addCar(data);
            }
        }

        @Override
        public void onFail(String toast, int errorCode) throws Exception {
            super.onFail(toast, errorCode);
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    /**
     * Does nothing when Utils.notFastClick() returns false. Otherwise it sets the store, goods id,
     * name and image. A product without attributes is added directly with quantity 1 and empty
     * attribute strings. One with attributes goes to GoodAttributeDialog for selection instead.
     */
    public void addCar(GoodDetailInfo info) {
        Log.e("item", "addCar: " + info.toString());
        if (Utils.notFastClick()) {
            addCarPost.store_id = shopId;
            addCarPost.goods_id = info.goods_id;
            addCarPost.goods_name = info.goodTitleItem.title;
            addCarPost.file = info.carImage;
            if (info.attrs.size() == 0) {
                addCarPost.number = "1";
                addCarPost.attr = "";
                addCarPost.goods_attr = "";
                addCarPost.discount = info.discount + "";
                addCarPost.execute();
            } else {
                // A fresh dialog is built for every product with attributes, and is_tab is set on
                // the title item before it is handed over.
                goodAttributeDialog = null;
                goodAttributeDialog = new GoodAttributeDialog(activity);
                info.goodTitleItem.is_tab = true;
                goodAttributeDialog.addData(info.goodTitleItem, info.attrs, info.carImage);
                goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                    @Override
                    public void onAdd() {
                    }
                });
            }

        }
    }

    /**
     * Holds the last detail response whose code was 0.
     */
    GoodDetailInfo currentInfo;

    /**
     * The server message is always toasted; only code 0 posts CarRefresh(0) on the default
     * EventBus for any subscriber.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info data) throws Exception {
            ToastUtils.showShort(data.message);
            if (data.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });
}
