// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): play error codes.
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
