/*
 * Pairs an int status code with a list of entries, each describing one clock item by id, name,
 * time values, day number and a count. Four of those fields are ints that default to 0, while
 * clockname and clockcount are Strings that default to null.
 */
package com.peltetra.beans;

import java.util.List;

public class StudyinfoBean {

    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String clockname;
        /**
         * Plain int with no unit recorded here; the class neither converts it nor bounds it.
         */
        private int clocktime;
        private int daynumber;
        /**
         * Another unconverted int; nothing in this class relates it to clocktime or daynumber.
         */
        private int begintime;
        /**
         * Unlike the int fields beside it, the count is a String, so reading it as a number takes
         * a parse.
         */
        private String clockcount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClockname() {
            return clockname;
        }

        public void setClockname(String clockname) {
            this.clockname = clockname;
        }

        public int getClocktime() {
            return clocktime;
        }

        public void setClocktime(int clocktime) {
            this.clocktime = clocktime;
        }

        public int getDaynumber() {
            return daynumber;
        }

        public void setDaynumber(int daynumber) {
            this.daynumber = daynumber;
        }

        public int getBegintime() {
            return begintime;
        }

        public void setBegintime(int begintime) {
            this.begintime = begintime;
        }

        public String getClockcount() {
            return clockcount;
        }

        public void setClockcount(String clockcount) {
            this.clockcount = clockcount;
        }
    }
}
