// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): an in-video question (none are shown here).
package com.easefun.polyvsdk.vo;

public class PolyvQuestionVO {
    private int type;

    /**
     * type is never set in this stub, so this always returns 0.
     */
    public int getType() {
        return type;
    }
}
