/*
 * Removes every element that the predicate accepts and returns whether at least one element was
 * removed.
 */
@file:JvmName("CollectionsUtil")

package app.adapter

import java.util.Objects

fun <E> removeMatching(collections: MutableCollection<E>, filter: (E) -> Boolean): Boolean {
    Objects.requireNonNull(filter)
    val each = collections.iterator()
    var modified = false
    while (each.hasNext()) {
        if (filter(each.next())) {
            // Removing through the iterator keeps the loop free of
            // ConcurrentModificationException.
            each.remove()
            modified = true
        }
    }
    return modified
}
