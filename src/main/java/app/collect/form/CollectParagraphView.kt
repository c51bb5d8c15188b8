/*
 * Shows a section heading row by putting config.lable into its text view; nothing is collected
 * from it.
 */
package app.collect.form

import android.widget.LinearLayout
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ItemCollectInfoParagraphBinding
import com.app.hongxinglin.ui.model.entity.CollectionItem

//章节
class CollectParagraphView(parentView: LinearLayout, item: CollectionItem) :
    BaseItemHolder(parentView, item) {

    override fun getLayoutId(): Int {
        return R.layout.item_collect_info_paragraph
    }

    init {
        val binding = ItemCollectInfoParagraphBinding.bind(itemRootView)
        binding.tvParagraph.setText(item.config.lable)

    }
}
