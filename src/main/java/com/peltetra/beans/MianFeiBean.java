/*
 * Holds a message and a ResultBean that wraps a list of ListBean entries, so reaching an entry
 * takes getResult().getList().get(i). Each entry has string id, catid, title, description, thumb
 * and keshi, plus int nowcount and collection. Both the result and the list may be null, and the
 * list is shared by reference.
 */
package com.peltetra.beans;

import java.util.List;

public class MianFeiBean {

    private String message;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * String ids, so comparing entries needs equals, not ==.
             */
            private String id;
            private String catid;
            private String title;
            private String description;
            private String thumb;
            private String keshi;
            /**
             * An int here, while MyCoursesBean stores now_counts as a String. Moving values
             * between the two needs Integer.parseInt or String.valueOf.
             */
            private int nowcount;
            /**
             * Also an int that defaults to 0, whereas MyCoursesBean keeps collection as a String.
             */
            private int collection;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCatid() {
                return catid;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getKeshi() {
                return keshi;
            }

            public void setKeshi(String keshi) {
                this.keshi = keshi;
            }

            public int getNowcount() {
                return nowcount;
            }

            public void setNowcount(int nowcount) {
                this.nowcount = nowcount;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }
        }
    }
}
