package com.android.paipaiguoji.model.auction;

/**
 * 竞拍规则(没有调用方读取字段)
 */
public class AuctioningRuleData {
}
