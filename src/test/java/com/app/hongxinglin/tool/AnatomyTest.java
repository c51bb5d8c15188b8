/*
 * Tests the anatomy tool, which opens from the tools tab once the user is enrolled in the free
 * course C7004. toolIntent signs in, enrols, starts the app and taps the tool, then returns the
 * intent the tap started. The tests open that intent and wait for the screen's dataList to fill.
 * They then tap list rows or muscle tags and open what each tap starts.
 */
package com.app.hongxinglin.tool;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.MuscleNameBean;
import com.app.hongxinglin.ui.tool.activity.AnatomyActivity;
import com.app.hongxinglin.ui.tool.activity.AnatomyDetailActivity;
import com.app.hongxinglin.ui.tool.activity.SearchAnatomyActivity;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job C22: anatomy. The tool is granted by the free course C7004: the user enrols in it.
 */
public class AnatomyTest extends AppTestBase {

    /** C22: the muscles by body part; a muscle's tag opens its detail. */
    @Test
    public void c22_muscleListAndDetail() throws Exception {
        Intent intent = toolIntent();
        assertEquals(AnatomyActivity.class.getName(), intent.getComponent().getClassName());
        AnatomyActivity anatomy = (AnatomyActivity) open(intent);
        // Waits for the first AnatomyBean, then expects exactly two body parts with 肩部 first.
        waitFor(() -> anatomy.dataList.stream().anyMatch(o -> o instanceof AnatomyBean));
        assertEquals(2, anatomy.dataList.stream().filter(o -> o instanceof AnatomyBean).count());
        assertEquals("肩部", ((AnatomyBean) anatomy.dataList.get(0)).getPositionName());

        // The row at position 0 is expected to show 肩部, and the 三角肌 tag is looked up inside that
        // row.
        View shoulder = ToolCenterTest.at((RecyclerView) anatomy.recyclerView, 0, "肩部");
        View tag = withText(shoulder, "三角肌");
        assertNotNull(tag);
        tag.performClick();
        // The tag starts its detail from the anatomy activity, so the intent is taken from that
        // activity's own queue.
        AnatomyDetailActivity detail = (AnatomyDetailActivity) open(Shadows.shadowOf(anatomy).getNextStartedActivity());
        assertEquals("起于锁骨外侧、肩峰和肩胛冈，止于肱骨三角肌粗隆。", detail.binding.positionText.getText().toString());
        assertEquals("使肩关节外展", detail.binding.effectText.getText().toString());
        assertEquals("肩痛、抬臂困难", detail.binding.problemText.getText().toString());
    }

    /** C22: the search screen suggests the muscles whose name holds the typed word; a suggestion searches that muscle. */
    @Test
    public void c22_muscleSuggestions() throws Exception {
        AnatomyActivity anatomy = (AnatomyActivity) open(toolIntent());
        anatomy.findViewById(R.id.btn_help).performClick();
        Intent intent = Shadows.shadowOf(anatomy).getNextStartedActivity();
        SearchAnatomyActivity search = (SearchAnatomyActivity) open(intent != null ? intent
                : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Passing false sets the query without submitting it, so what shows are suggestions made
        // while typing.
        search.binding.searchView.setQuery("上", false);
        waitFor(() -> search.dataList.stream().anyMatch(o -> o instanceof MuscleNameBean));
        // Of the seed's muscles only one name, 冈上肌, contains 上.
        assertEquals(1, search.dataList.stream().filter(o -> o instanceof MuscleNameBean).count());
        assertEquals("冈上肌", ((MuscleNameBean) search.dataList.get(0)).getMuscleName());

        // Tapping a suggestion replaces the suggestions with search results, which are AnatomyBean
        // entries.
        ToolCenterTest.at((RecyclerView) search.recyclerView, 0, "冈上肌").performClick();
        waitFor(() -> search.dataList.stream().anyMatch(o -> o instanceof AnatomyBean));
        assertEquals("肩部", ((AnatomyBean) search.dataList.get(0)).getPositionName());
    }

    /** Signs in, enrols in C7004 and taps the tool 解剖肌肉 on the tools tab: what the tap starts. */
    private static Intent toolIntent() throws Exception {
        signIn("token-zhang", "H1001");
        // Enrolment must happen before startApp so the tools tab shows the granted tool.
        MeridianTest.enrol("token-zhang", "C7004");
        MainActivity main = (MainActivity) startApp();
        ToolCenterFragment tools = ToolCenterTest.toolTab(main);
        // Clears earlier intents so the returned intent is the one started by the tool's row.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ToolCenterTest.row(tools, "解剖肌肉").performClick();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Needs the text to match exactly, so a tag whose name only contains the word is not picked;
     * JingLuoTest uses this to find its filter options.
     */
    static View withText(View v, String text) {
        return find(v, TextView.class, t -> text.contentEquals(t.getText()));
    }
}
