/*
 * Shows a text input row for a CollectionItem and writes each edit back into the item's
 * submitValue and submitLable. The length limit and keyboard type come from the item's type and
 * title. The text watcher is attached only while the field has focus and removed when focus
 * leaves. The editor action key moves focus on through ImeNextListener.
 */
package app.collect.form

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ItemCollectInfoInputBinding
import com.app.hongxinglin.ui.model.entity.CollectionItem
import com.app.hongxinglin.view.SimpleTextWatcher

class CollectInputView(parentView: LinearLayout, item: CollectionItem) :
    BaseItemHolder(parentView, item) {


    override fun getLayoutId(): Int {
        return R.layout.item_collect_info_input
    }

    /**
     * One watcher per holder, so the add and remove on focus change refer to the same object. It
     * is declared before the init block, so it exists when the focus listener first runs.
     */
    private val textWatcher = InputTextWatcher(item)

    init {

        val binding = ItemCollectInfoInputBinding.bind(itemRootView)
        val etInput: EditText = binding.etInput
        // The length cap is 200 for type 0; otherwise it is 18 when the title is exactly "身份证号"
        // and 15 for anything else.
        etInput.setFilters(
            arrayOf<InputFilter.LengthFilter>(
                InputFilter.LengthFilter(
                    if (item.type == 0) 200 else if ("身份证号" == item.title) 18 else 15
                )
            )
        )
        etInput.setOnEditorActionListener(ImeNextListener())

        etInput.setHint(item.config.defaultTips)
        // The saved value is set while no watcher is attached, so this initial text does not
        // rewrite submitValue.
        etInput.setText(item.submitValue)
        // Any title containing "电话" gets the phone keyboard; a null title gets plain text.
        etInput.setInputType(if (item.title?.contains("电话") == true) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT)
        etInput.setOnFocusChangeListener({ v, hasFocus ->
            bindFocusWatcher(etInput, this, v, hasFocus)
        })

    }

    class InputTextWatcher(private val item: CollectionItem) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // submitLable mirrors the raw text, so both fields always hold the same string after
            // an edit.
            item.submitValue = s.toString()
            item.submitLable = item.submitValue
        }
    }

    companion object {
        @JvmStatic
        fun bindFocusWatcher(
            etInput: EditText,
            holder: CollectInputView,
            v: View?,
            hasFocus: Boolean
        ) {
            if (hasFocus) etInput.addTextChangedListener(holder.textWatcher) else etInput.removeTextChangedListener(
                holder.textWatcher
            )
        }
    }


}
