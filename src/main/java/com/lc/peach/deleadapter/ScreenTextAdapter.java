/*
 * Binds item.title into the single row of a linear section and reads it again on every bind, so a
 * caller that changes the title and notifies sees the new text.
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
import com.lc.peach.entity.ScreenTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Heading of one group in a filter drawer, e.g. "通用筛选" or "价格区间 (元)".
 */
public class ScreenTextAdapter extends DelegateAdapter.Adapter<ScreenTextAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference and dereferenced on every bind, so it must not be null.
     */
    private ScreenTitleItem item;

    public ScreenTextAdapter(Context context, ScreenTitleItem item) {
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
        // Inflated against parent without attaching, then passed through loadViewGroup before the
        // holder looks up its title.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_screen_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever item holds.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_screen_text_title);
        }
    }
}
