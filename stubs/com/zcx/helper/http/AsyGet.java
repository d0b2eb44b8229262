/*
 * Stand-in for the helper library's GET request, written from the app's calls: the request
 * class's public fields go as the query (see AsyHttp for the rest).
 */
package com.zcx.helper.http;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class AsyGet<T> extends AsyHttp<T> {

    public AsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    Request.Builder request(String url, List<Param> params) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Param param : params) {
            query.addQueryParameter(param.name, param.value != null ? param.value : param.file.getName());
        }
        return new Request.Builder().url(query.build()).get();
    }
}
