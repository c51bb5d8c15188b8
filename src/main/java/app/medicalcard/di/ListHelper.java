/*
 * Static helper whose dispatchList receives a card list view, a list of entities and a status.
 */
package app.medicalcard.di;

import java.util.List;

public final class ListHelper {

    public static void dispatchList(CardListView view, List entities, int status) {
        // Intentionally does nothing.
    }
}
