/*
 * Stand-in for the helper library's multipart POST request, written from the app's calls: the
 * request class's public fields go as form-data parts, File fields and the Files of a list field
 * as file parts (see AsyHttp for the rest).
 */
package com.zcx.helper.http;

import java.net.URLConnection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AsyPostForm<T> extends AsyHttp<T> {

    public AsyPostForm(AsyCallBack<T> callBack) {
        super(callBack);
    }

    /** Part name of the element at position of the list field key; the key itself by default. */
    protected String fieldKey(String key, int position) {
        return key;
    }

    @Override
    final String partName(String key, int position) {
        return fieldKey(key, position);
    }

    @Override
    Request.Builder request(String url, List<Param> params) {
        if (params.isEmpty()) {
            return new Request.Builder().url(url).post(new FormBody.Builder().build());
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Param param : params) {
            if (param.file != null) {
                String type = URLConnection.guessContentTypeFromName(param.file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                form.addFormDataPart(param.name, param.file.getName(), RequestBody.create(mediaType, param.file));
            } else {
                form.addFormDataPart(param.name, param.value);
            }
        }
        return new Request.Builder().url(url).post(form.build());
    }
}
