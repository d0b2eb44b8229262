/*
 * Posts to common_order/number with no request fields of its own and maps the reply onto the
 * shared Info bean through JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("common_order/number")
public class CommonOrderPost extends BaseAsyPost<Info> {



    @Override
    protected Info parser(JSONObject jsonObject)  throws Exception {
        super.parser(jsonObject);
        // Conversion errors are printed and null is returned.
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public CommonOrderPost(AsyCallBack<Info> back) {
        super(back);
    }
}
