package com.lc.peach.conn;

import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The multi-store home page (banners, navigation, hot articles, goods blocks, adverts, flash
 * sale, popular and recommended goods, category rows), mapped onto HomeDataBean with Gson.
 */
@HttpInlet("home/index")
public class HomeConnPost extends BaseAsyPostForm<HomeDataBean> {

    public HomeConnPost(AsyCallBack<HomeDataBean> back) {
        super(back);
    }

    /**
     * The bean reaches the callback with any code; a code 0 reply without data, or one that
     * cannot be mapped, is a failure.
     */
    @Override
    protected HomeDataBean parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            HomeDataBean bean = JsonUtil.parseJsonToBean(t.toString(), HomeDataBean.class);
            if (bean.getCode() == 0 && bean.getData() == null) {
                return null;
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
