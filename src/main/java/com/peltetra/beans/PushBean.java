/*
 * Carries a single push item as ten independent mutable fields. Each field has a plain getter and
 * setter pair, with no validation and no coupling between fields. Nothing is computed here:
 * references start as null, content_type as 0 and showShare as false until a setter runs.
 */
package com.peltetra.beans;

public class PushBean {

    private String title;
    private String description;
    private String thumb;
    private String url;
    private String urlname;
    private String share_url;
    /**
     * Held as an int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int content_type;
    private String course_id;
    private String course_type;
    /**
     * Because it is a primitive boolean, its getter takes the is-prefix form isShowShare rather
     * than getShowShare.
     */
    private boolean showShare;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlname() {
        return urlname;
    }

    public void setUrlname(String urlname) {
        this.urlname = urlname;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }
}
