/*
 * Draws the wallet entries of the mine page as cells of a grid. The grid's column count comes from
 * the list size at construction. Each bind shows the name, then either the amount or a placeholder
 * depending on state, and the icon only when the entry has one.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.MyWalletModle;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * "My wallet" cells of the mine page: one cell per entry with its icon, amount and name. While
 * state is 0 (logged out) the amounts show as "--"; with 1 they show the entry's num.
 */
public class MyMyWalletAdapter extends DelegateAdapter.Adapter<MyMyWalletAdapter.ViewHolder> {
    /**
     * 0 logged out, 1 logged in; the page sets it and then notifies the DelegateAdapter.
     */
    public int state;
    private Context context;
    /**
     * The caller's list is kept by reference, and getItemCount follows its current size.
     */
    private List<MyWalletModle> list = new ArrayList<>();
    private GridLayoutHelper layoutHelper;

    public MyMyWalletAdapter(Context context, List<MyWalletModle> list) {
        this.context = context;
        this.list = list;
        // Columns equal the list size capped at 5, with 1 for an empty list so the grid has at
        // least one span. For example, 3 entries give 3 columns and 7 give rows of 5 and 2. The
        // count is fixed here and does not follow later changes to the list.
        layoutHelper = new GridLayoutHelper(list.size() == 0 ? 1 : Math.min(list.size(), 5));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_wallet_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyWalletModle modle = list.get(position);
        holder.name.setText(modle.name);
        // Both checks matter: state 1 with a null num still shows "--" rather than an empty
        // amount.
        holder.num.setText(state == 1 && modle.num != null ? modle.num : "--");
        // An imgres of 0 means no drawable resource, so the icon is hidden rather than keeping one
        // from a recycled cell.
        if (modle.imgres != 0) {
            holder.img.setImageResource(modle.imgres);
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView num;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.dele_my_wallet_img);
            num = itemView.findViewById(R.id.dele_my_wallet_num);
            name = itemView.findViewById(R.id.dele_my_wallet_name);
        }
    }
}
