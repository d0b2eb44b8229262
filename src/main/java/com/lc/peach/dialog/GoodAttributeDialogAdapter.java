/*
 * Whenever an attribute selection changes, this builds three comma-joined texts from the first
 * selected value in each attribute group. The quoted form is shown in the dialog. The other two
 * are copied into the dialog's request objects, and the image request is then run. The joining
 * happens in doHandler and the UI and request updates happen in doComplete, both reading the
 * dialog's goodAttributeAdapter.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.util.Log;

import com.lc.peach.adapter.GoodAttributeAdapter;
import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.recycler.view.GoodAttributeViewHolder;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.ArrayList;
import java.util.List;

class GoodAttributeDialogAdapter extends GoodAttributeAdapter<GoodAttributeEntity, GoodAttributeViewHolder> {
  final GoodAttributeDialog dialog;

  GoodAttributeDialogAdapter(GoodAttributeDialog dialog, Context context) {
    super(context);
    this.dialog = dialog;
  }

  @Override
  public void onSelected() {
    // Collect the selected attribute values off the UI thread, then update the posts
    new UtilAsyHandler<List<String>>() {
      @Override
      protected List<String> doHandler() {
        // For groups color with "red" selected and size with "L" selected, this produces “red”,“L”
        // then red,L then color:red,size:L, each with its trailing comma removed.
        List<String> list = new ArrayList<>();
        String all = "";
        String attrs = "";
        String attributes = "";
        for (int i = 0; i < dialog.goodAttributeAdapter.getCount(); i++) {
          GoodAttributeEntity item = (GoodAttributeEntity) dialog.goodAttributeAdapter.getItem(i);
          for (int h = 0; h < item.list.size(); h++) {
            GoodAttributeEntity.Attribute attribute = item.list.get(h);
            if (attribute.isSelect) {
              all = all + "“" + attribute.attr_value + "”,";
              attrs = attrs + attribute.attr_value + ",";
              attributes = attributes + item.attr_name + ":" + attribute.attr_value + ",";
              // Only the first selected value per group is taken.
              break;
            }
          }
        }
        // The guard holds only when something was selected; the three strings gain text together,
        // so trimming the last character of each removes exactly one trailing comma.
        if (all.length() > 1) {
          all = all.substring(0, all.length() - 1);
          attrs = attrs.substring(0, attrs.length() - 1);
          attributes = attributes.substring(0, attributes.length() - 1);
        }
        list.add(all);
        list.add(attrs);
        list.add(attributes);
        return list;
      }

      @Override
      protected void doComplete(List<String> strings) {
        // strings holds the three joined texts by the index they were added in doHandler.
        dialog.mGoodAttributeAttribute.setText("" + strings.get(0));
        String goods_attr = strings.get(1);
        String attributes = strings.get(2);
        Log.e("doComplete: ", attributes);
        // Proceeds when the number of comma-separated values equals the group count, for example
        // red,L with two groups, or when there are fewer than two groups and the text has no
        // comma.
        if (goods_attr.split(",").length == dialog.goodAttributeAdapter.getCount() || (dialog.goodAttributeAdapter.getCount() < 2 && !goods_attr.contains(","))) {
          dialog.imagePost.goods_attr = goods_attr;
          dialog.addCarPost.goods_attr = goods_attr;
          dialog.addCarNoLoginPost.goods_attr = goods_attr;
          dialog.editCarNoLoginPost.goods_attr = goods_attr;
          dialog.editCarPost.goods_attr = goods_attr;
          dialog.cutNowPost.goods_attr = goods_attr;
          dialog.addCarPost.attr = attributes;
          dialog.addCarNoLoginPost.attr = attributes;
          dialog.editCarNoLoginPost.attr = attributes;
          dialog.editCarPost.attr = attributes;
          dialog.cutNowPost.attr = attributes;
          // is_bargain takes precedence over is_limit, which takes precedence over is_group; with
          // no flag or no title item, type is "1".
          if (dialog.goodTitleItem != null) {
            if (dialog.goodTitleItem.is_bargain) {
              dialog.imagePost.type = "3";
            } else if (dialog.goodTitleItem.is_limit) {
              dialog.imagePost.type = "4";
            } else if (dialog.goodTitleItem.is_group) {
              dialog.imagePost.type = "2";
            } else {
              dialog.imagePost.type = "1";
            }
          } else {
            dialog.imagePost.type = "1";
          }
          dialog.imagePost.execute(GoodAttributeDialogAdapter.this.context, true);
        }
      }
    };
  }

}
