/*
 * Stand-in for the helper library's POST request, written from the app's calls: the request
 * class's public fields go as a url-encoded form (see AsyHttp for the rest).
 */
package com.zcx.helper.http;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public abstract class AsyPost<T> extends AsyHttp<T> {

    public AsyPost(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    Request.Builder request(String url, List<Param> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Param param : params) {
            form.add(param.name, param.value != null ? param.value : param.file.getName());
        }
        return new Request.Builder().url(url).post(form.build());
    }
}
