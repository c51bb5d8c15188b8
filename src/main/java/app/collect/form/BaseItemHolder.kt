/*
 * Base class for form question views. Constructing a subclass inflates the view, adds it to the
 * form and registers it on the config. The itemRootView initializer calls getLayoutId during
 * base-class construction, before the subclass's own fields are set, so getLayoutId must not
 * depend on them.
 */
package app.collect.form

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.hongxinglin.R
import com.app.hongxinglin.ui.model.entity.CollectionItem

/**
 * One question of a collect-info form: inflates the subclass's layout into the form, registers
 * itself on the item's config (so linked questions can be shown or hidden), and fills the title
 * view (tv_title) with the question number, the title and a star for required questions.
 */
abstract class BaseItemHolder(parentView: LinearLayout, item: CollectionItem) {

    val itemRootView: View = LayoutInflater.from(parentView.context).inflate(getLayoutId(), parentView, false)

    init {
        parentView.addView(itemRootView)
        // Linked questions later reach this holder through the config and call setVisible.
        item.config.adpHolder = this
        // If the layout has no tv_title, findViewById returns null and no title is set.
        itemRootView.findViewById<TextView>(R.id.tv_title)?.text = buildTitle(item)
        // Only true hides the view; null or false leaves it visible.
        if (item.config.isHide == true) {
            itemRootView.visibility = View.GONE
        }
    }

    abstract fun getLayoutId(): Int

    fun setVisible(visible: Boolean) {
        itemRootView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun buildTitle(item: CollectionItem): String {
        // For example, required question 3 titled "Age" gives "*3. Age". A number of 0 or less
        // drops the numbering, and a null title becomes empty.
        val number = if (item.config.questionNum > 0) "${item.config.questionNum}. " else ""
        return (if (item.isRequired()) "*" else "") + number + (item.getCompatibleTitle() ?: "")
    }
}
