// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): a video's description.
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final String vid;
    private final String firstImage;

    public PolyvVideoVO(String vid, String firstImage) {
        this.vid = vid;
        this.firstImage = firstImage;
    }

    public String getVid() {
        return vid;
    }

    public String getFirstImage() {
        return firstImage;
    }
}
