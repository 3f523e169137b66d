/*
 * Carries a message name and an optional value. The one-argument constructor leaves option null,
 * and both fields are fixed once built.
 */
package com.peltetra.utils;

/**
 * EventBus 消息：object 为消息名，option 为附带的值
 */
public class MsgEvent {

    private String object;
    private String option;

    public MsgEvent(String object) {
        this.object = object;
    }

    public MsgEvent(String object, String option) {
        this.object = object;
        this.option = option;
    }

    public String getObject() {
        return object;
    }

    public String getOption() {
        return option;
    }
}
