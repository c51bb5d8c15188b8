/*
 * Groups a list of five-elements entries under one title. Both values are set from outside and
 * read back unchanged, and children stays null until it is set.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class WuXingWrapperBean {

    private List<WuXingBean> children;
    private String title;

    public void setChildren(List<WuXingBean> children) {
        this.children = children;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<WuXingBean> getChildren() {
        return children;
    }
}
