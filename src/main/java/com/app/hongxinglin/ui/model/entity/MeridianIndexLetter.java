package com.app.hongxinglin.ui.model.entity;

import androidx.annotation.Nullable;

/**
 * Index entry that links a first character to a list position.
 */
public class MeridianIndexLetter {
    public String firstChar;
    public int position;
    public boolean isCheck;
    public MeridianIndexLetter(String firstChar, int position) {
        this.firstChar = firstChar;
        this.position = position;
    }
    /**
     * Casts the argument to LetterBean, so any other type throws ClassCastException and null
     * throws NullPointerException.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return ((LetterBean) obj).firstChar.equals(this.firstChar);
    }
}
