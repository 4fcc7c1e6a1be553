/*
 * A Gson target for a gift-package detail reply. Gson sets each private field from the JSON key
 * with the same name, so field names must match the keys exactly, desribe included. Missing keys
 * leave status at 0 and the other fields null.
 */
package com.velteto.bean;

/**
 * 礼包详情（Gson 解析）
 */
public class GiftDetBean {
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

    /**
     * Every field here is a string, num and end_time too.
     */
    public static class DataBean {
        private String icon;
        private String num;
        private String end_time;
        private String giftbag_name;
        private String desribe;
        private String digest;

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public String getDesribe() {
            return desribe;
        }

        public String getDigest() {
            return digest;
        }
    }
}
