package com.android.paipaiguoji.model;

import com.zhy.http.okhttp.callback.Callback;

/**
 * 回调基类，子类自己解析响应体
 */
public abstract class ParentDataCallback<T> extends Callback<T> {
}
