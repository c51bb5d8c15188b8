package com.app.hongxinglin.tool;

import android.content.Intent;
import android.view.View;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.ui.tool.activity.DictDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Job C29: a dictionary term's detail. Nothing in the code opens DictDetailActivity; it is started
 * with the extras it reads (code, title).
 */
public class DictTest extends AppTestBase {

    /** C29: a seeded term shows its name and description. */
    @Test
    public void c29_dictTermDetail() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        DictDetailActivity dict = term("D001");
        assertEquals(View.VISIBLE, dict.binding.contentLayout.getVisibility());
        assertEquals("气血", dict.binding.nameText.getText().toString());
        assertEquals("气与血是人体生命活动的物质基础，气为血之帅，血为气之母。", dict.binding.descriptionText.getText().toString());
    }

    /** C29: a code without a term, and a term without a description, show the empty view. */
    @Test
    public void c29_unknownOrEmptyTermShowsEmptyView() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        for (String code : new String[]{"D999", "D003"}) {
            DictDetailActivity dict = term(code);
            assertEquals(View.GONE, dict.binding.contentLayout.getVisibility());
            assertEquals(View.VISIBLE, dict.binding.emptyView.getVisibility());
        }
    }

    private static DictDetailActivity term(String code) throws InterruptedException {
        DictDetailActivity dict = (DictDetailActivity) open(new Intent(RuntimeEnvironment.getApplication(), DictDetailActivity.class)
                .putExtra("code", code).putExtra("title", "词条"));
        waitFor(() -> dict.binding.nameText.length() > 0 || dict.binding.emptyView.getVisibility() == View.VISIBLE
                && dict.binding.contentLayout.getVisibility() == View.GONE);
        return dict;
    }
}
