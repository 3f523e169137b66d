/*
 * Holds one video download record through plain getters and setters.
 * PolyvDownloadSQLiteHelper.getInfo fills every field except downspend from a downloadlist row.
 * When no row matches the vid, the fields keep their defaults.
 */
package com.peltetra.kecheng.player;

/**
 * 一条视频下载记录
 */
public class PolyvDownloadInfo {

    /**
     * Also the primary key of the downloadlist table, so each video has at most one record.
     */
    private String vid;
    private String title;
    private int bitrate;
    private String course_id;
    /**
     * Declared long here; getInfo reads it back with getLong from a column declared int.
     */
    private long filesize;
    private int progress;
    /**
     * Not stored in the table, so a record loaded through getInfo always has 0 here.
     */
    private int downspend;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    /**
     * 下载进度，0-100
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * 下载速度，字节/秒
     */
    public int getDownspend() {
        return downspend;
    }

    public void setDownspend(int downspend) {
        this.downspend = downspend;
    }
}
