/*
 * Robolectric tests for the meridian and acupoint dictionary tool, run against the local test
 * server. Each test signs in, enrols the user in the free course through enrol, then opens the
 * tool through openDictionaryTool, which walks the tools tab and checks that the gate started the
 * dictionary screen. From the home list, taps on meridian and acupoint rows start
 * MeridianDetailActivity with a code and a category, and the test reads that intent back before
 * opening the screen. Since loading is asynchronous, every list read is preceded by waitFor.
 */
package com.app.hongxinglin.tool;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.model.entity.AcupointBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.MeridianContent;
import com.app.hongxinglin.ui.tool.activity.MeridianDetailActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianHomeActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianSearchActivity;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import app.adapter.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C24 (the TCM meridian / acupoint dictionary) and B32 (the dictionary highlight toggle in a
 * meridian detail's DictDialog). The tool is granted by the free course C7004: the user enrols in it.
 */
public class MeridianTest extends AppTestBase {

    /** C24 + B32: enrolled → the tool opens; the list, a meridian's detail tabs, and the toggle. */
    @Test
    public void c24_b32_meridianDetailAndDictToggle() throws Exception {
        // enrol has to run after signIn and send the same token, so that the course right exists
        // before openDictionaryTool goes through the tool gate.
        signIn("token-zhang", "H1001");
        enrol("token-zhang", "C7004");
        MeridianHomeActivity home = openDictionaryTool();
        // The home list loads asynchronously, so the size and item checks below only mean
        // something once waitFor has seen the list filled; read any earlier, it would still be
        // empty.
        waitFor(() -> home.dataList.size() > 0);
        // three meridians, each followed by its acupoints
        assertEquals(7, home.dataList.size());
        assertEquals("手太阴肺经", ((MeridianBean) home.dataList.get(0)).getMeridianName());
        assertEquals("中府", ((AcupointBean) home.dataList.get(1)).getAcupointName());

        // Position 0 has to be the first meridian row; the name is used only in at's failure
        // message. The click records the started intent instead of showing a screen, so the intent
        // is read back from the shadow activity.
        ToolCenterTest.at(home.recyclerView, 0, "手太阴肺经").performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("M01", intent.getStringExtra("code"));
        assertEquals(0, intent.getIntExtra("category", -1));
        // Category 0 marks a meridian detail, so the detail screen loads the meridian's content
        // tabs, checked below as two items in order.
        MeridianDetailActivity detail = (MeridianDetailActivity) open(intent);
        waitFor(() -> detail.dataList.size() > 0);
        assertEquals(2, detail.dataList.size());
        assertEquals("循行", ((MeridianContent) detail.dataList.get(0)).getTitle());
        assertEquals("主治", ((MeridianContent) detail.dataList.get(1)).getTitle());

        // Highlighting has to start on, so the dialog's switch reads "关闭词条". Pressing
        // layout_share_cancel both closes the dialog and stores the preference as false, which the
        // last two asserts check in that order.
        assertTrue(AppPrefs.getInstance().isDistHighLine());
        detail.binding.titleBar.tvRight.performClick();
        Dialog dict = ShadowDialog.getLatestDialog();
        assertEquals("关闭词条", ((TextView) dict.findViewById(R.id.tv_dict_switch)).getText().toString());
        dict.findViewById(R.id.layout_share_cancel).performClick();
        assertFalse(dict.isShowing());
        assertFalse(AppPrefs.getInstance().isDistHighLine());
    }

    /** C24: an acupoint row opens the acupoint's detail (category 1, acupoin-detail). */
    @Test
    public void c24_acupointDetail() throws Exception {
        signIn("token-zhang", "H1001");
        enrol("token-zhang", "C7004");
        MeridianHomeActivity home = openDictionaryTool();
        waitFor(() -> home.dataList.size() > 0);
        // Position 4 of the seeded seven-row list has to hold the 合谷 acupoint row; if no holder is
        // bound there, at fails with the name and position.
        ToolCenterTest.at(home.recyclerView, 4, "合谷").performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("A0201", intent.getStringExtra("code"));
        // Category 1 instead of 0 marks an acupoint, so the same detail activity loads acupoint
        // content keyed by the acupoint code.
        assertEquals(1, intent.getIntExtra("category", -1));
        MeridianDetailActivity detail = (MeridianDetailActivity) open(intent);
        waitFor(() -> detail.dataList.size() > 0);
        assertEquals("手背第一、二掌骨间。", ((MeridianContent) detail.dataList.get(0)).getDescription());
    }

    /** C24: search: an empty word is refused with a prompt; a word lists the matching meridian and acupoint, and is kept as a tag. */
    @Test
    public void c24_searchEmptyThenWord() throws Exception {
        signIn("token-zhang", "H1001");
        enrol("token-zhang", "C7004");
        MeridianHomeActivity home = openDictionaryTool();
        // The application's queue of started activities is cleared first, so the next intent read
        // is the search screen's and not one left from openDictionaryTool.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.btn_search).performClick();
        MeridianSearchActivity search = (MeridianSearchActivity) open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An empty field is refused with the find_keyword toast; settle lets pending work finish,
        // so the check that follows shows that no meridian result arrived.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.find_keyword), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(search.dataList.stream().anyMatch(o -> o instanceof MeridianBean));

        search.binding.etSearch.setText("合谷");
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait is for an AcupointBean instead of any item, because the list also holds other
        // entries such as the kept search word; the count below filters those out, so exactly one
        // meridian and one acupoint match.
        waitFor(() -> search.dataList.stream().anyMatch(o -> o instanceof AcupointBean));
        assertEquals("手阳明大肠经", ((MeridianBean) search.dataList.get(0)).getMeridianName());
        assertEquals("合谷", ((AcupointBean) search.dataList.get(1)).getAcupointName());
        assertEquals(2, search.dataList.stream().filter(o -> o instanceof MeridianBean || o instanceof AcupointBean).count());
    }

    /** The user opens the tools tab and taps the dictionary tool; the gate lets him through. */
    static MeridianHomeActivity openDictionaryTool() throws Exception {
        MainActivity main = (MainActivity) startApp();
        ToolCenterFragment tools = ToolCenterTest.toolTab(main);
        // Clearing before the tap makes the next started intent the one the dictionary row
        // produced.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ToolCenterTest.row(tools, "中医腧穴词典").performClick();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A started intent for MeridianHomeActivity that carries tool code T1002 shows that the
        // gate let the user through instead of showing a dialog or toast, and so no activity would
        // be started.
        assertEquals(MeridianHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("T1002", intent.getStringExtra("toolCode"));
        return (MeridianHomeActivity) open(intent);
    }

    /** The user enrols in a free course (the course service's sign-up call, with his session). */
    static void enrol(String token, String code) throws Exception {
        // The GET request is sent when getResponseCode is called; the session goes in a "token"
        // header, and any status other than 200 fails the test at once.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/curriculum/curriculum/userSignUp?curriculumCode=" + code).openConnection();
        c.setRequestProperty("token", token);
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
