package com.peltetra.live.activity.bean;

import com.peltetra.kecheng.bean.PayResponse;

/** 教师币支付的返回，与 PayResponse 同形 */
public class TeacherCoinPayResponse extends PayResponse {
}
