/*
 * Data holder for a result list whose entries each carry a title, an integer vid and a string vu.
 * Values go in and come out unchanged through plain getters and setters, with no checks.
 */
package com.peltetra.beans;

import java.util.List;

public class VideoMuLuBean {

    /**
     * Holds the Java default of null until setResult runs, so callers must check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
        private int vid;
        private String vu;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public String getVu() {
            return vu;
        }

        public void setVu(String vu) {
            this.vu = vu;
        }
    }
}
