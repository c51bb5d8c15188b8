package com.app.hongxinglin.view.address;

/**
 * One province, city or area of the address picker.
 */
public class AddressEntity {

    private String name;

    public String getName() {
        return name;
    }
}
