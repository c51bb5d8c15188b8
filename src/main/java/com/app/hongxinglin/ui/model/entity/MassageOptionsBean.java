/*
 * A Serializable option with an id, a name and an explain string read through getters, plus a
 * public isSelect flag flipped directly. That flag is serialized along with the rest.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class MassageOptionsBean implements Serializable {
    private int id;
    private String name;
    private String explain;
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExplain() {
        return explain;
    }
}
