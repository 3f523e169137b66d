/*
 * Holds a String status code and a list of mData entries, one per note, each with id, title, name,
 * avatar, content, a count and a creation time, all kept as Strings. Nothing converts or checks
 * the values, and getData returns the same list that setData stored.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class NoteListResponse {

    /**
     * A String, so checks against a code must use equals; == would compare references.
     */
    private String status_code;
    private List<mData> data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public List<mData> getData() {
        return data;
    }

    public void setData(List<mData> data) {
        this.data = data;
    }

    public static class mData {

        private String id;
        private String title;
        private String name;
        private String avatar;
        private String content;
        /**
         * count_zan is a String, so numeric sums or sorts need a parse first; as text, "10" sorts
         * before "9".
         */
        private String count_zan;
        /**
         * created_at is also a String, so ordering by time depends on its text format, which this
         * class does not define.
         */
        private String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCount_zan() {
            return count_zan;
        }

        public void setCount_zan(String count_zan) {
            this.count_zan = count_zan;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
