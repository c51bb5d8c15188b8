/*
 * Provides the view, launch-queue, picker and server-table helpers that the medical tests import
 * statically, along with the patient-management tests. started() and startedFor() drain
 * Robolectric's launch queues and keep the last match. click() taps and then runs the main looper,
 * and all(), text() and rowTexts() search view trees depth-first. table() reads a named table from
 * the local test server over HTTP, so tests check what was really sent. The tests add, edit and
 * delete a patient through the list, the form and the patient's file, and walk the form's checks
 * in the order it applies them.
 */
package com.app.hongxinglin.medical;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.user.activity.AddPatientActivity;
import com.app.hongxinglin.ui.user.activity.IllnessFilesListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job A29: the user's patients, from the profile tab.
 */
public class PatientTest extends AppTestBase {

    /** Signed in as H1001, the profile tab's patients entry opened. */
    static PatientManagerActivity patients() throws Exception {
        // Opens the patients entry by raw view id on the profile tab. It waits until the adapter
        // holds at least two items so callers can find loaded rows straight away.
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        main.findViewById(R.id.navigation_profile).performClick();
        settle();
        click(main.findViewById(2131362405));
        Activity list = started(PatientManagerActivity.class);
        waitFor(() -> rows(list).getAdapter().getItemCount() >= 2);
        return (PatientManagerActivity) list;
    }

    /** Opens the screen of the given class started last (earlier starts are passed over). */
    static Activity started(Class<?> cls) throws Exception {
        // Drains the application's whole launch queue and keeps the last intent for cls. Earlier
        // matches and other classes are discarded, so a later call cannot find them.
        Intent found = null;
        for (Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        // Fails with the class name when nothing of that class was started.
        assertNotNull("no " + cls.getSimpleName() + " was started", found);
        return open(found);
    }

    /** The intent of the last screen of the given class started for a result (earlier starts are passed over). */
    static Intent startedFor(Activity from, Class<?> cls) {
        // Does the same for screens started for a result from one activity, but returns the intent
        // unopened. Callers keep it to open the screen and to pass it back through receiveResult.
        Intent found = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r = Shadows.shadowOf(from).getNextStartedActivityForResult();
             r != null; r = Shadows.shadowOf(from).getNextStartedActivityForResult()) {
            if (cls.getName().equals(r.intent.getComponent().getClassName())) {
                found = r.intent;
            }
        }
        assertNotNull("no " + cls.getSimpleName() + " was started", found);
        return found;
    }

    static RecyclerView rows(Activity a) {
        // Works only for BaseAppListActivity screens; anything else fails the cast.
        return ((com.app.hongxinglin.ui.base.BaseAppListActivity<?>) a).recyclerView;
    }

    /** A tap, then the main looper run (the bound click handlers take one tap per loop). */
    static void click(View v) {
        v.performClick();
        // Idling runs every task the tap posted, so handlers and dialogs have run before the next
        // assertion.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Collects the root and then its descendants depth-first, in child order, so get(0) is the
     * topmost match in the tree.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static TextView text(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            // Needs an exact match, unlike rowTexts and row, which match substrings; the first
            // view in tree order wins.
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Joins the text of every TextView under the view, each followed by a bar, so two rows A and B
     * give A|B|. Only a RecyclerView is re-laid out first.
     */
    static String rowTexts(View list) {
        if (list instanceof RecyclerView) {
            // laid out tall enough for every row, as if scrolled through
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 40000);
        }
        StringBuilder sb = new StringBuilder();
        for (TextView v : all(list, TextView.class)) {
            sb.append(v.getText()).append('|');
        }
        return sb.toString();
    }

    /** Picks the date the given number of years from today on the open date picker. */
    static void pickDate(Activity a, int yearsFromNow) throws Exception {
        View content = a.findViewById(android.R.id.content);
        // Takes the first NumberPicker in the content view as the year column. An offset of -30
        // sets a birth year thirty years back, and +1 sets a future date.
        NumberPicker year = all(content, NumberPicker.class).get(0);
        year.setValue(year.getValue() + yearsFromNow);
        click(text(content, "确定"));
        settle();
    }

    static void pickSex(Activity a, int index) throws Exception {
        click(a.findViewById(R.id.rl_select_sex));
        View content = a.findViewById(android.R.id.content);
        // The sex picker opens inside the activity's content, not as a Dialog. Index 1 appears as
        // the value 1 stored for the patient in a29_managePatients.
        all(content, NumberPicker.class).get(0).setValue(index);
        click(text(content, "确定"));
    }

    /**
     * Returns the named table's contents as UTF-8 text, which tests search for JSON substrings.
     * disconnect runs even when the read throws.
     */
    static String table(String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/__test/table?name=" + name).openConnection();
        try {
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** A29: list by letter, add (picker address), open the file, edit, delete with confirm. */
    @Test
    public void a29_managePatients() throws Exception {
        PatientManagerActivity list = patients();
        String shown = rowTexts(rows(list));
        // The list groups patients under initial letters, so both the names and their letter
        // headers must appear.
        assertTrue(shown, shown.contains("李明") && shown.contains("王芳") && shown.contains("L") && shown.contains("W"));

        list.findViewById(R.id.btn_add).performClick();
        Intent addIntent = startedFor(list, AddPatientActivity.class);
        AddPatientActivity add = (AddPatientActivity) open(addIntent);
        add.editName.setText("陈静");
        click(add.findViewById(R.id.rl_select_age));
        pickDate(add, -30);
        pickSex(add, 1);
        add.editWork.setText("护士");
        click(add.findViewById(R.id.rl_select_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker province = all(picker.getWindow().getDecorView(), NumberPicker.class).get(0);
        // The province column fills asynchronously; confirming before its first entry has text
        // would take an empty address.
        waitFor(() -> province.getDisplayedValues() != null && province.getDisplayedValues()[0].length() > 0);
        text(picker.getWindow().getDecorView(), "确定").performClick();
        // Confirming without scrolling takes the first province, city and area, which are joined
        // in the address text.
        assertEquals("北京市北京市东城区", add.txtAddress.getText().toString());
        click(add.txtOk);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        String saved = table("medicalPatients");
        // Uses the same thirty-year offset as pickDate above; the stored birthday must begin with
        // that year.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
        assertTrue(saved, saved.contains("\"patientName\":\"陈静\",\"sex\":1,\"occupation\":\"护士\",\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"东城区\",\"birthday\":\"" + year));

        Shadows.shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> rowTexts(rows(list)).contains("陈静"));
        assertTrue(rowTexts(rows(list)), rowTexts(rows(list)).contains("陈静"));

        // the new patient's file, then edit and delete
        RecyclerView rv = rows(list);
        // Keeps the last child whose text exactly equals the new name; matching exactly avoids
        // hitting a row that only contains it.
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (all(rv.getChildAt(i), TextView.class).stream().anyMatch(t -> "陈静".contentEquals(t.getText()))) {
                row = rv.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        Intent fileIntent = startedFor(list, IllnessFilesListActivity.class);
        IllnessFilesListActivity file = (IllnessFilesListActivity) open(fileIntent);
        waitFor(() -> file.txtMedicalName.getText().toString().contains("陈静"));
        click(file.txtEdit);
        Intent editIntent = startedFor(file, AddPatientActivity.class);
        AddPatientActivity edit = (AddPatientActivity) open(editIntent);
        assertEquals("陈静", edit.editName.getText().toString());
        // Sex index 1 from the picker is shown as this label when the form is reopened for
        // editing.
        assertEquals("女", edit.txtSex.getText().toString());
        edit.editWork.setText("医生");
        click(edit.txtOk);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(table("medicalPatients").contains("\"sex\":1,\"occupation\":\"医生\""));

        // Reopens the same edit intent to reach the delete button.
        AddPatientActivity delete = (AddPatientActivity) open(editIntent);
        click(delete.txtDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.text_dialog_msg)).getText().toString().contains("删除"));
        confirm.findViewById(R.id.btn_dialog_cancel).performClick();
        waitFor(delete::isFinishing);
        // The form finishes with result code 3 after a delete. Fed that code, the file screen
        // finishes too.
        assertEquals(3, Shadows.shadowOf(delete).getResultCode());
        assertFalse(table("medicalPatients").contains("陈静"));
        Shadows.shadowOf(file).receiveResult(editIntent, 3, null);
        assertTrue(file.isFinishing());
        Shadows.shadowOf(list).receiveResult(fileIntent, Activity.RESULT_OK, null);
    }

    /** A29: the form's checks, in the code's order, before anything is sent. */
    @Test
    public void a29_addPatientChecks() throws Exception {
        signIn("token-zhang", "H1001");
        AddPatientActivity add = (AddPatientActivity) open(new Intent(RuntimeEnvironment.getApplication(), AddPatientActivity.class));
        click(add.txtOk);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        add.editName.setText("陈静");
        click(add.txtOk);
        assertEquals("请填写年龄", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl_select_age));
        // A birth date one year ahead passes the age check, and the future-date check runs only
        // after sex is chosen.
        pickDate(add, 1);
        click(add.txtOk);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        pickSex(add, 0);
        click(add.txtOk);
        assertEquals("出生时间不能大于当前时间", ShadowToast.getTextOfLatestToast());
        // Settling first lets any pending send run, so the checks show the form stayed open and
        // nothing was stored.
        settle();
        assertFalse(add.isFinishing());
        assertFalse(table("medicalPatients").contains("陈静"));
    }
}
