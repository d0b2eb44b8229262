/*
 * Fetches one page of saved addresses from address/index. page starts at 1, and callers set it to
 * request later pages. The base parser runs first, then the JSON is mapped onto AddressList, or
 * null if mapping fails.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.AddressList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/index")
public class AddressListPost extends BaseAsyPostForm<AddressList> {

	public int page = 1;

	public AddressListPost(AsyCallBack<AddressList> callBack) {
		super(callBack);
	}

	@Override
	protected AddressList parser(JSONObject t) throws Exception {
		super.parser(t);
		try {
			return JsonUtil.parseJsonToBean(t.toString(), AddressList.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

}
