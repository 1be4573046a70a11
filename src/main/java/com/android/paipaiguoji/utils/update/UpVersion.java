/*
 * Holds the parsed version-check response. No code here assigns the fields, so they are set from
 * outside, for example by a JSON parser that reads the field names as keys; Serializable lets the
 * object travel in an Intent or Bundle.
 */
package com.android.paipaiguoji.utils.update;

import java.io.Serializable;

/**
 * 版本更新（api/home/version）
 * data.name: 服务器端版本号（数字）, data.version: 版本名, data.content: 更新内容, data.down_url: 安装包地址
 */
public class UpVersion implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a String, so comparing it with the installed version code means parsing it
         * first.
         */
        private String name;
        private String version;
        private String content;
        private String down_url;

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getDown_url() {
            return down_url;
        }
    }
}
