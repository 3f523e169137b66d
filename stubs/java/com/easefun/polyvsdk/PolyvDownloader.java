// Stand-in for the Polyv download SDK (com.easefun.polyvsdk): a video's downloader; nothing is downloaded here.
package com.easefun.polyvsdk;

import android.content.Context;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;

public class PolyvDownloader {
    private IPolyvDownloaderSpeedListener speedListener;

    public boolean isDownloading() {
        return false;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        // Never called here; the SDK calls it while downloading.
        speedListener = listener;
    }

    public void start(Context context) {
    }
}
