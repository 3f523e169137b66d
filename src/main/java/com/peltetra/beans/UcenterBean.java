/*
 * Carries a user profile reply: an int status code, a message and one DataBean with contact,
 * school and class details. The profile object is null until setData runs, so a chained read like
 * getData().getSchool() needs that level present first.
 */
package com.peltetra.beans;

public class UcenterBean {

    private int status_code;
    private String message;
    /**
     * A single object, not a list as in most sibling beans here.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds seven String fields and three class-related fields. The accessors neither trim nor
     * validate, so an empty mobile or avatar is stored as given.
     */
    public static class DataBean {

        private String mobile;
        private String nick_name;
        private String avatar;
        private String qq;
        private String school;
        private String major;
        /**
         * The graduation time is a String; no date parsing happens here.
         */
        private String graduationtime;
        /**
         * classnum and classid are ints that default to 0, so an unset class looks the same as one
         * numbered 0. classtype is a String that defaults to null.
         */
        private int classnum;
        private int classid;
        private String classtype;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getGraduationtime() {
            return graduationtime;
        }

        public void setGraduationtime(String graduationtime) {
            this.graduationtime = graduationtime;
        }

        public int getClassnum() {
            return classnum;
        }

        public void setClassnum(int classnum) {
            this.classnum = classnum;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }
    }
}
