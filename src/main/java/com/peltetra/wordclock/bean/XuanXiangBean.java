/*
 * Holds a list of word-and-meaning pairs that make up the options of a question. DataBean is one
 * option, and the outer bean only keeps the list it was given and returns it.
 */
package com.peltetra.wordclock.bean;

import java.util.List;

// 选择题选项
public class XuanXiangBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One option: a word and its meaning, each set and read through plain accessors.
     */
    public static class DataBean {
        private String word;
        private String mean;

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
    }
}
