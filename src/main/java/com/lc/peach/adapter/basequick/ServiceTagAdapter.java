/*
 * Binds service tags to a row layout chosen by the caller, setting a name and a content text and
 * tinting a dot image on each bind.
 */
package com.lc.peach.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.entity.TagEntity;
import com.lc.peach.utils.ChangeUtils;

import java.util.List;

public class ServiceTagAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    /**
     * The given layout must contain tv_name, tv_content and iv_dot, since convert looks up all
     * three.
     */
    public ServiceTagAdapter(int layoutResId, List<TagEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagEntity item) {
        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_content,item.content);
        // The dot is recoloured through ChangeUtils each time a row is bound.
        ChangeUtils.setImageColor((ImageView) helper.getView(R.id.iv_dot));
    }
}
