/*
 * Holds detailed word records. Each has an id, the word, its meaning, a reading string, a deform
 * string and a list of typed example sentences. The strings are stored exactly as received;
 * nothing here splits reading or deform on "|", so that is left to callers.
 */
package com.peltetra.wordclock.bean;

import java.util.List;

// 单词详情
public class DanCiXiangQingBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a record can be created without an outer instance. Every field is null or
     * zero until set.
     */
    public static class DataBean {
        private int id;
        private String word;
        private String mean;
        /**
         * 英音|美音
         */
        private String reading;
        /**
         * 变形，"|" 分隔
         */
        private String deform;
        /**
         * May be null when no sentences were set.
         */
        private List<SentenceBean> sentence;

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

        public String getReading() {
            return reading;
        }

        public void setReading(String reading) {
            this.reading = reading;
        }

        public String getDeform() {
            return deform;
        }

        public void setDeform(String deform) {
            this.deform = deform;
        }

        public List<SentenceBean> getSentence() {
            return sentence;
        }

        public void setSentence(List<SentenceBean> sentence) {
            this.sentence = sentence;
        }

        /**
         * Pairs a type label with its sentence text; nothing here restricts which type values are
         * allowed.
         */
        public static class SentenceBean {
            private String type;
            private String sentence;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSentence() {
                return sentence;
            }

            public void setSentence(String sentence) {
                this.sentence = sentence;
            }
        }
    }
}
