/*
 * Builds a matrix question: a header row of column labels from config.xData, then, for each yData
 * row, a label and a CheckGroup with one checkbox per column. A saved answer in submitValue is
 * restored by checking the matching column and copying its key and label onto that row's
 * CollectionXYData. Later picks go through onMatrixChanged, which writes the chosen column's key
 * and label onto the same row object. Answers live on the yData entries, and this code never
 * writes submitValue. If either axis is null or empty, only a toast is shown and no rows are
 * built.
 */
package app.collect.form

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ItemCollectInfoMatrixBinding
import com.app.hongxinglin.ui.model.entity.CollectionItem
import com.app.hongxinglin.ui.model.entity.CollectionXYData
import com.app.hongxinglin.view.checkgroup.CheckGroup
import com.app.hongxinglin.view.checkgroup.entity.CheckOption
import com.app.hongxinglin.view.checkgroup.entity.CheckOptionIterf
import com.app.hongxinglin.view.checkgroup.entity.OptionWrapper
import app.adapter.DensityUtils
import com.jess.arms.utils.ArmsUtils

//矩阵
class CollectMatrixView(parentView: LinearLayout, item: CollectionItem) :
    BaseItemHolder(parentView, item) {

    /**
     * Kept as a property so the companion's onMatrixChanged can reach config.xData through
     * getItem.
     */
    private val item: CollectionItem

    fun getItem(): CollectionItem {
        return this.item
    }

    override fun getLayoutId(): Int {
        return R.layout.item_collect_info_matrix
    }

    init {
        this.item = item

        val binding = ItemCollectInfoMatrixBinding.bind(itemRootView)

        val xData = getItem().config.xData
        val yData = getItem().config.yData
        if (xData==null||xData.isEmpty()||yData==null||yData.isEmpty()) {
            ArmsUtils.makeText( binding.layoutTitle.tvTitle.context, "${getItem().sort} x or y data is empty")
        } else {
            for (xData1 in xData) {
                val textView = TextView(parentView.context)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_main))
                textView.setTextSize(16f)
                textView.setText(xData1.lable)
                textView.setGravity(Gravity.CENTER_HORIZONTAL)
                // Width 0 with weight 1 splits the header width equally between columns, e.g.
                // three columns each take a third, less the 6dp side margins.
                val layoutParams = LinearLayout.LayoutParams(0, -2)
                layoutParams.weight = 1f
                layoutParams.leftMargin = DensityUtils.dp2px(6)
                layoutParams.rightMargin = DensityUtils.dp2px(6)
                textView.setLayoutParams(layoutParams)
                binding.llXTitle.addView(textView)
            }
            var position2 = 0
            for (data in yData) {
                val textView2 = TextView(parentView.context)
                textView2.setTextColor(ContextCompat.getColor(textView2.context, R.color.text_main))
                textView2.setTextSize(16f)
                textView2.setText(data.lable)
                val layoutParams2 = LinearLayout.LayoutParams(-1, -2)
                layoutParams2.leftMargin = DensityUtils.dp2px(16)
                layoutParams2.rightMargin = DensityUtils.dp2px(16)
                layoutParams2.topMargin = DensityUtils.dp2px(16)
                textView2.setLayoutParams(layoutParams2)
                binding.llContent.addView(textView2)

                val checkGroup = CheckGroup(parentView.context)
                val layoutParams1 = LinearLayout.LayoutParams(-1, -2)
                layoutParams1.topMargin = DensityUtils.dp2px(10)
                // Only the last row gets a bottom margin. With three rows, position2 equals 2 only
                // on the third.
                layoutParams1.bottomMargin = if (position2 == yData.size-1) DensityUtils.dp2px(10) else 0
                checkGroup.setLayoutParams(layoutParams1)
                // The span count equals the column count, so each row's options fill one line, one
                // cell per column.
                checkGroup.layoutManager=GridLayoutManager(checkGroup.context, xData.size)
                checkGroup.defaultItem = R.layout.item_collect_cb
                binding.llContent.addView(checkGroup, checkGroup.layoutParams)
                // Reset for every row, so a row with no matching part of submitValue starts
                // unchecked.
                var key: String? = null
                val submitValue = getItem().submitValue
                if (submitValue != null) {
                    // submitValue holds one x key per row, comma separated, in y order; "a,b"
                    // gives row 0 key "a" and row 1 key "b". Rows beyond the parts get no key.
                    key = submitValue.split(",").getOrNull(position2)
                }
                val options: MutableList<CheckOptionIterf> = ArrayList<CheckOptionIterf>()
                for (xItem in xData) {
                    // When key matches no column, or is null, nothing is checked and the row's
                    // xKey and xLable stay as they were.
                    if (key == xItem.key) {
                        data.xKey = (xItem.key)
                        data.xLable = (xItem.lable)
                    }
                    // Options are added in xData order, which lets the change listener use
                    // position directly as an xData index.
                    options.add(CheckOption("", key == xItem.key))
                }
                val optionWrapper = OptionWrapper(true)
                optionWrapper.setOptions(options)
                checkGroup.setOptionWrapper(optionWrapper)
                // The listener captures this row's data, so a pick only updates the row it belongs
                // to.
                checkGroup.setOnChangeListener(
                    { view, position, checkedId ->
                        onMatrixChanged(
                            data,
                            this,
                            view,
                            position,
                            checkedId
                        )
                    })
                // position2 is the row index used both for the submitValue lookup and the last-row
                // margin.
                ++position2
            }
        }

    }

    companion object {
        @JvmStatic
        fun onMatrixChanged(
            yItem: CollectionXYData,
            holder: CollectMatrixView,
            view: View?,
            position: Int,
            checkedId: Int
        ) {
            // position must lie within xData, which holds because the group has exactly one option
            // per column.
            yItem.xKey = holder.getItem().config.xData[position].key
            yItem.xLable = holder.getItem().config.xData[position].lable
        }
    }


}
