/*
 * Binds the tab list of point categories, colouring each title and showing its underline according
 * to the item's own selected flag. Changing a selection means updating the items and refreshing
 * the adapter.
 */
package com.lc.peach.adapter.basequick;

import android.content.res.Resources;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.entity.PointClassfyModel;

import java.util.List;

public class PointClassifyAdapter extends BaseQuickAdapter<PointClassfyModel.ResultBean, BaseViewHolder> {

    public PointClassifyAdapter(int data,List<PointClassfyModel.ResultBean> data2) {
        // The layout is fixed, and only data2 is handed to the base adapter.
        super(R.layout.item_classify_tab_layout,data2);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointClassfyModel.ResultBean item) {
        TextView textView=helper.getView(R.id.tv);

        Resources resources = mContext.getResources();
        // Selected items use main_color and others use s20; the indicator view below is visible
        // only when the item is selected.
        textView.setTextColor(item.isSelect()? resources.getColor(R.color.main_color):resources.getColor(R.color.s20));
        helper.setVisible(R.id.view,item.isSelect());
        textView.setText(item.getTitle());
    }
}
