/*
 * Robolectric test of the tools tab and its purchase gate, together with helpers that the other
 * tool tests reuse. toolTab forces the tab to reload and waits for a fresh grid. row finds a
 * tool's position by name and hands it to at, which scrolls the RecyclerView so a bound view
 * holder exists to click. testCall sends a POST to a test-only server path that changes server
 * state, such as marking a course paid, so the next toolTab reload shows the new rights.
 */
package com.app.hongxinglin.tool;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.tool.activity.JingLuoHomeActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianHomeActivity;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job C21: the tools tab lists the server's tools; a tap goes through the purchase gate (no right and
 * buyable → "去购买" to the course list, no right → "暂无权限访问该工具", a finished course → its notice)
 * and, with the right, opens the tool's screen.
 */
public class ToolCenterTest extends AppTestBase {

    /** C21: the grid from the server; the gate's three answers; a paid course opens the tool. */
    @Test
    public void c21_toolGridAndGate() throws Exception {
        signIn("token-zhang", "H1001");
        MainActivity main = (MainActivity) startApp();
        ToolCenterFragment tools = toolTab(main);
        // The grid holds twelve tools from the server. A locked tool's row shows its status in the
        // row's second child view.
        assertEquals(12, tools.dataList.size());
        assertEquals("🔒 未开通", ((TextView) ((android.view.ViewGroup) row(tools, "经络气血")).getChildAt(1)).getText().toString());

        row(tools, "经络气血").performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertEquals("你还未购买课程哦，暂无法使用该工具", ((TextView) buy.findViewById(R.id.text_dialog_msg)).getText().toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The buy dialog's cancel button is the one that leads to the course list, so a
        // TagListActivity has to be started with the extras that select the course listing.
        buy.findViewById(R.id.btn_dialog_cancel).performClick();
        Intent shop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("sourceId", 0));
        assertEquals(1, shop.getIntExtra("type", 0));
        assertEquals(5, shop.getIntExtra("source", 0));

        row(tools, "院内专用工具").performClick();
        // A tool with no right and no course to buy gives only a toast, with no dialog.
        assertEquals("暂无权限访问该工具", ShadowToast.getTextOfLatestToast());

        row(tools, "点穴疗法").performClick();
        Dialog ended = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ys_finish_course_notes),
                ((TextView) ended.findViewById(R.id.text_dialog_msg)).getText().toString());
        // For a finished course the notice dialog hides its confirm button and starts nothing, so
        // the started-activity queue stays empty.
        assertEquals(View.GONE, ended.findViewById(R.id.btn_dialog_confirm).getVisibility());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        testCall("__test/tool/paid?huid=H1001&curriculumCode=C3004");
        // After the payment call the tab has to be reloaded, because the grid loaded before still
        // carries the old rights; the reused row then opens the tool itself with code T1001.
        tools = toolTab(main);
        row(tools, "经络气血").performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JingLuoHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("T1001", opened.getStringExtra("toolCode"));
    }

    // ---- helpers ----

    /** Shows the tools tab (leaving it first when shown, so it reloads) and waits for its grid. */
    static ToolCenterFragment toolTab(MainActivity main) throws InterruptedException {
        // The first item of a grid already shown is remembered by identity. After the reload, the
        // wait requires a different first object, so the old list cannot pass as the reloaded one.
        // When the tab was not shown or was empty, before is null, and any loaded FindBean passes.
        Object shown = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        Object before = shown instanceof ToolCenterFragment && !((ToolCenterFragment) shown).dataList.isEmpty()
                ? ((ToolCenterFragment) shown).dataList.get(0) : null;
        // Switching to the main tab and back makes the tools fragment load its list again. The
        // settle after each click lets the navigation finish before the primary fragment is read.
        main.binding.bottomNavView.findViewById(R.id.navigation_main).performClick();
        settle();
        main.binding.bottomNavView.findViewById(R.id.navigation_tool).performClick();
        settle();
        ToolCenterFragment tools = (ToolCenterFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        // The first item must be a FindBean, so a list still holding other entries is not taken as
        // the tool grid.
        waitFor(() -> tools.dataList.size() > 0 && tools.dataList.get(0) instanceof FindBean && tools.dataList.get(0) != before);
        settle();
        return tools;
    }

    /** The grid's row of the tool, scrolled into view. */
    static View row(ToolCenterFragment tools, String name) throws InterruptedException {
        int pos = -1;
        // The loop does not stop at a match, so the last row with the name wins. Without any match
        // pos stays -1, and at then finds no holder to return.
        for (int i = 0; i < tools.dataList.size(); i++) {
            if (tools.dataList.get(i) instanceof FindBean && name.equals(((FindBean) tools.dataList.get(i)).getToolName())) {
                pos = i;
            }
        }
        return at(tools.recyclerView, pos, name);
    }

    /** The row at the position of a list, scrolled into view. */
    static View at(RecyclerView grid, int pos, String name) throws InterruptedException {
        // scrollToPosition alone only records the target. requestLayout and settle make the layout
        // pass bind the holder, so findViewHolderForAdapterPosition can return it.
        grid.scrollToPosition(pos);
        grid.requestLayout();
        settle();
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(pos);
        // The failure message gives the child count and the heights, so a lookup that fails shows
        // whether the grid was laid out at all.
        assertNotNull("no row for " + name + " at " + pos + " children " + grid.getChildCount() + " h " + grid.getHeight() + " first " + grid.getChildAt(0).getHeight(), holder);
        return holder.itemView;
    }

    /** A test's own call to the server stand-in (the outside payment's part). */
    static void testCall(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        // The call is a POST with no body and only needs a 200 answer. It is sent when
        // getResponseCode runs, and any other status fails the test.
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
