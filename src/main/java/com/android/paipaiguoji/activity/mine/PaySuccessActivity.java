package com.android.paipaiguoji.activity.mine;

/**
 * 支付成功：与 PaySuccessActivity1 是同一个页面(同样的界面和按钮，见两者相同的 ViewBinding)
 */
public class PaySuccessActivity extends PaySuccessActivity1 {
}
