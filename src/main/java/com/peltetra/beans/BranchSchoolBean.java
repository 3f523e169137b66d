/*
 * Holds a list of entries with id, title and en strings, plus ComparatorPY for sorting the entries
 * by en.
 */
package com.peltetra.beans;

import java.util.Comparator;
import java.util.List;

public class BranchSchoolBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String en;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }

    /**
     * Orders by en ignoring case and places every "#" entry after all others. Example: en values
     * "b", "#", "A" sort to "A", "b", "#". Two "#" entries compare equal.
     */
    public static class ComparatorPY implements Comparator<DataBean> {

        @Override
        public int compare(DataBean o1, DataBean o2) {
            // "#".equals is used so that a null en does not throw at these checks.
            if ("#".equals(o1.getEn())) {
                return "#".equals(o2.getEn()) ? 0 : 1;
            }
            if ("#".equals(o2.getEn())) {
                return -1;
            }
            // A null en that is not "#" throws NullPointerException here.
            return o1.getEn().compareToIgnoreCase(o2.getEn());
        }
    }
}
