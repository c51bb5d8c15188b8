/*
 * Generic over the row type T. data can only be read here, while total can be overwritten through
 * setTotal.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

/**
 * One page of a list answer: the rows of the page and the total row count.
 */
public class PageBean<T> {

    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
