// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): bit rates (only automatic).
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
