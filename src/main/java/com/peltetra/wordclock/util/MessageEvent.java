/*
 * Carries an event name, a text and an int in public fields that the constructor sets; getAnInt
 * reads the same int the field exposes.
 */
package com.peltetra.wordclock.util;

// 单词打卡页面间的 EventBus 消息：name 区分事件，anInt 带页码或状态
public class MessageEvent {

    public String name;
    public String message;
    public int anInt;

    public MessageEvent(String name, String message, int anInt) {
        this.name = name;
        this.message = message;
        this.anInt = anInt;
    }

    public int getAnInt() {
        return anInt;
    }
}
