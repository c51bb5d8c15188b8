/*
 * Drives the exam, certificate and study screens end to end under Robolectric: each test signs in
 * with a seeded token, starts the app, taps views and follows each started Intent into the next
 * screen, polling with waitFor until text from the server shows. The helpers at the end carry the
 * navigation. started turns the latest started Intent, from the activity or else the application,
 * into an activity through open. text and find read views, and pick, write and next answer
 * questions on ExamDetailActivity's ExamFragment pages, found by their sort index. Dialog checks
 * always read ShadowDialog's latest dialog, so each dialog must be checked before another one
 * opens.
 */
package com.app.hongxinglin.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.exam.activity.ExamCertificateActivity;
import com.app.hongxinglin.ui.exam.activity.ExamDetailActivity;
import com.app.hongxinglin.ui.exam.activity.ExamIntroduceActivity;
import com.app.hongxinglin.ui.exam.activity.ExamListActivity;
import com.app.hongxinglin.ui.exam.activity.ExamRankActivity;
import com.app.hongxinglin.ui.exam.activity.ExamResultActivity;
import com.app.hongxinglin.ui.exam.activity.MyExamActivity;
import com.app.hongxinglin.ui.exam.activity.NoDataActivity;
import com.app.hongxinglin.ui.exam.fragment.ExamFragment;
import com.app.hongxinglin.ui.exam.fragment.ExamListFragment;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.user.fragment.MyCertificateFragment;
import com.app.hongxinglin.ui.study.activity.StudyRankActivity;
import com.app.hongxinglin.ui.study.dialog.StudyFilterPopup;
import com.app.hongxinglin.ui.study.fragment.StudyClassFragment;
import com.app.hongxinglin.ui.clock.activity.ClockCertificateActivity;

import org.junit.Test;

import app.event.LiveEvents;
import app.event.StringEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C11-C15, A12 (an exam's certificate announced) and B2: exams, their ranking and certificates, the study tab, the study ranking and
 * the study-record search, from the launcher against the server stand-in (seed data-exam.json).
 */
@Config(qualifiers = "w400dp-h2000dp")
public class ExamStudyTest extends AppTestBase {

    // ---- C11 ----

    /** C11: from the study tab's exam list, take exam 501 (one wrong, one unanswered), see the result and review it. */
    @Test
    public void c11_takeExamSeeResultAndReview() throws Exception {
        // openExamIntro returns only after exam_time_text is neither empty nor "0", so these reads
        // see exam 501's loaded figures: 30, 100 points and 5 questions. c11_timeUpSubmits idles
        // 31 minutes, which is past this limit.
        Activity intro = openExamIntro("token-zhang", "H1001");
        assertEquals("30", text(intro, R.id.exam_time_text));
        assertEquals("100", text(intro, R.id.score_text));
        assertEquals("5", text(intro, R.id.exam_stat_text));
        assertEquals("开始考试", text(intro, R.id.startExamButton));

        intro.findViewById(R.id.startExamButton).performClick();
        // The cast is needed because pick, write and next take an ExamDetailActivity; a different
        // screen would fail here with a ClassCastException.
        ExamDetailActivity exam = (ExamDetailActivity) started(intro);
        // Question pages are fragments built after the paper loads, and question returns null
        // until page 0 has a view.
        waitFor(() -> question(exam, 0) != null);
        assertEquals("1/5", text(exam, R.id.tv_progress));
        // pick taps each option row whose text begins with the letter followed by the full-width
        // "．", then taps next; the trailing comments give the marking the server is expected to
        // apply.
        pick(exam, 0, "D");                 // single choice, right
        pick(exam, 1, "A", "B");            // multiple choice, wrong (A,B,D)
        pick(exam, 2, "A");                 // true/false, right
        write(exam, 3, "十二");             // fill-in, right
        // Question 4 is passed over empty, so the dialog that follows uses exam_submit_message. In
        // a12, where all five are answered, exam_submit_confirm_message appears instead.
        next(exam, 4);                      // short answer left empty: 交卷
        Dialog confirm = waitForDialog(R.string.exam_submit_message);
        // Throughout these tests btn_dialog_cancel is the button that goes ahead; here it hands
        // the paper in.
        confirm.findViewById(R.id.btn_dialog_cancel).performClick();
        // The result screen is started by the exam screen as it closes, so its intent is read only
        // after the screen is finishing.
        waitFor(exam::isFinishing);

        Activity result = started(exam);
        assertEquals(ExamResultActivity.class, result.getClass());
        // The assertions fit 20 points per question: 3 right of 5 gives 60 of 100, and
        // c11_timeUpSubmits gets 20 for 1 right. score_view holds the count of right answers, and
        // count_view holds today's date.
        waitFor(() -> text(result, R.id.message_view).equals("60"));
        assertEquals("3题", text(result, R.id.score_view));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(result, R.id.count_view));

        // summaryView opens the paper again in an ExamDetailActivity for review rather than for a
        // new attempt.
        result.findViewById(R.id.summaryView).performClick();
        ExamDetailActivity review = (ExamDetailActivity) started(result);
        waitFor(() -> question(review, 0) != null);
        // Going on from page 0 builds page 1. Its tv_result shows the chosen and correct letters
        // joined by commas, one per line.
        next(review, 0);
        waitFor(() -> question(review, 1) != null);
        TextView answer = question(review, 1).findViewById(R.id.tv_result);
        assertEquals("你的答案：A,B\n正确答案：A,B,D", answer.getText().toString());
    }

    /** C11: a course's exams (ExamListFragment, which nothing opens yet, hosted with the code it reads) open with that course. */
    @Test
    public void c11_courseExams() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        // Robolectric's setup runs the host through its lifecycle. commitNow then attaches the
        // fragment at once, so the wait below waits only for the course's exam list.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ExamListFragment.newInstance("C2003")).commitNow();
        waitFor(() -> find(host.getWindow().getDecorView(), "方剂学期末考试") != null);
        // The other course's exam (501, course C2001) must be missing, which shows that the list
        // is filtered by the code passed to newInstance.
        assertEquals(null, find(host.getWindow().getDecorView(), "中医基础理论结业考试"));
        clickRow(host, "方剂学期末考试");
        // The intent is inspected but not opened, so the test checks the extras the fragment puts
        // in: course C2003 and exam 502.
        Intent intro = nextIntent(host);
        assertEquals(ExamIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("C2003", intro.getStringExtra("currCode"));
        assertEquals(502, intro.getIntExtra("examId", 0));
    }

    /** C11: my exams list an ended exam: its result can be seen but not retaken; an open one asks before a make-up attempt. */
    @Test
    public void c11_endedExamNoRetake_makeUpAsksFirst() throws Exception {
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        main.findViewById(R.id.navigation_profile).performClick();
        settle();
        // This profile entry, referenced by numeric id, is the one that starts MyExamActivity, as
        // the assertion after it shows.
        main.findViewById(2131362430).performClick();
        Activity mine = started(main);
        assertEquals(MyExamActivity.class, mine.getClass());
        waitFor(() -> find(mine.getWindow().getDecorView(), "方剂学期末考试") != null);
        clickRow(mine, "方剂学期末考试");
        Activity intro = started(mine);
        // For an exam the user has already taken, the start button shows this text and opens the
        // result screen instead of a new attempt.
        waitFor(() -> text(intro, R.id.startExamButton).equals("已参加考试,查看考试结果"));
        intro.findViewById(R.id.startExamButton).performClick();
        Activity result = started(intro);
        waitFor(() -> text(result, R.id.message_view).equals("50"));
        // dateView is the retake action on the result screen; for this ended exam it only opens a
        // message dialog.
        result.findViewById(R.id.dateView).performClick();
        assertEquals("考试已经结束,不能再重新考试了", dialogMessage());

        // H1005 took exam 501 once and has one make-up attempt left
        signIn("token-zhao", "H1005");
        Activity intro2 = open(new Intent(RuntimeEnvironment.getApplication(), ExamIntroduceActivity.class)
                .putExtra("currCode", "C2001").putExtra("examId", 501));
        waitFor(() -> text(intro2, R.id.startExamButton).equals("已参加考试,查看考试结果"));
        intro2.findViewById(R.id.startExamButton).performClick();
        Activity result2 = started(intro2);
        waitFor(() -> text(result2, R.id.message_view).equals("80"));
        result2.findViewById(R.id.dateView).performClick();
        // The message states the attempts left, and going ahead opens a fresh ExamDetailActivity
        // for the make-up attempt.
        assertEquals("考试还有1次机会", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        Activity retake = started(result2);
        assertEquals(ExamDetailActivity.class, retake.getClass());
    }

    /** C11: when the time runs out the exam is handed in. */
    @Test
    public void c11_timeUpSubmits() throws Exception {
        Activity intro = openExamIntro("token-zhang", "H1001");
        intro.findViewById(R.id.startExamButton).performClick();
        ExamDetailActivity exam = (ExamDetailActivity) started(intro);
        waitFor(() -> question(exam, 0) != null);
        pick(exam, 0, "D");
        // This idles the main looper through 31 minutes of virtual time, past the 30-minute limit,
        // so the countdown ends. The time-up dialog comes first, then the usual submit
        // confirmation.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        Dialog timeUp = waitForDialog(R.string.exam_time_finish);
        timeUp.findViewById(R.id.btn_dialog_cancel).performClick();
        Dialog confirm = waitForDialog(R.string.exam_submit_message);
        confirm.findViewById(R.id.btn_dialog_cancel).performClick();
        waitFor(exam::isFinishing);
        Activity result = started(exam);
        // Only question 0 was answered before time ran out, so the result is 1 right, which gives
        // 20 points.
        waitFor(() -> text(result, R.id.message_view).equals("20"));
        assertEquals("1题", text(result, R.id.score_view));
    }

    // ---- C12 ----

    /** C12: the ranking of exam 501 from its introduction, with my place. */
    @Test
    public void c12_examRanking() throws Exception {
        // H1005 has taken exam 501 with 80 points, so tv_rank holds a place, 2. Rows read "第N名"
        // followed by two spaces and a name.
        Activity intro = openExamIntro("token-zhao", "H1005");
        intro.findViewById(R.id.rankButton).performClick();
        Activity rank = started(intro);
        assertEquals(ExamRankActivity.class, rank.getClass());
        waitFor(() -> "2".equals(text(rank, R.id.tv_rank)));
        waitFor(() -> find(rank.getWindow().getDecorView(), "第1名  孙七") != null);
        assertNotNull(find(rank.getWindow().getDecorView(), "第2名  赵六"));
    }

    // ---- C13 ----

    /** C13: the certificate of a passed exam: its image when made, the no-data screen while it is being made, and by its id. */
    @Test
    public void c13_examCertificate() throws Exception {
        // openResult waits for the "taken" button text, so it works only for users who have sat
        // exam 501.
        Activity result = openResult("token-zhao", "H1005");
        // noteView asks for the certificate. settle lets the request finish before the intent is
        // read, and a finished certificate opens ClockCertificateActivity with its image address
        // in imgUrl.
        result.findViewById(R.id.noteView).performClick();
        settle();
        Intent image = nextIntent(result);
        assertEquals(ClockCertificateActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/cert/exam-501-h1005.png", image.getStringExtra("imgUrl"));

        // Opened by certificate id 101, the activity loads the record into its public certificate
        // field; the wait polls that field.
        ExamCertificateActivity byId = (ExamCertificateActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                ExamCertificateActivity.class).putExtra("id", 101));
        waitFor(() -> byId.certificate != null);
        assertEquals("http://127.0.0.1:18080/files/cert/exam-501-h1005.png", byId.certificate.getCertificateUrl());

        // H1006 passed, but the certificate is not made yet, so NoDataActivity opens and shows the
        // message given in "content".
        Activity pending = openResult("token-sun", "H1006");
        pending.findViewById(R.id.noteView).performClick();
        settle();
        Intent none = nextIntent(pending);
        assertEquals(NoDataActivity.class.getName(), none.getComponent().getClassName());
        assertEquals("考试证书生成中，请耐心等待", none.getStringExtra("content"));
    }

    /** A12: exam 501 passed in the app earns its certificate, announced when the main screen opens next; it lists with its receive time. */
    @Test
    public void a12_passedExamCertificateAnnounced() throws Exception {
        Activity intro = openExamIntro("token-zhang", "H1001");
        intro.findViewById(R.id.startExamButton).performClick();
        ExamDetailActivity exam = (ExamDetailActivity) started(intro);
        pick(exam, 0, "D");
        // Every answer is right and nothing is left empty, so the exam_submit_confirm_message
        // dialog appears instead of exam_submit_message.
        pick(exam, 1, "A", "B", "D");
        pick(exam, 2, "A");
        write(exam, 3, "十二");
        write(exam, 4, "推动,温煦");
        waitForDialog(R.string.exam_submit_confirm_message).findViewById(R.id.btn_dialog_cancel).performClick();
        waitFor(exam::isFinishing);

        // Resetting clears the dialogs from the exam, so the shown dialogs searched below come
        // only from this launch of the main screen.
        ShadowDialog.reset();
        Activity main = startApp();
        // The announcement dialog is recognised by having an h_value_name view, not by its class.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.h_value_name) != null));
        Dialog announced = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.h_value_name) != null).findFirst().get();
        assertEquals("恭喜您解锁了中医基础理论结业考试证书（进阶证书）", ((TextView) announced.findViewById(R.id.h_value_name)).getText().toString());
        announced.findViewById(R.id.h_button_comfire).performClick();
        // Confirming the announcement opens a FragmentActivity that hosts MyCertificateFragment.
        FragmentActivity mine = (FragmentActivity) started(main);
        // The check reads the fragment's dataList. It needs a CertificateDataBean with this name
        // whose receiveTime, as a string, begins with today's yyyy-MM-dd. The same supplier serves
        // both the wait and the final assertion.
        java.util.function.BooleanSupplier listed = () -> mine.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyCertificateFragment && ((MyCertificateFragment) f).dataList.stream()
                .anyMatch(o -> o instanceof CertificateDataBean && "中医基础理论结业考试证书".equals(((CertificateDataBean) o).getCertificateName())
                        && String.valueOf(((CertificateDataBean) o).getReceiveTime()).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))));
        waitFor(listed);
        assertTrue(listed.getAsBoolean());
    }

    // ---- C14 ----

    /** C14: the study tab's figures and course lists; the filter popup's order and classify choice reaches the lists. */
    @Test
    public void c14_studyTabWithFilter() throws Exception {
        Activity main = studyTab("token-zhang", "H1001");
        View root = main.getWindow().getDecorView();
        waitFor(() -> "35分钟".equals(text(main, R.id.tv_today_study)));
        assertEquals("3天", text(main, R.id.tv_continuous_study));
        assertEquals("1门", text(main, R.id.tv_complete_curriculum));
        waitFor(() -> find(root, "推拿手法精讲") != null);
        // Before any filter, the default order lists all three courses as shown.
        assertEquals(List.of("针灸入门", "中医基础理论", "推拿手法精讲"), courseNames(main));

        main.findViewById(R.id.tvLevel).performClick();
        settle();
        // These tag groups are looked up once and used again after the popup is reopened, so the
        // test depends on the popup keeping the same views.
        ViewGroup times = main.findViewById(R.id.timeTags);
        ViewGroup classes = main.findViewById(R.id.classifyTags);
        // a classify tapped but not confirmed (popup closed by a tap outside) is not applied later
        ((View) find(classes, "针灸推拿").getParent()).performClick();
        // Clicking the first StudyFilterPopup view in the tree closes the popup in the same way as
        // a tap outside it.
        find(root, StudyFilterPopup.class, p -> true).performClick();
        Thread.sleep(600); // past the fast-click guard
        main.findViewById(R.id.tvLevel).performClick();
        // Child 2 of timeTags is the "recently studied" order, which turns the default list
        // around.
        times.getChildAt(2).performClick();            // recently studied
        main.findViewById(R.id.btnOK).performClick();
        List<String> all = List.of("推拿手法精讲", "中医基础理论", "针灸入门");
        // All three courses still showing proves that the earlier, unconfirmed classify tap was
        // dropped.
        waitFor(() -> courseNames(main).equals(all));
        assertEquals(all, courseNames(main));

        Thread.sleep(600);
        main.findViewById(R.id.tvLevel).performClick();
        ((View) find(classes, "针灸推拿").getParent()).performClick();
        main.findViewById(R.id.btnOK).performClick();
        waitFor(() -> courseNames(main).size() == 2);
        assertEquals(List.of("推拿手法精讲", "针灸入门"), courseNames(main));

        // uploading study time (MainPresenter.uploadStudyTime) posts this: the tab reloads its figures
        LiveEvents.refreshStudyRecord().post(new StringEvent("refresh_study"));
        // After the reload the figures are unchanged, and the list keeps its two entries, so the
        // chosen filter survives the refresh.
        settle();
        assertEquals("35分钟", text(main, R.id.tv_today_study));
        assertEquals(2, courseNames(main).size());
    }

    // ---- C15 ----

    /** C15: the study ranking from the study tab, with my place and time. */
    @Test
    public void c15_studyRanking() throws Exception {
        Activity main = studyTab("token-zhang", "H1001");
        // mTvClockList opens the study ranking from the study tab.
        main.findViewById(R.id.mTvClockList).performClick();
        Activity rank = started(main);
        assertEquals(StudyRankActivity.class, rank.getClass());
        // txt_sort holds my place and txt_time my total study time as hours and minutes, for
        // example "10时20分".
        waitFor(() -> "2".equals(text(rank, R.id.txt_sort)));
        assertEquals("10时20分", text(rank, R.id.txt_time));
        assertNotNull(find(rank.getWindow().getDecorView(), "李四"));
    }

    /** C15: one who has not studied has no place: "暂无". */
    @Test
    public void c15_unrankedShowsNone() throws Exception {
        Activity main = studyTab("token-sun", "H1006");
        main.findViewById(R.id.mTvClockList).performClick();
        Activity rank = started(main);
        // With no study time, the place shows "暂无" and the time shows "0时0分".
        waitFor(() -> "暂无".equals(text(rank, R.id.txt_sort)));
        assertEquals("0时0分", text(rank, R.id.txt_time));
    }

    // ---- B2 ----

    /** B2: search my study records by course name from the study tab; an empty keyword only gives its toast. */
    @Test
    public void b2_searchStudyRecords() throws Exception {
        Activity main = studyTab("token-zhang", "H1001");
        main.findViewById(R.id.iv_search).performClick();
        Activity search = started(main);
        assertEquals(SearchSecondActivity.class, search.getClass());
        // With an empty input the button only shows a toast. Its text is compared with the string
        // the activity gives for that resource id.
        search.findViewById(R.id.search_button).performClick();
        assertEquals(search.getString(2131952288), ShadowToast.getTextOfLatestToast());

        Thread.sleep(600); // past the fast-click guard
        ((EditText) search.findViewById(R.id.search_input)).setText("针灸");
        search.findViewById(R.id.search_button).performClick();
        waitFor(() -> find(search.getWindow().getDecorView(), "针灸入门") != null);
        assertEquals(null, find(search.getWindow().getDecorView(), "中医基础理论"));
    }

    // ---- helpers ----

    static Activity studyTab(String token, String huid) throws Exception {
        // Signs in, starts the app and switches to the study tab. settle lets the tab build before
        // callers read it.
        signIn(token, huid);
        Activity main = startApp();
        main.findViewById(R.id.navigation_study).performClick();
        settle();
        return main;
    }

    /** Study tab → 考试 → the exam list → exam 501's introduction. */
    static Activity openExamIntro(String token, String huid) throws Exception {
        Activity main = studyTab(token, huid);
        // tv_more_exam on the study tab opens ExamListActivity.
        main.findViewById(R.id.tv_more_exam).performClick();
        Activity list = started(main);
        assertEquals(ExamListActivity.class, list.getClass());
        waitFor(() -> find(list.getWindow().getDecorView(), "中医基础理论结业考试") != null);
        clickRow(list, "中医基础理论结业考试");
        Activity intro = started(list);
        assertEquals(ExamIntroduceActivity.class, intro.getClass());
        // The time text starts empty or "0" until the exam loads, and both cases are excluded so
        // callers never read the defaults.
        waitFor(() -> !text(intro, R.id.exam_time_text).isEmpty() && !text(intro, R.id.exam_time_text).equals("0"));
        return intro;
    }

    /** The result of exam 501 of one who took it, through its introduction. */
    static Activity openResult(String token, String huid) throws Exception {
        Activity intro = openExamIntro(token, huid);
        // The button shows this text only for a user who has taken exam 501; for anyone else the
        // wait times out.
        waitFor(() -> text(intro, R.id.startExamButton).equals("已参加考试,查看考试结果"));
        intro.findViewById(R.id.startExamButton).performClick();
        Activity result = started(intro);
        assertEquals(ExamResultActivity.class, result.getClass());
        waitFor(() -> !text(result, R.id.message_view).isEmpty());
        return result;
    }

    /** The screen the activity (or, for ArmsUtils.startActivity, the application) started last. */
    static Activity started(Activity from) throws Exception {
        return open(nextIntent(from));
    }

    static Intent nextIntent(Activity from) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // started intent is read once. The application's queue is tried only when the activity's
        // queue is empty.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // A missing intent fails with "no screen started" rather than a null error later on.
        assertNotNull("no screen started", intent);
        return intent;
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing view, or one that is not a TextView, gives "" so that waits can compare
        // strings without null checks.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** The first TextView under root whose text is exactly the given one. */
    static TextView find(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches plain
        // text with the same characters.
        return find(root, TextView.class, t -> text.contentEquals(t.getText()));
    }

    /** Taps the list row (the RecyclerView child) that shows the text. */
    static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // Walks up from the text to the RecyclerView's direct child, the row that holds the click
        // listener. If the text is not found, find returns null and the walk fails.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The names shown in the study tab's course list (the StudyClassFragment of type 2). */
    static List<String> courseNames(Activity main) {
        List<String> names = new ArrayList<>();
        // Breadth-first: child fragments are appended while k walks the list, so fragments nested
        // at any depth are each visited once.
        List<Fragment> all = new ArrayList<>(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        for (int k = 0; k < all.size(); k++) {
            Fragment f = all.get(k);
            all.addAll(f.getChildFragmentManager().getFragments());
            // type 2 picks out the course list among the StudyClassFragments; fragments without a
            // view are skipped.
            if (f instanceof StudyClassFragment && ((StudyClassFragment) f).type == 2 && f.getView() != null) {
                androidx.recyclerview.widget.RecyclerView list = findList(f.getView());
                // Only rows the RecyclerView has laid out as children are read, in screen order;
                // rows without a txtName view are skipped.
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.txtName);
                    if (name != null) {
                        names.add(name.getText().toString());
                    }
                }
            }
        }
        return names;
    }

    static androidx.recyclerview.widget.RecyclerView findList(View root) {
        // Depth-first in child order: the first RecyclerView found is returned, or null if the
        // tree has none.
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the exam screen's question at index, once its page is built. */
    static View question(ExamDetailActivity exam, int index) {
        // Pages are matched by the sort of their "exam" argument, not by fragment order, so index
        // means the question's sort value, which starts at 0 in these tests.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamFragment && f.getView() != null
                    && ((ExamBean) f.requireArguments().getSerializable("exam")).getSort() == index) {
                return f.getView();
            }
        }
        return null;
    }

    /** Picks the options of question index and goes on. */
    static void pick(ExamDetailActivity exam, int index, String... options) throws Exception {
        waitFor(() -> question(exam, index) != null);
        for (String option : options) {
            ViewGroup list = question(exam, index).findViewById(R.id.ll_options);
            // Option rows are TextViews under ll_options, and only the first row starting with the
            // letter is clicked.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = (TextView) list.getChildAt(i);
                // Each letter gets its own click, so for multiple choice "A", "B" and "D" add up
                // to one answer.
                if (row.getText().toString().startsWith(option + "．")) {
                    row.performClick();
                    break;
                }
            }
        }
        next(exam, index);
    }

    static void write(ExamDetailActivity exam, int index, String answer) throws Exception {
        waitFor(() -> question(exam, index) != null);
        ((EditText) question(exam, index).findViewById(R.id.et_answer)).setText(answer);
        next(exam, index);
    }

    static void next(ExamDetailActivity exam, int index) throws Exception {
        waitFor(() -> question(exam, index) != null);
        // On the last page tv_next leads to submission, which is why the tests wait for a dialog
        // afterwards.
        question(exam, index).findViewById(R.id.tv_next).performClick();
        settle();
    }

    static Dialog waitForDialog(int message) throws Exception {
        // The resource is resolved to text, because the dialog shows its message in
        // text_dialog_msg.
        String text = RuntimeEnvironment.getApplication().getString(message);
        // The latest dialog must be showing and carry this message, so an earlier dialog that is
        // still showing cannot satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(dialogMessage()));
        assertEquals(text, dialogMessage());
        return ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog, or a dialog without text_dialog_msg, gives "".
        TextView msg = d == null ? null : d.findViewById(R.id.text_dialog_msg);
        return msg == null ? "" : msg.getText().toString();
    }
}
