/*
 * One section of the download manager: a numeric title code plus the DownManagerBean entries
 * listed under it. It is Serializable so it can be passed around as a whole.
 */
package com.peltetra.kecheng.down;

import java.io.Serializable;
import java.util.List;

public class DownLoadTitleBean implements Serializable {

    /**
     * DownManagerAdapter gives any value other than 1 or 2 an empty header.
     */
    private int title;//1：正在下载  2：已下载
    private List<DownManagerBean> downData;

    public DownLoadTitleBean() {
    }

    public DownLoadTitleBean(int title, List<DownManagerBean> downData) {
        this.title = title;
        this.downData = downData;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public List<DownManagerBean> getDownData() {
        return downData;
    }

    public void setDownData(List<DownManagerBean> downData) {
        this.downData = downData;
    }
}
