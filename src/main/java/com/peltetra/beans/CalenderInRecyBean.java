/*
 * Holds a nested result: a status code, then data with a count string and a list of entries. Each
 * entry names a subject with begin and end time strings and holds a list of clock records. Each
 * clock record has int type and clockstatus fields and string time, address, img and latetime
 * fields. No logic: unset objects and lists stay null, and unset ints stay 0.
 */
package com.peltetra.beans;

import java.util.List;

public class CalenderInRecyBean {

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
     * Named DataBeanX because its inner list type is already called DataBean.
     */
    public static class DataBeanX {

        /**
         * count is stored beside the list, not derived from it, and nothing here checks that it
         * matches the list's size.
         */
        private String count;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry per subject. begintime and endtime are Strings here, whereas SubButtonBean in
         * CalenderInRecyBeans holds them as ints.
         */
        public static class DataBean {

            private String subjectname;
            private String begintime;
            private String endtime;
            /**
             * Null when not set, so check it before iterating.
             */
            private List<ClockBean> clock;

            public String getSubjectname() {
                return subjectname;
            }

            public void setSubjectname(String subjectname) {
                this.subjectname = subjectname;
            }

            public String getBegintime() {
                return begintime;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public List<ClockBean> getClock() {
                return clock;
            }

            public void setClock(List<ClockBean> clock) {
                this.clock = clock;
            }

            /**
             * One record in an entry's clock list.
             */
            public static class ClockBean {

                /**
                 * type and clockstatus are ints, and this class defines no constants for their
                 * values.
                 */
                private int type;
                private int clockstatus;
                private String clocktime;
                private String clockaddress;
                private String img;
                /**
                 * latetime is a String, unlike the int begin and end times in other beans.
                 */
                private String latetime;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getClockstatus() {
                    return clockstatus;
                }

                public void setClockstatus(int clockstatus) {
                    this.clockstatus = clockstatus;
                }

                public String getClocktime() {
                    return clocktime;
                }

                public void setClocktime(String clocktime) {
                    this.clocktime = clocktime;
                }

                public String getClockaddress() {
                    return clockaddress;
                }

                public void setClockaddress(String clockaddress) {
                    this.clockaddress = clockaddress;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getLatetime() {
                    return latetime;
                }

                public void setLatetime(String latetime) {
                    this.latetime = latetime;
                }
            }
        }
    }
}
