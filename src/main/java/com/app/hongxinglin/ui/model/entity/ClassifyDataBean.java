/*
 * A classification node that can nest. children holds sub-nodes of the same type, so the data
 * forms a tree of any depth. getChildren returns that list itself, which is null on nodes that
 * came without it. checked and typeExplain can be set but have no getter here.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class ClassifyDataBean {

    private String typeName;
    private int id;
    private int source;
    private List<ClassifyDataBean> children;
    private boolean checked;
    private String typeExplain;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<ClassifyDataBean> getChildren() {
        return children;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTypeExplain(String typeExplain) {
        this.typeExplain = typeExplain;
    }
}
