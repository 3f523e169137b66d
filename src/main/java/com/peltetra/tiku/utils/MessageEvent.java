/*
 * Holds one string passed as an event; it is fixed at construction and may be null.
 */
package com.peltetra.tiku.utils;

/**
 * EventBus 传递的一条文字消息
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
