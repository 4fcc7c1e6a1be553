/*
 * A Gson target for an exchange-detail reply. Gson fills the private fields by matching JSON keys
 * to field names, so a renamed field stops receiving its value. The class has only getters and is
 * read-only once parsed.
 */
package com.velteto.bean;

import java.util.List;

/**
 * 兑换详情（Gson 解析）
 */
public class DhBean {
    /**
     * Keys missing from the JSON leave ints at 0 and references at null, so check getData before
     * use.
     */
    private int status;
    private String return_code;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String good_name;
        private String cover;
        private String good_usage;
        /**
         * Stays 0 when the key is absent.
         */
        private int good_type;
        private String user_name;
        private String phone;
        private String address;
        private String service_qq;
        /**
         * Null, not empty, when the reply has no good_key array.
         */
        private List<String> good_key;

        public String getGood_name() {
            return good_name;
        }

        public String getCover() {
            return cover;
        }

        public String getGood_usage() {
            return good_usage;
        }

        public int getGood_type() {
            return good_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getService_qq() {
            return service_qq;
        }

        public List<String> getGood_key() {
            return good_key;
        }
    }
}
