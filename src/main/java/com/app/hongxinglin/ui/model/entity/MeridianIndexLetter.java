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
     * Compares the first character with another MeridianIndexLetter or a LetterBean; any other
     * type or null is not equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof MeridianIndexLetter) {
            return ((MeridianIndexLetter) obj).firstChar.equals(this.firstChar);
        }
        if (obj instanceof LetterBean) {
            return ((LetterBean) obj).firstChar.equals(this.firstChar);
        }
        return false;
    }
}
