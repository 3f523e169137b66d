/*
 * Holds a list of DataBeanX groups, each with a title, a param String and its own list of DataBean
 * options made of an int id and a title. Unlike the other response beans it has no status code.
 * The name data is used at two levels: for the outer list of groups and for each group's list of
 * options.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class ScreenBean {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One group; its data list is the options list, not the outer ScreenBean list, though both
     * share the name.
     */
    public static class DataBeanX {

        private String title;
        /**
         * param is stored beside title with no link to the option ids; how it is used is left to
         * callers.
         */
        private String param;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int id;
            private String title;

            /**
             * Declaring the two-argument constructor removes Java's implicit no-arg one, so this
             * empty constructor keeps new DataBean() available; it leaves id at 0 and title null.
             */
            public DataBean() {
            }
        
            /**
             * Sets both fields at once; for example new DataBean(3, "x") gives getId() 3 and
             * getTitle() "x".
             */
            public DataBean(int id, String title) {
                this.id = id;
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
