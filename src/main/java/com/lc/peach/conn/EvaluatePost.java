/*
 * Posts a review of one ordered goods (ids, star_num, content, uploaded file paths, anonymity) and
 * maps the reply onto Info. When mapping fails, it prints the stack trace and returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 评价订单里的一件商品：星级 1~5、内容、已上传图片的地址（multiple_file，image/app_upload 返回的）、
 * 是否匿名（"1" 匿名）。
 */
@HttpInlet("evaluate/addEvaluate")
public class EvaluatePost extends BaseAsyPostForm<Info> {

    public String order_attach_id;
    public String order_goods_id;
    public String goods_id;
    public String store_id;
    public String star_num;
    public String content;
    /**
     * The defaults describe a review with no pictures whose author is named; is_anonymous must be
     * set to "1" to hide the name.
     */
    public String multiple_file = "";
    public String is_anonymous = "0";

    public EvaluatePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
