/*
 * After construction, choice is the only field that can change, through setChoice; type, types,
 * title, id and name are fixed by whichever constructor was used.
 */
package com.peltetra.kecheng.bean;

/**
 * One cell of the screening grid: a group header (type = group number, title) or an option
 * (type 0, types = its group number, id, name).
 */
public class GridItemBean {

    private int type;
    private int types;
    private String title;
    private String id;
    private String name;
    private boolean choice;
    /**
     * multiChoice and allChoice have no setter and no constructor argument, so they always read
     * false.
     */
    private boolean multiChoice;
    private boolean allChoice;

    /**
     * Leaves types at 0 and id and name null, so a header reports getTypes() as 0.
     */
    public GridItemBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Leaves type at its default 0 and title null.
     */
    public GridItemBean(int types, String id, String name) {
        this.types = types;
        this.id = id;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getTypes() {
        return types;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public boolean isAllChoice() {
        return allChoice;
    }
}
