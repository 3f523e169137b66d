/*
 * Groups a title, a cover and a list of video download records. Only getters exist, so title,
 * covermap and check keep their default values within this class.
 */
package com.peltetra.kecheng.down;

import com.peltetra.kecheng.player.PolyvDownloadInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One course in the download manager: its title, cover and the downloads of its videos.
 */
public class DownManagerBean implements Serializable {

    private String title;
    private String covermap;
    private boolean check;
    /**
     * Public and without a setter, so this is the one field outside code can assign. It is null
     * until that happens.
     */
    public List<PolyvDownloadInfo> downloadInfos;

    public String getTitle() {
        return title;
    }

    public String getCovermap() {
        return covermap;
    }

    public boolean isCheck() {
        return check;
    }

    public List<PolyvDownloadInfo> getDownloadInfos() {
        return downloadInfos;
    }
}
