/* Stand-in for okhttputils (com.zhy.http.okhttp): a form POST, multipart when a file is added. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private String fileKey;
    private String fileName;
    private File file;

    /**
     * Holds only one file, so a second call replaces the first; the library collects every added
     * file into the multipart body.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        this.fileKey = name;
        this.fileName = filename;
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (file != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            multipart.addFormDataPart(fileKey, fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            body = form.build();
        }
        return new RequestCall(new Request.Builder().url(url).post(body), headers);
    }
}
