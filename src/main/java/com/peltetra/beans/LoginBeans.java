/*
 * Carries the same status code, message and user fields as LoginBean, plus one integer, is_reg, in
 * its DataBean. The two are separate classes with no shared parent, so code written for one does
 * not accept the other.
 */
package com.peltetra.beans;

public class LoginBeans {

    private int status_code;
    private String message;
    /**
     * Null until set; check it before reading the user fields or is_reg.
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

    public static class DataBean {

        private String user_id;
        private String token;
        private String nick_name;
        private String avatar;
        /**
         * A primitive int, so an absent value reads 0 and cannot be told apart from an explicit 0.
         */
        private int is_reg;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        public int getIs_reg() {
            return is_reg;
        }

        public void setIs_reg(int is_reg) {
            this.is_reg = is_reg;
        }
    }
}
