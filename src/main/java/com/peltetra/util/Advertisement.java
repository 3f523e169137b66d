/*
 * Holds one carousel ad's picture URL, link URL and title, set only by the constructor and read
 * through getters.
 */
package com.peltetra.util;

/**
 * 一条轮播广告：图片地址、链接、标题
 */
public class Advertisement {

	private String picUrl;
	private String linkUrl;
	private String title;

	public Advertisement(String picUrl, String linkUrl, String title) {
		this.picUrl = picUrl;
		this.linkUrl = linkUrl;
		this.title = title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getTitle() {
		return title;
	}
}
