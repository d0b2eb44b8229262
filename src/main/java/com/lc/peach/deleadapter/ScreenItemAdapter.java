/*
 * Binds one chip per MultipleView, drawn from the item's isSelect flag, and lets the caller's
 * GridLayoutHelper decide columns and spacing. A tap changes the shared MultipleView objects in
 * place and redraws every chip with notifyDataSetChanged before the listener runs. The caller
 * therefore gets the same list reference with the new flags already set.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Filter chips laid out by the caller's grid helper; each tap toggles that chip's isSelect on its
 * own and hands the whole list back, so the caller reads every chip's state when confirming.
 */
public class ScreenItemAdapter extends DelegateAdapter.Adapter<ScreenItemAdapter.ViewHolder> {
    private Context context;
    private List<MultipleView> list;
    /**
     * Supplied by the caller rather than built here, so the column count and gaps stay with
     * whoever creates the section.
     */
    private GridLayoutHelper layoutHelper;
    private OnScreenClick onScreenClick;

    public ScreenItemAdapter(Context context, List<MultipleView> list, GridLayoutHelper layoutHelper, OnScreenClick onScreenClick) {
        this.context = context;
        this.list = list;
        this.layoutHelper = layoutHelper;
        this.onScreenClick = onScreenClick;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_screen_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MultipleView multipleView = list.get(position);
        holder.name.setText(multipleView.name);
        // Each branch sets both background and text colour, so a recycled chip carries nothing
        // over from the item it showed before.
        if (multipleView.isSelect) {
            holder.name.setBackgroundResource(R.drawable.dele_screen_item_on);
            ChangeUtils.setstroke(holder.name, 1);
            ChangeUtils.setTextColor(holder.name);
        } else {
            holder.name.setBackgroundResource(R.drawable.dele_screen_item_off);
            holder.name.setTextColor(context.getResources().getColor(R.color.s20));
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Several chips can be on at once; other items' flags are untouched, unlike the
                // single choice in ShopHomeClassfyAdapter.
                multipleView.isSelect = !multipleView.isSelect;
                notifyDataSetChanged();
                // The listener is optional: with null the toggle still happens and can be read
                // from list later.
                if (onScreenClick != null) {
                    onScreenClick.OnItemCLick(list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips.
        return list == null ? 0 : list.size();
    }

    public interface OnScreenClick {
        void OnItemCLick(List<MultipleView> multipleViews);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_screen_item_name);
        }
    }
}
