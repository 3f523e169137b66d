/*
 * Plain data holder for a response with a String status code and a list of entries, each pairing a
 * pay price with a teacher-coin amount; every value stays a String, so callers parse any numbers
 * themselves.
 */
package com.peltetra.live.activity.bean;

import java.util.List;

public class TeacherCoinResponse {

    private String status_code;
    /**
     * Stays null until setData is called; no empty list is created here.
     */
    private List<mData> data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public List<mData> getData() {
        return data;
    }

    public void setData(List<mData> data) {
        this.data = data;
    }

    public static class mData {

        private String pay_price;
        private String teacher_coin;

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getTeacher_coin() {
            return teacher_coin;
        }

        public void setTeacher_coin(String teacher_coin) {
            this.teacher_coin = teacher_coin;
        }
    }
}
