package com.lc.peach.recycler.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.recycler.item.CarShopItem;
import com.lc.peach.view.CheckView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop head of a cart block. Its check mark is set when every goods of the shop carries the
 * current mode's mark (checkout, or removal in edit mode); tapping it marks or unmarks them all.
 * Tapping the shop name opens the shop.
 */
public class CarShopView extends CarGoodViewHolder<CarShopItem> {

    View layout;
    CheckView check;
    ImageView logo;
    TextView name;

    public CarShopView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        layout = itemView.findViewById(R.id.car_shop_check_row);
        check = itemView.findViewById(R.id.car_shop_check);
        logo = itemView.findViewById(R.id.car_shop_logo);
        name = itemView.findViewById(R.id.car_shop_name);
    }

    @Override
    public int resourceId() {
        return R.layout.recycler_car_shop;
    }

    @Override
    public void load(final Context context, final AppCarAdapter appCarAdapter, final CarShopItem item, final boolean edit) {
        GlideLoader.getInstance().get(context, item.logo, logo);
        name.setText(item.title);
        check.setCheck(allMarked(item, edit), false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.setCheck(!check.isCheck());
                if (appCarAdapter != null) {
                    // A copy, as each call may change the shop's list.
                    List<GoodItem> goods = new ArrayList<>(item.goods);
                    for (GoodItem good : goods) {
                        appCarAdapter.goodSelect(good, check.isCheck());
                    }
                }
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
            }
        });
    }

    /**
     * True when the shop has goods and each carries the mark of the current mode.
     */
    private static boolean allMarked(CarShopItem item, boolean edit) {
        if (item.goods.isEmpty()) {
            return false;
        }
        for (GoodItem good : item.goods) {
            if (!(edit ? good.isDelete : good.isSelect)) {
                return false;
            }
        }
        return true;
    }
}
