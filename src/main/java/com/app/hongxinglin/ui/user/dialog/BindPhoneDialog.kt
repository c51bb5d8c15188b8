/*
 * Collects a country code, phone number and verification code in a full-screen dialog. The init
 * block inflates the binding, and bindViews wires the clicks. A send-code click validates the
 * phone and starts a 60-second countdown whose onStart callback passes the code and phone to the
 * listener. Submit validates all fields and passes all three values on. The country code starts as
 * "86", and a tap on its view asks the listener to choose a new one, which comes back through
 * setCountryCode.
 */
package com.app.hongxinglin.ui.user.dialog

import com.app.hongxinglin.R
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.adapter.AdapterFactory
import app.adapter.ToastUtils
import com.app.hongxinglin.databinding.DialogBindPhoneBinding
import com.app.hongxinglin.ui.base.AppBaseDialog
import com.app.hongxinglin.view.CountDownTextView

/**
 * Full-screen dialog collecting a phone number and verification code. Results reach callers only
 * through OnBindListener, so nothing is sent while no listener is set.
 */
class BindPhoneDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.CommonDialog
) : AppBaseDialog(context, themeResId), View.OnClickListener {

    private var listener: OnBindListener? = null
    /**
     * Defaults to "86", and validateInput applies the phone-format check only while the code
     * equals this value; other codes need just a non-empty phone.
     */
    private var countryCode: String? = "86"
    private val binding: DialogBindPhoneBinding

    init {
        // The content view is given as parent only so layout params resolve; attachToRoot is false
        // because setContentView attaches the root on the next line.
        binding = DialogBindPhoneBinding.inflate(
            layoutInflater,
            delegate.findViewById<ViewGroup>(android.R.id.content),
            false
        )
        setContentView(binding.root)
        setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun bindViews(view: View) {
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.countryCodeView.setOnClickListener { onCancelClick(it) }
        binding.sendCodeButton.setOnClickListener { onSendCodeClick(it) }
        // The send request is made from the countdown's onStart callback, not directly from the
        // click handler, so it reads the phone text at the moment the countdown begins.
        binding.sendCodeButton.setCallback(object : CountDownTextView.CountDownCallBack {
            override fun onStart() {
                listener?.onSendCode(countryCode, binding.phoneInput.getText().toString())
            }
        })
        binding.sendCodeButton.setFormatter(object : CountDownTextView.CountDownFormatter {
            override fun format(time: Int): CharSequence {
                // A remaining time of 42 renders as "42S".
                return time.toString() + "S"
            }

            override fun formatFinish(): CharSequence {
                return context.getString(R.string.bind_phone_resend_code)
            }
        })
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        if (!validateInput(true)) return
        listener?.onBind(
            countryCode,
            binding.phoneInput.getText().toString(),
            binding.codeInput.getText().toString()
        )
    }

    private fun onCancelClick(v: View) {
        listener?.onSelectCountryCode()
    }

    private fun onSendCodeClick(v: View) {
        if (!validateInput(false)) {
            return
        }
        // 60 * 1000L is 60000, taken as the countdown length in milliseconds; it runs only after
        // validation passes.
        binding.sendCodeButton.start(60 * 1000L)
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears per call.
     * Passing false skips the code check, which lets send-code run before any code is typed.
     */
    fun validateInput(isCheckCode: Boolean): Boolean {
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtils.show(context, context.getString(R.string.bind_phone_select_country))
            return false
        }
        if (TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
            ToastUtils.show(context, context.getString(R.string.bind_phone_input_phone))
            return false
        }
        if (countryCode == "86" && !AdapterFactory.isPhoneNumber(binding.phoneInput.getText().toString())) {
            ToastUtils.show(context, context.getString(R.string.bind_phone_invalid_phone))
            return false
        }
        if (isCheckCode && TextUtils.isEmpty(binding.codeInput.getText().toString())) {
            ToastUtils.show(context, context.getString(R.string.bind_phone_input_code))
            return false
        }
        return true
    }

    /**
     * only takes effect while the dialog is showing
     *
     * @param code country code
     */
    fun setCountryCode(code: String?) {
        // Null or empty codes are ignored, and so is any call while the dialog is hidden; in both
        // cases the previous countryCode and label stay.
        if (!TextUtils.isEmpty(code) && isShowing) {
            this.countryCode = code
            binding.countryCodeView.setText(code)
        }
    }

    /**
     * Returns this for chaining; passing null clears the listener, after which submit, send-code
     * and country selection report nothing.
     */
    fun setOnBindListener(listener: OnBindListener?): BindPhoneDialog {
        this.listener = listener
        return this
    }

    fun resetCountDown() {
        // Does nothing while the dialog is hidden, so a running countdown keeps going.
        if (isShowing) {
            binding.sendCodeButton.stopCountDown()
        }
    }

    interface OnBindListener {
        fun onBind(countryCode: String?, phone: String, code: String)
        fun onSelectCountryCode()
        fun onSendCode(countryCode: String?, phone: String)
    }
}
