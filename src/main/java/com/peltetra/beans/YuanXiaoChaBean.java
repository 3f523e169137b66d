/*
 * Data holder with three levels: an integer status_code and a list of data entries. Each entry
 * names a major and a subject and holds its own list of schools. Each school has a name and a
 * plannum. The nesting lets the whole structure be filled through setters alone, and every list
 * stays null until it is set.
 */
package com.peltetra.beans;

import java.util.List;

public class YuanXiaoChaBean {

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

        private String majorname;
        private String subjectname;
        /**
         * A DataBean whose schools were never set returns null here, not an empty list.
         */
        private List<SchoolsBean> schools;

        public String getMajorname() {
            return majorname;
        }

        public void setMajorname(String majorname) {
            this.majorname = majorname;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public List<SchoolsBean> getSchools() {
            return schools;
        }

        public void setSchools(List<SchoolsBean> schools) {
            this.schools = schools;
        }

        public static class SchoolsBean {

            private String schoolname;
            /**
             * plannum is a String rather than a number, so any counting or comparison needs an
             * explicit parse first.
             */
            private String plannum;

            public String getSchoolname() {
                return schoolname;
            }

            public void setSchoolname(String schoolname) {
                this.schoolname = schoolname;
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
