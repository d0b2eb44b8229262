/*
 * Lays out ClassFyOneItem entries two per row with GridLayoutHelper. Each cell shows the thumb
 * picture and the title. A tap on a cell starts SearchResultActivity with that category's id and
 * advert id. The list is held by reference, and a null list gives zero cells.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Grid of first-level categories shown when the server's category level is "0"; each cell shows
 * the category picture and title, and a tap searches the goods of that category.
 */
public class ClasifyHotAdapter extends DelegateAdapter.Adapter<ClasifyHotAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<ClassfyFragmentInfo.ClassFyOneItem> list;

    public ClasifyHotAdapter(Context context, List<ClassfyFragmentInfo.ClassFyOneItem> list) {
        this.context = context;
        this.list = list;
        // Two columns, so five items give three rows, with one cell in the last row.
        layoutHelper = new GridLayoutHelper(2);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_clasify_hot, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the listener captures this cell's item directly instead of looking
        // it up by position at tap time.
        final ClassfyFragmentInfo.ClassFyOneItem item = list.get(position);
        holder.title.setText(item.title);
        GlideLoader.getInstance().get(context, item.thumb, holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same extras as the "all" link in CLasfyTwoTitleView: the id twice (as
                // oneclass and as goods_classify_id), the advert id, status 0 and an empty goods
                // name.
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("oneclass", item.goods_classify_id)
                        .putExtra("oneadv", item.adv_id)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        });
    }

    /**
     * Unlike the other adapters here, this one does not override getItemViewType, so its cells use
     * RecyclerView's default view type.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_clasify_hot_pic);
            title = itemView.findViewById(R.id.dele_clasify_hot_title);
        }
    }
}
