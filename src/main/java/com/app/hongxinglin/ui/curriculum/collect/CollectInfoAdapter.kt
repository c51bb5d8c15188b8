/*
 * Builds a collect-info form from a list of CollectionItem into a LinearLayout and keeps item
 * visibility in step with radio choices. bindItems clears the container, registers the
 * showHideItem observer with the lifecycle owner, then makes one holder per item; release undoes
 * all of this. The holder an item gets depends only on showTypeMapper. Each item's config carries
 * both the hide flag and the adpHolder that onShowHide updates.
 */
package com.app.hongxinglin.ui.curriculum.collect

import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.collect.form.BaseItemHolder
import app.collect.form.CollectEmptyView
import app.collect.form.CollectInputHolder
import app.collect.form.CollectInputView
import app.collect.form.CollectMatrixView
import app.collect.form.CollectParagraphView
import app.collect.form.CollectRadioView
import app.event.LiveEvents
import app.event.ShowHideItemEvent
import com.app.hongxinglin.ui.model.entity.CollectionConfig
import com.app.hongxinglin.ui.model.entity.CollectionItem
import com.app.hongxinglin.ui.presenter.CollectInfoPresenter

/**
 * Lays out a collect-info form: one holder per item, chosen by the item's show type, added to the
 * container in order. While bound it follows the showHideItem events of the radio questions: the
 * questions whose keys the chosen option relates to are shown, those related to the other options
 * are hidden.
 */
class CollectInfoAdapter(
    private val container: LinearLayout,
    private val items: List<CollectionItem>?,
    private val presenter: CollectInfoPresenter,
    private val owner: LifecycleOwner
) {
    private val holders = ArrayList<BaseItemHolder>()
    /**
     * A single observer instance is kept so that release removes exactly the one bindItems
     * registered.
     */
    private val showHideObserver = Observer<ShowHideItemEvent> { event -> onShowHide(event.item) }

    fun bindItems() {
        // Clearing the views and holders first lets bindItems run again without doubling the rows
        // or the holder list.
        container.removeAllViews()
        holders.clear()
        LiveEvents.showHideItem().observe(owner, showHideObserver)
        items?.forEach { holders.add(createHolder(it)) }
    }

    private fun createHolder(item: CollectionItem): BaseItemHolder {
        // Unknown show types fall back to CollectEmptyView, so every item gets a holder. RADIO and
        // SELECT share one view, and so do TITLE, PARAGRAPH and REMARKS.
        return when (item.showTypeMapper()) {
            CollectionItem.INPUT -> CollectInputView(container, item)
            CollectionItem.TEXT_AREA -> CollectInputHolder(container, item)
            CollectionItem.RADIO, CollectionItem.SELECT -> CollectRadioView(container, item)
            CollectionItem.MATRIX -> CollectMatrixView(container, item)
            CollectionItem.TITLE, CollectionItem.PARAGRAPH, CollectionItem.REMARKS -> CollectParagraphView(container, item)
            CollectionItem.IMG_UPLOAD -> ImgUploadHolder(container, item, presenter)
            else -> CollectEmptyView(container, item)
        }
    }

    private fun onShowHide(config: CollectionConfig?) {
        // A null config or a null option list ends the call with nothing changed.
        val options = config?.options ?: return
        // An out-of-range selectPosition, such as -1, yields no shown keys, so every linked item
        // is hidden.
        val shown = options.getOrNull(config.selectPosition)?.relates ?: emptyList()
        val linked = options.flatMap { it.relates ?: emptyList() }
        items?.forEach { item ->
            val key = item.config.key
            // Only items whose key some option relates to are touched. Example: option A relates
            // [k1], B relates [k2], A is selected; k1 is shown, k2 is hidden, and an item keyed k3
            // is left as it is.
            if (key != null && linked.contains(key)) {
                val visible = shown.contains(key)
                item.config.isHide = !visible
                item.config.adpHolder?.setVisible(visible)
            }
        }
    }

    fun release() {
        LiveEvents.showHideItem().removeObserver(showHideObserver)
        // Clearing adpHolder means the items no longer reference holders of the form being torn
        // down.
        items?.forEach { it.config.adpHolder = null }
        holders.clear()
        container.removeAllViews()
    }
}
