/*
 * Sorts a patient list for an alphabet index. Entries whose first value starts with a letter come
 * before all the others, and within each group entries follow the plain string order of that
 * value.
 */
package app.adapter;

import com.app.hongxinglin.ui.model.entity.PatientInfoBean;

import java.util.Comparator;

/**
 * Orders patients by the pinyin of their name's first character (PatientInfoBean.getFirst()), with
 * names that do not start with a letter (index "#") last.
 */
public class PinyinComparator implements Comparator<PatientInfoBean> {

    @Override
    public int compare(PatientInfoBean a, PatientInfoBean b) {
        // A null value counts as "", so it never throws and always falls in the non-letter group.
        String first = a.getFirst() == null ? "" : a.getFirst();
        String second = b.getFirst() == null ? "" : b.getFirst();
        boolean firstIsLetter = !first.isEmpty() && Character.isLetter(first.charAt(0));
        boolean secondIsLetter = !second.isEmpty() && Character.isLetter(second.charAt(0));
        if (firstIsLetter != secondIsLetter) {
            // For example "a" against "#" gives -1, which puts the letter entry first.
            return firstIsLetter ? -1 : 1;
        }
        // String.compareTo is case-sensitive, so "B" sorts before "a".
        return first.compareTo(second);
    }
}
