/*
 * Holds one nested DataBean whose only field is a count kept as a String; unlike the other
 * holders, there is no status_code field.
 */
package com.peltetra.kecheng.bean;

public class GetZanReplyResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
