package com.peltetra.activity;

import com.peltetra.beans.StatusBean;

/** 打卡提交的返回，与 StatusBean 同形 */
public class AddclockBean extends StatusBean {
}
