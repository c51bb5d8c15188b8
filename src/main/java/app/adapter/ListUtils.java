/*
 * Collection helpers that treat null as empty, so callers can skip their own null checks.
 */
package app.adapter;

import android.text.TextUtils;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * Null-safe collection checks.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static <T> void removeIf(Collection<T> collection, Predicate<? super T> filter) {
        // A null collection is left alone. Otherwise every item matching the filter is removed in
        // place, so the collection must be modifiable.
        if (collection != null) {
            collection.removeIf(filter);
        }
    }

    /**
     * The items' texts joined by the separator, e.g. [a, b] and "," give "a,b"; null or empty
     * gives "".
     */
    public static String join(Collection<?> collection, String separator) {
        // Each item is joined by its toString. A null collection gives "" without calling
        // TextUtils.
        return collection == null ? "" : TextUtils.join(separator, collection);
    }
}
