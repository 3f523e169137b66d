/*
 * Holds the reply to submitting a level: status, message and one result object. All values are
 * kept as the strings received, and the shown code does not interpret them. The result object is
 * Serializable, so it can be put into an Intent or Bundle, which requires every field added to it
 * to be serializable as well.
 */
package com.peltetra.tiku.bean;

import java.io.Serializable;

/**
 * 闯关交卷结果（chuangguan_post）
 */
public class RecruitPostAnswerResponse {
    private String status_code;
    private String message;
    /**
     * A single object here rather than a list; null when the reply omits it.
     */
    private mData data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public mData getData() {
        return data;
    }

    public void setData(mData data) {
        this.data = data;
    }

    /**
     * is_pass and have_huangguan are flags kept as raw strings; total_score, pass_score and
     * error_score are unparsed numbers, so comparing them needs parsing first.
     */
    public static class mData implements Serializable {
        private String id;
        private String name;
        private String is_pass;
        private String total_score;
        private String pass_score;
        private String error_score;
        private String have_huangguan;
        /**
         * Kept exactly as received and null when the reply omits it.
         */
        private String guanqia_next_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(String is_pass) {
            this.is_pass = is_pass;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getPass_score() {
            return pass_score;
        }

        public void setPass_score(String pass_score) {
            this.pass_score = pass_score;
        }

        public String getError_score() {
            return error_score;
        }

        public void setError_score(String error_score) {
            this.error_score = error_score;
        }

        public String getHave_huangguan() {
            return have_huangguan;
        }

        public void setHave_huangguan(String have_huangguan) {
            this.have_huangguan = have_huangguan;
        }

        public String getGuanqia_next_id() {
            return guanqia_next_id;
        }

        public void setGuanqia_next_id(String guanqia_next_id) {
            this.guanqia_next_id = guanqia_next_id;
        }
    }
}
