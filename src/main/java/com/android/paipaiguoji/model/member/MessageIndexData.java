package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 消息列表
 */
public class MessageIndexData {
    private int code;
    /**
     * 消息; the screen only counts them, so the entries stay as Gson reads them.
     */
    private List<Object> list;

    public int getCode() {
        return code;
    }

    public List<Object> getList() {
        return list;
    }
}
