/*
 * A public-field row for a country list whose natural order depends on firstLetter alone.
 */
package com.app.hongxinglin.ui.model.entity;

/**
 * Country dialling code; lists sort by first letter. showLetter is set to 1 on the first row of
 * each letter group.
 */
public class CountryCodeBean implements Comparable<CountryCodeBean> {

    public int id;
    public String countryName;
    public String countryEn;
    public String countryCode;
    public String firstLetter;
    public int showLetter;

    @Override
    public int compareTo(CountryCodeBean other) {
        // Uses String.compareTo, so the order follows UTF-16 code units: "A" sorts before "C", and
        // uppercase sorts before lowercase. firstLetter must be non-null on both objects.
        return firstLetter.compareTo(other.firstLetter);
    }
}
