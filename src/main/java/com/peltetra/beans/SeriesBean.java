/*
 * Holds a list of id and title pairs. Its nested type is named DataDTO rather than DataBean, and
 * there is no status_code field.
 */
package com.peltetra.beans;

import java.util.List;

public class SeriesBean {

    /**
     * The same list reference goes in and comes out; it is null until set.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String id;
        private String title;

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
    }
}
