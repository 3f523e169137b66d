/*
 * Holds a user's study data: an explain string and a list of records. In each record, the word-id
 * fields are comma-separated strings, alongside two integer counters, user_fulltime and
 * user_todayNum. Nothing here parses the id strings or keeps the lists consistent with one
 * another, so the same id can appear in several of them at once.
 */
package com.peltetra.wordclock.bean;

import java.util.List;

// 用户背词数据；explain 为用户 openid
public class ShuJuFanHuiBean {

    private String explain;
    private List<DataBean> data;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Any string field may be null when unset. Splitting an empty string on commas yields one
     * empty element, so callers must skip empty ids.
     */
    public static class DataBean {
        /**
         * 单词id列表，逗号分隔：全部已学、已掌握、未掌握、收藏、生词
         */
        private String user_words;
        /**
         * user_wordsA through user_newWords follow, in field order, the sequence listed in the
         * comment on user_words.
         */
        private String user_wordsA;
        private String user_wordsB;
        private String user_wordsFav;
        private String user_newWords;
        /**
         * Plain ints; no unit or range is enforced here.
         */
        private int user_fulltime;
        private int user_todayNum;

        public String getUser_words() {
            return user_words;
        }

        public void setUser_words(String user_words) {
            this.user_words = user_words;
        }

        public String getUser_wordsA() {
            return user_wordsA;
        }

        public void setUser_wordsA(String user_wordsA) {
            this.user_wordsA = user_wordsA;
        }

        public String getUser_wordsB() {
            return user_wordsB;
        }

        public void setUser_wordsB(String user_wordsB) {
            this.user_wordsB = user_wordsB;
        }

        public String getUser_wordsFav() {
            return user_wordsFav;
        }

        public void setUser_wordsFav(String user_wordsFav) {
            this.user_wordsFav = user_wordsFav;
        }

        public String getUser_newWords() {
            return user_newWords;
        }

        public void setUser_newWords(String user_newWords) {
            this.user_newWords = user_newWords;
        }

        public int getUser_fulltime() {
            return user_fulltime;
        }

        public void setUser_fulltime(int user_fulltime) {
            this.user_fulltime = user_fulltime;
        }

        public int getUser_todayNum() {
            return user_todayNum;
        }

        public void setUser_todayNum(int user_todayNum) {
            this.user_todayNum = user_todayNum;
        }
    }
}
