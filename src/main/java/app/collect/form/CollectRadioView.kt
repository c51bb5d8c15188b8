/*
 * Shows a single-choice question. Each option is prepared first: it is marked checked when its key
 * equals submitValue, its image URL is copied into value, and the extra view is shown only when an
 * image URL exists. The options are then bound to a CheckGroup. Both a restored selection and
 * every later pick store selectPosition on the config and post a ShowHideItemEvent with it, so
 * listeners can react to the current choice. This code never changes submitValue.
 */
package app.collect.form

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ItemCollectInfoRadioBinding
import com.app.hongxinglin.ui.model.entity.CollectionItem
import com.app.hongxinglin.ui.model.entity.CollectionOption
import com.app.hongxinglin.view.checkgroup.CheckGroup
import com.app.hongxinglin.view.checkgroup.entity.OptionWrapper
import app.event.LiveEvents
import app.event.ShowHideItemEvent

//单选
class CollectRadioView(parentView: LinearLayout, item: CollectionItem) :
    BaseItemHolder(parentView, item) {

    override fun getLayoutId(): Int {
        return R.layout.item_collect_info_radio
    }

    init {
        // Null options loop zero times, so no option is restored.
        for ((i, data) in (item.config.options ?: emptyList<CollectionOption>()).withIndex()) {
            data.extTypeValue = 1
            // An option counts as checked when submitValue equals its key.
            data.setCheck(item.submitValue != null && item.submitValue == data.key)
            data.value = data.imageUrl
            data.showExtViewValue = !TextUtils.isEmpty(data.imageUrl)
            // The event is posted during construction for the restored option, so listeners see a
            // saved choice without any user tap.
            if (data.isCheck) {
                item.config.selectPosition = i
                LiveEvents.showHideItem().post(ShowHideItemEvent(item.config))
            }
        }

        val binding = ItemCollectInfoRadioBinding.bind(itemRootView)
        val checkGroup: CheckGroup = binding.checkGroup
        val optionWrapper = OptionWrapper(true)
        optionWrapper.setOptions(item.config.options)
        checkGroup.setOptionWrapper(optionWrapper)

        binding.checkGroup.setOnChangeListener(
            { view, position, checkedId ->
                onOptionSelected(
                    item,
                    view,
                    position,
                    checkedId
                )
            })
    }

    companion object {
        @JvmStatic
        fun onOptionSelected(item: CollectionItem, view: View?, position: Int, checkedId: Int) {
            // The position reported by the CheckGroup is stored as is; it matches the order of
            // config.options set above.
            item.config.selectPosition = position
            LiveEvents.showHideItem().post(ShowHideItemEvent(item.config))
        }
    }


}
