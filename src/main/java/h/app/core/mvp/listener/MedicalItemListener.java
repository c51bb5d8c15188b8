/*
 * One callback; the item arrives as Object, so the receiver casts it.
 */
package h.app.core.mvp.listener;

/**
 * A tap on a medical-case row: the row's item, its position and its group (0 for a flat list).
 */
public interface MedicalItemListener {
    void onItemClick(Object item, int position, int groupPosition);
}
