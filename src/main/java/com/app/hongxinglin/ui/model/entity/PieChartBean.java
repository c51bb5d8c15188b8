/*
 * Mutable pie slice with an int color, a float angle and a valuer string, each with a getter and a
 * setter.
 */
package com.app.hongxinglin.ui.model.entity;

public class PieChartBean {

    private int color;
    /**
     * A float primitive that starts at 0f until set.
     */
    private float angle;
    private String valuer;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public String getValuer() {
        return valuer;
    }

    public void setValuer(String valuer) {
        this.valuer = valuer;
    }
}
