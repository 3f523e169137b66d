// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): one subtitle line (none are shown here).
package com.easefun.polyvsdk.srt;

public class PolyvSRTItemVO {
    private String subTitle;

    public String getSubTitle() {
        return subTitle;
    }
}
