/*
 * Adapter of CheckBean chips. setList swaps in the popup's list, and each bind paints a chip from
 * its check flag. A tap only forwards the holder's current position to the OnItemClick given at
 * construction. The checked state lives in the list entries, so the popup must flip the flags and
 * call setList or a notify method before a change shows.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the category dropdown: one chip per CheckBean, the checked one in the theme colour. A
 * tap reports its position; the popup decides what is checked.
 */
public class ClassPopupViewHolder extends RecyclerView.Adapter<ClassPopupViewHolder.ViewHolder> {

    private Context context;
    private OnItemClick onItemClick;
    /**
     * Replaced by reference in setList; the popup changes the check flags of its entries.
     */
    public List<CheckBean> wntjItem = new ArrayList<>();

    public ClassPopupViewHolder(Context context, OnItemClick onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public void setList(List<CheckBean> list) {
        wntjItem = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The chip layout is inflated without attaching it to the parent and is run through the
        // scaling helper before it is wrapped; its root must be a ViewGroup or the cast fails.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.recycler_popup_chip, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CheckBean item = wntjItem.get(position);
        holder.title.setText(item.title);
        // Both branches set the text colour and the background, because a recycled holder may
        // still show the other state.
        if (item.check) {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.title.setBackgroundResource(R.drawable.shape_e7_solid_corners20);
            ChangeUtils.setViewColor(holder.title);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.s20));
            holder.title.setBackgroundResource(R.drawable.shape_ee_solid_corners15);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the chip is tapped, not captured at bind, so it
                // follows moves made after binding.
                onItemClick.onItemLClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setList may store, counts as empty, so no cell is bound and nothing
        // is indexed.
        return wntjItem == null ? 0 : wntjItem.size();
    }

    /**
     * Told the position of the tapped cell.
     */
    public interface OnItemClick {
        void onItemLClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.popup_chip_title);
        }
    }
}
