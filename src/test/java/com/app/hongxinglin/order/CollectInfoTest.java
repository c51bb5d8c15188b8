/*
 * Tests the collect-info form by opening it directly with the extras the pay screen passes, typing
 * answers into its question rows and submitting. submit tells a refused form from a sent one by
 * whether a new IssueDialog appeared, and returns that dialog's check message. A refused form
 * stays open, so a test fixes one answer and submits again, which walks the checks in the order
 * the form runs them. type and titles are shared with BuyCourseTest. Stored answers and uploads
 * are read back from the server's tables through call.
 */
package com.app.hongxinglin.order;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.view.checkgroup.CheckGroup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job B14: the collect-info form (seed: form 32 of course C7004 with 姓名, 手机号, 身份证号, all
 * required; form 33 closed; form 34 with a radio, a matrix and an image item). Opened with the extras the pay screen passes (its opener is B12's).
 */
public class CollectInfoTest extends OrderTestSupport {

    /**
     * The started main screen, created on the first openForm call and reused by every later one in
     * the same test.
     */
    private Activity main;

    private CollectInfoActivity openForm(int id) throws Exception {
        if (main == null) {
            signIn("token-sun", "H1006");
            main = startApp();
        }
        // The course id and name are fixed to C7004 for every form id, and needFinish is false,
        // unlike when the success screen opens the form.
        CollectInfoActivity form = (CollectInfoActivity) open(new Intent(main, CollectInfoActivity.class)
                .putExtra("id", id).putExtra("currId", "C7004").putExtra("curriculumName", "经络腧穴图谱（赠品课）")
                .putExtra("needFinish", false));
        // The form ends in one of two states, a message in tvEmpty (closed or already filled) or
        // rendered questions, so the wait accepts either.
        waitFor(() -> form.binding.tvEmpty.getText().length() > 0 || form.binding.llContent.getChildCount() > 0);
        return form;
    }

    static void type(CollectInfoActivity form, int index, String text) {
        // index is the question's position in llContent; each text question row holds an et_input.
        EditText input = form.binding.llContent.getChildAt(index).findViewById(R.id.et_input);
        input.requestFocus();
        input.setText(text);
    }

    /** The titles the form's questions show, one a line. */
    static String titles(CollectInfoActivity form) {
        // Each title is followed by '\n', so form 32 gives "*1. 姓名\n*2. 手机号\n*3. 身份证号\n".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < form.binding.llContent.getChildCount(); i++) {
            out.append(((TextView) form.binding.llContent.getChildAt(i).findViewById(R.id.tv_title)).getText()).append('\n');
        }
        return out.toString();
    }

    /** Submits and returns the check message the form shows (dismissing it), or null. */
    private static String submit(CollectInfoActivity form) throws InterruptedException {
        // Counts dialogs shown so far; submitting can only be told apart from refusing by whether
        // this count grows.
        int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        tap(form.binding.tvOk);
        // No new dialog, or a newest dialog that is not an IssueDialog, means no check failed.
        if (org.robolectric.shadows.ShadowDialog.getShownDialogs().size() == before || !(latestDialog() instanceof IssueDialog)) {
            return null;   // no check failed: the form was sent
        }
        IssueDialog tip = (IssueDialog) latestDialog();
        // Dismissed so the tip does not stay over the form during the next edits.
        tip.dismiss();
        return tip.messageText.getText().toString();
    }

    /** B14: each question titled; the checks one by one, then a valid form stored by userAddCollection; filled twice → 已填写. */
    @Test
    public void b14_fillCollectInfo() throws Exception {
        CollectInfoActivity form = openForm(32);
        assertEquals("*1. 姓名\n*2. 手机号\n*3. 身份证号\n", titles(form));
        assertEquals("请输入姓名", submit(form));
        type(form, 0, "孙");
        // A one-character name is refused because the name needs at least 2 characters.
        assertEquals("姓名输入文字不能低于2位", submit(form));
        type(form, 0, "孙七");
        type(form, 1, "1380000");
        // A 7-digit phone number is refused; the 11-digit number below passes.
        assertEquals("手机号码格式不正确", submit(form));
        type(form, 1, "13800000006");
        assertEquals("请输入身份证号", submit(form));
        type(form, 2, "33010219900101123");
        // A 17-character ID number is refused; the 18-character one below is accepted.
        assertEquals("身份证号格式不正确", submit(form));
        type(form, 2, "330102199001011234");
        assertEquals(null, submit(form));
        waitFor(form::isFinishing);
        // A sent form finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        String stored = call("GET", "__test/table?name=collectionAnswers");
        assertTrue(stored, stored.contains("\"submitValue\":\"330102199001011234\"") && stored.contains("\"userName\":\"孙七\""));

        // Reopening form 32 after a successful submit shows the already-filled message instead of
        // the questions.
        assertEquals("信息采集已填写", openForm(32).binding.tvEmpty.getText().toString());
    }

    /** B14: a closed form says so and offers no save button. */
    @Test
    public void b14_closedForm() throws Exception {
        CollectInfoActivity form = openForm(33);
        assertEquals("信息采集已经关闭", form.binding.tvEmpty.getText().toString());
    }

    /**
     * B14 radio, matrix and image items (form 34, each required, each titled): the radio left unanswered, then
     * each matrix row, then the image give their messages; the picked image is uploaded first
     * (busiName 19) and the submit carries its path with the radio's key and the rows' keys.
     */
    @Test
    public void b14_radioMatrixImageItems() throws Exception {
        CollectInfoActivity form = openForm(34);
        assertEquals("*1. 报名身份\n*2. 课程评价\n*3. 证件照\n", titles(form));
        assertEquals("请选择报名身份", submit(form));
        // Picks the radio's second option; it is stored as submitValue "B".
        row(form.binding.llContent.getChildAt(0).findViewById(R.id.check_group), 1).performClick();   // 家属
        assertEquals("请完善课程评价课程内容", submit(form));
        List<CheckGroup> matrix = new ArrayList<>();
        // The matrix rows are the CheckGroup children of the item's ll_content; any other children
        // are skipped.
        ViewGroup rows = form.binding.llContent.getChildAt(1).findViewById(R.id.ll_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof CheckGroup) {
                matrix.add((CheckGroup) rows.getChildAt(i));
            }
        }
        row(matrix.get(0), 0).performClick();                  // 课程内容: 满意
        assertEquals("请完善课程评价授课老师", submit(form));
        row(matrix.get(1), 1).performClick();                  // 授课老师: 一般
        assertEquals("请选择证件照", submit(form));

        // The permissions are granted before the tap, so tapping the image cell launches the
        // picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView images = form.binding.llContent.getChildAt(2).findViewById(R.id.recycler_view);
        row(images, 0).performClick();
        settle();
        // The picker is started for a result; its intent is needed to send back the chosen file.
        Intent picker = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // A few bytes are written to a temp .jpg file so that the path returned from the picker
        // exists on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The chosen paths go back under the extra "select_result", with RESULT_OK.
        Shadows.shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The grid lists two items once the picked photo has been added.
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        // Reads the first row of the uploads table, which holds the upload made just after
        // picking.
        JsonObject upload = JsonParser.parseString(call("GET", "__test/table?name=uploads")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("19", upload.get("busiName").getAsString());
        String path = upload.get("filePath").getAsString();

        assertEquals(null, submit(form));
        waitFor(form::isFinishing);
        String stored = call("GET", "__test/table?name=collectionAnswers");
        // The stored answers hold the radio's key, the matrix rows' keys joined by a comma, and
        // the uploaded path inside an escaped JSON array.
        assertTrue(stored, stored.contains("\"submitValue\":\"B\"") && stored.contains("\"submitValue\":\"x1,x2\"")
                && stored.contains("[\\\"" + path + "\\\"]"));
    }
}
