/*
 * Holds a result with a status code, a message and a data object carrying one head_img string,
 * through plain getters and setters.
 */
package com.peltetra.beans;

public class AvatarResultBean {

    private int status_code;
    private String message;
    /**
     * Null until set, so reading getData().getHead_img() needs a null check on data first.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String head_img;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
