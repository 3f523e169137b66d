/*
 * Value object set once through the constructor and read through getters; its field names match
 * the table's columns, so a row maps across field for field.
 */
package com.peltetra.polyv.player;

/**
 * playrecordinfo 表的一行（不含 id）
 */
public class PlayRecordBean {

    /**
     * An int like the parentid column; the other four fields are strings for the varchar columns.
     */
    private int parentid;
    private String videotitle;
    private String videoid;
    private String coursename;
    private String sid;

    public PlayRecordBean(int parentid, String videotitle, String videoid, String coursename, String sid) {
        this.parentid = parentid;
        this.videotitle = videotitle;
        this.videoid = videoid;
        this.coursename = coursename;
        this.sid = sid;
    }

    public int getParentid() {
        return parentid;
    }

    public String getVideotitle() {
        return videotitle;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getSid() {
        return sid;
    }
}
