/*
 * Fills a single placeholder row from an AsyList of resource ids read by position. Index 0 is the
 * image, 1 the title and 2 an optional extra line, which is shown only when present. Missing
 * entries leave the matching view as the layout or an earlier bind left it.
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
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * Empty-result row placed inside a list: asyList.list holds an image resource, a text resource
 * and optionally a second, smaller text resource, in that order.
 */
public class EmptyView extends DelegateAdapter.Adapter<EmptyView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private AsyViewLayout.AsyList asyList;

    public EmptyView(Context context, AsyViewLayout.AsyList asyList) {
        this.context = context;
        // May be null, and so may its list; the bind treats both as an empty list.
        this.asyList = asyList;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_empty_view, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, a list of two ids sets the image and the title and hides the content line,
        // while a null asyList sets nothing and only hides the content line.
        int size = asyList == null || asyList.list == null ? 0 : asyList.list.size();
        if (size > 0) {
            // Entries are resource ids, so setImageResource and setText(int) resolve them from the
            // app's resources.
            holder.pic.setImageResource(asyList.list.get(0));
        }
        if (size > 1) {
            holder.title.setText(asyList.list.get(1));
        }
        if (size > 2) {
            holder.content.setText(asyList.list.get(2));
            holder.content.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled holder may still show a third line from an
            // earlier bind.
            holder.content.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 404;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_empty_pic);
            title = itemView.findViewById(R.id.dele_empty_title);
            content = itemView.findViewById(R.id.dele_empty_content);
        }
    }
}
