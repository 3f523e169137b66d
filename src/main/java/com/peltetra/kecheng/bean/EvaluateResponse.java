/*
 * Holds an integer status_code and a single DataBean, which carries two independent lists: comment
 * entries and label entries. A reader calls getData(), then getComment() or getLabel(). Either
 * list stays null until set, and nothing links a comment to a label. Each comment has its own list
 * of image strings and an int is_like, while rank, count_zan and created_at are strings. All
 * members are plain accessors with no checks, and the getters return the stored lists themselves.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class EvaluateResponse {

    private int status_code;
    /**
     * A single object, not a list, and null until setData is called; in that case
     * getData().getComment() throws NullPointerException.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CommentBean> comment;
        private List<LabelBean> label;

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public void setLabel(List<LabelBean> label) {
            this.label = label;
        }

        public static class CommentBean {

            private String id;
            private String nick_name;
            private String avatar;
            private String content;
            /**
             * A list of strings per comment, unlike the single images string used elsewhere; it
             * may be null or empty.
             */
            private List<String> image;
            /**
             * rank and count_zan are strings, so sorting or adding them as numbers needs parsing
             * first.
             */
            private String rank;
            private String count_zan;
            /**
             * int that reads 0 when never set.
             */
            private int is_like;
            private String created_at;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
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

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getCount_zan() {
                return count_zan;
            }

            public void setCount_zan(String count_zan) {
                this.count_zan = count_zan;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }

        /**
         * Label entries carry id, name and count, all strings and all null until set.
         */
        public static class LabelBean {

            private String id;
            private String name;
            private String count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
