/*
 * Both guide methods funnel into highlight, which finds one view in the fragment's layout by id
 * and shows a HighlightBuilder overlay around it. The overlay is supplied as a lambda that returns
 * a HighlightConfig for that view, with a rounded rectangle shape and sizes given in dp and
 * converted to pixels.
 */
package com.app.hongxinglin.app.guide

import android.view.View
import androidx.fragment.app.Fragment
import app.highlight.HighlightBuilder
import app.highlight.model.HighlightConfig
import app.highlight.shape.RoundRectShape
import app.highlight.util.dpToPx
import com.app.hongxinglin.R

/**
 * First-visit guides: a dim mask over the tab with one of its views uncovered; a tap or back
 * closes it.
 */
class GuideManager {
    companion object {
        /**
         * Home tab guide: points at the course search box.
         */
        fun show(fragment: Fragment) = highlight(fragment, R.id.search_view)

        /**
         * Study tab guide: points at the study record tabs.
         */
        fun showStudyGuide(fragment: Fragment) = highlight(fragment, R.id.tab_layout)

        private fun highlight(fragment: Fragment, viewId: Int) {
            // No guide appears when the fragment has no view yet or its layout lacks the id.
            val view = fragment.view?.findViewById<View>(viewId) ?: return
            HighlightBuilder.from(fragment)
                .setIntercept(true)
                .setOverlay { HighlightConfig(view, RoundRectShape(8f.dpToPx(), 8f.dpToPx(), 0f), 4f.dpToPx(), 4f.dpToPx()) }
                .show()
        }
    }
}
