/*
 * Summarises a GoodParameterItem in one row and opens a ParameterDialog with the same list on a
 * tap. The row text and the dialog each read item.list at the moment they run. A list changed
 * after binding therefore reaches the dialog, but the row shows it only after a rebind.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.dialog.ParameterDialog;
import com.lc.peach.recycler.item.GoodParameterItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Parameter line of the goods: the first parameter names; a tap opens the parameter dialog with
 * all of them.
 */
public class GoodParameterView extends DelegateAdapter.Adapter<GoodParameterView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private GoodParameterItem item;

    public GoodParameterView(Activity context, GoodParameterItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_parameter, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StringBuilder names = new StringBuilder();
        // Takes at most the first three names, joined by single spaces; e.g. 产地, 规格, 保质期 and 储存
        // give 产地 规格 保质期.
        for (int i = 0; i < item.list.size() && i < 3; i++) {
            names.append(i == 0 ? "" : " ").append(item.list.get(i).parameter_name);
        }
        // An empty list sets empty text; this row uses no placeholder, unlike the coupon and
        // promotion rows.
        holder.names.setText(names.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; onComplete is given an empty body, so nothing
                // on this row reacts to it.
                new ParameterDialog(context, item.list) {
                    @Override
                    public void onComplete() {
                    }
                }.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 227;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView names;

        public ViewHolder(View itemView) {
            super(itemView);
            names = itemView.findViewById(R.id.dele_good_parameter_names);
        }
    }
}
