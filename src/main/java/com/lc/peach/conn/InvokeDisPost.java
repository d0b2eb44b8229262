package com.lc.peach.conn;

import com.lc.peach.entity.InvokeUrl;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The endorser's invitation poster: data.combination is the poster picture's path, made of the
 * background (bg_img) and the endorser's QR code (qr_code).
 */
@HttpInlet("share/invite_poster")
public class InvokeDisPost extends BaseAsyPostForm<InvokeUrl> {

    /**
     * Endorser whose poster it is.
     */
    public String distribution_id;

    public InvokeDisPost(AsyCallBack<InvokeUrl> back) {
        super(back);
    }

    /**
     * Maps the whole reply onto InvokeUrl with Gson; a non-zero code or a reply that cannot be mapped
     * is a failure.
     */
    @Override
    protected InvokeUrl parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        try {
            return JsonUtil.parseJsonToBean(t.toString(), InvokeUrl.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
