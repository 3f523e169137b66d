/*
 * Wraps a list of DataDTO id and title pairs. A DataDTO can be built empty and filled by setters,
 * or built in one step with both values.
 */
package com.peltetra.beans;

import java.util.List;

public class JFZLCatBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int id;
        private String title;

        /**
         * Needed explicitly because declaring the two-argument constructor removes Java's implicit
         * no-argument one. It leaves id at 0 and title null.
         */
        public DataDTO() {
        }
    
        public DataDTO(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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
