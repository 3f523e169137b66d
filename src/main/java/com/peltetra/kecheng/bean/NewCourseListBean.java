/*
 * Holds a course's section list as nested data holders. The outer object keeps an int status code
 * and a DataBean whose course_list leads to CourseListBean, then a CatalogBean list, then a
 * SonBean list per catalog. Each class only stores and returns values, and fields stay null until
 * their setters run, so a walk from data down to son must null-check every level. CourseListBean,
 * CatalogBean and SonBean repeat simple names from NewCourseDetailBean but are separate types with
 * different fields, so imports must name the right outer class.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class NewCourseListBean {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries only the course_list reference; getCourse_list returns the list passed to the
     * setter, not a copy.
     */
    public static class DataBean {

        private List<CourseListBean> course_list;

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        public static class CourseListBean {

            private List<CatalogBean> catalog;

            public List<CatalogBean> getCatalog() {
                return catalog;
            }

            public void setCatalog(List<CatalogBean> catalog) {
                this.catalog = catalog;
            }

            /**
             * Has a String id beside the title, which the detail bean's CatalogBean lacks.
             */
            public static class CatalogBean {

                private String id;
                private String title;
                private List<SonBean> son;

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

                public List<SonBean> getSon() {
                    return son;
                }

                public void setSon(List<SonBean> son) {
                    this.son = son;
                }

                /**
                 * One section entry; every field except type is a String, and live_info holds a
                 * LiveInfoBean reference stored and returned as given.
                 */
                public static class SonBean {

                    private String id;
                    private String title;
                    /**
                     * The one int field; it reads 0 when never set, which a reader cannot tell
                     * apart from an explicit 0.
                     */
                    private int type;
                    private String video;
                    private String content;
                    /**
                     * A String here but an int in NewCourseDetailBean.DataBean, so progress values
                     * from the two beans need parsing before they can be compared.
                     */
                    private String learn_percent;
                    private String learn_time;
                    private String live_id;
                    private String practice;
                    private LiveInfoBean live_info;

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

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getVideo() {
                        return video;
                    }

                    public void setVideo(String video) {
                        this.video = video;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getLearn_percent() {
                        return learn_percent;
                    }

                    public void setLearn_percent(String learn_percent) {
                        this.learn_percent = learn_percent;
                    }

                    public String getLearn_time() {
                        return learn_time;
                    }

                    public void setLearn_time(String learn_time) {
                        this.learn_time = learn_time;
                    }

                    public String getLive_id() {
                        return live_id;
                    }

                    public void setLive_id(String live_id) {
                        this.live_id = live_id;
                    }

                    public String getPractice() {
                        return practice;
                    }

                    public void setPractice(String practice) {
                        this.practice = practice;
                    }

                    public LiveInfoBean getLive_info() {
                        return live_info;
                    }

                    public void setLive_info(LiveInfoBean live_info) {
                        this.live_info = live_info;
                    }
                }
            }
        }
    }
}
