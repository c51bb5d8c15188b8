package app.base.core.api.listener;

/**
 * What a row adapter reports when one of its rows is tapped; a listener overrides the form it
 * needs.
 */
public interface ItemActionListener {

    /**
     * The row at this adapter position was tapped.
     */
    default void onItemClick(int position) {
    }

    /**
     * The row's item was tapped; position is the row's place in its own group.
     */
    default void onItemClick(Object item, int adapterPosition, int position) {
    }
}
