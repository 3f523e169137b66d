/*
 * Wraps a status code and one DataBean, which holds an info string and a nested ClockinfoBean with
 * two string fields. Reaching hasclock means walking getData().getClockinfo().getHasclock(), and
 * each step returns null if its level was never set.
 */
package com.peltetra.beans;

public class RiliinFoBean {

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
     * Static nested class, so it is created without an outer RiliinFoBean instance.
     */
    public static class DataBean {

        private String info;
        private ClockinfoBean clockinfo;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public ClockinfoBean getClockinfo() {
            return clockinfo;
        }

        public void setClockinfo(ClockinfoBean clockinfo) {
            this.clockinfo = clockinfo;
        }

        public static class ClockinfoBean {

            /**
             * Both values are kept as Strings, so no numeric range or format is checked here.
             */
            private String hasclock;
            private String lostclock;

            public String getHasclock() {
                return hasclock;
            }

            public void setHasclock(String hasclock) {
                this.hasclock = hasclock;
            }

            public String getLostclock() {
                return lostclock;
            }

            public void setLostclock(String lostclock) {
                this.lostclock = lostclock;
            }
        }
    }
}
