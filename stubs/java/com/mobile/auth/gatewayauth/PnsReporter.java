// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth): SDK logging switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    /**
     * This stub only stores the flag; the SDK switches its logging.
     */
    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
