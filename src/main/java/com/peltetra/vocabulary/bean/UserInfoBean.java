/*
 * Holds one row of the userinfo table as a plain mutable bean, and UserInfoDAO.insert reads its
 * getters in column order to write a new plan row. The no-argument constructor leaves every int at
 * 0 and every String at null, so a caller using it sets fields one by one. The eleven-argument
 * constructor fills them all at once.
 */
package com.peltetra.vocabulary.bean;

// 计划背单词信息
public class UserInfoBean {
    /**
     * Together with piece, this identifies one plan row, because every update method in
     * UserInfoDAO matches on both userid and piece.
     */
    private int userid;//用户id
    private int piece;//词库
    private int plan;//计划背多少词
    /**
     * yet_num_day and yet_num_all are separate stored counters: each has its own update method in
     * UserInfoDAO, and neither is derived from the other here.
     */
    private int yet_num_day;//今天背多少新词
    private int yet_num_all;//已背多少新词
    private int select_sort;//未背单词选多少组
    private String username;//用户名
    private String userphoto;
    private String oldwordsort;//已背单词里的排序
    private String sort_word;//单词在数据库的的排序
    private String time;//计划最后一次修改的时间

    public UserInfoBean() {
    }

    /**
     * Parameters follow the userinfo column order after the generated id, which is the order
     * UserInfoDAO.insert binds. Swapping two arguments of the same type still compiles but puts
     * the values in the wrong columns.
     */
    public UserInfoBean(int userid, int piece, int plan, int yet_num_day, int yet_num_all,
                        int select_sort, String username, String userphoto, String oldwordsort,
                        String sort_word, String time) {
        this.userid = userid;
        this.piece = piece;
        this.plan = plan;
        this.yet_num_day = yet_num_day;
        this.yet_num_all = yet_num_all;
        this.select_sort = select_sort;
        this.username = username;
        this.userphoto = userphoto;
        this.oldwordsort = oldwordsort;
        this.sort_word = sort_word;
        this.time = time;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getPiece() {
        return piece;
    }

    public void setPiece(int piece) {
        this.piece = piece;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public int getYet_num_day() {
        return yet_num_day;
    }

    public void setYet_num_day(int yet_num_day) {
        this.yet_num_day = yet_num_day;
    }

    public int getYet_num_all() {
        return yet_num_all;
    }

    public void setYet_num_all(int yet_num_all) {
        this.yet_num_all = yet_num_all;
    }

    public int getSelect_sort() {
        return select_sort;
    }

    public void setSelect_sort(int select_sort) {
        this.select_sort = select_sort;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getOldwordsort() {
        return oldwordsort;
    }

    public void setOldwordsort(String oldwordsort) {
        this.oldwordsort = oldwordsort;
    }

    public String getSort_word() {
        return sort_word;
    }

    public void setSort_word(String sort_word) {
        this.sort_word = sort_word;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
