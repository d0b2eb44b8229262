package com.lc.peach.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.activity.AccountBalanceActivity;
import com.lc.peach.activity.BankCardActivity;
import com.lc.peach.activity.CouponActivity;
import com.lc.peach.activity.IntegralDetailsActivity;
import com.lc.peach.activity.RechargeActivity;
import com.lc.peach.activity.RedPocketActivity;
import com.lc.peach.entity.MyWalletModle;
import com.lc.peach.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of the wallet strip on the mine page. A cell shows its amount, or its icon when it
 * has no amount, above its name; a tap opens that wallet feature, routed by name as on the wallet
 * screen.
 */
public class MineWalletItem extends BaseAdapter {

    private Context context;
    private List<MyWalletModle> list = new ArrayList<>();

    /**
     * Starts with no cells until setWallet is called.
     */
    public MineWalletItem(Context context) {
        this.context = context;
    }

    public MineWalletItem(Context context, List<MyWalletModle> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the cells and redraws the grid.
     */
    public void setWallet(List<MyWalletModle> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyWalletModle getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_mine_wallet_cell, viewGroup, false);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        }
        ImageView icon = view.findViewById(R.id.mine_wallet_cell_icon);
        TextView num = view.findViewById(R.id.mine_wallet_cell_num);
        TextView name = view.findViewById(R.id.mine_wallet_cell_name);
        final MyWalletModle modle = list.get(position);
        // An entry without an amount (the bank card) shows only its icon and name.
        if (TextUtils.isEmpty(modle.num)) {
            num.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(modle.imgres);
        } else {
            icon.setVisibility(View.GONE);
            num.setVisibility(View.VISIBLE);
            num.setText(modle.num);
        }
        name.setText(modle.name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                open(modle);
            }
        });
        return view;
    }

    /**
     * Opens the screen of the tapped wallet feature; the names are the ones the mine page gives
     * its entries.
     */
    private void open(MyWalletModle modle) {
        switch (modle.name) {
            case "毛桃豆":
                context.startActivity(new Intent(context, AccountBalanceActivity.class).putExtra("money", modle.num).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "优惠劵":
                context.startActivity(new Intent(context, CouponActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "红包":
                context.startActivity(new Intent(context, RedPocketActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "积分":
                context.startActivity(new Intent(context, IntegralDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "账户充值":
                context.startActivity(new Intent(context, RechargeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "银行卡":
                context.startActivity(new Intent(context, BankCardActivity.class).putExtra("isCash", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }
}
