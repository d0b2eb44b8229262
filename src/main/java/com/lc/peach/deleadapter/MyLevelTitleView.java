/*
 * Shows one heading row in a vlayout page. The adapter holds a single item, lays it out with a
 * linear helper and binds its two texts, hiding the second line when it has no text.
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
import com.lc.peach.recycler.item.MyLevelTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Section heading of the level page with an optional second line (title2).
 */
public class MyLevelTitleView extends DelegateAdapter.Adapter<MyLevelTitleView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The item is read on every bind, so edits to its fields appear only after the page triggers a
     * rebind.
     */
    private MyLevelTitleItem item;

    public MyLevelTitleView(Context context, MyLevelTitleItem item) {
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
        // The layout is inflated without attaching, since RecyclerView adds the view itself. It
        // then goes through the screen-scaling helper before the holder looks up its texts.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_level_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(item.title);
        holder.title2.setText(item.title2);
        // TextUtils.isEmpty is true for null as well as "", so a missing title2 collapses the line
        // with GONE and it takes no space.
        holder.title2.setVisibility(TextUtils.isEmpty(item.title2) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 122;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView title2;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_my_level_title_title);
            title2 = itemView.findViewById(R.id.dele_my_level_title_title2);
        }
    }
}
