package com.android.paipaiguoji.model.auction;

/**
 * 往期成交记录(没有调用方读取字段)
 */
public class Orderts_HistoryData {
}
