// Stand-in for the Polyv download SDK (com.easefun.polyvsdk): download speed listener.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {
    void onSpeed(int speed);
}
