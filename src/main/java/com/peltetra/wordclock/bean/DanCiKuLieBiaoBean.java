/*
 * Holds a list of word-book records, each with an id, a name and the count book_num. There are
 * plain accessors and no behaviour.
 */
package com.peltetra.wordclock.bean;

import java.util.List;

// 词库列表
public class DanCiKuLieBiaoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Field names keep their underscores, so the accessors are named getBook_id, getBook_name and
     * getBook_num.
     */
    public static class DataBean {
        private int book_id;
        private String book_name;
        private int book_num;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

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
    }
}
