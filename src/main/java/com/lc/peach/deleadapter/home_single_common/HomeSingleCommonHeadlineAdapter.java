/*
 * Builds a one-row headline strip that holds a label and up to two article lines taken from the
 * start of the hot-spot list. The label opens HotspotActivity, and each line opens
 * HotDetailsActivity for its own article. The row exists only while the list has entries, and its
 * lines are rebuilt on every bind.
 */
package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.HotDetailsActivity;
import com.lc.peach.activity.HotspotActivity;
import com.lc.peach.recycler.item.HotspotItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Headline strip of the home page: the first two hot articles; a tap on one opens it, the label
 * opens the hot article list.
 */
public class HomeSingleCommonHeadlineAdapter extends DelegateAdapter.Adapter<HomeSingleCommonHeadlineAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<HotspotItem> list;

    public HomeSingleCommonHeadlineAdapter(Context context, List<HotspotItem> list) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_headline, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Colours the label through ChangeUtils, as the section headings colour their main title,
        // and then gives it the tap that opens the list.
        ChangeUtils.setTextColor(holder.label);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HotspotActivity.class));
            }
        });
        // Drops lines from an earlier bind so that a rebind does not stack extra copies.
        holder.lines.removeAllViews();
        // Caps the strip at two lines: a list of five shows its first two, and a list of one shows
        // one.
        for (int i = 0; i < list.size() && i < 2; i++) {
            final HotspotItem item = list.get(i);
            // The line is inflated against the lines container so it takes that container's layout
            // params, but it is not attached until the addView call below.
            TextView line = (TextView) LayoutInflater.from(context).inflate(R.layout.dele_home_headline_line, holder.lines, false);
            line.setText(item.title);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article id is sent under the extra key order_id.
                    context.startActivity(new Intent(context, HotDetailsActivity.class).putExtra("order_id", item.article_id));
                }
            });
            holder.lines.addView(line);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null or empty list, so the strip disappears instead of showing a
        // bare label. Because of this, onBindViewHolder never runs with an empty list.
        return list == null || list.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 351;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        LinearLayout lines;

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.dele_home_headline_label);
            lines = itemView.findViewById(R.id.dele_home_headline_lines);
        }
    }
}
