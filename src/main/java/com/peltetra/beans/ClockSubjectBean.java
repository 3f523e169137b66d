/*
 * Holds a status code and data with int classid, subjectid, commentstatus and zeropoint fields,
 * plus a clockconfinfo object. That object holds a conf list, in which each conf has a name, an
 * int clock, a boolean comment flag and a sub_button list. Each sub-button entry has showstatus,
 * addtime, begintime and endtime. No logic: nested objects and lists are null until set, and
 * number and flag fields default to 0 or false.
 */
package com.peltetra.beans;

import java.util.List;

public class ClockSubjectBean {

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

    public static class DataBean {

        /**
         * Ids are ints here, while ArticleBean and BranchSchoolBean keep their ids as Strings.
         */
        private int classid;
        private int subjectid;
        private int commentstatus;
        /**
         * zeropoint is an int, and this class defines no values for it.
         */
        private int zeropoint;
        /**
         * conf is reached through getData().getClockconfinfo().getConf(), and each step can return
         * null.
         */
        private ClockconfinfoBean clockconfinfo;

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public int getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public int getCommentstatus() {
            return commentstatus;
        }

        public void setCommentstatus(int commentstatus) {
            this.commentstatus = commentstatus;
        }

        public int getZeropoint() {
            return zeropoint;
        }

        public void setZeropoint(int zeropoint) {
            this.zeropoint = zeropoint;
        }

        public ClockconfinfoBean getClockconfinfo() {
            return clockconfinfo;
        }

        public void setClockconfinfo(ClockconfinfoBean clockconfinfo) {
            this.clockconfinfo = clockconfinfo;
        }

        public static class ClockconfinfoBean {

            private List<ConfBean> conf;

            public List<ConfBean> getConf() {
                return conf;
            }

            public void setConf(List<ConfBean> conf) {
                this.conf = conf;
            }

            public static class ConfBean {

                private String name;
                /**
                 * clock is an int, and the class gives no meaning to its values.
                 */
                private int clock;
                /**
                 * A boolean, so the getter is isComment() and the unset value is false.
                 */
                private boolean comment;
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

                public int getClock() {
                    return clock;
                }

                public void setClock(int clock) {
                    this.clock = clock;
                }

                public boolean isComment() {
                    return comment;
                }

                public void setComment(boolean comment) {
                    this.comment = comment;
                }

                public List<SubButtonBean> getSub_button() {
                    return sub_button;
                }

                public void setSub_button(List<SubButtonBean> sub_button) {
                    this.sub_button = sub_button;
                }

                /**
                 * Has the same names and types as the matching fields of SubButtonBean in
                 * CalenderInRecyBeans, but lacks clockname, clocktype, img and userlatetime.
                 */
                public static class SubButtonBean {

                    private int showstatus;
                    private String addtime;
                    /**
                     * begintime and endtime are ints, and nothing here checks their order.
                     */
                    private int begintime;
                    private int endtime;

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
                }
            }
        }
    }
}
