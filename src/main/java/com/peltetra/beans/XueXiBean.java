/*
 * Data holder for a result list whose entries pair a catid with a catname, both kept as strings
 * and passed through setters and getters unchanged.
 */
package com.peltetra.beans;

import java.util.List;

public class XueXiBean {

    /**
     * Null until setResult is called; nothing here substitutes an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String catid;
        private String catname;

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }
    }
}
