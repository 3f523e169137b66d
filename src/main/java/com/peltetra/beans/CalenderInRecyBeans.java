/*
 * Shaped like CalenderInRecyBean, but data adds a commentinfo object, and each entry holds a name
 * and a sub_button list instead of subject times and clock records. Comment info carries an int
 * status, text content and two int ranks. Each sub-button holds clock name, type and img strings,
 * an int showstatus, addtime as a String, int begintime and endtime, and userlatetime as a String.
 * The class only stores values, and nothing here computes or checks them.
 */
package com.peltetra.beans;

import java.util.List;

public class CalenderInRecyBeans {

    private int status_code;
    private DataBeanX data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Holds the count, the comment info and the entries; its inner list type is named DataBean,
     * hence the X.
     */
    public static class DataBeanX {

        private String count;
        /**
         * Null when not set.
         */
        private CommentinfoBean commentinfo;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public CommentinfoBean getCommentinfo() {
            return commentinfo;
        }

        public void setCommentinfo(CommentinfoBean commentinfo) {
            this.commentinfo = commentinfo;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class CommentinfoBean {

            /**
             * An int that reads 0 when not set, so an unset value cannot be told apart from a sent
             * 0.
             */
            private int commentstatus;
            private String content;
            /**
             * Both ranks are ints, and no range is enforced here.
             */
            private int content_rank;
            private int service_rank;

            public int getCommentstatus() {
                return commentstatus;
            }

            public void setCommentstatus(int commentstatus) {
                this.commentstatus = commentstatus;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getContent_rank() {
                return content_rank;
            }

            public void setContent_rank(int content_rank) {
                this.content_rank = content_rank;
            }

            public int getService_rank() {
                return service_rank;
            }

            public void setService_rank(int service_rank) {
                this.service_rank = service_rank;
            }
        }

        /**
         * One named group, whose items are held in the sub_button list.
         */
        public static class DataBean {

            private String name;
            /**
             * Null when not set.
             */
            private List<SubButtonBean> sub_button;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SubButtonBean> getSub_button() {
                return sub_button;
            }

            public void setSub_button(List<SubButtonBean> sub_button) {
                this.sub_button = sub_button;
            }

            public static class SubButtonBean {

                private String clockname;
                /**
                 * clocktype is a String here, while ClockBean in CalenderInRecyBean keeps its type
                 * as an int.
                 */
                private String clocktype;
                private String img;
                /**
                 * showstatus is an int, and this class gives no meaning to its values.
                 */
                private int showstatus;
                /**
                 * addtime stays a String, even though begintime and endtime beside it are ints.
                 */
                private String addtime;
                /**
                 * begintime and endtime are ints with no unit stated here, and nothing checks that
                 * begintime is not after endtime.
                 */
                private int begintime;
                private int endtime;
                /**
                 * userlatetime is a String.
                 */
                private String userlatetime;

                public String getClockname() {
                    return clockname;
                }

                public void setClockname(String clockname) {
                    this.clockname = clockname;
                }

                public String getClocktype() {
                    return clocktype;
                }

                public void setClocktype(String clocktype) {
                    this.clocktype = clocktype;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public int getShowstatus() {
                    return showstatus;
                }

                public void setShowstatus(int showstatus) {
                    this.showstatus = showstatus;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public int getBegintime() {
                    return begintime;
                }

                public void setBegintime(int begintime) {
                    this.begintime = begintime;
                }

                public int getEndtime() {
                    return endtime;
                }

                public void setEndtime(int endtime) {
                    this.endtime = endtime;
                }

                public String getUserlatetime() {
                    return userlatetime;
                }

                public void setUserlatetime(String userlatetime) {
                    this.userlatetime = userlatetime;
                }
            }
        }
    }
}
