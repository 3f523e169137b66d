/*
 * Holds one parsed question-list reply: a status code, a message, an optional paper id and a list
 * of question entries. Every field, including numbers and flags, is kept as the String received,
 * so readers compare against literals such as "1" or test for emptiness instead of parsing. The
 * nested entry type is Serializable so one question can be put into a fragment Bundle and read
 * back by the explanation pages. Nothing here validates or fills defaults, so any field missing
 * from the reply stays null.
 */
package com.peltetra.tiku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 试题列表：闯关、模拟、真题的题目以及各类记录详情、错题、收藏都按此解析；
 * tixing_id 为题型（1 单选 2 简答 3 分析 4 论述 5 写作 6 材料 8 教学设计 9 活动设计）
 */
public class QuestionResponse {
    private String status_code;
    private String message;
    private String paper_id;
    /**
     * Null when the reply carries no list; the explanation pages assume each entry they receive is
     * non-null.
     */
    private List<mData> data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public List<mData> getData() {
        return data;
    }

    public void setData(List<mData> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because ErrorTopicDetailFragment.setData stores it with
     * putSerializable; a field of a non-serializable type would make serializing the Bundle throw.
     */
    public static class mData implements Serializable {
        private String id;
        private String tixing_id;
        private String tixing;
        private String title;
        /**
         * A non-empty list marks an objective question, and the explanation page then shows the
         * options and the correct answer; null or empty switches it to the subjective layout with
         * reference answer and scoring standard.
         */
        private List<String> options;
        private String answer;
        /**
         * Empty or null is shown as "未作答" on the explanation page.
         */
        private String user_answer;
        /**
         * Only the exact string "1" is read as correct; any other value, including null, is shown
         * as wrong, and the collection page hides the result line when this is empty.
         */
        private String is_right;
        private String answer_num;
        private String easy_wrong;
        /**
         * Loaded into a WebView as HTML; kaodian below is shown as plain text, both in the
         * knowledge-point line and in the video block.
         */
        private String jiexi;
        private String kaodian;
        /**
         * Both this and pfbz are HTML, read only in the subjective layout; null loads an empty
         * page.
         */
        private String answer_refer;
        private String pfbz;
        /**
         * score and user_score are joined as "user_score/score" on the record pages with no
         * arithmetic, so any text the reply sends is shown as is.
         */
        private String score;
        private String user_score;
        private String is_collect;
        /**
         * Empty or null hides the video block; otherwise it is saved to preferences together with
         * video_title before the player activity starts.
         */
        private String video_id;
        private String video_title;
        private String video_image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTixing_id() {
            return tixing_id;
        }

        public void setTixing_id(String tixing_id) {
            this.tixing_id = tixing_id;
        }

        public String getTixing() {
            return tixing;
        }

        public void setTixing(String tixing) {
            this.tixing = tixing;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }

        public String getIs_right() {
            return is_right;
        }

        public void setIs_right(String is_right) {
            this.is_right = is_right;
        }

        public String getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(String answer_num) {
            this.answer_num = answer_num;
        }

        public String getEasy_wrong() {
            return easy_wrong;
        }

        public void setEasy_wrong(String easy_wrong) {
            this.easy_wrong = easy_wrong;
        }

        public String getJiexi() {
            return jiexi;
        }

        public void setJiexi(String jiexi) {
            this.jiexi = jiexi;
        }

        public String getKaodian() {
            return kaodian;
        }

        public void setKaodian(String kaodian) {
            this.kaodian = kaodian;
        }

        public String getAnswer_refer() {
            return answer_refer;
        }

        public void setAnswer_refer(String answer_refer) {
            this.answer_refer = answer_refer;
        }

        public String getPfbz() {
            return pfbz;
        }

        public void setPfbz(String pfbz) {
            this.pfbz = pfbz;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUser_score() {
            return user_score;
        }

        public void setUser_score(String user_score) {
            this.user_score = user_score;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_image() {
            return video_image;
        }

        public void setVideo_image(String video_image) {
            this.video_image = video_image;
        }
    }
}
