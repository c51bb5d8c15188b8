/*
 * Its public fields let a list index update position and isCheck directly.
 */
package com.app.hongxinglin.ui.model.entity;

/**
 * Index letter of a list, with the position of the first row under that letter. Two letters are
 * equal when their firstChar is, so a list holds each letter once.
 */
public class LetterBean {

    public String firstChar;
    public int position;
    public boolean isCheck;

    public LetterBean(String firstChar, int position) {
        this.firstChar = firstChar;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        // Only firstChar decides equality, so LetterBean("A", 0) equals LetterBean("A", 7). The
        // other object's firstChar must be non-null.
        return obj instanceof LetterBean && ((LetterBean) obj).firstChar.equals(firstChar);
    }
}
