/*
 * Uses the same endpoint as the hand-parsed after-sales request, but maps the whole response onto
 * AfterSalesList with JsonUtil after the base parser. It returns null when mapping fails, and page
 * starts at 1.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.AfterSalesList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderAfterSaleList")
public class AfterSalesPost2 extends BaseAsyPost<AfterSalesList> {

	public int page = 1;


	public AfterSalesPost2(AsyCallBack<AfterSalesList> callBack) {
		super(callBack);
	}

	@Override
	protected AfterSalesList parser(JSONObject t) throws Exception {
		super.parser(t);
		try {
			return JsonUtil.parseJsonToBean(t.toString(), AfterSalesList.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

}
