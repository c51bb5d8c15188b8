package com.app.hongxinglin.view.address;

import java.util.List;

/**
 * One province, city or area of the address picker, with the places one level below it.
 */
public class AddressEntity {

    private String code;
    private String name;
    private List<AddressEntity> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<AddressEntity> getChildren() {
        return children;
    }
}
