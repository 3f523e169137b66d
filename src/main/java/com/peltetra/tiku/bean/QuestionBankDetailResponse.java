/*
 * Plain holder for a question bank's detail response: a status code and a message around one data
 * object, which carries the per-point progress list and the overall totals. Each mKaoDianList
 * entry describes one point, while mTotle holds the bank-wide summary that TestDataActivity
 * displays. Every value is a string, so counts and percentages are parsed or concatenated by
 * whatever code shows them.
 */
package com.peltetra.tiku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 题库详情：考点列表和总进度（kaodian_list）
 */
public class QuestionBankDetailResponse {
    /**
     * The status code and the message are kept as strings.
     */
    private String status_code;
    private String message;
    /**
     * A single object here, unlike the lists held by the other response classes.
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

    public static class mData {
        private List<mKaoDianList> kaodian_list;
        /**
         * A list, though TestDataActivity takes a single mTotle as its "mTotle" extra, so one
         * element has to be picked out before that screen is opened.
         */
        private List<mTotle> totle;

        public List<mKaoDianList> getKaodian_list() {
            return kaodian_list;
        }

        public void setKaodian_list(List<mKaoDianList> kaodian_list) {
            this.kaodian_list = kaodian_list;
        }

        public List<mTotle> getTotle() {
            return totle;
        }

        public void setTotle(List<mTotle> totle) {
            this.totle = totle;
        }
    }

    /**
     * Progress for one point, with the same passed/total level counts and crown counts that mTotle
     * holds for the whole bank.
     */
    public static class mKaoDianList {
        private String id;
        private String name;
        /**
         * A string flag, not a boolean.
         */
        private String is_pass;
        /**
         * Total levels; guanqia_totle_pass_num below is the passed part of it.
         */
        private String guanqia_totle_num;
        private String guanqia_totle_pass_num;
        /**
         * Crowns earned, paired with huangguan_totle_num as the total available.
         */
        private String huangguan_have_totle_num;
        private String huangguan_totle_num;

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

        public String getGuanqia_totle_num() {
            return guanqia_totle_num;
        }

        public void setGuanqia_totle_num(String guanqia_totle_num) {
            this.guanqia_totle_num = guanqia_totle_num;
        }

        public String getGuanqia_totle_pass_num() {
            return guanqia_totle_pass_num;
        }

        public void setGuanqia_totle_pass_num(String guanqia_totle_pass_num) {
            this.guanqia_totle_pass_num = guanqia_totle_pass_num;
        }

        public String getHuangguan_have_totle_num() {
            return huangguan_have_totle_num;
        }

        public void setHuangguan_have_totle_num(String huangguan_have_totle_num) {
            this.huangguan_have_totle_num = huangguan_have_totle_num;
        }

        public String getHuangguan_totle_num() {
            return huangguan_totle_num;
        }

        public void setHuangguan_totle_num(String huangguan_totle_num) {
            this.huangguan_totle_num = huangguan_totle_num;
        }
    }

    /**
     * Serializable so it can travel as an Intent extra, and static so that serializing it does not
     * pull in an outer instance; all its fields are strings, and a field of a non-serializable
     * type would make that extra fail.
     */
    public static class mTotle implements Serializable {
        /**
         * TestDataActivity strips the "%" and rounds, so "45.5%" shows as 46, and anything it
         * cannot parse shows as 0.
         */
        private String percent;
        /**
         * Shown by TestDataActivity as pass over total, e.g. "3/10".
         */
        private String guanqia_totle_num;
        private String guanqia_totle_pass_num;
        /**
         * Shown as earned over total crowns, in the same form.
         */
        private String huangguan_have_totle_num;
        private String huangguan_totle_num;
        /**
         * Placed verbatim inside the sentence 超过了…的用户.
         */
        private String more_than;
        /**
         * This field and the four below are set on text views as received, with no formatting.
         */
        private String schedule_ranking;
        private String full_crown;
        private String recruit_num;
        private String quantity;
        private String correct;

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getGuanqia_totle_num() {
            return guanqia_totle_num;
        }

        public void setGuanqia_totle_num(String guanqia_totle_num) {
            this.guanqia_totle_num = guanqia_totle_num;
        }

        public String getGuanqia_totle_pass_num() {
            return guanqia_totle_pass_num;
        }

        public void setGuanqia_totle_pass_num(String guanqia_totle_pass_num) {
            this.guanqia_totle_pass_num = guanqia_totle_pass_num;
        }

        public String getHuangguan_have_totle_num() {
            return huangguan_have_totle_num;
        }

        public void setHuangguan_have_totle_num(String huangguan_have_totle_num) {
            this.huangguan_have_totle_num = huangguan_have_totle_num;
        }

        public String getHuangguan_totle_num() {
            return huangguan_totle_num;
        }

        public void setHuangguan_totle_num(String huangguan_totle_num) {
            this.huangguan_totle_num = huangguan_totle_num;
        }

        public String getMore_than() {
            return more_than;
        }

        public void setMore_than(String more_than) {
            this.more_than = more_than;
        }

        public String getSchedule_ranking() {
            return schedule_ranking;
        }

        public void setSchedule_ranking(String schedule_ranking) {
            this.schedule_ranking = schedule_ranking;
        }

        public String getFull_crown() {
            return full_crown;
        }

        public void setFull_crown(String full_crown) {
            this.full_crown = full_crown;
        }

        public String getRecruit_num() {
            return recruit_num;
        }

        public void setRecruit_num(String recruit_num) {
            this.recruit_num = recruit_num;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }
    }
}
