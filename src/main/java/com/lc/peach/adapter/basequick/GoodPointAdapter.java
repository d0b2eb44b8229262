/*
 * Binds a list of point goods to a fixed row layout, where each row only loads the item's file
 * address into its image.
 */
package com.lc.peach.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.entity.PointGoodListModel;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class GoodPointAdapter extends BaseQuickAdapter<PointGoodListModel.ResultBean.DataBean, BaseViewHolder> {

    public GoodPointAdapter(List<PointGoodListModel.ResultBean.DataBean> data) {
        super(R.layout.item_point_good_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PointGoodListModel.ResultBean.DataBean dataBean) {
        ImageView imageView=holder.getView(R.id.iv);
        // No placeholder is passed here, unlike the banner adapters, and no text from the item is
        // bound.
        GlideLoader.getInstance().get(dataBean.getFile(),imageView);
    }
}
