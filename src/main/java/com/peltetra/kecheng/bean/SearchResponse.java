/*
 * Plain getter/setter holder for a search response: a status code string plus a nested data object
 * whose hot_tag list holds entries that each carry one keyword string. Nothing here validates or
 * supplies defaults, so data and hot_tag stay null until their setters are called.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class SearchResponse {

    private String status_code;
    private DataBean data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setHot_tag is called, so callers that iterate it must check for null first.
         */
        private List<mHotTag> hot_tag;

        public List<mHotTag> getHot_tag() {
            return hot_tag;
        }

        public void setHot_tag(List<mHotTag> hot_tag) {
            this.hot_tag = hot_tag;
        }
    }

    public static class mHotTag {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
