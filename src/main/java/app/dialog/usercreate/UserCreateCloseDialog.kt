/*
 * Dialog that asks the user to type text before confirming a close action. The close icon and
 * cancel simply dismiss it. Confirm refuses empty input with a toast, and otherwise dismisses the
 * dialog and passes the typed text to onClick.
 */
package app.dialog.usercreate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.adapter.ToastUtils
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.AppDialogUserCreateCloseBinding

class UserCreateCloseDialog(context: Context, private val onClick: (String) -> Unit) :
    Dialog(context, R.style.dialog_no_background) {

    private lateinit var binding: AppDialogUserCreateCloseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back key dismisses the dialog but outside taps do not, so it closes only by back or
        // a button.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        binding = AppDialogUserCreateCloseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Only zero-length text is rejected, so whitespace-only input passes.
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                ToastUtils.show(this.context, context.getString(R.string.app_str_log_out_user_confirm_close))
                return@setOnClickListener
            }
            // dismiss runs before onClick, so the callback sees an already closed dialog.
            dismiss()
            onClick(binding.etContent.text.toString())
        }
    }
}
