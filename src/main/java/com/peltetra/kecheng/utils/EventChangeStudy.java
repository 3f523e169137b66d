package com.peltetra.kecheng.utils;

/**
 * EventBus 消息：切换学习内容
 */
public class EventChangeStudy {
}
