/*
 * Lists goods parameters as a vlayout section, one row per entry of the given list. Each bind
 * writes the entry's name and value into the row's two texts.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.GoodParameterItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Goods parameters in the parameter dialog, one name/value row each.
 */
public class ParaneterAdapter extends DelegateAdapter.Adapter<ParaneterAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Kept by reference, so the row count and bound texts follow the list's current contents after
     * a notify.
     */
    private List<GoodParameterItem.Parameter> list;

    public ParaneterAdapter(Context context, List<GoodParameterItem.Parameter> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated unattached, since RecyclerView adds it, and passed through the
        // scale helper.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_parameter_row, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position counts within this adapter's own list, so it indexes the list directly.
        GoodParameterItem.Parameter parameter = list.get(position);
        holder.name.setText(parameter.parameter_name);
        holder.value.setText(parameter.parameter_val);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed type ties recycled holders to the parameter-row layout.
        return 213;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_parameter_name);
            value = itemView.findViewById(R.id.dele_parameter_value);
        }
    }
}
