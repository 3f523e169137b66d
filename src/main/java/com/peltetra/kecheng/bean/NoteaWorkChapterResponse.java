/*
 * Declares only the nested mData holder, with String id, title and practices; the outer class has
 * no fields or methods, so an instance of it carries nothing.
 */
package com.peltetra.kecheng.bean;

public class NoteaWorkChapterResponse {

    /**
     * Static nested, so mData objects are created on their own without an outer instance.
     */
    public static class mData {

        private String id;
        private String title;
        private String practices;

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

        public String getPractices() {
            return practices;
        }

        public void setPractices(String practices) {
            this.practices = practices;
        }
    }
}
