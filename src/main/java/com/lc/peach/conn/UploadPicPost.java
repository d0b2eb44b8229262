/*
 * Uploads the images in picArr with a type that defaults to "goods". It then reads message, code
 * and the reply's "url" into Info without touching TOAST.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("image/app_upload")
public class UploadPicPost extends BaseAsyPostForm<UploadPicPost.Info> {
    /**
     * type :
     */

    public String type = "goods";

    public List<File> picArr = new ArrayList<>();// 图片集合

    public UploadPicPost(AsyCallBack<UploadPicPost.Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        info.fileurl = jsonObject.optString("url");
        return info;
    }

    @Override
    protected String fieldKey(String key, int position) {
        return position + "";
    }

    public class Info {
        public String message;
        public int code;
        public String fileurl;
    }

}
