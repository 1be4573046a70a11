/*
 * Holds the return-page address read from the payment request data.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 连连支付的请求参数(req_data)
 */
public class LLPayReqdataData {
    private String url_return;//同步返回页面

    public String getUrl_return() {
        return url_return;
    }
}
