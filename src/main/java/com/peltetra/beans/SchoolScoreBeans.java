package com.peltetra.beans;

/** 院校分数线，与 SchoollevelBean 同形 */
public class SchoolScoreBeans extends SchoollevelBean {
}
