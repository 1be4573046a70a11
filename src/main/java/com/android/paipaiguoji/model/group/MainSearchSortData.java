package com.android.paipaiguoji.model.group;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * 搜索用的商品分类
 */
public class MainSearchSortData {
    private int code;
    /**
     * The categories, kept as sent: the cache is read back and parsed by its reader.
     */
    private JsonElement data;

    /**
     * The JSON of this object, which is what the cache keeps.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public int getCode() {
        return code;
    }
}
