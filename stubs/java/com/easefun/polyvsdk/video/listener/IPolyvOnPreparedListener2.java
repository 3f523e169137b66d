// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): player listener.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
