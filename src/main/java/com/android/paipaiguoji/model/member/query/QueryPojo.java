package com.android.paipaiguoji.model.member.query;

/**
 * 查询返回数据
 */
public class QueryPojo {
}
