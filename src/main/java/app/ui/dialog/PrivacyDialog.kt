/*
 * Shows the first consent dialog, which cannot be cancelled. It holds a permission notice with one
 * link and a line with links to the user agreement and privacy policy. Each link opens
 * AgreementActivity: the permission link passes a url built from ApiConfig.getBaseUrl(), and the
 * others pass type 0 or 1. Agreeing runs the same steps as ComplianceTipDialog.onAgreeClick.
 * Refusing replaces this dialog with ComplianceTipDialog, whose buttons then decide between
 * continuing and exiting.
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
import app.api.ApiConfig
import app.adapter.AppPrefs
import com.app.hongxinglin.R
import com.app.hongxinglin.app.tinker.HxlApplicationDelegate
import com.app.hongxinglin.databinding.AppDialogComplianceBinding
import com.app.hongxinglin.ui.curriculum.activity.SplashActivity
import com.app.hongxinglin.ui.main.activity.MainActivity
import com.app.hongxinglin.ui.user.login.AgreementActivity
import com.app.hongxinglin.ui.user.login.LoginActivity
import com.tencent.bugly.crashreport.CrashReport
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils

/**
 *  隐私协议弹窗
 */
class PrivacyDialog(context: Context) : Dialog(context, R.style.AppDialog) {

    lateinit var binding: AppDialogComplianceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither the back key nor an outside touch closes it, so only the two buttons end the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = AppDialogComplianceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showContent.movementMethod = LinkMovementMethod.getInstance()
        binding.showContent.highlightColor = ContextCompat.getColor(context, R.color.comm_transparent)
        val spannableString = SpannableString(context.getString(R.string.app_agreement_permission_hints))
        // 111–127 is a fixed range in the app_agreement_permission_hints text. If that text has
        // fewer than 127 characters, setSpan throws IndexOutOfBoundsException, so the range must
        // move whenever the string changes.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.comm_primary_color)), 111, 127, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val startIntent = Intent(context, AgreementActivity::class.java)
                // This link sends a url extra, unlike the agreement links below, which send a type
                // extra; the title is read from a string resource through the tapped view's
                // context.
                startIntent.putExtra("url", ApiConfig.getBaseUrl() + "/system/authorityList")
                startIntent.putExtra("title", widget.context.getString(R.string.app_dangerous_permission_required_declaration))
                ArmsUtils.startActivity(startIntent)
            }
        }
        spannableString.setSpan(clickableSpan, 111, 127, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.showContent.text = spannableString
        binding.btnAgreeContinue.setOnClickListener { onAgreeClick(it) }
        binding.btnRefuseReview.setOnClickListener { onRefuseClick(it) }
        // 用户协议提示信息
        val spannableString2 = SpannableString(context.getString(R.string.app_user_protocols_and_privacy))
        // Same text and ranges 8–12 and 13–17 as in ComplianceTipDialog, with the same limit: the
        // resource must be at least 17 characters long.
        spannableString2.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.comm_primary_color)), 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.comm_primary_color)), 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val startIntent = Intent(context, AgreementActivity::class.java)
                startIntent.putExtra("type", 0)
                startIntent.putExtra("title", "用户使用协议")
                ArmsUtils.startActivity(startIntent)
            }
        }
        spannableString2.setSpan(clickableSpan2, 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val clickableSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val startIntent = Intent(context, AgreementActivity::class.java)
                startIntent.putExtra("type", 1)
                startIntent.putExtra("title", "用户隐私政策")
                ArmsUtils.startActivity(startIntent)
            }
        }
        spannableString2.setSpan(clickableSpan3, 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.showContent2.text = spannableString2
        binding.showContent2.movementMethod = LinkMovementMethod.getInstance()
        binding.showContent2.highlightColor = ContextCompat.getColor(context, R.color.comm_transparent)
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            // Unlike ComplianceTipDialog.show, a failure here is sent to CrashReport as a caught
            // exception instead of being dropped, though the dialog still stays unshown.
            CrashReport.postCatchedException(e)
        }
    }

    private fun onAgreeClick(view: View) {
        // 同意协议并继续
        dismiss()
        AppPrefs.getInstance().putBoolean("agreeProtocol", true)
        HxlApplicationDelegate.get().initComplianceSdk()
        // A null or empty token goes to LoginActivity and any other token to MainActivity;
        // SplashActivity is finished afterwards in both cases.
        if (TextUtils.isEmpty(AppPrefs.getInstance().token)) {
            ArmsUtils.startActivity(LoginActivity::class.java)
        } else {
            ArmsUtils.startActivity(MainActivity::class.java)
        }
        AppManager.getAppManager().killActivity(SplashActivity::class.java)
    }

    private fun onRefuseClick(view: View) {
        // 拒绝后弹出合规提示
        ComplianceTipDialog(context).show()
        dismiss()
    }
}
