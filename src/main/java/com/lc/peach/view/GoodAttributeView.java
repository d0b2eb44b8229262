/*
 * Single-choice row of product attribute chips built on RadioLineView. getView inflates one chip
 * per Attribute and writes its attr_value. onOn and onOff restyle the chip's text view when its
 * selection changes.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.line.RadioLineView;

public class GoodAttributeView extends RadioLineView<GoodAttributeEntity.Attribute> {

    /**
     * Created once in the constructor and reused for every chip.
     */
    private LayoutInflater layoutInflater;

    public GoodAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onOff(View view) {
        // An unselected chip gets s20 text on the f5 rounded background.
        TextView dateTxv = view.findViewById(R.id.attribute_text);
        dateTxv.setTextColor(getResources().getColor(R.color.s20));
        dateTxv.setBackgroundResource(R.drawable.shape_f5_solid_corners10);
    }

    @Override
    protected void onOn(View view) {
        TextView dateTxv = view.findViewById(R.id.attribute_text);
        dateTxv.setTextColor(getResources().getColor(R.color.white));
        dateTxv.setBackgroundResource(R.drawable.shape_e7_solid_corners10);
        // Runs after the white text and e7 background are set, so whatever
        // ChangeUtils.setViewColor changes on the chip is applied last.
        ChangeUtils.setViewColor(dateTxv);
    }

    @Override
    protected View getView(GoodAttributeEntity.Attribute time) {

        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) layoutInflater.inflate(R.layout.item_attribute, null));
        // Chips wrap their content. MarginLayoutParams lets a parent or the base class set margins
        // on them later.
        ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        TextView dateTxv = view.findViewById(R.id.attribute_text);
        // The chip shows the attribute's attr_value text.
        dateTxv.setText(time.attr_value);
        return view;
    }
}
