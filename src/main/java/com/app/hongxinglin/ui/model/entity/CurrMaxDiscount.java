/*
 * Wraps a single double, numAmount, which is read through its getter.
 */
package com.app.hongxinglin.ui.model.entity;

public class CurrMaxDiscount {

    private double numAmount;

    public double getNumAmount() {
        return numAmount;
    }
}
