// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth): texts of the sign-in page (no page is shown here).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private final String navText;
    private final String logBtnText;

    private AuthUIConfig(Builder builder) {
        navText = builder.navText;
        logBtnText = builder.logBtnText;
    }

    public static class Builder {
        private String navText;
        private String logBtnText;

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
