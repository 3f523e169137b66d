/*
 * Plain holder for a list of record entries, plus the response's status code and message. Each
 * entry has an id, a name, a creation time and two scores. Since one class parses several list
 * responses, a field that one of them lacks simply stays null.
 */
package com.peltetra.tiku.bean;

import java.util.List;

/**
 * 练习记录列表（my_record；模拟记录 moni_record 和真题列表 zhenti_list 同样解析）
 */
public class MyPracticeNoteResponse {
    private String status_code;
    private String message;
    private List<mData> data;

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

    public List<mData> getData() {
        return data;
    }

    public void setData(List<mData> data) {
        this.data = data;
    }

    public static class mData {
        private String id;
        private String name;
        /**
         * The creation time stays the raw string from the response; nothing here parses or formats
         * it.
         */
        private String created_at;
        /**
         * Both scores are strings, so comparing them needs parsing first.
         */
        private String total_score;
        private String pass_score;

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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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
    }
}
