/*
 * Holds the score summary for a submitted paper: status, message and one result object that in
 * turn carries a per-question-type breakdown list. Every value stays the string received. Unlike
 * the question and level result types, neither nested class implements Serializable, so these
 * objects cannot go into a Bundle or Intent as Serializable unless that is added.
 */
package com.peltetra.tiku.bean;

import java.util.List;

/**
 * 交卷后的成绩（zhenti_post）
 */
public class TestResultResponse {
    private String status_code;
    private String message;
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
     * All totals, the time and the keguan and zhuguan values are raw strings; fenshu holds the
     * breakdown rows in the order received.
     */
    public static class mData {
        private String id;
        private String name;
        private String paper_totle;
        private String moni_totle;
        private String time;
        private String keguan;
        private String zhuguan;
        /**
         * Null when the reply has no breakdown.
         */
        private List<mFenShu> fenshu;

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

        public String getPaper_totle() {
            return paper_totle;
        }

        public void setPaper_totle(String paper_totle) {
            this.paper_totle = paper_totle;
        }

        public String getMoni_totle() {
            return moni_totle;
        }

        public void setMoni_totle(String moni_totle) {
            this.moni_totle = moni_totle;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getKeguan() {
            return keguan;
        }

        public void setKeguan(String keguan) {
            this.keguan = keguan;
        }

        public String getZhuguan() {
            return zhuguan;
        }

        public void setZhuguan(String zhuguan) {
            this.zhuguan = zhuguan;
        }

        public List<mFenShu> getFenshu() {
            return fenshu;
        }

        public void setFenshu(List<mFenShu> fenshu) {
            this.fenshu = fenshu;
        }
    }

    /**
     * One breakdown row: a tixing label with defen and defenlv, all strings, so any percentage or
     * sum must be parsed before use.
     */
    public static class mFenShu {
        private String tixing;
        private String defen;
        private String defenlv;

        public String getTixing() {
            return tixing;
        }

        public void setTixing(String tixing) {
            this.tixing = tixing;
        }

        public String getDefen() {
            return defen;
        }

        public void setDefen(String defen) {
            this.defen = defen;
        }

        public String getDefenlv() {
            return defenlv;
        }

        public void setDefenlv(String defenlv) {
            this.defenlv = defenlv;
        }
    }
}
