package com.peltetra.vocabulary.bean;

// 排列数组的一条记录
public class SortWordBean {
}
