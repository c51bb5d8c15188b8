/*
 * Binds one text-input row of a collection form to its CollectionItem. The field starts with the
 * item's submitValue and shows config.defaultTips as its hint. SubmitTextWatcher copies edits back
 * into submitValue and submitLable, but it is attached only while the field has focus, so text set
 * by code while the field is unfocused never reaches the item.
 */
package app.collect.form

import android.annotation.SuppressLint
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ItemCollectInfoInputAreaBinding
import com.app.hongxinglin.ui.model.entity.CollectionItem
import com.app.hongxinglin.view.SimpleTextWatcher

/**
 * 信息采集-输入框
 */
@SuppressLint("WrongConstant")
class CollectInputHolder(parentView: LinearLayout, item: CollectionItem) : BaseItemHolder(parentView, item) {

    /**
     * One watcher per holder, so the same instance that focus gain adds can be removed again on
     * focus loss.
     */
    val textWatcher = SubmitTextWatcher(item)

    override fun getLayoutId(): Int =
        R.layout.item_collect_info_input_area

    init {

        val binding = ItemCollectInfoInputAreaBinding.bind(itemRootView)
        binding.etInput.apply {
            setOnEditorActionListener(ImeNextListener())
            hint = item.config.defaultTips
            setText(item.submitValue)
            setOnFocusChangeListener { v, hasFocus -> onFocusChange(binding.etInput, v, hasFocus) }
        }

    }

    private fun onFocusChange(editText: EditText, v: View?, hasFocus: Boolean) {

        if (hasFocus) {
            editText.addTextChangedListener(textWatcher)
        } else {
            editText.removeTextChangedListener(textWatcher)
        }

    }

    class SubmitTextWatcher(val item: CollectionItem) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            item.submitValue = s.toString()
            item.submitLable = item.submitValue
        }


    }

}
