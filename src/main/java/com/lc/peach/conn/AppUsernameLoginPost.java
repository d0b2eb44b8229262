/*
 * Phone-and-password login against login/index, with dev_type fixed at "1". parserHeaders stores
 * the token header on this object, and parser maps the body onto AppUsernameLoginBean, returning
 * null if mapping fails.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.AppUsernameLoginBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet("login/index")
public class AppUsernameLoginPost extends BaseAsyPostForm<AppUsernameLoginBean> {

	public String phone; //手机号
	public String password; //密码
	public String dev_type = "1";
	public String token;

	public AppUsernameLoginPost(AsyCallBack<AppUsernameLoginBean> callBack) {
		super(callBack);
	}

	@Override
	public void parserHeaders(Headers headers) {
		// OkHttp's Headers.get returns null when the header is absent, so token becomes null
		// rather than keeping any earlier value.
		token = headers.get("token");
	}

	@Override
	protected AppUsernameLoginBean parser(JSONObject t) throws Exception {
		super.parser(t);
		try {
			return JsonUtil.parseJsonToBean(t.toString(), AppUsernameLoginBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
