/*
 * Holds a list of word entries. Each entry has a numeric id, the word, its meaning and two further
 * integer ids, seid and sid. There is no logic here, only paired getters and setters.
 */
package com.peltetra.wordclock.bean;

import java.util.List;

// 单词本列表
public class DanCiBean {

    /**
     * Null until setData is called, so callers reading it must check for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry can be created without an outer instance. String fields are null
     * until set.
     */
    public static class DataBean {
        private int id;
        private String word;
        private String mean;
        private int seid;
        private int sid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getMean() {
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public int getSeid() {
            return seid;
        }

        public void setSeid(int seid) {
            this.seid = seid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
    }
}
