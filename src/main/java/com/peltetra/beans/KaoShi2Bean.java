/*
 * Holds an id and a name, both fixed at construction, and exposes only the name.
 */
package com.peltetra.beans;

public class KaoShi2Bean {

    private String id;
    private String name;

    public KaoShi2Bean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
