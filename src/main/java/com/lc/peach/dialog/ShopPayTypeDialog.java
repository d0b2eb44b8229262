/*
 * Builds a bottom sheet that lists every shop in the given ShopPayTypeItem, each shop followed by
 * a row of two pill-shaped options made by choice. Each pill reads its selected state straight
 * from OrderShopItem.payType. A click writes the new value back into that same object, so the
 * caller's item already holds the choice when onComplete runs. A real change rebuilds the whole
 * list through notifyList rather than restyling one pill, which keeps both pills of a shop in
 * step.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.recycler.item.ShopPayTypeItem;

/**
 * 确认订单时为每个店铺选支付方式：在线支付（payType "1"）或货到付款（"2"）。
 * 每改一个店铺就回调 onComplete，点确定关闭。
 */
public abstract class ShopPayTypeDialog extends BaseDialog {

    private static final String ONLINE = "1";
    private static final String ON_DELIVERY = "2";

    /**
     * May be null, in which case notifyList leaves the list empty.
     */
    private final ShopPayTypeItem payTypeItem;
    private final LinearLayout listLayout;

    public ShopPayTypeDialog(Context context, ShopPayTypeItem payTypeItem) {
        super(context);
        setContentView(R.layout.dialog_shop_pay_type);
        getWindow().setGravity(Gravity.BOTTOM);
        this.payTypeItem = payTypeItem;
        listLayout = findViewById(R.id.shop_pay_type_list);
        findViewById(R.id.shop_pay_type_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs last in the constructor because it needs listLayout and payTypeItem to be assigned.
        notifyList();
    }

    /**
     * 按各店铺当前的支付方式重建列表
     */
    public void notifyList() {
        // Clearing first lets this be called again after a change without adding duplicate rows.
        listLayout.removeAllViews();
        if (payTypeItem == null) {
            return;
        }
        // The dp sizes below are multiplied by this factor by hand; for example, 90 dp is 270 px
        // at density 3.
        float density = getContext().getResources().getDisplayMetrics().density;
        for (final OrderShopItem shop : payTypeItem.list) {
            TextView name = new TextView(getContext());
            name.setText(shop.shopname);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setPadding(0, (int) (12 * density), 0, (int) (8 * density));
            listLayout.addView(name);

            LinearLayout choices = new LinearLayout(getContext());
            choices.setOrientation(LinearLayout.HORIZONTAL);
            choices.addView(choice(shop, ONLINE, "在线支付", density));
            choices.addView(choice(shop, ON_DELIVERY, "货到付款", density));
            listLayout.addView(choices);
        }
    }

    private View choice(final OrderShopItem shop, final String payType, String text, float density) {
        TextView choice = new TextView(getContext());
        choice.setText(text);
        choice.setGravity(Gravity.CENTER);
        choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // A shop whose payType is null or neither value shows both options unselected.
        boolean selected = payType.equals(shop.payType);
        int mainColor = getContext().getResources().getColor(R.color.main_color);
        choice.setTextColor(selected ? mainColor : Color.parseColor("#666666"));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(15 * density);
        // The stroke is at least one pixel, even on screens with a density below 1.
        background.setStroke((int) Math.max(1, density), selected ? mainColor : Color.parseColor("#cccccc"));
        choice.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (90 * density), (int) (30 * density));
        params.rightMargin = (int) (15 * density);
        choice.setLayoutParams(params);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option already chosen does nothing, so onComplete fires only on a
                // real change.
                if (payType.equals(shop.payType)) {
                    return;
                }
                shop.payType = payType;
                notifyList();
                onComplete(shop);
            }
        });
        return choice;
    }

    /**
     * 某个店铺的支付方式改了
     */
    public abstract void onComplete(OrderShopItem item);
}
