/*
 * Binds a list of RechargeTypeItem into rows, each with a Glide-loaded icon, a name and a filled
 * or hollow mark. The selection is stored in the items themselves. onBindViewHolder draws each row
 * from its isChoose flag. A tap clears isChoose on every item, sets it on the tapped one, redraws
 * the whole list and then passes that item to the OnType listener given to the constructor. The
 * list is the caller's own object, so its flags always hold the latest tap.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.RechargeTypeItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Payment ways of the cashier and recharge screens (icon, name, choice mark). One way is chosen at
 * a time: a tap moves isChoose to it and reports it through OnType. Works both inside a
 * DelegateAdapter and as a plain RecyclerView adapter.
 */
public class RechargetypeAdapter extends DelegateAdapter.Adapter<RechargetypeAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<RechargeTypeItem> list;
    /**
     * Receives the tapped item after the flags are updated and the redraw is requested; it is
     * called on every tap, including a tap on the row that was already chosen.
     */
    private OnType onType;

    public RechargetypeAdapter(Context context, List<RechargeTypeItem> list, OnType onType) {
        this.context = context;
        this.list = list;
        this.onType = onType;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_recharge_type_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below changes and reports this row's item.
        final RechargeTypeItem item = list.get(position);
        GlideLoader.getInstance().get(context, item.file, holder.icon);
        holder.name.setText(item.name);
        // The mark and its colour both follow isChoose; each branch sets a colour because a reused
        // holder would otherwise keep the colour of the row it showed before.
        holder.choose.setText(item.isChoose ? "●" : "○");
        if (item.isChoose) {
            ChangeUtils.setTextColor(holder.choose);
        } else {
            // Unchosen rows get a fixed grey; only the chosen row takes the theme colour from
            // ChangeUtils.
            holder.choose.setTextColor(0xffcccccc);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one item chosen; for example, with three
                // ways and the second one tapped, the flags end up false, true, false.
                for (RechargeTypeItem typeItem : list) {
                    typeItem.isChoose = false;
                }
                item.isChoose = true;
                // A full redraw is needed because the previously chosen row, wherever it is in the
                // list, must lose its mark as well.
                notifyDataSetChanged();
                onType.type(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 191;
    }

    public interface OnType {
        void type(RechargeTypeItem typeItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView choose;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.dele_recharge_type_icon);
            name = itemView.findViewById(R.id.dele_recharge_type_name);
            choose = itemView.findViewById(R.id.dele_recharge_type_choose);
        }
    }
}
