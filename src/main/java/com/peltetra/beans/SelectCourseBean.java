/*
 * Flat holder for one course category: id, name, description, count and two image strings. All are
 * Strings with plain accessors and no derived values.
 */
package com.peltetra.beans;

public class SelectCourseBean {

    private String catid;
    private String catname;
    private String description;
    /**
     * Held as a String, so a count such as "12" must be parsed before any arithmetic, and an unset
     * count stays null.
     */
    private String num;
    private String image;
    private String imagexq;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagexq() {
        return imagexq;
    }

    public void setImagexq(String imagexq) {
        this.imagexq = imagexq;
    }
}
