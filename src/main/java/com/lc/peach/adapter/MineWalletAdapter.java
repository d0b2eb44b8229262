/*
 * Feeds the wallet screen's RecyclerView from a list of MyWalletModle entries. Rows are bound from
 * the list at bind time. Each row's click hands its entry back through the OnCustomListen given to
 * the constructor, so the screen decides what a tap does. The list is kept by reference and may be
 * null, which shows no rows.
 */
package com.lc.peach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.entity.MyWalletModle;
import com.lc.peach.listener.OnCustomListen;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Rows of the wallet screen: icon, name and amount of each wallet feature. A tap reports the row's
 * position, its name (which the screen routes on) and the row itself.
 */
public class MineWalletAdapter extends RecyclerView.Adapter<MineWalletAdapter.ViewHolder> {

    private Context context;
    private OnCustomListen onCustomListen;
    private List<MyWalletModle> list;

    public MineWalletAdapter(Context context, OnCustomListen onCustomListen, List<MyWalletModle> list) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        this.list = list;
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void setDataList(List<MyWalletModle> list) {
        // Replaces rather than copies, so later changes to the caller's list show up after the
        // next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapter_mine_wallet_row, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MyWalletModle modle = list.get(position);
        holder.icon.setImageResource(modle.imgres);
        holder.name.setText(modle.name);
        // A null amount is shown as empty text, so a recycled row does not keep the previous
        // entry's amount.
        holder.num.setText(modle.num == null ? "" : modle.num);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not captured at bind time, so it is
                // the row's current place in the adapter. The entry passed is the one bound here.
                onCustomListen.setListen(holder.getAdapterPosition(), modle.name, modle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.mine_wallet_row_icon);
            name = itemView.findViewById(R.id.mine_wallet_row_name);
            num = itemView.findViewById(R.id.mine_wallet_row_num);
        }
    }
}
