/*
 * Holds the current word-book details: name, the word count book_num, the id string book_cnt, and
 * two integers, book_plan and dayNumbe, all with plain accessors.
 */
package com.peltetra.wordclock.bean;

import java.util.List;

// 当前词库信息
public class DanciKuBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Values are kept raw. book_cnt is not split here, and nothing ties the number of ids in it to
     * book_num.
     */
    public static class DataBean {
        private String book_name;
        private int book_num;
        /**
         * 词库单词id，逗号分隔
         */
        private String book_cnt;
        private int book_plan;
        /**
         * The name dayNumbe is used as it stands. Renaming it also renames the accessors
         * getDayNumbe and setDayNumbe.
         */
        private int dayNumbe;

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public int getBook_num() {
            return book_num;
        }

        public void setBook_num(int book_num) {
            this.book_num = book_num;
        }

        public String getBook_cnt() {
            return book_cnt;
        }

        public void setBook_cnt(String book_cnt) {
            this.book_cnt = book_cnt;
        }

        public int getBook_plan() {
            return book_plan;
        }

        public void setBook_plan(int book_plan) {
            this.book_plan = book_plan;
        }

        public int getDayNumbe() {
            return dayNumbe;
        }

        public void setDayNumbe(int dayNumbe) {
            this.dayNumbe = dayNumbe;
        }
    }
}
