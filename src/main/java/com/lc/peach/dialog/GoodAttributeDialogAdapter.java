package com.lc.peach.dialog;

import android.content.Context;
import android.util.Log;

import com.lc.peach.adapter.GoodAttributeAdapter;
import com.lc.peach.conn.AddCarNoLoginPost;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.conn.CutNowPost;
import com.lc.peach.conn.EditCarNoLoginPost;
import com.lc.peach.conn.EditCarPost;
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
        List<String> list = new ArrayList<>();
        String str1 = "";
        String str2 = str1;
        String str3 = str1;
        for (int i = 0; i < dialog.goodAttributeAdapter.getCount(); i++) {
          GoodAttributeEntity item = (GoodAttributeEntity) dialog.goodAttributeAdapter.getItem(i);
          for (int h = 0; h < item.list.size(); h++) {
            GoodAttributeEntity.Attribute attribute = item.list.get(h);
            if (attribute.isSelect) {
              str1 = str1 + "“" + attribute.attr_value + "”,";
              str2 = str2 + attribute.attr_value + ",";
              str3 = str3 + item.attr_name + ":" + attribute.attr_value + ",";
              break;
            }
          }
        }
        if (str1.length() > 1) {
          str1 = str1.substring(0, str1.length() - 1);
          str2 = str2.substring(0, str2.length() - 1);
          str3 = str3.substring(0, str3.length() - 1);
        }
        list.add(str1);
        list.add(str2);
        list.add(str3);
        return list;
      }

      @Override
      protected void doComplete(List<String> strings) {
        dialog.mGoodAttributeAttribute.setText("" + strings.get(0));
        String goods_attr = strings.get(1);
        String sttr = strings.get(2);
        Log.e("doComplete: ", sttr);
        if (goods_attr.split(",").length == dialog.goodAttributeAdapter.getCount() || (dialog.goodAttributeAdapter.getCount() < 2 && !goods_attr.contains(","))) {
          CutNowPost cutNowPost = dialog.cutNowPost;
          EditCarPost editCarPost = dialog.editCarPost;
          EditCarNoLoginPost editCarNoLoginPost = dialog.editCarNoLoginPost;
          AddCarNoLoginPost addCarNoLoginPost = dialog.addCarNoLoginPost;
          AddCarPost addCarPost = dialog.addCarPost;
          dialog.imagePost.goods_attr = goods_attr;
          addCarPost.goods_attr = goods_attr;
          addCarNoLoginPost.goods_attr = goods_attr;
          editCarNoLoginPost.goods_attr = goods_attr;
          editCarPost.goods_attr = goods_attr;
          cutNowPost.goods_attr = goods_attr;
          cutNowPost = dialog.cutNowPost;
          editCarPost = dialog.editCarPost;
          editCarNoLoginPost = dialog.editCarNoLoginPost;
          addCarNoLoginPost = dialog.addCarNoLoginPost;
          dialog.addCarPost.attr = sttr;
          addCarNoLoginPost.attr = sttr;
          editCarNoLoginPost.attr = sttr;
          editCarPost.attr = sttr;
          cutNowPost.attr = sttr;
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
