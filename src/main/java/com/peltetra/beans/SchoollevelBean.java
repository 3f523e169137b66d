/*
 * Models a three-level list: the bean holds school entries, and each DataBean holds a name, a
 * level and its own list of ScorelineBean rows. SchoolScoreBeans extends this class without adding
 * anything, so any field change here changes that type's shape too.
 */
package com.peltetra.beans;

import java.util.List;

public class SchoollevelBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static member class, so it is inherited as a member and can be named through
     * SchoolScoreBeans as well.
     */
    public static class DataBean {

        private String schoolname;
        private String schoollevel;
        /**
         * Each school owns a separate list of rows. The list is null, not empty, until
         * setScoreline is called.
         */
        private List<ScorelineBean> scoreline;

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public String getSchoollevel() {
            return schoollevel;
        }

        public void setSchoollevel(String schoollevel) {
            this.schoollevel = schoollevel;
        }

        public List<ScorelineBean> getScoreline() {
            return scoreline;
        }

        public void setScoreline(List<ScorelineBean> scoreline) {
            this.scoreline = scoreline;
        }

        /**
         * One row per year. year, controlline, extscore and plannum are all Strings, so a blank or
         * non-numeric value passes through unchecked.
         */
        public static class ScorelineBean {

            private String year;
            private String controlline;
            private String extscore;
            private String plannum;

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getControlline() {
                return controlline;
            }

            public void setControlline(String controlline) {
                this.controlline = controlline;
            }

            public String getExtscore() {
                return extscore;
            }

            public void setExtscore(String extscore) {
                this.extscore = extscore;
            }

            public String getPlannum() {
                return plannum;
            }

            public void setPlannum(String plannum) {
                this.plannum = plannum;
            }
        }
    }
}
