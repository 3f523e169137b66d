// Stand-in for the Polyv download SDK (com.easefun.polyvsdk): one downloader per vid and bit rate; no queue here.
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = vid + "_" + bitrate;
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader();
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    public static boolean isWaitingDownload(String vid, int bitrate) {
        return false;
    }
}
