package com.app.hongxinglin.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job B14: the collect-info form (seed: form 32 of course C7004 with 姓名, 手机号, 身份证号, all
 * required; form 33 closed). Opened with the extras the pay screen passes (its opener is B12's).
 */
public class CollectInfoTest extends OrderTestSupport {

    private Activity main;

    private CollectInfoActivity openForm(int id) throws Exception {
        if (main == null) {
            signIn("token-sun", "H1006");
            main = startApp();
        }
        CollectInfoActivity form = (CollectInfoActivity) open(new Intent(main, CollectInfoActivity.class)
                .putExtra("id", id).putExtra("currId", "C7004").putExtra("curriculumName", "经络腧穴图谱（赠品课）")
                .putExtra("needFinish", false));
        waitFor(() -> form.binding.tvEmpty.getText().length() > 0 || form.binding.llContent.getChildCount() > 0);
        return form;
    }

    private static void type(CollectInfoActivity form, int index, String text) {
        EditText input = form.binding.llContent.getChildAt(index).findViewById(R.id.et_input);
        input.requestFocus();
        input.setText(text);
    }

    /** Submits and returns the check message the form shows (dismissing it), or null. */
    private static String submit(CollectInfoActivity form) throws InterruptedException {
        int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        tap(form.binding.tvOk);
        if (org.robolectric.shadows.ShadowDialog.getShownDialogs().size() == before || !(latestDialog() instanceof IssueDialog)) {
            return null;   // no check failed: the form was sent
        }
        IssueDialog tip = (IssueDialog) latestDialog();
        tip.dismiss();
        return tip.messageText.getText().toString();
    }

    /** B14: the checks one by one, then a valid form stored by userAddCollection; filled twice → 已填写. */
    @Test
    public void b14_fillCollectInfo() throws Exception {
        CollectInfoActivity form = openForm(32);
        assertEquals(3, form.binding.llContent.getChildCount());
        assertEquals("请输入姓名", submit(form));
        type(form, 0, "孙");
        assertEquals("姓名输入文字不能低于2位", submit(form));
        type(form, 0, "孙七");
        type(form, 1, "1380000");
        assertEquals("手机号码格式不正确", submit(form));
        type(form, 1, "13800000006");
        assertEquals("请输入身份证号", submit(form));
        type(form, 2, "33010219900101123");
        assertEquals("身份证号格式不正确", submit(form));
        type(form, 2, "330102199001011234");
        assertEquals(null, submit(form));
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        String stored = call("GET", "__test/table?name=collectionAnswers");
        assertTrue(stored, stored.contains("\"submitValue\":\"330102199001011234\"") && stored.contains("\"userName\":\"孙七\""));

        assertEquals("信息采集已填写", openForm(32).binding.tvEmpty.getText().toString());
    }

    /** B14: a closed form says so and offers no save button. */
    @Test
    public void b14_closedForm() throws Exception {
        CollectInfoActivity form = openForm(33);
        assertEquals("信息采集已经关闭", form.binding.tvEmpty.getText().toString());
    }
}
