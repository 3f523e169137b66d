/*
 * Mutable holder for one displayed catalog entry: ids, title, kind, media and progress values as
 * strings, an optional nested LiveInfoBean, and two boolean flags that callers toggle. It has no
 * logic. Getters return the stored reference and setters overwrite it, so a LiveInfoBean passed in
 * is shared, not copied.
 */
package com.peltetra.kecheng.bean;

public class CatalogShowBean {

    private String chapter;
    private String chapter_id;
    private String session_id;
    private String title;
    private String type;
    private String video;
    private String content;
    private String learn_percent;
    private String learn_time;
    /**
     * live_id has a setter but no getter here, so its value cannot be read back through this
     * class.
     */
    private String live_id;
    private String practice;
    private LiveInfoBean live_info;
    /**
     * ischeck and isplaying both start false and change only through their setters; nothing here
     * stops both from being true at once.
     */
    private boolean ischeck;
    private boolean isplaying;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLearn_percent() {
        return learn_percent;
    }

    public void setLearn_percent(String learn_percent) {
        this.learn_percent = learn_percent;
    }

    public String getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(String learn_time) {
        this.learn_time = learn_time;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public LiveInfoBean getLive_info() {
        return live_info;
    }

    public void setLive_info(LiveInfoBean live_info) {
        this.live_info = live_info;
    }

    /**
     * The doubled prefix in isIscheck comes from the JavaBean rule of adding "is" in front of a
     * boolean property's name, which here already starts with "is".
     */
    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isIsplaying() {
        return isplaying;
    }

    public void setIsplaying(boolean isplaying) {
        this.isplaying = isplaying;
    }
}
