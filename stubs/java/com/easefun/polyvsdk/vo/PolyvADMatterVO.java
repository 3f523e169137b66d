// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): an advertisement (none are shown here).
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }
}
