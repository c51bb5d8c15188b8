/*
 * Tests the meridian and qi-blood tool, which is granted by the paid course C3004. The payment is
 * marked done through a test server call before the app starts. The tests read the home list,
 * where each FindMeridian is followed by its FindMeridianAcupoint entries. They use the filter
 * popup, whose taps toggle options, and the search screen's results and history. They open a
 * meridian's or an acupoint's detail and read its pager fragments, which are created as their page
 * is selected.
 */
package com.app.hongxinglin.tool;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import android.view.inputmethod.EditorInfo;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.FindMeridianAcupoint;
import com.app.hongxinglin.ui.tool.activity.JingLuoDetailActivity;
import com.app.hongxinglin.ui.tool.activity.JingLuoHomeActivity;
import com.app.hongxinglin.ui.tool.activity.SearchJingLuoActivity;
import com.app.hongxinglin.ui.tool.activity.XueWeiDetailActivity;
import com.app.hongxinglin.ui.tool.fragment.JingLuoFragment;
import com.app.hongxinglin.ui.tool.fragment.XueWeiFragment;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job C23: meridians and qi-blood (list, filter, search, a meridian's and an acupoint's detail). The
 * tool is granted by the paid course C3004: the test's own call says the payment went through.
 */
public class JingLuoTest extends AppTestBase {

    /** C23: the tool's meridian list with acupoints, then a meridian's detail tabs (route, symptoms). */
    @Test
    public void c23_jingLuoListAndDetailTabs() throws Exception {
        Intent intent = toolIntent();
        assertEquals(JingLuoHomeActivity.class.getName(), intent.getComponent().getClassName());
        JingLuoHomeActivity home = (JingLuoHomeActivity) open(intent);
        waitFor(() -> home.dataList.stream().anyMatch(o -> o instanceof FindMeridian));
        // Stays -1 when no meridian has this name.
        int first = -1;
        // Walks from the end and overwrites on every match, so the index kept is the lowest one.
        for (int i = home.dataList.size() - 1; i >= 0; i--) {
            if (home.dataList.get(i) instanceof FindMeridian && "手太阴肺经".equals(((FindMeridian) home.dataList.get(i)).getName())) {
                first = i;
            }
        }
        // The entry right after a meridian is its first acupoint, here 中府.
        assertEquals("中府", ((FindMeridianAcupoint) home.dataList.get(first + 1)).getName());
        assertEquals(2, home.dataList.stream().filter(o -> o instanceof FindMeridian).count());
        assertEquals(3, home.dataList.stream().filter(o -> o instanceof FindMeridianAcupoint).count());

        ToolCenterTest.at((RecyclerView) home.recyclerView, first, "手太阴肺经").performClick();
        Intent detailIntent = Shadows.shadowOf(home).getNextStartedActivity();
        // The detail is keyed by the meridian's typeCode, JL01 for 手太阴肺经.
        assertEquals("JL01", detailIntent.getStringExtra("typeCode"));
        JingLuoDetailActivity detail = (JingLuoDetailActivity) open(detailIntent);
        JingLuoFragment route = (JingLuoFragment) detail.fragments.get(0);
        waitFor(() -> route.binding.tvTourRouteExplain.length() > 0);
        assertEquals("起于中焦，下络大肠，还循胃口，上膈属肺。", route.binding.tvTourRouteExplain.getText().toString());
        // The second page's fragment may have no binding until its page is selected, hence the
        // binding null check in the wait.
        detail.viewPager.setCurrentItem(1);
        JingLuoFragment symptoms = (JingLuoFragment) detail.fragments.get(1);
        waitFor(() -> symptoms.binding != null && symptoms.binding.tvMainSymptoms.length() > 0);
        assertEquals("咳嗽、气喘、胸闷", symptoms.binding.tvMainSymptoms.getText().toString());
        assertEquals("主治肺系病证", symptoms.binding.tvMainGovernance.getText().toString());
    }

    /**
     * C23: the channel and group filters narrow the meridians (a group with none lists none); the search
     * finds an acupoint, whose detail tabs show it.
     */
    @Test
    public void c23_filterSearchAndAcupointDetail() throws Exception {
        JingLuoHomeActivity home = (JingLuoHomeActivity) open(toolIntent());
        waitFor(() -> home.dataList.stream().anyMatch(o -> o instanceof FindMeridian));
        // Each tap toggles an option, so the channels array lists the ones to turn off before the
        // one to turn on.
        filter(home, "足三阳经", new String[]{"足三阳经"});
        assertEquals(1, home.dataList.stream().filter(o -> o instanceof FindMeridian).count());
        // Index 1 because index 0 holds the header string the filter waits for.
        assertEquals("足阳明胃经", ((FindMeridian) home.dataList.get(1)).getName());
        // 足三阳经 off, 手三阴经 on: only the hand's yin channel
        filter(home, "手三阴经", new String[]{"足三阳经", "手三阴经"});
        assertEquals(1, home.dataList.stream().filter(o -> o instanceof FindMeridian).count());
        assertEquals("手太阴肺经", ((FindMeridian) home.dataList.get(1)).getName());
        // 手三阴经 off, the group 奇经八脉 alone: no meridian of another group
        filter(home, "奇经八脉", new String[]{"手三阴经"}, "奇经八脉");
        assertEquals(0, home.dataList.stream().filter(o -> o instanceof FindMeridian).count());

        // Clears earlier intents so the search screen's intent comes from the title tap.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.binding.titleView.performClick();
        Intent searchIntent = Shadows.shadowOf(home).getNextStartedActivity();
        SearchJingLuoActivity search = (SearchJingLuoActivity) open(searchIntent != null ? searchIntent
                : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        search.binding.etSearch.setText("列缺");
        // The search runs on the keyboard's search action, not on text change.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.dataList.stream().anyMatch(o -> o instanceof FindMeridianAcupoint));
        // Results list the meridian first, followed by its matching acupoint at index 1.
        assertEquals("手太阴肺经", ((FindMeridian) search.dataList.get(0)).getName());
        assertEquals(1, search.dataList.stream().filter(o -> o instanceof FindMeridianAcupoint).count());

        ToolCenterTest.at((RecyclerView) search.recyclerView, 1, "列缺").performClick();
        XueWeiDetailActivity point = (XueWeiDetailActivity) open(Shadows.shadowOf(search).getNextStartedActivity());
        // The acupoint detail's first page shows the basic facts and its second page shows the
        // location.
        XueWeiFragment basic = (XueWeiFragment) point.fragments.get(0);
        waitFor(() -> basic.mXueWeiDetail != null);
        assertEquals("Lièquē", basic.mBinding.pinyinText.getText().toString());
        assertEquals("手太阴肺经", basic.mBinding.meridianText.getText().toString());
        point.viewPager.setCurrentItem(1);
        XueWeiFragment location = (XueWeiFragment) point.fragments.get(1);
        waitFor(() -> location.mXueWeiDetail != null);
        assertEquals("桡骨茎突上方，腕横纹上1.5寸。", location.mBinding.locationText.getText().toString());

        // Fifteen searches, 穴1 to 穴15, fill the search history; the reopened search screen must
        // still list the newest one.
        for (int i = 1; i <= 15; i++) {
            search.binding.etSearch.setText("穴" + i);
            search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle();
        }
        home.binding.titleView.performClick();
        Intent againIntent = Shadows.shadowOf(home).getNextStartedActivity();
        SearchJingLuoActivity again = (SearchJingLuoActivity) open(againIntent != null ? againIntent
                : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The failure message prints the whole tag list, so a missing 穴15 shows what was kept.
        assertTrue(again.tagList.toString(), again.tagList.contains("穴15"));
    }

    /**
     * The filter opened from the subtitle (the channel tab): taps the channels, then on the group tab
     * the groups (each tap turns an option on or off), confirms and waits for the list headed by header.
     */
    private static void filter(JingLuoHomeActivity home, String header, String[] channels, String... groups) throws InterruptedException {
        // The subtitle opens the filter popup on its channel tab.
        home.binding.subtitleView.performClick();
        settle();
        for (String channel : channels) {
            AnatomyTest.withText(home.filterPopup, channel).performClick();
        }
        if (groups.length > 0) {
            // title_0 switches the popup to its group options.
            home.filterPopup.findViewById(R.id.title_0).performClick();
            settle();
        }
        for (String group : groups) {
            AnatomyTest.withText(home.filterPopup, group).performClick();
        }
        home.filterPopup.findViewById(R.id.tv_confirm).performClick();
        // Returns once the reloaded list starts with the expected header string, so callers read
        // the filtered list and not the previous one.
        waitFor(() -> home.dataList.size() > 0 && header.equals(home.dataList.get(0)));
    }

    /** Signs in as a buyer of C3004 and taps the tool 经络气血 on the tools tab: what the tap starts. */
    private static Intent toolIntent() throws Exception {
        signIn("token-zhang", "H1001");
        // The test server marks H1001 as having paid for C3004, which grants the tool before the
        // app starts.
        ToolCenterTest.testCall("__test/tool/paid?huid=H1001&curriculumCode=C3004");
        MainActivity main = (MainActivity) startApp();
        ToolCenterFragment tools = ToolCenterTest.toolTab(main);
        // Clears earlier intents so the returned intent is the one the 经络气血 row starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ToolCenterTest.row(tools, "经络气血").performClick();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
