/*
 * Draws one page of the recharge banner from a RechargeItem. createView inflates the page once and
 * keeps its three views in fields. onBind then fills those same views for the page it is given, so
 * it relies on createView having run first on this holder.
 */
package com.lc.peach.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.recycler.item.RechargeItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * One page of the recharge banner: the package's amount and what it adds. The extra entry of the
 * page, when it is a picture address, becomes the page's background.
 */
public class BannerView5Holder implements MYViewHolder<RechargeItem> {

    private ImageView background;
    private TextView money;
    private TextView give;

    @Override
    public View createView(Context context) {
        // Inflated without a parent, then scaled to the screen before its views are looked up.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recharge_page, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        background = view.findViewById(R.id.recharge_page_bg);
        money = view.findViewById(R.id.recharge_page_money);
        give = view.findViewById(R.id.recharge_page_give);
        return view;
    }

    @Override
    public void onBind(Context context, int position, RechargeItem data, Object extra) {
        money.setText(context.getString(R.string.adapter_recharge_money, data.money));
        // Hides the bonus line for an empty amount or the exact strings "0" and "0.00". For
        // example, "10" shows it, while a form such as "0.0" would still show it.
        if (TextUtils.isEmpty(data.give_money) || "0".equals(data.give_money) || "0.00".equals(data.give_money)) {
            give.setVisibility(View.GONE);
        } else {
            give.setVisibility(View.VISIBLE);
            give.setText(context.getString(R.string.adapter_recharge_give, data.give_money));
        }
        ChangeUtils.setTextColor(money);
        // The background is loaded only for a non-empty string extra; otherwise the image view is
        // left as it was.
        if (extra instanceof String && !TextUtils.isEmpty((String) extra)) {
            GlideLoader.getInstance().get(context, (String) extra, background);
        }
    }
}
