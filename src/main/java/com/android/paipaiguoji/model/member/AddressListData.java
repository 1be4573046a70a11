/*
 * Parsed list of shipping addresses: code, message and data as a list, each address with an id,
 * recipient name, phone, area, street address, default flag and zone id.
 */
package com.android.paipaiguoji.model.member;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListData {
    private int code;
    private String msg;
    /**
     * The list sits directly under data; an empty array gives an empty list and a missing key
     * gives null.
     */
    private List<AddressData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddressData> getData() {
        return data;
    }

    public static class AddressData {
        private String id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * A string flag, so test it with "1".equals(is_default), which also copes with a null
         * value.
         */
        private String is_default;//"1" 为默认地址
        private String zone;//地区id（区县）

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getZone() {
            return zone;
        }
    }
}
