/*
 * A bottom dialog built in code: one row holding a text field of up to four lines and a send
 * label. Tapping send trims the text and rejects blank input with a toast; otherwise it passes the
 * text to callBack, clears the field and closes. On show, it raises the soft keyboard on the
 * field.
 */
package app.ui.dialog.clockevaluate

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.DensityUtils
import app.adapter.KeyboardUtils2
import com.app.hongxinglin.view.address.BottomDialog
import com.jess.arms.utils.ArmsUtils

/**
 *  评论输入弹窗: the text typed is handed to the callback when sent.
 */
class ClockEvaluateDialog(activity: Activity, val callBack: (String) -> Unit) : BottomDialog(activity) {

    /**
     * Assigned only in createContentView; onSubmitClick and onShow both read it, so the content
     * view must exist first, or the lateinit access throws.
     */
    lateinit var input: EditText

    override fun createContentView(): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.gravity = Gravity.CENTER_VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val padding = DensityUtils.dp2px(10)
        root.setPadding(padding, padding, padding, padding)
        input = EditText(context)
        input.hint = "写下你的评论"
        input.maxLines = 4
        // Width 0 with weight 1 lets the field take all the width the send label leaves.
        root.addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val send = TextView(context)
        send.text = "发送"
        send.setTextColor(Color.parseColor("#C8161D"))
        send.setPadding(padding, padding, padding, padding)
        send.setOnClickListener { onSubmitClick() }
        root.addView(send)
        return root
    }

    private fun onSubmitClick() {
        // Trimmed first, so input of only spaces counts as empty; "  ok " is sent as "ok".
        val text = input.text.toString().trim()
        if (text.isEmpty()) {
            ArmsUtils.makeText(context, "请输入评论内容")
            return
        }
        callBack.invoke(text)
        // Cleared after the callback, so the next showing starts empty.
        input.setText(null)
        dismiss()
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        super.onShow(dialogInterface)
        KeyboardUtils2.showSoftInput(input)
    }
}
