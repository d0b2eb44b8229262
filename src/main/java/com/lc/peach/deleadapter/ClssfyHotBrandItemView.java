/*
 * Fills a grid of brand images: each row loads a brand's thump image through GlideLoader and, when
 * tapped, opens SearchResultActivity with that brand's id as goods_classify_id. ClssfyHotGlideView
 * creates it with a ClssfyHotBrandItemItem's list and sets it on a three-column grid. The list is
 * kept by reference, and its size sets the row count.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.recycler.item.ClssfyHotBrandItemItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ClssfyHotBrandItemView extends DelegateAdapter.Adapter<ClssfyHotBrandItemView.ViewHolder> {
    /**
     * Filled only by ClssfyHotBrandItemView_ViewBinding when ButterKnife.bind is given this
     * adapter, while the rows use ViewHolder.pic instead.
     */
    @BindView(R.id.classfy_two_grid)
    RecyclerView appAdaptGrid;
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Must not be null, because getItemCount and onBindViewHolder call it directly.
     */
    private List<ClssfyHotBrandItemItem.ClassfyBrand> list;

    public ClssfyHotBrandItemView(Activity activity, List<ClssfyHotBrandItemItem.ClassfyBrand> object) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        list = object;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_twoitem, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClssfyHotBrandItemItem.ClassfyBrand type = list.get(position);
        GlideLoader.getInstance().get(activity, type.thump, holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra is a fixed value except goods_classify_id, which carries this row's
                // brand id.
                activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("status", 0).putExtra("goods_classify_id",type.id).putExtra("classify",1).putExtra("type",1).putExtra("goods_name",""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all brand cells share one layout.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classfy_two_item_pic)
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
