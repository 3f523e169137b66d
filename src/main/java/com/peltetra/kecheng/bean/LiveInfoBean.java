/*
 * A plain holder for the data of one live session: names, a cover image, a chat room id, pull and
 * push URLs, a stream name, a token, a video URL, and start and end times. Each field is a String
 * that starts out null. The getters and setters only copy references and do no checking or
 * conversion, so any parsing or validation is up to the caller.
 */
package com.peltetra.kecheng.bean;

public class LiveInfoBean {

    private String app_name;
    private String chat_room_id;
    private String image;
    private String name;
    /**
     * The pull and push URLs are separate fields and are set on their own. Nothing here ties them
     * to stream_name or app_name.
     */
    private String pull_url;
    private String push_url;
    /**
     * The start and end times are kept as raw strings. Nothing parses them or checks that start
     * comes before end.
     */
    private String start_time;
    private String stream_name;
    /**
     * The token is stored as given and can be read back through getToken.
     */
    private String token;
    private String video_url;
    private String end_time;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getChat_room_id() {
        return chat_room_id;
    }

    public void setChat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStream_name() {
        return stream_name;
    }

    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
