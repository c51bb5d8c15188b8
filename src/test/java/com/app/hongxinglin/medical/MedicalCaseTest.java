/*
 * Drives the medical-case screens under Robolectric, from the study and profile tabs, from a
 * patient's file and from direct intents. Each test signs in, reaches a screen, waits for its data
 * to load, taps views, and checks three things: what the screens show, which screens they start,
 * and what a test server stores. The view, queue and table helpers come from PatientTest. signIn,
 * startApp, open, settle and waitFor are inherited. started() opens a launched screen itself,
 * while startedFor() only returns the launch intent, so the test can open it and later feed a
 * result back with receiveResult. Both drain the launch queue they read, so each launch must be
 * checked before the next screen is looked up.
 */
package com.app.hongxinglin.medical;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.clock.activity.ClockNoticeActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalActivityListActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalExampleActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalHomeActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalHonorActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalRankActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalWriteActivity;
import com.app.hongxinglin.ui.medical.activity.MyMedicalActivity;
import com.app.hongxinglin.ui.medicalcard.activity.MedicalCardDetailActivity;
import com.app.hongxinglin.ui.medicalcard.activity.MyMedicalCardActivity;
import com.app.hongxinglin.ui.medicalcard.fragment.MyMedicalCardFragment;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;

import android.widget.EditText;

import com.app.hongxinglin.ui.clock.activity.ClockShareActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalAddEffectActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalActiviteActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalAddFuzhenActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalDetailActivity;

import android.widget.SearchView;

import com.app.hongxinglin.ui.medical.activity.SearchNameActivity;
import com.app.hongxinglin.ui.user.activity.IllnessFilesListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.view.View;
import android.widget.ImageView;

import static com.app.hongxinglin.medical.PatientTest.all;
import static com.app.hongxinglin.medical.PatientTest.click;
import static com.app.hongxinglin.medical.PatientTest.rowTexts;
import static com.app.hongxinglin.medical.PatientTest.rows;
import static com.app.hongxinglin.medical.PatientTest.started;
import static com.app.hongxinglin.medical.PatientTest.startedFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C16 (medical-case activities), C19 (my cases, honours, ranking, example) and C20 (practice
 * cards).
 */
public class MedicalCaseTest extends AppTestBase {

    /**
     * Signs in with the given token and id, starts the app, taps the bottom-navigation item tabId
     * and lets the looper settle. The returned main activity then shows that tab's views, ready
     * for raw-id lookups.
     */
    static Activity tab(String token, String huid, int tabId) throws Exception {
        signIn(token, huid);
        Activity main = startApp();
        main.findViewById(tabId).performClick();
        settle();
        return main;
    }

    /**
     * Returns the child row of the list that holds a TextView whose text contains the given text,
     * searching each child's whole view tree. The first rowTexts call is made only for its side
     * effect: it lays the list out 40000 pixels tall, so rows below the fold exist as children.
     * Without it, getChildCount would count only on-screen rows. Matching is by substring, so the
     * first row containing the text wins.
     */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView t : all(list.getChildAt(i), TextView.class)) {
                if (t.getText().toString().contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // The failure message lists every row's text, so a wrong fixture or a label change shows
        // in the test output.
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** C16: study tab "more" → the activity list → the running activity's home, its entries and its notice. */
    @Test
    public void c16_medicalActivityHome() throws Exception {
        // The study tab's more link starts the activity list as a plain start, so started() finds
        // and opens it.
        Activity main = tab("token-zhang", "H1001", R.id.navigation_study);
        click(main.findViewById(R.id.tv_more_doc));
        BaseAppListActivity<?> list = (BaseAppListActivity<?>) started(MedicalActivityListActivity.class);
        // waitFor covers loading; once the first activity is listed, the second must already be
        // there too.
        waitFor(() -> rowTexts(rows(list)).contains("经方医案征集"));
        assertTrue(rowTexts(rows(list)).contains("针灸医案分享"));

        click(row(rows(list), "经方医案征集"));
        MedicalHomeActivity home = (MedicalHomeActivity) started(MedicalHomeActivity.class);
        // A non-null clockDetail marks the activity's detail as loaded; the status text and both
        // lists are filled only after it.
        waitFor(() -> home.clockDetail != null);
        assertEquals("901", home.activityId);
        // The expected status label is looked up by resource id instead of a literal, so only the
        // id ties the check to the wording.
        assertEquals(home.getString(2131952116), home.binding.statusText.getText().toString());
        // Both embedded list fragments must hold the served entries: two in the first, one in the
        // second.
        waitFor(() -> home.firstListFragment.dataList.size() == 2 && home.secondListFragment.dataList.size() == 1);

        click(home.binding.statusButton);
        Intent write = startedFor(home, MedicalWriteActivity.class);
        // The write screen receives the whole ClockDetailBean as a Serializable extra, and its
        // numeric id matches the string activityId checked above.
        assertEquals(901, ((com.app.hongxinglin.ui.model.entity.ClockDetailBean) write.getSerializableExtra("clockDetailBean")).getId());
        // C17 from here: the patient chosen on step 1 can still be changed after coming back to it
        MedicalWriteActivity writing = (MedicalWriteActivity) open(write);
        View one = writing.fragments.get(0).getView();
        // The first pass picks a patient, sets today's date, commits to step 2 and goes back to
        // step 1. The second pass picks the other patient, proving the choice can still be changed
        // after returning. The settle at the start of each pass lets the fragment finish loading
        // first.
        for (String patient : new String[]{"李明", "王芳"}) {
            settle();
            click(one.findViewById(R.id.tv_choose));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Taps the bottom-sheet entry whose text starts with the patient's name; get() throws
            // if the sheet has no such entry.
            click(all(sheet, TextView.class).stream().filter(t -> t.getText().toString().startsWith(patient)).findFirst().get());
            if (patient.equals("李明")) {
                click(one.findViewById(R.id.tv_consultation_time));
                // Zero years keeps the picker's current year, so the consultation date is today.
                PatientTest.pickDate(writing, 0);
                click(one.findViewById(R.id.btn_commit));
                // Page index 1 is step 2; tapping back on that fragment must return the pager to
                // index 0.
                assertEquals(1, writing.viewPager.getCurrentItem());
                click(writing.twoFragment.getView().findViewById(R.id.iv_back));
                assertEquals(0, writing.viewPager.getCurrentItem());
            }
        }
        assertTrue(((TextView) one.findViewById(R.id.tv_patient)).getText().toString().startsWith("王芳"));
        // The honour entry is a plain start. The ranking, my-cases and notice entries are starts
        // for a result, each carrying the activity id under its own extra key.
        click(home.binding.honorEntry);
        assertNotNull(started(MedicalHonorActivity.class));
        click(home.binding.rankEntry);
        Intent rank = startedFor(home, MedicalRankActivity.class);
        assertEquals(901, rank.getIntExtra("baseInfoId", 0));
        click(home.binding.questionText);
        assertEquals(901, startedFor(home, MyMedicalActivity.class).getIntExtra("activityId", 0));
        click(home.binding.noticeText);
        // The notice text loads after the screen opens, so the test waits for one passage and then
        // checks the title.
        Activity notice = open(startedFor(home, ClockNoticeActivity.class));
        waitFor(() -> rowTexts(notice.findViewById(android.R.id.content)).contains("隐去患者隐私信息"));
        assertTrue(rowTexts(notice.findViewById(android.R.id.content)).contains("经方医案征集公告"));
    }

    /** C16: an activity that has ended shows its state and the write button does nothing. */
    @Test
    public void c16_endedActivityWritesNothing() throws Exception {
        signIn("token-zhang", "H1001");
        // Opens the home screen directly with the code and id extras of an activity that has
        // ended, skipping the list.
        MedicalHomeActivity home = (MedicalHomeActivity) open(new Intent(RuntimeEnvironment.getApplication(), MedicalHomeActivity.class)
                .putExtra("code", "C2002").putExtra("id", "902"));
        waitFor(() -> home.clockDetail != null);
        // An ended activity shows a different status resource than the running one.
        assertEquals(home.getString(2131952112), home.binding.statusText.getText().toString());
        click(home.binding.statusButton);
        // Drains every screen started for a result after the tap and fails if any of them is the
        // write screen; an empty queue also passes.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r = Shadows.shadowOf(home).getNextStartedActivityForResult();
             r != null; r = Shadows.shadowOf(home).getNextStartedActivityForResult()) {
            assertFalse(MedicalWriteActivity.class.getName().equals(r.intent.getComponent().getClassName()));
        }
    }

    /** C19: profile → my cases and the honour list; the ranking (two tabs for H1002); the example case. */
    @Test
    public void c19_myCasesHonoursRankingExample() throws Exception {
        Activity main = tab("token-zhang", "H1001", R.id.navigation_profile);
        // The profile entries are reached by raw view ids; this same id opens my cases in c18.
        click(main.findViewById(2131362439));
        BaseAppListActivity<?> mine = (BaseAppListActivity<?>) started(MyMedicalActivity.class);
        waitFor(() -> rowTexts(rows(mine)).contains("李明"));
        // One expected text must be present and one absent, and the row texts are the failure
        // message.
        assertTrue(rowTexts(rows(mine)), rowTexts(rows(mine)).contains("腰肌劳损") && !rowTexts(rows(mine)).contains("赵四"));

        click(main.findViewById(2131362438));
        BaseAppListActivity<?> honors = (BaseAppListActivity<?>) started(MedicalHonorActivity.class);
        waitFor(() -> rowTexts(rows(honors)).contains("医案新星"));
        assertTrue(rowTexts(rows(honors)).contains("医案达人"));

        // The example screen needs no extras; its case text arrives asynchronously.
        Activity example = open(new Intent(RuntimeEnvironment.getApplication(), MedicalExampleActivity.class));
        waitFor(() -> all(example.findViewById(android.R.id.content), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().contains("腰痛三月")));

        // The ranking is checked under the second account, opened with the activity id, code and
        // type extras.
        signIn("token-li", "H1002");
        MedicalRankActivity rank = (MedicalRankActivity) open(new Intent(RuntimeEnvironment.getApplication(), MedicalRankActivity.class)
                .putExtra("baseInfoId", 901).putExtra("currCode", "C2001").putExtra("type", 1));
        // Two tab fragments appear once the ranking has loaded; the first must list both users.
        waitFor(() -> rank.fragments.size() == 2);
        BaseAppListFragment<?> first = (BaseAppListFragment<?>) rank.fragments.get(0);
        waitFor(() -> rowTexts(first.recyclerView).contains("李四") && rowTexts(first.recyclerView).contains("张三"));
    }

    /** C20: profile → my practice cards, valid and expired tabs, a card's detail (with its course's name). */
    @Test
    public void c20_practiceCards() throws Exception {
        Activity main = tab("token-zhang", "H1001", R.id.navigation_profile);
        click(main.findViewById(2131362468));
        MyMedicalCardActivity cards = (MyMedicalCardActivity) started(MyMedicalCardActivity.class);
        // Fragment 0 holds the valid cards and fragment 1 the expired ones, each loading its own
        // list.
        MyMedicalCardFragment valid = (MyMedicalCardFragment) cards.fragments.get(0);
        waitFor(() -> valid.dataList.size() == 1);
        assertEquals("推拿实践卡", ((MedicalCardBean) valid.dataList.get(0)).getCertificateName());
        click(valid.recyclerView.getChildAt(0));
        MedicalCardDetailActivity detail = (MedicalCardDetailActivity) started(MedicalCardDetailActivity.class);
        // The shadow drawable records the resource it was created from, so a valid card must show
        // medical_card_all.
        assertEquals(R.drawable.medical_card_all, Shadows.shadowOf(detail.binding.imageView.getDrawable()).getCreatedFromResId());
        assertTrue(rowTexts(detail.findViewById(android.R.id.content)).contains("诊疗次数：3"));
        assertEquals("课程名称：中医基础理论", detail.binding.contactNameText.getText().toString());

        // Switching the pager to page 1 makes the expired fragment load its list.
        cards.viewPager.setCurrentItem(1);
        MyMedicalCardFragment expired = (MyMedicalCardFragment) cards.fragments.get(1);
        waitFor(() -> expired.dataList.size() == 1);
        assertEquals("艾灸实践卡", ((MedicalCardBean) expired.dataList.get(0)).getCertificateName());
        click(expired.recyclerView.getChildAt(0));
        MedicalCardDetailActivity old = (MedicalCardDetailActivity) started(MedicalCardDetailActivity.class);
        assertEquals(R.drawable.medical_card_used, Shadows.shadowOf(old.binding.imageView.getDrawable()).getCreatedFromResId());
        // The expired card's detail must not carry the valid card's text, which shows a fresh
        // screen was opened.
        assertFalse(rowTexts(old.findViewById(android.R.id.content)).contains("推拿"));
    }

    /** C18: my case's detail: comment, like, share, follow-up visit (its checks), effect, delete. */
    @Test
    public void c18_caseDetail() throws Exception {
        Activity main = tab("token-zhang", "H1001", R.id.navigation_profile);
        click(main.findViewById(2131362439));
        BaseAppListActivity<?> mine = (BaseAppListActivity<?>) started(MyMedicalActivity.class);
        waitFor(() -> rowTexts(rows(mine)).contains("李明"));
        click(row(rows(mine), "李明"));
        MedicalDetailActivity detail = (MedicalDetailActivity) started(MedicalDetailActivity.class);
        waitFor(() -> rowTexts(rows(detail)).contains("辨证清楚"));
        // llMy is visible here because the opened case is the user's own.
        assertEquals(View.VISIBLE, detail.binding.llMy.getVisibility());

        // The comment box opens as a dialog. Its first EditText takes the text and the send button
        // posts it, and the comment must then appear both in the rows and in the server's comment
        // table.
        click(detail.binding.viewInput);
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        all(input, EditText.class).get(0).setText("很有帮助");
        click(PatientTest.text(input, "发送"));
        waitFor(() -> rowTexts(rows(detail)).contains("很有帮助"));
        assertTrue(PatientTest.table("medicalComments").contains("很有帮助"));

        // Taps the like label inside the row showing one like; the count must become two and the
        // toast must show R.string.good2.
        click(PatientTest.text(row(rows(detail), "赞 1"), "赞 1"));
        waitFor(() -> rowTexts(rows(detail)).contains("赞 2"));
        assertEquals(detail.getString(R.string.good2), ShadowToast.getTextOfLatestToast());

        click(detail.binding.tvShare);
        // The share screen is started asynchronously, so the test waits until the application's
        // launch queue is non-empty before calling started().
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity share = started(ClockShareActivity.class);
        assertTrue(share.getIntent().getStringExtra("imgUrl").contains("poster/2-1"));

        click(detail.binding.tvAddFuzhen);
        Intent visitIntent = startedFor(detail, MedicalAddFuzhenActivity.class);
        MedicalAddFuzhenActivity visit = (MedicalAddFuzhenActivity) open(visitIntent);
        // The first follow-up visit is numbered one.
        assertEquals("第1次复诊", ((TextView) visit.findViewById(R.id.tv_index)).getText().toString());
        // The finish button checks its fields in order: date, then treatment method, then plan.
        // Each toast appears only once the earlier field is filled.
        click(visit.findViewById(R.id.tv_finish));
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        click(visit.findViewById(R.id.top_right_text));
        PatientTest.pickDate(visit, 0);
        click(visit.findViewById(R.id.tv_finish));
        assertEquals("请选择诊疗方式", ShadowToast.getTextOfLatestToast());
        click(visit.findViewById(R.id.bottom_life));
        // Confirming the method picker without scrolling takes its preselected entry, which shows
        // as the expected method.
        click(PatientTest.text(visit.findViewById(android.R.id.content), "确定"));
        assertEquals("推拿", ((TextView) visit.findViewById(R.id.tv_way)).getText().toString());
        click(visit.findViewById(R.id.tv_finish));
        assertEquals("请填写治疗方案", ShadowToast.getTextOfLatestToast());
        ((TextView) visit.findViewById(R.id.et_plan)).setText("肾俞推拿二十分钟");
        ((TextView) visit.findViewById(R.id.et_effect)).setText("腰痛缓解");
        click(visit.findViewById(R.id.tv_finish));
        waitFor(visit::isFinishing);
        assertTrue(PatientTest.table("medicalReports").contains("腰痛缓解"));
        // The detail screen reloads only when it gets the result back, which raises
        // consultationCount from 0 to 1.
        Shadows.shadowOf(detail).receiveResult(visitIntent, Activity.RESULT_OK, null);
        waitFor(() -> detail.consultationCount == 1);

        // The effect screen is opened directly with case id 1 and refuses an empty effect.
        MedicalAddEffectActivity effect = (MedicalAddEffectActivity) open(new Intent(RuntimeEnvironment.getApplication(), MedicalAddEffectActivity.class).putExtra("id", 1));
        click(effect.findViewById(R.id.tv_tocommit));
        assertEquals("请填写诊疗效果", ShadowToast.getTextOfLatestToast());
        effect.binding.etContent.setText("一周后痊愈");
        click(effect.findViewById(R.id.tv_tocommit));
        waitFor(effect::isFinishing);
        assertTrue(PatientTest.table("medicalReports").contains("一周后痊愈"));

        click(PatientTest.text(row(rows(detail), "删除"), "删除"));
        // In this dialog the btn_dialog_cancel button is the one that carries out the delete, as
        // the detail screen finishing and the row vanishing from the table show.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        waitFor(detail::isFinishing);
        assertFalse(PatientTest.table("medicalReports").contains("腰痛三月"));
    }

    /** C17: from a patient's file, write a case in four steps (each step's checks), submitted and listed. */
    @Test
    public void c17_writeCaseInFourSteps() throws Exception {
        // Reaches the patient list through patients() and starts the case from one patient's file,
        // so step 1 arrives with that patient preselected.
        PatientManagerActivity patients = PatientTest.patients();
        click(row(rows(patients), "李明"));
        IllnessFilesListActivity file = (IllnessFilesListActivity) open(startedFor(patients, IllnessFilesListActivity.class));
        click(file.txtWrite);
        MedicalWriteActivity write = (MedicalWriteActivity) open(startedFor(file, MedicalWriteActivity.class));
        View one = write.fragments.get(0).getView();
        waitFor(() -> ((TextView) one.findViewById(R.id.tv_patient)).getText().toString().contains("李明"));
        // Step 1 refuses to move on until a consultation date is picked.
        click(one.findViewById(R.id.btn_commit));
        assertEquals(write.getString(R.string.select_consultation_date), ShadowToast.getTextOfLatestToast());
        click(one.findViewById(R.id.tv_consultation_time));
        PatientTest.pickDate(write, 0);
        click(one.findViewById(R.id.btn_commit));
        assertEquals(1, write.viewPager.getCurrentItem());

        View two = write.twoFragment.getView();
        // Step 2 checks the chief complaint before the present illness history, one toast per
        // missing field.
        click(two.findViewById(R.id.btn_next));
        assertEquals("请填写主诉", ShadowToast.getTextOfLatestToast());
        ((TextView) two.findViewById(R.id.et_complaint)).setText("腰痛反复两年");
        click(two.findViewById(R.id.btn_next));
        assertEquals("请填写现病史", ShadowToast.getTextOfLatestToast());
        ((TextView) two.findViewById(R.id.et_illness_report)).setText("劳累后加重");
        click(two.findViewById(R.id.btn_next));
        // The page change after step 2 is awaited instead of read straight away.
        waitFor(() -> write.viewPager.getCurrentItem() == 2);

        View three = write.threeFragment.getView();
        click(three.findViewById(R.id.btn_commit));
        assertEquals("请填写中医诊断", ShadowToast.getTextOfLatestToast());
        ((TextView) three.findViewById(R.id.et_diagnosis)).setText("腰痛 肾虚证");
        click(three.findViewById(R.id.btn_commit));
        assertEquals("请填写疾病名称", ShadowToast.getTextOfLatestToast());
        // The disease name comes only from the search screen, which is started for a result.
        click(three.findViewById(R.id.tv_disease_name));
        Intent searchIntent = startedFor(write, SearchNameActivity.class);
        SearchNameActivity search = (SearchNameActivity) open(searchIntent);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("腰", false);
        waitFor(() -> rowTexts(rows(search)).contains("腰椎间盘突出症"));
        click(row(rows(search), "腰肌劳损"));
        assertTrue(search.isFinishing());
        // The search screen's result intent is fed back to the write screen by hand, which fills
        // the disease name on step 3.
        Shadows.shadowOf(write).receiveResult(searchIntent, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        assertEquals("腰肌劳损", ((TextView) three.findViewById(R.id.tv_disease_name)).getText().toString());
        click(three.findViewById(R.id.btn_commit));
        assertEquals("请选择病症分类", ShadowToast.getTextOfLatestToast());
        // Confirming the category picker takes its preselected entry, which clears the last step-3
        // check.
        click(three.findViewById(R.id.tv_choose));
        click(PatientTest.text(write.findViewById(android.R.id.content), "确定"));
        click(three.findViewById(R.id.btn_commit));
        waitFor(() -> write.viewPager.getCurrentItem() == 3);

        View four = write.fourFragment.getView();
        click(four.findViewById(R.id.layout_choose_activity));
        // The activity chooser lists a no-share option. Picking it and confirming with the title's
        // right-hand text closes the chooser.
        MedicalActiviteActivity chooser = (MedicalActiviteActivity) open(startedFor(write, MedicalActiviteActivity.class));
        waitFor(() -> rowTexts(rows(chooser)).contains("不分享"));
        click(row(rows(chooser), "不分享"));
        click(chooser.binding.titleBar.tvRight);
        assertTrue(chooser.isFinishing());
        click(four.findViewById(R.id.btn_next));
        // Both step-4 toasts are looked up by resource id: the first for the missing treatment
        // method, the second for the missing operation text.
        assertEquals(write.getString(2131952476), ShadowToast.getTextOfLatestToast());
        click(four.findViewById(R.id.layout_medical_way));
        click(PatientTest.text(write.findViewById(android.R.id.content), "确定"));
        click(four.findViewById(R.id.btn_next));
        assertEquals(write.getString(2131952469), ShadowToast.getTextOfLatestToast());
        ((TextView) four.findViewById(R.id.et_specific_operation)).setText("肾俞、腰阳关推拿");
        click(four.findViewById(R.id.btn_next));
        waitFor(write::isFinishing);
        String saved = PatientTest.table("medicalReports");
        // Checks the stored case body by JSON substrings: the patient id, the complaint, the
        // chosen disease name and the ids produced by the pickers' preselected entries.
        assertTrue(saved, saved.contains("\"patientId\":1") && saved.contains("腰痛反复两年") && saved.contains("\"wmDiseaseName\":\"腰肌劳损\"")
                && saved.contains("\"typesId\":11") && saved.contains("\"appliedTechnologyCode\":1"));
    }
}
