package com.lc.peach.recycler.view;

import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.adapter.GoodAttributeAdapter;
import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.view.GoodAttributeView;
import com.zcx.helper.view.line.RadioLineView;

/**
 * One attribute group of the goods attribute dialog: its name and its values, one of which can be
 * picked. A pick marks the value (isSelect) and tells the adapter, which collects the choices.
 */
public class GoodAttributeViewHolder extends GoodAttributeAdapter.ViewHolder<GoodAttributeEntity> {

    TextView name;
    GoodAttributeView values;

    @Override
    public int resourceId() {
        return R.layout.recycler_good_attribute;
    }

    @Override
    public void onCreate(View itemView) {
        name = itemView.findViewById(R.id.good_attribute_name);
        values = itemView.findViewById(R.id.good_attribute_values);
    }

    @Override
    public void load(final GoodAttributeAdapter<GoodAttributeEntity, ?> adapter, int position, GoodAttributeEntity item) {
        name.setText(item.attr_name);
        values.setItemList(item.list);
        values.setOnSelectListener(new RadioLineView.OnSelectListener<GoodAttributeEntity.Attribute>() {
            @Override
            public void onSelect(int position, GoodAttributeEntity.Attribute attribute) {
                adapter.onSelected();
            }
        });
    }
}
