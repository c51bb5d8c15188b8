/*
 * Turns Chinese text into plain ASCII pinyin with one transliterator, built lazily and shared.
 */
package app.adapter;

import android.icu.text.Transliterator;

/**
 * Chinese text to pinyin, through the platform's ICU transliterator.
 */
public final class PinyinUtils {
    /**
     * Built on the first call and then reused by every call.
     */
    private static Transliterator transliterator;

    private PinyinUtils() {
    }

    /**
     * The pinyin of the text without tone marks, syllables apart, e.g. 张三 gives "zhang san"; text
     * that is already Latin comes back as it is.
     */
    public static synchronized String getPinyin(String text) {
        if (transliterator == null) {
            // The compound rule first romanizes Han characters and then folds the accented Latin
            // letters to ASCII.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }
}
