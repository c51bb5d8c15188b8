/*
 * Shows a dialog that cannot be cancelled and offers two choices: leave the app, or accept the
 * user agreement and privacy policy and continue. onCreate inflates the binding, wires both
 * buttons, and turns two ranges of a string resource into coloured links to AgreementActivity.
 * Accepting stores the agreeProtocol flag and calls initComplianceSdk. It then opens the login or
 * main screen depending on the saved token and finishes SplashActivity. Refusing shuts the app
 * down through AppManager.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.AppPrefs
import com.app.hongxinglin.R
import com.app.hongxinglin.app.tinker.HxlApplicationDelegate
import com.app.hongxinglin.databinding.AppDialogComplianceTipBinding
import com.app.hongxinglin.ui.curriculum.activity.SplashActivity
import com.app.hongxinglin.ui.main.activity.MainActivity
import com.app.hongxinglin.ui.user.login.AgreementActivity
import com.app.hongxinglin.ui.user.login.LoginActivity
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils

/**
 * 合规弹窗提示
 */
class ComplianceTipDialog : Dialog {

    /**
     * Set only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppDialogComplianceTipBinding

    /**
     * Callers that pass no theme get R.style.AppDialog.
     */
    constructor(context: Context) : this(context, R.style.AppDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both flags off, neither the back key nor an outside touch closes the dialog, so
        // only a button can end it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = AppDialogComplianceTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The exit-labelled button calls onExitClick and the continue-labelled button calls
        // onAgreeClick.
        binding.btnRefuseExit.setOnClickListener { v: View ->
            onExitClick(v)
        }
        binding.btnExitAgreeContinue.setOnClickListener { v: View ->
            onAgreeClick(v)
        }
        // Offsets 8–12 and 13–17 are fixed character positions in this resource text. If the text
        // is shorter than 17 characters, setSpan throws IndexOutOfBoundsException, so any edit to
        // the string must keep both ranges in place.
        val spannableString = SpannableString(context.getString(R.string.app_user_protocols_and_privacy))
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.comm_primary_color)), 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.comm_primary_color)), 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val startIntent = Intent(context, AgreementActivity::class.java)
                startIntent.putExtra("type", 0)
                startIntent.putExtra("title", "用户使用协议")
                ArmsUtils.startActivity(startIntent)
            }
        }, 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val startIntent = Intent(context, AgreementActivity::class.java)
                startIntent.putExtra("type", 1)
                startIntent.putExtra("title", "用户隐私政策")
                ArmsUtils.startActivity(startIntent)
            }
        }, 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.showContent2.text = spannableString
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the tap background.
        binding.showContent2.movementMethod = LinkMovementMethod.getInstance()
        binding.showContent2.highlightColor = ContextCompat.getColor(context, R.color.comm_transparent)
    }

    /**
     * Any exception from super.show() is caught and dropped, so a failed show leaves no dialog and
     * no report.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    private fun onAgreeClick(view: View) {
        // 同意协议并继续
        dismiss()
        AppPrefs.getInstance().putBoolean("agreeProtocol", true)
        HxlApplicationDelegate.get().initComplianceSdk()
        // TextUtils.isEmpty is true for both a null and an empty token, and either case opens
        // LoginActivity; any other token opens MainActivity.
        if (TextUtils.isEmpty(AppPrefs.getInstance().token)) {
            ArmsUtils.startActivity(LoginActivity::class.java)
        } else {
            ArmsUtils.startActivity(MainActivity::class.java)
        }
        AppManager.getAppManager().killActivity(SplashActivity::class.java)
    }

    /**
     * The dialog is dismissed before the two AppManager calls run.
     */
    private fun onExitClick(view: View) {
        // 退出软件
        dismiss()
        AppManager.getAppManager().killAll()
        AppManager.getAppManager().appExit()
    }
}
