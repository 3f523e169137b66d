/*
 * Holds a message and a ResultBean that wraps a list of ListBean entries, each with four strings:
 * id, title, description and keshi. The top two levels have the same layout as MianFeiBean and
 * MyCoursesBean, but the classes are distinct. A ListBean from one cannot be used where another is
 * expected.
 */
package com.peltetra.beans;

import java.util.List;

public class MyClassBean {

    private String message;
    /**
     * Null until set, so getResult().getList() needs a check at both steps.
     */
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

            private String id;
            private String title;
            private String description;
            private String keshi;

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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getKeshi() {
                return keshi;
            }

            public void setKeshi(String keshi) {
                this.keshi = keshi;
            }
        }
    }
}
