/*
 * Closed set of gravity options for the highlight overlay; combineWith pairs one with a second
 * gravity in a two-element list, receiver first.
 */
package app.highlight.model

sealed class HighlightGravity {
    object StartGravity : HighlightGravity()
    object EndGravity : HighlightGravity()
    object TopGravity : HighlightGravity()
    object BottomGravity : HighlightGravity()
    object CenterGravity : HighlightGravity()
    object CenterHorizontalGravity : HighlightGravity()
    object CenterVerticalGravity : HighlightGravity()
    object FillGravity : HighlightGravity()

    fun combineWith(locationGravity: HighlightGravity): List<HighlightGravity> =
        listOf(this, locationGravity)
}
