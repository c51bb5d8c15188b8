/*
 * A read-only advert entry: an image, an advert type, a link, and the type id and course code it
 * refers to. There are only getters, so the values come from the data the object was built from.
 * Ints that were never filled read 0.
 */
package com.app.hongxinglin.ui.model.entity;

public class AdvertBean {

    private int advertType;
    private String advertLink;
    private int typeId;
    private String currCode;
    private int whenCurrTypes;
    private String advertImg;

    public int getAdvertType() {
        return advertType;
    }

    public String getAdvertLink() {
        return advertLink;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCurrCode() {
        return currCode;
    }

    public int getWhenCurrTypes() {
        return whenCurrTypes;
    }

    public String getAdvertImg() {
        return advertImg;
    }
}
