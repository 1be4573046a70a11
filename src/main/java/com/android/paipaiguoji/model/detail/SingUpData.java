/*
 * Sign-up rules reply: a status code and the rules text as HTML.
 */
package com.android.paipaiguoji.model.detail;

/**
 * 报名规则
 */
public class SingUpData {
    private int code;
    private String rule;//规则(html)

    public int getCode() {
        return code;
    }

    public String getRule() {
        return rule;
    }
}
