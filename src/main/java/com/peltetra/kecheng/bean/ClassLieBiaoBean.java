package com.peltetra.kecheng.bean;

/**
 * Fragment班级列表的实体类
 */

public class ClassLieBiaoBean {
}
