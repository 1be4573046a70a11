package com.android.paipaiguoji.model.auction;

import java.io.Serializable;

/**
 * 推送的竞拍轮播图(接收方不读取字段)
 */
public class AuctionBannerData implements Serializable {
}
