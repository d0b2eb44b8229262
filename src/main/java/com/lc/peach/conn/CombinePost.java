/*
 * Posts the device identification to merge_cart/combine and maps the reply onto the shared Info
 * bean through JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("merge_cart/combine")
public class CombinePost extends BaseAsyPost<Info> {

    /**
     * Read from preferences once, when the request object is created. A later change to the stored
     * UUID needs a new instance.
     */
    public String identification = MyApplication.basePreferences.readUUID();

    @Override
    protected Info parser(JSONObject jsonObject)  throws Exception {
        super.parser(jsonObject);
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public CombinePost(AsyCallBack<Info> back) {
        super(back);
    }
}
