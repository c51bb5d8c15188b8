/*
 * Covers the profile tab and the screens behind its shortcuts. Each test opens the tab with
 * openProfile for a seeded account, then reads the fragment's binding fields, taps entries and
 * inspects the intents they start, or opens those screens and waits for their asynchronously
 * loaded dataList. Some results are confirmed on the local test server through serverGet table
 * dumps, or by fetching a loaded page over HTTP. The texts helper flattens a row's visible strings
 * so assertions need not know a row's layout.
 */
package com.app.hongxinglin.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.SplashActivity;
import com.app.hongxinglin.ui.clock.activity.MyClockActivity;
import com.app.hongxinglin.ui.exam.activity.ExamCertificateActivity;
import com.app.hongxinglin.ui.exam.activity.MyExamActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalHonorActivity;
import com.app.hongxinglin.ui.medical.activity.MyMedicalActivity;
import com.app.hongxinglin.ui.medicalcard.activity.MyMedicalCardActivity;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.user.activity.AfterSaleActivity;
import com.app.hongxinglin.ui.user.activity.BindedActivity;
import com.app.hongxinglin.ui.user.activity.CouponListActivity;
import com.app.hongxinglin.ui.user.activity.LogisticFindActivity;
import com.app.hongxinglin.ui.user.activity.MyCertificateActivity;
import com.app.hongxinglin.ui.user.activity.MyCollectionActivity;
import com.app.hongxinglin.ui.user.activity.MyOrderActivity;
import com.app.hongxinglin.ui.user.activity.NoticeListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;
import com.app.hongxinglin.ui.user.activity.SettingActivity;
import com.app.hongxinglin.ui.user.fragment.CertificateMergeFragment;
import com.app.hongxinglin.ui.user.fragment.MyCertificateFragment;
import com.app.hongxinglin.ui.user.fragment.PersonFragment;
import com.app.hongxinglin.ui.user.login.AgreementActivity;
import com.app.hongxinglin.ui.webview.CommWebActivity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.adapter.AppPrefs;
import app.ui.dialog.PrivacyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A17-A20, A4 and A32-A34: the profile tab, its shortcuts and the lists behind them. */
public class ProfileTest extends ProfileTestBase {

    /** A17: the profile shows the user, the masked phone, the counters, the news dot; the huid copies. */
    @Test
    public void a17_profileShowsUserAndCounters() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        // openProfile waits only for userInfo and the counters may fill in later, so the test
        // waits on one counter before asserting the rest.
        waitFor(() -> "3".equals(p.binding.tvCertificateCount.getText().toString()));
        assertEquals("张三", p.binding.tvNickname.getText().toString());
        assertEquals("H1001", p.binding.tvHuid.getText().toString());
        assertEquals("138****0001", p.binding.tvPhone.getText().toString());
        assertEquals("2", p.binding.tvMedicalCardCount.getText().toString());
        // 2 course certificates + 1 activity certificate
        assertEquals("3", p.binding.tvCertificateCount.getText().toString());
        assertEquals("1", p.binding.tvHonorCount.getText().toString());
        assertEquals("2", p.binding.tvCouponCount.getText().toString());
        assertEquals(View.VISIBLE, p.binding.viewNewsDot.getVisibility());
        tap(p.getView().findViewById(R.id.txt_copy));
        // The copy action writes to the application's clipboard service, which Robolectric keeps
        // in memory, so the primary clip can be read back directly.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("H1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A17: a user without a phone sees the unbound line; no unread notice, no dot. */
    @Test
    public void a17_unboundUserWithoutNews() throws Exception {
        PersonFragment p = openProfile("token-zhao", "H1005");
        settle();
        assertEquals(p.getString(R.string.person_phone_unbound), p.binding.tvPhone.getText().toString());
        assertEquals(p.getString(R.string.person_bind_phone), p.binding.tvBindState.getText().toString());
        assertEquals(View.GONE, p.binding.viewNewsDot.getVisibility());
    }

    /** A18: each shortcut starts its screen (orders with their tab type, study with its tab). */
    @Test
    public void a18_shortcutsOpenTheirScreens() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        View v = p.getView();
        // Each pair maps a shortcut's view id to the activity class it must start; the Object
        // array forces the casts in the loop.
        Object[][] targets = {
                {R.id.lin_setting, SettingActivity.class}, {R.id.lin_clock, MyClockActivity.class},
                {R.id.lin_coupon, CouponListActivity.class}, {R.id.lin_survey, CommWebActivity.class},
                {R.id.lin_test, MyExamActivity.class}, {R.id.ll_honor, MedicalHonorActivity.class},
                {R.id.ll_medical, MyMedicalActivity.class}, {R.id.ll_certificate, MyCertificateActivity.class},
                {R.id.ll_medical_card, MyMedicalCardActivity.class}, {R.id.ll_collection, MyCollectionActivity.class},
                {R.id.frame_notice, NoticeListActivity.class}, {R.id.lin_order, MyOrderActivity.class},
                {R.id.lin_logistic, LogisticFindActivity.class}, {R.id.txt_after_sale, AfterSaleActivity.class},
                {R.id.lin_patient, PatientManagerActivity.class}, {R.id.txt_to_login, BindedActivity.class},
                {R.id.lin_class, MainActivity.class},
        };
        for (Object[] t : targets) {
            tap(v.findViewById((Integer) t[0]));
            Intent i = started();
            // started() consumes the intent, so each iteration sees only its own tap's start. The
            // message names the resource entry so a failure says which shortcut broke.
            assertNotNull("started from " + p.getResources().getResourceEntryName((Integer) t[0]), i);
            assertEquals(((Class<?>) t[1]).getName(), i.getComponent().getClassName());
        }
        int[][] orders = {{R.id.txt_order_unpaid, 1}, {R.id.txt_order_unsent, 2}, {R.id.txt_order_unreceived, 3}, {R.id.txt_order_done, 4}};
        for (int[] o : orders) {
            tap(v.findViewById(o[0]));
            // The order shortcuts differ only by the "type" extra, 1 to 4. The default of -1 makes
            // a missing extra fail instead of matching.
            assertEquals(o[1], started().getIntExtra("type", -1));
        }
        tap(v.findViewById(R.id.lin_class));
        // The study shortcut reuses MainActivity and selects its tab through "tabResId"; the
        // default of 0 cannot equal a real id.
        assertEquals(R.id.navigation_study, started().getIntExtra("tabResId", 0));
    }

    /** A19: the WeChat customer service link goes to WeChat with the kf url. */
    @Test
    public void a19_wechatCustomerService() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        tap(p.getView().findViewById(R.id.lin_wechat_kefu));
        Intent i = started();
        // The intent is pinned to the messaging app's package, and its data must carry the
        // customer-service URL prefix.
        assertEquals("com.tencent.mm", i.getPackage());
        assertTrue(i.getDataString().startsWith("weixin://biz/ww/kefu/https://work.weixin.qq.com/kfid/"));
        tap(p.getView().findViewById(R.id.lin_kefu));
        // Only checks that the second service entry leaves the host activity running.
        assertFalse(p.requireActivity().isFinishing());
    }

    /** A20: share opens the share sheet; sharing to a friend hands the request on and closes it. */
    @Test
    public void a20_shareTheApp() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        tap(p.getView().findViewById(R.id.lin_share));
        // The share sheet is the newest dialog; tapping the friend target must dismiss it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.btn_share_friend));
        assertFalse(sheet.isShowing());
    }

    /**
     * A4 (A2): the agreement screen shows the HTML the server has for its type; the privacy dialog's
     * link opens the permissions page, which the server serves (the test fetches it as the web view would).
     */
    @Test
    public void a4_agreementByTypeOrUrl() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        Activity setting = tapOpen(p.getView().findViewById(R.id.lin_setting));
        AgreementActivity privacy = (AgreementActivity) tapOpen(setting.findViewById(R.id.rl_privacy_policy));
        // The agreement HTML reaches the web view through loadDataWithBaseURL after a server
        // fetch. Robolectric's shadow records the last such call, so the test waits until one is
        // recorded.
        waitFor(() -> shadowOf(privacy.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data.contains("隐私政策"));

        AppPrefs.getInstance().putBoolean("agreeProtocol", false);
        // With agreeProtocol reset to false, a fresh SplashActivity shows the privacy dialog,
        // which the next line waits for.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        TextView hints = ((PrivacyDialog) ShadowDialog.getLatestDialog()).binding.showContent;
        Spanned text = (Spanned) hints.getText();
        // The hint text may carry several links; asserting the covered text of span 0 proves this
        // first one is the permissions link.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《敏感权限申请与使用情况说明书》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // The span's onClick is called directly with the hint view instead of simulating a touch
        // on the text.
        link.onClick(hints);
        AgreementActivity byUrl = (AgreementActivity) open(started());
        // Robolectric's web view loads nothing over the network, so the test opens the URL the
        // view last loaded and checks the server's reply itself.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(byUrl.webView).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Passing html as the message prints the page when the check fails.
        assertTrue(html, html.contains("敏感权限申请与使用情况说明书") && html.contains("相机"));
    }

    /** A32: the notices list shows the caller's notices. */
    @Test
    public void a32_notices() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        NoticeListActivity notices = (NoticeListActivity) tapOpen(p.getView().findViewById(R.id.frame_notice));
        // dataList may hold entries other than NoticeBean, so both the wait and the count filter
        // by type.
        waitFor(() -> notices.dataList.stream().anyMatch(o -> o instanceof NoticeBean));
        View first = row(notices.recyclerView, 0);
        // Either seeded notice may come first, so the first row may show either title.
        assertTrue(texts(first).contains("新课上线") || texts(first).contains("系统维护"));
        assertEquals(2, notices.dataList.stream().filter(o -> o instanceof NoticeBean).count());
    }

    /**
     * A33: certificates: the course tab merges both sources, the exam tab lists the exam ones; C13: an exam
     * certificate's row opens it on the exam certificate screen.
     */
    @Test
    public void a33_c13_certificates() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        MyCertificateActivity a = (MyCertificateActivity) tapOpen(p.getView().findViewById(R.id.ll_certificate));
        waitFor(() -> "3".equals(a.certificateBinding.tvCertificateCount.getText().toString()));
        assertEquals("3", a.certificateBinding.tvCertificateCount.getText().toString());
        // find searches child fragment managers recursively, because the certificate tabs are
        // fragments nested under the activity's manager.
        CertificateMergeFragment course = find(((FragmentActivity) a).getSupportFragmentManager(), CertificateMergeFragment.class);
        waitFor(() -> course.dataList != null && course.dataList.stream().anyMatch(o -> o instanceof CertificateDataBean));
        // The course tab merges two sources that can arrive at different times. The first wait
        // only sees any certificate, and this one waits for both (one course, one activity
        // certificate).
        waitFor(() -> course.dataList.stream().filter(o -> o instanceof CertificateDataBean).count() == 2);
        assertTrue(course.dataList.stream().anyMatch(o -> o instanceof CertificateDataBean
                && "针灸入门报名证书".equals(((CertificateDataBean) o).getCertificateName())));
        assertTrue(course.dataList.stream().anyMatch(o -> o instanceof CertificateDataBean
                && "经方研习活动证书".equals(((CertificateDataBean) o).getCertificateName())));
        a.viewPager.setCurrentItem(1);
        // Switching the pager page and settling lets the pager create the exam tab's fragment
        // before find looks for it.
        settle();
        MyCertificateFragment exam = find(((FragmentActivity) a).getSupportFragmentManager(), MyCertificateFragment.class);
        waitFor(() -> exam.dataList != null && exam.dataList.stream().anyMatch(o -> o instanceof CertificateDataBean));
        assertTrue(exam.dataList.stream().anyMatch(o -> o instanceof CertificateDataBean
                && "中医基础理论进阶证书".equals(((CertificateDataBean) o).getCertificateName())));
        // Other entries may precede the first certificate in dataList, so its index there, not 0,
        // picks the adapter row to tap.
        ExamCertificateActivity cert = (ExamCertificateActivity) tapOpen(row(exam.recyclerView, exam.dataList.indexOf(exam.dataList.stream()
                .filter(o -> o instanceof CertificateDataBean).findFirst().get())));
        waitFor(() -> cert.certificate != null);
        // The opened screen loads the certificate asynchronously; its image URL points at the
        // local test server's files path.
        assertEquals("http://127.0.0.1:18080/files/cert/1.png", cert.certificate.getCertificateUrl());
    }

    /** A34: the collections list; tapping a row's cancel removes the favourite, also on the server. */
    @Test
    public void a34_collectionsRemoveOne() throws Exception {
        PersonFragment p = openProfile("token-zhang", "H1001");
        MyCollectionActivity c = (MyCollectionActivity) tapOpen(p.getView().findViewById(R.id.ll_collection));
        waitFor(() -> c.dataList.stream().anyMatch(o -> o instanceof CollectionDataBean));
        assertEquals("中医基础理论", ((CollectionDataBean) c.dataList.get(0)).getCurriculumName());
        // tv_cancel sits inside the row view, so the tap goes to that child and not to the row
        // itself.
        tap(row(c.recyclerView, 0).findViewById(R.id.tv_cancel));
        waitFor(() -> c.dataList.stream().noneMatch(o -> o instanceof CollectionDataBean));
        assertTrue(c.dataList.stream().noneMatch(o -> o instanceof CollectionDataBean));
        // The favourites table dump must no longer mention this user's huid after the removal.
        assertFalse(serverGet("__test/table?name=favourites").contains("H1001"));
    }

    /**
     * Collects text depth-first. Each TextView, which includes subclasses such as Button and
     * EditText, adds its text followed by '|'. Views that are neither a TextView nor a ViewGroup
     * add nothing. A row holding TextViews "A" and "B" gives "A|B|", so a contains() check works
     * wherever the text sits.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
