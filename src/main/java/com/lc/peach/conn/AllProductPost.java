/*
 * Loads a store's new-product listing from store/new_product_list and flattens the date-grouped
 * response into one list. For each date group it adds a ShopDateItem header, then one GoodItem per
 * product, and each product collects its attribute groups together with their values. The paging
 * counts come from result. A non-zero code returns null, while code 0 returns the model even if
 * result or data is missing.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodAttributeEntity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.ShopNewGoodInfo;
import com.lc.peach.recycler.item.ShopDateItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/new_product_list")
public class AllProductPost extends BaseAsyPostForm<ShopNewGoodInfo> {
	public String store_id = "";
	public int page = 1;

	public AllProductPost(AsyCallBack<ShopNewGoodInfo> callBack) {
		super(callBack);
	}

	@Override
	protected ShopNewGoodInfo parser(JSONObject t) throws Exception {
		super.parser(t);
		ShopNewGoodInfo model = new ShopNewGoodInfo();
		int code = t.optInt("code");
		if (code == 0) {
			JSONObject result = t.optJSONObject("result");
			if (result != null) {
				model.total = result.optInt("total");
				model.current_page = result.optInt("current_page");
				model.per_page = result.optInt("per_page");

				JSONArray array = result.optJSONArray("data");
				if (array != null) {
					// The header for a date is added before its products, so reading the list in
					// order gives each date followed by its goods. For example, data [{date:A,
					// list:[g1,g2]}, {date:B, list:[g3]}] yields A, g1, g2, B, g3.
					for (int i = 0; i < array.length(); i++) {
						// Entries are used without a null check, so each element of data must be
						// an object. A missing list array just leaves that date header with no
						// products after it.
						JSONObject object = array.optJSONObject(i);
						ShopDateItem item = new ShopDateItem();
						item.time = object.optString("date");
						model.list.add(item);
						JSONArray listArray = object.optJSONArray("list");
						if (listArray != null) {
							for (int j = 0; j < listArray.length(); j++) {
								JSONObject listobject = listArray.optJSONObject(j);
								GoodItem listitem = new GoodItem();
								listitem.id = listobject.optString("goods_id");
								listitem.member_id = listobject.optString("member_id");
								listitem.title = listobject.optString("goods_name");
								listitem.shop_price = listobject.optString("shop_price");
								listitem.sales_volume = listobject.optString("sales_volume");
								listitem.is_group = listobject.optString("is_group");
								listitem.is_bargain = listobject.optString("is_bargain");
								listitem.freight_status = listobject.optString("freight_status");
								listitem.shop = listobject.optString("shop");
								listitem.group_price = listobject.optString("group_price");

								listitem.cut_price = listobject.optString("cut_price");
								listitem.shopName = listobject.optString("store_name");
								listitem.thumb_img = listobject.optString("file");
								listitem.group_num = listobject.optString("group_num");
								listitem.cart_file = listobject.optString("cart_file");
								listitem.discount = t.optInt("discount");
								listitem.store_id = listobject.optString("store_id");
								listitem.goods_number = listobject.optString("goods_number");
								listitem.is_vip = listobject.optString("is_vip");
								listitem.is_limit = listobject.optString("is_limit");
								listitem.limit_price = listobject.optString("time_limit_price");
								listitem.market_price = listobject.optString("market_price");
								//规格参数

								JSONArray jsonArray = listobject.optJSONArray("attribute_list");

								// An attribute group is added to the product only when its
								// goods_attr array is non-empty. Groups with no values are
								// dropped, even though their name and id were read.
								if (jsonArray != null && jsonArray.length() > 0) {
									for (int k = 0; k < jsonArray.length(); k++) {
										JSONObject msonObject = jsonArray.optJSONObject(k);
										GoodAttributeEntity attrList = new GoodAttributeEntity();
										attrList.attr_name = msonObject.optString("attr_name");
										attrList.attr_id = msonObject.optString("attr_id");
										JSONArray valueArray = msonObject.optJSONArray("goods_attr");
										if (valueArray != null && valueArray.length() > 0) {
											for (int m = 0; m < valueArray.length(); m++) {
												GoodAttributeEntity.Attribute bean = new GoodAttributeEntity.Attribute();
												JSONObject valueObject = valueArray.optJSONObject(m);
												bean.attr_value = valueObject.optString("attr_value");
												bean.goods_attr_id = valueObject.optString("goods_attr_id");
												bean.attr_id = valueObject.optString("attr_id");
												attrList.list.add(bean);
											}
											listitem.attrList.add(attrList);
										}
									}
								}
								// The second argument is true only for the last product of a date
								// group, where j equals length minus 1. With list [g1,g2,g3], j=0
								// and j=1 pass false and only g3, at j=2, passes true.
								model.list.add(listitem, j==listArray.length()-1);
							}
						}
					}

				}

			}
			// Reached for every code 0 response, including one with no result or no data, in which
			// case the model is returned without any counts or items read.
			return model;
		}
		return null;
	}
}
