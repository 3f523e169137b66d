// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): player listener.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
