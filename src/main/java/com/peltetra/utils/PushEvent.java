/*
 * Pairs a message name with a PushBean payload, both set only by the constructor and read through
 * getters.
 */
package com.peltetra.utils;

import com.peltetra.beans.PushBean;

/**
 * EventBus 推送消息
 */
public class PushEvent {

    private String object;
    private PushBean pushBean;

    public PushEvent(String object, PushBean pushBean) {
        this.object = object;
        this.pushBean = pushBean;
    }

    public String getObject() {
        return object;
    }

    public PushBean getPushBean() {
        return pushBean;
    }
}
