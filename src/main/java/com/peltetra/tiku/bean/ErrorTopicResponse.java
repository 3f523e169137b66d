/*
 * Plain holder for the wrong-answer record response: a status code and a message, plus a list of
 * groups. Each group has a name, a count and a list of children, and each child carries its own
 * id, name and count. ErrorTopicAdapter shows the groups and the children, and passes a child's id
 * to the detail screen.
 */
package com.peltetra.tiku.bean;

import java.util.List;

/**
 * 错题记录：按考点分组，每组下是各关卡的错题数（error_record）
 */
public class ErrorTopicResponse {
    /**
     * status_code is kept as a string, like every other value here, counts included.
     */
    private String status_code;
    private String message;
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

    public List<mData> getData() {
        return data;
    }

    public void setData(List<mData> data) {
        this.data = data;
    }

    public static class mData {
        private String id;
        private String name;
        /**
         * Shown with "道" appended.
         */
        private String error_num;
        /**
         * May be null; ErrorTopicAdapter treats that as no children.
         */
        private List<mChild> child;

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

        public String getError_num() {
            return error_num;
        }

        public void setError_num(String error_num) {
            this.error_num = error_num;
        }

        public List<mChild> getChild() {
            return child;
        }

        public void setChild(List<mChild> child) {
            this.child = child;
        }
    }

    public static class mChild {
        /**
         * Passed as the "id" extra when the row is tapped.
         */
        private String id;
        private String name;
        private String error_num;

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

        public String getError_num() {
            return error_num;
        }

        public void setError_num(String error_num) {
            this.error_num = error_num;
        }
    }
}
