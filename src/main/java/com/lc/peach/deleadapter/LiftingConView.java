/*
 * One line of text in a record list built from many one-row adapters, each wrapping a single
 * LiftingConItem. The item is fixed at construction and bound without any change. The second label
 * appears only when the item has a type.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.LiftingConItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * One record line of the withdrawal records list: its text and its kind.
 */
public class LiftingConView extends DelegateAdapter.Adapter<LiftingConView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Fixed for the adapter's lifetime; to show another record, a new adapter is needed.
     */
    private LiftingConItem item;

    public LiftingConView(Context context, LiftingConItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_lifting_con, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // record_content is shown exactly as stored.
        holder.content.setText(item.record_content);
        holder.type.setText(item.type);
        // The label is collapsed with GONE, taking no space, when type is null or empty. Its text
        // is still set first, so a later non-empty bind only needs the visibility flip.
        holder.type.setVisibility(TextUtils.isEmpty(item.type) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Always one row per adapter instance.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 132 keeps record lines apart from the date lines, which use 131.
        return 132;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.dele_lifting_con_content);
            type = itemView.findViewById(R.id.dele_lifting_con_type);
        }
    }
}
