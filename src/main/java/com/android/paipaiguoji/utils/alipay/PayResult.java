/*
 * Wraps the map returned by an Alipay payment call, keeping only its resultStatus and result
 * entries as strings.
 */
package com.android.paipaiguoji.utils.alipay;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 Map）
 * resultStatus: 9000 成功, 8000/6004 处理中, 6001 取消, 6002 网络错误, 5000 重复请求, 4000 失败
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null, so callers must null-check getResultStatus before
     * comparing it.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
