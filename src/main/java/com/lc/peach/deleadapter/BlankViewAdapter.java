/*
 * Supplies one row whose height comes from the public height field and whose notice follows the
 * public type field. Both fields are read only inside onBindViewHolder, so a caller that changes
 * them has to get this adapter rebound before the row changes size or notice.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Filler at the end of the nearby list so a short list can still scroll its tab row to the top.
 * height is in design units; type 0 also shows the "no shop" notice, type 1 is blank.
 */
public class BlankViewAdapter extends DelegateAdapter.Adapter<BlankViewAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    public int height;
    public int type = 1;

    public BlankViewAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dele_blank_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The screen helper scales height from design units to pixels, and Math.max turns any
        // negative result into 0, so the row collapses instead of receiving a negative height.
        params.height = Math.max(0, ScaleScreenHelperFactory.getInstance().getWidthHeight(height));
        holder.itemView.setLayoutParams(params);
        // Only type 0 shows the notice. Any other value, including the default 1, hides it with
        // GONE, so it takes no space.
        holder.empty.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one filler row, whatever height and type hold.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 25;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View empty;

        public ViewHolder(View itemView) {
            super(itemView);
            empty = itemView.findViewById(R.id.dele_blank_empty);
        }
    }
}
