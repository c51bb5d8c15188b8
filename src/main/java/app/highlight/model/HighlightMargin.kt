/*
 * Plain holder of four side margins, each defaulting to 0.
 */
package app.highlight.model

class HighlightMargin(
    val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0
)
