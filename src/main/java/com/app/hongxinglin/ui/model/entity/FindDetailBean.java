/*
 * A name and nameDesc string pair with both getters and setters, so it can be built in code as
 * well as filled from outside.
 */
package com.app.hongxinglin.ui.model.entity;

public class FindDetailBean {

    private String name;
    private String nameDesc;

    public void setName(String name) {
        this.name = name;
    }

    public void setNameDesc(String nameDesc) {
        this.nameDesc = nameDesc;
    }

    public String getName() {
        return name;
    }

    public String getNameDesc() {
        return nameDesc;
    }
}
