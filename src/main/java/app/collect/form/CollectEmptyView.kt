/*
 * A form row that only supplies a placeholder layout; its own code binds nothing from the item.
 */
package app.collect.form

import android.widget.LinearLayout
import com.app.hongxinglin.R
import com.app.hongxinglin.ui.model.entity.CollectionItem

//占位
class CollectEmptyView(parentView: LinearLayout, item: CollectionItem) :
    BaseItemHolder(parentView, item) {
    override fun getLayoutId(): Int {
        return R.layout.item_collect_info_white
    }
}
