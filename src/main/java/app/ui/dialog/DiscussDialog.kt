/*
 * Bottom dialog that collects a discussion comment and hands it to callBack. createContentView
 * creates the binding that initView uses, so it must run first. The watcher and onSubmitClick both
 * enforce the two-character minimum, and onShow opens the keyboard.
 */
package app.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.DensityUtils
import app.adapter.KeyboardUtils2
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.AppDialogColumnDiscussBinding
import com.app.hongxinglin.view.SimpleTextWatcher
import com.app.hongxinglin.view.address.BottomDialog
import com.jess.arms.utils.ArmsUtils

/**
 *  讨论区弹窗
 */
class DiscussDialog(activity: Activity, val callBack: (String) -> Unit) : BottomDialog(activity) {

    lateinit var binding: AppDialogColumnDiscussBinding

    override fun createContentView(): View {
        binding = AppDialogColumnDiscussBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(root: View) {
        super.initView(root)
        binding.etDiscuss.movementMethod = ScrollingMovementMethod.getInstance()
        binding.etDiscuss.addTextChangedListener(DiscussTextWatcher(binding))
        binding.btnDiscussCancel.setOnClickListener { v: View -> onCancelClick(v) }
        binding.btnDiscussSubmit.setOnClickListener { v: View -> onSubmitClick(v) }
    }

    class DiscussTextWatcher(val binding: AppDialogColumnDiscussBinding) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            binding.showInputTextCount.text = s.length.toString() + "/500"
            // Length counts every character, newlines and spaces included; the /500 above is
            // display text only, and this watcher does not cut the input.
            binding.btnDiscussSubmit.isEnabled = s.length >= 2
            binding.btnDiscussSubmit.setTextColor(
                ContextCompat.getColor(
                    binding.btnDiscussSubmit.context, if (binding.btnDiscussSubmit.isEnabled)
                        R.color.comm_white else R.color.comm_starting_color
                )
            )
        }

    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        //判断输入内容是否不少于2字符
        val inputStr = binding.etDiscuss.text.toString()
        // Newlines are removed before this check but spaces are kept. "a\n" enables the button
        // (length 2) yet fails here with length 1 and only shows a toast. " a " passes with length
        // 3, and the callback then receives the trimmed "a".
        if (inputStr.replace("\n", "").length < 2) {
            ArmsUtils.makeText(context, DensityUtils.getString(R.string.app_discuss_content_min_hint))
            return
        }

        //将输入内容进行返回
        callBack.invoke(binding.etDiscuss.text.toString().trim())

        //清空数据
        binding.etDiscuss.setText(null)

        // The field has just been cleared with setText(null), which fires the watcher: the counter
        // goes back to 0/500 and the button is disabled for the next opening.
        dismiss()
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        super.onShow(dialogInterface)
        // 显示键盘
        KeyboardUtils2.showSoftInput(binding.etDiscuss)
    }
}
