/*
 * Wraps a String code, a message and one ResultBean whose only content is a list of
 * FavoritelistBean entries, each a flat set of seven String fields. Reaching an entry means
 * walking getResult().getFavoritelist(), and both levels are null until set.
 */
package com.peltetra.beans;

import java.util.List;

public class VideoCollectionBean {

    private String code;
    private String message;
    /**
     * Refers to the nested VideoCollectionBean.ResultBean, not the top-level ResultBean in this
     * package, because the member class shadows it inside this file.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an outer instance. It holds only the list, with no
     * count or paging fields.
     */
    public static class ResultBean {

        private List<FavoritelistBean> favoritelist;

        public List<FavoritelistBean> getFavoritelist() {
            return favoritelist;
        }

        public void setFavoritelist(List<FavoritelistBean> favoritelist) {
            this.favoritelist = favoritelist;
        }

        public static class FavoritelistBean {

            /**
             * Entries are keyed by vid, where TuiJianBean's entries use id. Apart from
             * TuiJianBean's extra collection field, the two shapes share catid, title,
             * description, thumb, keshi and nowcount.
             */
            private String vid;
            private String catid;
            private String title;
            private String description;
            private String thumb;
            private String keshi;
            private String nowcount;

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getCatid() {
                return catid;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getKeshi() {
                return keshi;
            }

            public void setKeshi(String keshi) {
                this.keshi = keshi;
            }

            public String getNowcount() {
                return nowcount;
            }

            public void setNowcount(String nowcount) {
                this.nowcount = nowcount;
            }
        }
    }
}
