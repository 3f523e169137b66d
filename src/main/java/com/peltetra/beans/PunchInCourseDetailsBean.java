/*
 * Holds a status code and one DataBean with three parts. A SubjectinfoBean carries a begin and end
 * time, lat and lng, and a length; a CommentinfoBean carries rating values; and a list of
 * ClocklistBean slots may each carry a RecordinfoBean. Nothing is computed here: times and
 * coordinates are strings, flags and ranks are ints, and each nested object or list is null until
 * set. A reader walks getData, then the part it needs, then getRecordinfo for a slot, checking for
 * null at each step.
 */
package com.peltetra.beans;

import java.util.List;

public class PunchInCourseDetailsBean {

    private int status_code;
    /**
     * Null until set, and every deeper read goes through it.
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

        private SubjectinfoBean subjectinfo;
        private CommentinfoBean commentinfo;
        /**
         * Null until set. Each element is a separate ClocklistBean with its own begin and end time
         * and its own record.
         */
        private List<ClocklistBean> clocklist;

        public SubjectinfoBean getSubjectinfo() {
            return subjectinfo;
        }

        public void setSubjectinfo(SubjectinfoBean subjectinfo) {
            this.subjectinfo = subjectinfo;
        }

        public CommentinfoBean getCommentinfo() {
            return commentinfo;
        }

        public void setCommentinfo(CommentinfoBean commentinfo) {
            this.commentinfo = commentinfo;
        }

        public List<ClocklistBean> getClocklist() {
            return clocklist;
        }

        public void setClocklist(List<ClocklistBean> clocklist) {
            this.clocklist = clocklist;
        }

        public static class SubjectinfoBean {

            /**
             * Both bounds are raw strings, so comparing them as times needs parsing. String order
             * matches time order only when both values share one fixed-width format.
             */
            private String begintime;
            private String endtime;
            /**
             * Stored as strings, so Double.parseDouble is needed before any distance maths, and it
             * throws on null or non-numeric text.
             */
            private String lat;
            private String lng;
            /**
             * A primitive int; 0 when never set.
             */
            private int length;

            public String getBegintime() {
                return begintime;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }
        }

        public static class CommentinfoBean {

            /**
             * An int rather than a boolean. It reads 0 when never set, the same as an explicit 0.
             */
            private int comment;
            private String content;
            /**
             * Both ranks are ints that default to 0, so an unset rank looks the same as a rank of
             * 0.
             */
            private int content_rank;
            private int service_rank;

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getContent_rank() {
                return content_rank;
            }

            public void setContent_rank(int content_rank) {
                this.content_rank = content_rank;
            }

            public int getService_rank() {
                return service_rank;
            }

            public void setService_rank(int service_rank) {
                this.service_rank = service_rank;
            }
        }

        public static class ClocklistBean {

            private String id;
            /**
             * type and lateconf are ints whose values are not checked here; any value, including a
             * negative one, is accepted.
             */
            private int type;
            private String begintime;
            private String endtime;
            private int lateconf;
            /**
             * May be null for a slot with no record, so check it before calling getClockstatus.
             */
            private RecordinfoBean recordinfo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBegintime() {
                return begintime;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public int getLateconf() {
                return lateconf;
            }

            public void setLateconf(int lateconf) {
                this.lateconf = lateconf;
            }

            public RecordinfoBean getRecordinfo() {
                return recordinfo;
            }

            public void setRecordinfo(RecordinfoBean recordinfo) {
                this.recordinfo = recordinfo;
            }

            public static class RecordinfoBean {

                /**
                 * A primitive int; 0 when never set.
                 */
                private int clockstatus;
                private String clockname;
                /**
                 * A raw string; no time parsing is done here.
                 */
                private String addtime;
                /**
                 * A single string; nothing here loads or checks it.
                 */
                private String img;

                public int getClockstatus() {
                    return clockstatus;
                }

                public void setClockstatus(int clockstatus) {
                    this.clockstatus = clockstatus;
                }

                public String getClockname() {
                    return clockname;
                }

                public void setClockname(String clockname) {
                    this.clockname = clockname;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
