/*
 * A Serializable pair of ints, id and collectionMethod, exposed through getters only.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CollectionInfoBean implements Serializable {

    private int collectionMethod;
    private int id;

    public int getCollectionMethod() {
        return collectionMethod;
    }

    public int getId() {
        return id;
    }
}
