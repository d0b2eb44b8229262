/*
 * Maps the reply's code and message onto Info through JsonUtil. If mapping throws, the trace is
 * printed and null is returned in place of a result.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除浏览记录：browse_id 是逗号分隔的记录 id。
 */
@HttpInlet("goods/delete_browse")
public class DeleteBrowseHistoryPost extends BaseAsyPostForm<Info> {

    /**
     * Several records are removed in one call, for example "3,7".
     */
    public String browse_id;

    public DeleteBrowseHistoryPost(AsyCallBack<Info> back) {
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
