/*
 * Mutable holder that gathers ids, names, timing values and connection strings through setters and
 * passes them on as one Serializable object. Every field except class_id is a String, so times,
 * percentages and ids are stored as text, and any parsing falls to the caller. Setters store
 * exactly what they are given, with no validation, so null or empty values pass straight through.
 * Several fields have a setter but no getter in this class, so their values come back out only
 * through serialization or reflection.
 */
package com.peltetra.kecheng.bean;

import java.io.Serializable;

/**
 * Default Java serialization works here because every field is a String or an int; a field of a
 * non-serializable type would make writing the object throw NotSerializableException.
 */
public class AddLearnRecordModel implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set, while every String field defaults to null.
     */
    private int class_id;
    private String course_id;
    private String course_name;
    private String chapter;
    private String chapter_id;
    private String chapter_name;
    private String group_id;
    private String classname;
    private String section_id;
    private String section_name;
    private String type;
    private String vid;
    private String content;
    private String practice;
    /**
     * learn_percent and learnPro are separate fields with independent setters; nothing here keeps
     * them consistent with each other.
     */
    private String learn_percent;
    private String learnPro;
    /**
     * learn_time, startTime and end_time are plain text; no ordering or format between them is
     * checked.
     */
    private String learn_time;
    private String startTime;
    private String end_time;
    private String appName;
    /**
     * chatRoomId, push_url and token each have a getter and a setter and are never changed
     * anywhere else in this class.
     */
    private String chatRoomId;
    private String push_url;
    private String token;

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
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

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public void setLearn_percent(String learn_percent) {
        this.learn_percent = learn_percent;
    }

    public void setLearnPro(String learnPro) {
        this.learnPro = learnPro;
    }

    public String getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(String learn_time) {
        this.learn_time = learn_time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
