package com.peltetra.kecheng.utils;

/**
 * EventBus 刷新消息（支付完成后刷新订单等）
 */
public class BusRefreshClass {
}
