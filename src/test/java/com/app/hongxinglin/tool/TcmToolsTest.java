/*
 * Robolectric tests for the TCM tool screens that the paid course unlocks: five elements,
 * yin-yang, three diagnoses, craft, specialty, topic, massage, and the patient health report. Each
 * test starts from paidMain, opens a tool through the tools grid with tool(), then drives taps and
 * reads back the started intents before opening the next screen with open. The view lookups find
 * and all walk the window's view tree by shown text and force RecyclerViews to lay out rows that
 * would sit off screen. Every network-backed value is awaited with waitFor, and every tap is
 * followed by settle, so assertions see the screen after the main looper has run.
 */
package com.app.hongxinglin.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.model.entity.FindDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingImageAllBean;
import com.app.hongxinglin.ui.tool.activity.GongYiBanActivity;
import com.app.hongxinglin.ui.tool.activity.HealthReportActivity;
import com.app.hongxinglin.ui.tool.activity.MassageActivity;
import com.app.hongxinglin.ui.tool.activity.MassageDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ThreeZhenActivity;
import com.app.hongxinglin.ui.tool.activity.WuXing2Activity;
import com.app.hongxinglin.ui.tool.activity.WuXingActivity;
import com.app.hongxinglin.ui.tool.activity.WuXingDetailActivity;
import com.app.hongxinglin.ui.tool.activity.YinYangActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeDetailActivity;
import com.app.hongxinglin.ui.tool.fragment.Massage1Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage2Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage3Fragment;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;
import com.app.hongxinglin.ui.user.activity.IllnessFilesListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C25–C28: the five-elements, yin-yang, three-diagnosis, craft, specialty and topic tools,
 * massage for a patient and the patient's health report. The tools are granted by the paid course
 * C3004: the test's own call says the payment went through; each tool is opened from the grid.
 */
public class TcmToolsTest extends AppTestBase {

    /** C25: symptoms in three tiers → a pulse → the scheme (text, acupoint image, acupoints, video); empty picks refused. */
    @Test
    public void c25_fiveElementsScheme() throws Exception {
        MainActivity main = paidMain();
        WuXingActivity pick = (WuXingActivity) tool(main, "五行脉诊");
        // The picker shows three tiers once loaded. Pressing next before any pick must give the
        // selectriskfactor toast, which shows the order of the validation checks.
        waitFor(() -> pick.dataList.size() == 3);
        tap(pick.wuxingBinding.btnNext);
        assertEquals(pick.getString(R.string.selectriskfactor), ShadowToast.getTextOfLatestToast());
        // Choosing an element and a pattern without a symptom is the middle case, refused with
        // selectriskgrade.
        tap(find(pick, "肝木"));
        tap(find(pick, "肝气郁结"));
        tap(pick.wuxingBinding.btnNext);
        assertEquals(pick.getString(R.string.selectriskgrade), ShadowToast.getTextOfLatestToast());
        tap(find(pick, "胁肋胀痛"));
        tap(pick.wuxingBinding.btnNext);
        // The pulse step is started for a result, so the intent comes from
        // getNextStartedActivityForResult. The picked ids are joined with commas, three picks
        // giving "101,111,121".
        Intent second = Shadows.shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals("101,111,121", second.getStringExtra("symptom"));
        // Clearing here and then checking for no activity-for-result at the end shows that
        // switching to another element with no deeper pick only gives the selectriskstage toast
        // and starts nothing.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(find(pick, "心火"));
        tap(pick.wuxingBinding.btnNext);
        assertEquals(pick.getString(R.string.selectriskstage), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(pick).getNextStartedActivityForResult());

        WuXing2Activity pulse = (WuXing2Activity) open(second);
        // The pulse screen lists two pulse classes. Submitting with none chosen is refused with
        // no_pulse.
        waitFor(() -> pulse.dataList.size() == 2);
        tap(pulse.wuxingBinding.submit);
        assertEquals(pulse.getString(R.string.no_pulse), ShadowToast.getTextOfLatestToast());
        tap(find(pulse, "弦脉类"));
        tap(find(pulse, "弦细"));
        tap(pulse.wuxingBinding.submit);
        Intent detailIntent = Shadows.shadowOf(pulse).getNextStartedActivity();
        // The chosen pulse id travels both as its own long extra and appended to the symptom list:
        // "101,111,121" with pulse 211 becomes "101,111,121,211".
        assertEquals(211, detailIntent.getLongExtra("fiveElementPulseId", 0));
        assertEquals("101,111,121,211", detailIntent.getStringExtra("symptom"));

        WuXingDetailActivity detail = (WuXingDetailActivity) open(detailIntent);
        // detailItems has to hold three entries in order: the acupoint image bean, then two
        // FindDetailBean texts. items holds the scheme's acupoint configs, read by the acupoints
        // helper.
        waitFor(() -> detail.detailItems.size() == 3);
        assertEquals(Arrays.asList("太冲", "期门"), acupoints(detail.items));
        assertEquals(Arrays.asList("http://127.0.0.1:18080/files/tool/taichong.png"), ((WuXingImageAllBean) detail.detailItems.get(0)).imgList);
        assertEquals("疏肝理气，针太冲、期门。", ((FindDetailBean) detail.detailItems.get(1)).getNameDesc());
        assertEquals("畅情志，忌生冷。", ((FindDetailBean) detail.detailItems.get(2)).getNameDesc());
        // The player turns visible only after the video data arrives, so the visibility is awaited
        // before the assert.
        waitFor(() -> detail.binding.layoutPlayer.superPlayerView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.binding.layoutPlayer.superPlayerView.getVisibility());
    }

    /**
     * C26: yin-yang (three answers, one missing refused), three diagnoses (position and type
     * required, steps listed), craft and specialty types (with the acupoint open now) and a topic
     * (kept in the history) to their schemes.
     */
    @Test
    public void c26_yinYangThreeCraftSpecialtyTopic() throws Exception {
        MainActivity main = paidMain();

        YinYangActivity yy = (YinYangActivity) tool(main, "阴阳辨证");
        // The yin-yang questions load asynchronously. Waiting until the first button shows its
        // text makes sure the ids below address loaded answers.
        waitFor(() -> "畏寒".contentEquals(((TextView) yy.findViewById(R.id.first_btn)).getText()));
        tap(yy.findViewById(R.id.first_btn));
        tap(yy.findViewById(R.id.sure_tv));
        // One answer of the three is refused with s_seven_three. After the fourth and sixth
        // buttons are added, the three answers become the symptom "301,311,321".
        assertEquals(yy.getString(R.string.s_seven_three), ShadowToast.getTextOfLatestToast());
        tap(yy.findViewById(R.id.fourth_btn));
        tap(yy.findViewById(R.id.sixth_btn));
        tap(yy.findViewById(R.id.sure_tv));
        Intent yyDetail = Shadows.shadowOf(yy).getNextStartedActivity();
        assertEquals("301,311,321", yyDetail.getStringExtra("symptom"));
        assertEquals("温阳散寒，灸关元、足三里。", proposal((WuXingDetailActivity) open(yyDetail)));

        ThreeZhenActivity three = (ThreeZhenActivity) tool(main, "三诊合参");
        // The three-diagnosis checks run in order: with no position the toast is qx, and with a
        // position but no type it is wxnotselect.
        tap(three.findViewById(R.id.next));
        assertEquals(three.getString(R.string.qx), ShadowToast.getTextOfLatestToast());
        tap(three.findViewById(R.id.cun_zhen));
        tap(three.findViewById(R.id.next));
        assertEquals(three.getString(R.string.wxnotselect), ShadowToast.getTextOfLatestToast());
        // The type dialog can only open after its options have loaded, so the lambda clicks
        // choose_type again on each poll until a "确定" button exists in the window.
        waitFor(() -> { three.findViewById(R.id.choose_type).performClick(); return all(three, "确定").size() > 0; });
        tap(all(three, "确定").get(0));
        assertEquals("寸脉浮", ((TextView) three.findViewById(R.id.choose_type)).getText().toString());
        tap(three.findViewById(R.id.next));
        Intent steps = Shadows.shadowOf(three).getNextStartedActivity();
        assertEquals("SZ01", steps.getStringExtra("schemeCode"));
        // The symptom extra joins the pulse type and the position string resource with a comma,
        // and schemeCode picks the stored scheme.
        assertEquals("浮脉," + three.getString(R.string.cun), steps.getStringExtra("symptom"));
        WuXingDetailActivity stepDetail = (WuXingDetailActivity) open(steps);
        assertEquals("宣肺解表，针列缺、合谷。", proposal(stepDetail));
        assertEquals(2, stepDetail.items.size());

        GongYiBanActivity craft = (GongYiBanActivity) tool(main, "工艺方案");
        // The craft list holds a single type. Tapping it starts the detail with its typeCode, and
        // proposal then reads that detail's advice text.
        waitFor(() -> craft.dataList.size() == 1);
        tap(find(craft, "温和灸"));
        Intent craftDetail = Shadows.shadowOf(craft).getNextStartedActivity();
        assertEquals("GY01", craftDetail.getStringExtra("typeCode"));
        assertEquals("温和灸神阙十五分钟。", proposal((WuXingDetailActivity) open(craftDetail)));

        ZhuanYeBanActivity specialty = (ZhuanYeBanActivity) tool(main, "专业病种");
        // At first typeList holds one type. Tapping a category reloads it, so its first entry
        // names a disease of that category, and after the second category a disease row starts the
        // detail with typeCode ZY01.
        waitFor(() -> specialty.typeList.size() == 1);
        tap(find(specialty, "妇科"));
        assertEquals("痛经", specialty.typeList.get(0).getTypeName());
        tap(find(specialty, "骨伤科"));
        tap(find(specialty, "腰椎间盘突出"));
        Intent specialtyDetail = Shadows.shadowOf(specialty).getNextStartedActivity();
        assertEquals("ZY01", specialtyDetail.getStringExtra("typeCode"));
        ZhuanYeDetailActivity zy = (ZhuanYeDetailActivity) open(specialtyDetail);
        // The lunar date and open acupoint fill in asynchronously, so the date's text length is
        // awaited before both views are read.
        waitFor(() -> ((TextView) zy.findViewById(R.id.tv_lunar_date)).length() > 0);
        assertEquals("乙巳年三月初三", ((TextView) zy.findViewById(R.id.tv_lunar_date)).getText().toString());
        assertEquals("足三里", ((TextView) zy.findViewById(R.id.tv_open_acupoint)).getText().toString());
        tap(zy.findViewById(R.id.pd_play));
        // The expected period name is built from the current hour: (hour + 1) / 2 % 12 picks one
        // of the twelve characters, so hours 23 and 0 give index 0, hours 1 and 2 give index 1,
        // and so on. The screen's collect time must start with that character followed by "时".
        String period = "子丑寅卯辰巳午未申酉戌亥".charAt((java.time.LocalTime.now().getHour() + 1) / 2 % 12) + "时";
        waitFor(() -> ((TextView) zy.findViewById(R.id.tv_acupoint)).length() > 0);
        assertTrue(((TextView) zy.findViewById(R.id.tv_collect_time)).getText().toString().startsWith(period));
        assertTrue(((TextView) zy.findViewById(R.id.tv_acupoint)).getText().toString().contains("原穴"));

        ZhuanTiActivity topic = (ZhuanTiActivity) tool(main, "专题讲解");
        waitFor(() -> topic.dataList.size() == 2);
        // The history row stays hidden until a topic has been tapped. After one tap it is shown,
        // because the tapped topic is stored in the history.
        assertEquals(View.GONE, topic.findViewById(R.id.history_layout).getVisibility());
        tap(find(topic, "颈椎病"));
        assertEquals(View.VISIBLE, topic.findViewById(R.id.history_layout).getVisibility());
        Intent topicDetail = Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals("颈椎病", topicDetail.getStringExtra("symptom"));
        ZhuanTiDetailActivity zt = (ZhuanTiDetailActivity) open(topicDetail);
        // wuXingDetail is set when the topic's scheme arrives. The careful-matter text and the two
        // list entries are only read after that.
        waitFor(() -> zt.wuXingDetail != null);
        assertEquals("避免久低头", ((TextView) zt.findViewById(R.id.tv_careful_matter)).getText().toString());
        assertEquals(2, zt.dataList.size());
    }

    /**
     * C27: a patient and an illness required (in that order), the illness's symptoms, none ticked
     * refused, then the stored treatment plan; the patient's massage records and the file's own
     * way into the tool.
     */
    @Test
    public void c27_massageForPatient() throws Exception {
        MainActivity main = paidMain();
        MassageActivity massage = (MassageActivity) tool(main, "推拿按摩");
        Massage1Fragment one = massage.firstFragment;
        // Both the illness list and the patient list have to load before the first check, or the
        // next button's validation could run against missing data.
        waitFor(() -> one.dataList.size() == 2 && one.patients != null);
        // The next and switch buttons reject clicks within the fast-click window, so slowTap waits
        // it out before each tap. A fast tap would be dropped, leaving the earlier toast in place.
        slowTap(one.massage1Binding.btnNext);
        assertEquals("请选择患者信息", ShadowToast.getTextOfLatestToast());
        slowTap(one.massage1Binding.ivSwitchPatient);
        Dialog patients = ShadowDialog.getLatestDialog();
        // The patient dialog's rows are searched in the dialog's own decor view, not the
        // activity's, because the dialog has its own window.
        tap(all(patients.getWindow().getDecorView(), "李明  男  45岁").get(0));
        assertTrue(one.massage1Binding.tvPatientInfo.getText().toString().startsWith("李明"));
        slowTap(one.massage1Binding.btnNext);
        assertEquals("请选择患者病症", ShadowToast.getTextOfLatestToast());
        tap(find(massage, "颈肩痛"));
        slowTap(one.massage1Binding.btnNext);

        Massage2Fragment two = massage.secondFragment;
        waitFor(() -> two.options.size() == 2);
        // A valid patient and illness move the pager to page 1. Only then does the second fragment
        // load its two symptom options.
        assertEquals(1, massage.viewPager.getCurrentItem());
        tap(all(two.getView(), "下一步").get(0));
        assertEquals("请选择症状", ShadowToast.getTextOfLatestToast());
        ((CheckBox) all(two.getView(), "颈部僵硬").get(0)).setChecked(true);
        tap(all(two.getView(), "下一步").get(0));

        Massage3Fragment plan = massage.thirdFragment;
        waitFor(() -> plan.massageDetail != null);
        assertEquals("李明", plan.binding.tvPatientName.getText().toString());
        assertEquals("颈肩痛", plan.binding.tvQuestionName.getText().toString());
        assertEquals("手法由轻到重\n皮肤破损处禁推", plan.binding.tvContent.getText().toString());
        assertEquals(Arrays.asList("风池", "肩井", "天宗"), plan.dataList);
        assertEquals("颈部僵硬", plan.massageDetail.getJudgmentBasis());
        // The stored massage record is read back from the server's table. The substring fixes the
        // field order and the values sent: the patient id, the illness and the symptom id "11".
        String stored = table("massageRecords");
        assertTrue(stored, stored.contains("\"patientId\":1,\"patientName\":\"李明\",\"massageTypeId\":1,\"questionName\":\"颈肩痛\",\"symptomIds\":\"11\""));

        IllnessFilesListActivity file = patientFile(main, "李明");
        // The patient file shows two massage records, the seeded one and the one just stored. Page
        // 1 of its pager holds the massage list, so it is selected and settled before rows are
        // looked up.
        waitFor(() -> file.massageRecordFragment.dataList.size() == 2);
        file.viewPager.setCurrentItem(1);
        settle();
        tap(find(file, "颈肩痛"));
        Intent recordIntent = Shadows.shadowOf(file).getNextStartedActivity();
        MassageDetailActivity record = (MassageDetailActivity) open(recordIntent);
        waitFor(() -> record.detail != null);
        assertEquals("颈肩痛", record.detail.getQuestionName());
        // the older record has no 注意事项 (seed record 1): it still shows its acupoints
        tap(find(file, "腰痛"));
        MassageDetailActivity older = (MassageDetailActivity) open(Shadows.shadowOf(file).getNextStartedActivity());
        waitFor(() -> older.dataList.size() == 2);
        assertEquals(Arrays.asList("肾俞", "委中"), older.dataList);

        tap(file.txtWrite);
        // The write button's activity is started asynchronously, so the check only peeks until it
        // appears and does not consume it early. It has to reopen MassageActivity with the
        // patient's id as "hzid".
        waitFor(() -> Shadows.shadowOf(file).peekNextStartedActivityForResult() != null);
        Intent again = Shadows.shadowOf(file).getNextStartedActivityForResult().intent;
        assertEquals(MassageActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("hzid", 0));
    }

    /** C28: the patient file's health report: cases by diagnosis, massages by illness and symptom, tips; another's patient refused. */
    @Test
    public void c28_healthReport() throws Exception {
        // Here the course is not marked paid. The health report is reached from the patient file,
        // not from the tools grid.
        signIn("token-zhang", "H1001");
        MainActivity main = (MainActivity) startApp();
        IllnessFilesListActivity file = patientFile(main, "李明");
        tap(file.txtHealthReport);
        Intent intent = Shadows.shadowOf(file).getNextStartedActivity();
        // The patient id is passed as a string extra, not an int.
        assertEquals("1", intent.getStringExtra("patientId"));
        HealthReportActivity report = (HealthReportActivity) open(intent);
        waitFor(() -> report.binding.labelView.length() > 0);
        assertEquals("李明 男 45岁", report.binding.labelView.getText().toString());
        assertEquals("1", report.binding.footerView.getText().toString());
        assertEquals("1", report.binding.subtitleView.getText().toString());
        assertEquals("规律作息\n适度锻炼", report.binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, report.binding.chartContainer.getVisibility());

        // A report opened directly for a patient id that is not among this user's patients gets
        // the "患者不存在" toast and leaves the label empty.
        HealthReportActivity other = (HealthReportActivity) open(new Intent(main, HealthReportActivity.class).putExtra("patientId", "3"));
        waitFor(() -> "患者不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("患者不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, other.binding.labelView.length());
    }

    // ---- helpers ----

    /** Signed in as H1001, whose course C3004 the outside payment marked paid; the main screen. */
    static MainActivity paidMain() throws Exception {
        signIn("token-zhang", "H1001");
        // The test endpoint marks course C3004 paid for the user before startApp, so the tools tab
        // loads with the paid tools unlocked.
        ToolCenterTest.testCall("__test/tool/paid?huid=H1001&curriculumCode=C3004");
        return (MainActivity) startApp();
    }

    /** Taps the tool in the tools tab's grid and opens the screen it starts. */
    static Activity tool(MainActivity main, String name) throws Exception {
        ToolCenterFragment tools = ToolCenterTest.toolTab(main);
        // The queue is cleared before the tap, and the started intent is awaited with a peek, so
        // the intent read is the tool's own even when the gate answers asynchronously. A null
        // intent fails with the tool's name.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ToolCenterTest.row(tools, name).performClick();
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen for " + name, intent);
        Activity a = open(intent);
        // settle after open lets the tool screen's first main-looper work run before the caller
        // starts asserting.
        settle();
        return a;
    }

    /** The patient's file, from the profile tab's patients entry and the patient's row. */
    static IllnessFilesListActivity patientFile(MainActivity main, String name) throws Exception {
        main.findViewById(R.id.navigation_profile).performClick();
        settle();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The patients entry on the profile tab is tapped through a literal view id. Clearing the
        // queue first makes the next intent the patient manager's.
        tap(main.findViewById(2131362405));
        PatientManagerActivity patients = (PatientManagerActivity) open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // At least two patient rows must load before searching by name. Tapping a row starts the
        // file for a result, so its intent is read with getNextStartedActivityForResult.
        waitFor(() -> patients.recyclerView.getAdapter().getItemCount() >= 2);
        tap(find(patients, name));
        IllnessFilesListActivity file = (IllnessFilesListActivity) open(Shadows.shadowOf(patients).getNextStartedActivityForResult().intent);
        // The file is returned only after its medical name has loaded, so callers can look up its
        // tabs and buttons at once.
        waitFor(() -> file.txtMedicalName.length() > 0);
        return file;
    }

    static void tap(View v) throws InterruptedException {
        // Every tap is followed by settle, so toasts, dialogs and started intents from the click
        // are in place before the next assert.
        v.performClick();
        settle();
    }

    /** A tap after the code's fast-click window (500 ms) has passed. */
    static void slowTap(View v) throws InterruptedException {
        // 600 ms is more than the 500 ms window, so each slowTap counts as a separate click.
        Thread.sleep(600);
        tap(v);
    }

    /** The view (or its row) that takes taps, showing the text on the screen, its lists laid out as if scrolled through. */
    static View find(Activity a, String text) {
        List<View> found = all(a.getWindow().getDecorView(), text);
        // The first matching view in depth-first order is used. When nothing shows the text, the
        // test fails with the text.
        assertTrue("no view shows " + text, found.size() > 0);
        View v = found.get(0);
        // The text view itself usually has no listener, so the walk climbs to the nearest ancestor
        // that has one, which is normally the list row. At the top of the view tree the parent is
        // not a View, so the walk stops there even when nothing has a listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    static List<View> all(Activity a, String text) {
        return all(a.getWindow().getDecorView(), text);
    }

    static List<View> all(View root, String text) {
        List<View> out = new ArrayList<>();
        // Each RecyclerView met on the way is measured and laid out exactly 1080 by 20000 pixels,
        // so rows that would be off screen get bound as children and can be found by text.
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20000);
        }
        // contentEquals compares the shown CharSequence, so styled text still matches by its
        // characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            out.add(root);
        }
        // Every child is searched recursively, so the result lists all matches in depth-first
        // order, and nested lists are laid out as they are reached.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }

    static List<String> acupoints(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object o : items) {
            // Each item must be an acupoint config bean; any other item type makes the cast throw
            // and fails the test.
            names.add(((WuXingDetailBean.AcupointConfigListBean) o).getAcupoint());
        }
        return names;
    }

    /** The scheme's advice text on a detail screen, once loaded. */
    static String proposal(WuXingDetailActivity detail) throws InterruptedException {
        // At least one FindDetailBean has to be awaited first, because detailItems fills in
        // asynchronously. The method returns the description of the item titled "针灸建议", or null if
        // the loaded list has none.
        waitFor(() -> detail.detailItems.stream().anyMatch(o -> o instanceof FindDetailBean));
        for (Object o : detail.detailItems) {
            if (o instanceof FindDetailBean && "针灸建议".equals(((FindDetailBean) o).getName())) {
                return ((FindDetailBean) o).getNameDesc();
            }
        }
        return null;
    }

    static String table(String name) throws Exception {
        // The named table's whole response body is read as UTF-8 for substring checks, and
        // try-with-resources closes the stream even when the read fails.
        try (InputStream in = new URL("http://127.0.0.1:18080/__test/table?name=" + name).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
