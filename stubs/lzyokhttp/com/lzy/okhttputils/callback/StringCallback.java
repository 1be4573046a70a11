/* Stand-in for okhttputils by lzy (com.lzy.okhttputils): a callback that takes the body as text. */
package com.lzy.okhttputils.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
