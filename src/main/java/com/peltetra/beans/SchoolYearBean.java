package com.peltetra.beans;

/** 毕业年份列表，与 SpecialtyNameBean 同形 */
public class SchoolYearBean extends SpecialtyNameBean {
}
