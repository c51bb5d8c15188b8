package com.app.hongxinglin.clock;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.clock.activity.ClockActivityListActivity;
import com.app.hongxinglin.ui.clock.activity.ClockCertificateActivity;
import com.app.hongxinglin.ui.clock.activity.ClockDetailActivity;
import com.app.hongxinglin.ui.clock.activity.ClockHomeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockMyActivity;
import com.app.hongxinglin.ui.clock.activity.ClockNoticeActivity;
import com.app.hongxinglin.ui.clock.activity.ClockRankActivity;
import com.app.hongxinglin.ui.clock.activity.ClockShareActivity;
import com.app.hongxinglin.ui.clock.activity.ClockThemeActivity;
import com.app.hongxinglin.ui.clock.activity.MyClockActivity;
import com.app.hongxinglin.ui.clock.activity.ToClockActivity;
import com.app.hongxinglin.ui.clock.fragment.ClockListFragment;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.google.gson.JsonArray;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C1-C10: check-in activities, checking in, the lists, calendar, ranking, notice, poster and
 * certificate, from the launcher against the server stand-in (seed stubs/server/data-clock.json:
 * activity 1 runs with two themes, one check-in a day, two make-up days, 10 words and 2 images at
 * least; activity 2 has ended, 3 has not started).
 */
public class ClockJobsTest extends AppTestBase {

    // ---- helpers ----

    static void click(View v) throws InterruptedException {
        // Spaces every helper click at least 520 ms of wall-clock time after the previous one, so
        // clicks never arrive back to back.
        Thread.sleep(520);
        // performClick returns true only when a click listener handled the tap, so a view that
        // ignores clicks fails here rather than silently doing nothing.
        assertTrue(v.performClick());
        settle();
    }

    /**
     * Collects every shown view of the given type under root, root first, then each child subtree
     * in order (pre-order). A hidden view is skipped, and because isShown also checks ancestors,
     * nothing below a hidden parent is collected either.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Returns the first shown TextView in pre-order whose whole text equals the given string; a
     * partial match does not count.
     */
    static TextView text(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Joins the shown texts in pre-order, each followed by '|', so tests can assert an exact
     * sequence. For example, the ranking header and rows read "我的排名：第1名|1次|1|…" in the order they
     * sit in the tree.
     */
    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : all(root, TextView.class)) {
            b.append(t.getText()).append('|');
        }
        return b.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The list's row at position, laid out. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 1080 by 4000 px first. A position whose row falls outside those 4000 px has no
        // holder, and the assertion below fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static RecyclerView list(View root, int atLeast) throws InterruptedException {
        // The list may still be loading, so this waits until some RecyclerView has an adapter with
        // at least atLeast items. The first such list in pre-order is then returned, and the
        // failure message carries all visible texts.
        waitFor(() -> all(root, RecyclerView.class).stream().anyMatch(r -> r.getAdapter() != null && r.getAdapter().getItemCount() >= atLeast));
        return all(root, RecyclerView.class).stream().filter(r -> r.getAdapter() != null && r.getAdapter().getItemCount() >= atLeast)
                .findFirst().orElseThrow(() -> new AssertionError("no list of " + atLeast + " in " + texts(root)));
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static JsonArray table(String name) throws Exception {
        // Reads a server table as JSON; the table's rows are the "data" array of the top-level
        // object.
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:18080/__test/table?name=" + name).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        }
    }

    static JsonObject punch(int id) throws Exception {
        // Linear search of the punches table by id. It returns null when no row has that id, which
        // c5_editAndDeleteMine uses to assert a deletion.
        for (com.google.gson.JsonElement e : table("punches")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The activity list from the study tab's "more". */
    static Activity openActivityList() throws InterruptedException {
        // Starts at the main screen, switches to the study tab and taps its "more" link; the
        // screen that opens is returned.
        Activity main = startApp();
        click(main.findViewById(R.id.navigation_study));
        click(main.findViewById(R.id.tv_more_sign));
        return next(main);
    }

    /** The home of the list's activity at position (0: the running one, 1: ended, 2: not started). */
    static ClockHomeActivity openHome(Activity list, int position) throws InterruptedException {
        // Waits for a list of at least three activities, because positions 0 to 2 are the running,
        // ended and not-started ones. Then taps the row at position.
        click(row(list(list.getWindow().getDecorView(), 3), position));
        ClockHomeActivity home = (ClockHomeActivity) next(list);
        // The home's fields and buttons are read by callers, so this waits until its detail data
        // has arrived.
        waitFor(() -> home.clockDetail != null);
        return home;
    }

    static ClockHomeActivity openRunningHome() throws InterruptedException {
        return openHome(openActivityList(), 0);
    }

    static File image(String name) throws Exception {
        // Writes a small file into the app's cache directory under the given name. The same
        // content is used for .jpg and .mp4 names.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        }
        return f;
    }

    /** Taps the image pick and answers the picker with the given files. */
    static void pickImages(ToClockActivity to, File... files) throws InterruptedException {
        // Permissions are granted before the tap, so any permission check the pick button makes
        // passes without a system prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(to.findViewById(R.id.iv_scan_to_pic));
        // The tap must come first: it is what starts the picker for a result that is answered
        // here.
        Intent picker = Shadows.shadowOf(to).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        // Answers the picker as the app's image selector would, with the absolute paths under
        // "select_result".
        Shadows.shadowOf(to).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle();
    }

    static void pickTheme(ToClockActivity to, String title) throws InterruptedException {
        // The theme row opens a dialog listing the activity's themes; the entry with the matching
        // title is tapped.
        click(to.findViewById(R.id.tv_home_record));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(text(sheet.getWindow().getDecorView(), title));
    }

    /** From an activity's home, "立即打卡": a theme, text and two images, submitted; waits for the screen to close. */
    static ToClockActivity checkIn(ClockHomeActivity home) throws Exception {
        // The theme, the text of more than ten characters and the two images meet every submit
        // rule checked in c3_checkInRefused, so the submit succeeds.
        click(home.binding.rlToClock);
        ToClockActivity to = (ToClockActivity) next(home);
        pickTheme(to, "足阳明胃经");
        ((EditText) to.findViewById(R.id.et_content)).setText("足三里在犊鼻下三寸，今天按揉了十分钟。");
        pickImages(to, image("a.jpg"), image("b.jpg"));
        click(to.findViewById(R.id.tv_submit));
        // A successful submit finishes the screen, so isFinishing marks the server's acceptance.
        waitFor(to::isFinishing);
        return to;
    }

    // ---- jobs ----

    /** A finger drag through the window, from the middle of v by dy pixels (negative: up), and the release. */
    static void drag(View v, int dy) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The gesture starts at the centre of v, in window coordinates, because the events go to
        // the root view and travel down the hierarchy as a finger's would.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = v.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, each advancing the clock by 16 ms and moving dy/20. For dy = -300 that is
        // 15 px up per step over 320 ms. The moves arrive at a steady speed, so fling and pull
        // detection see a real drag.
        for (int i = 1; i <= 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // A second of idle time lets fling, load-more or refresh animations and their callbacks
        // run before the test reads the list.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    static long activityCount(ClockActivityListActivity list) {
        // The list's dataList can hold objects other than activities, so only ClockActivityBean
        // entries are counted.
        return list.dataList.stream().filter(o -> o instanceof ClockActivityBean).count();
    }

    /** C1: the study tab's "more" lists the check-in activities, ten a page; dragging the list to its end brings the rest, pulling it down reloads the first page. */
    @Test
    public void c1_listActivities() throws Exception {
        signIn("token-zhang", "H1001");
        Activity list = openActivityList();
        assertEquals(ClockActivityListActivity.class, list.getClass());
        RecyclerView rv = list(list.getWindow().getDecorView(), 10);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(texts(list).contains("二十一天经络打卡"));
        ClockActivityListActivity activities = (ClockActivityListActivity) list;
        // 150 dp in pixels for this device. At a density of 2.0 that is 300 px per drag.
        int pull = (int) (150 * list.getResources().getDisplayMetrics().density);
        // Each upward drag scrolls toward the end. The loop stops once the second page has added
        // the eleventh activity, or after ten drags.
        for (int i = 0; i < 10 && activityCount(activities) < 11; i++) {
            drag(rv, -pull);
        }
        assertEquals(11, activityCount(activities));
        // Scrolls back until the list is at its top (canScrollVertically(-1) false), because a
        // downward drag only reloads from the top.
        for (int i = 0; i < 10 && rv.canScrollVertically(-1); i++) {
            drag(rv, pull);
        }
        // A pull down at the top reloads the first page, which replaces the eleven loaded items,
        // so the count falls back to ten.
        drag(rv, pull);
        waitFor(() -> activityCount(activities) == 10);
        assertEquals(10, activityCount(activities));
    }

    /** C2: an activity's home: title, counts, the button by status, the make-up hint and the two lists. */
    @Test
    public void c2_activityHome() throws Exception {
        signIn("token-zhang", "H1001");
        Activity list = openActivityList();
        ClockHomeActivity home = openHome(list, 0);
        assertEquals("二十一天经络打卡", home.getTitle().toString());
        // The two counts come from the running activity's data, three participants and four
        // check-ins, shown in one text with five spaces between them.
        assertEquals("3人参与     4次打卡", home.binding.clockDataText.getText().toString());
        assertEquals("立即打卡", home.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, home.binding.repairLayout.getVisibility());
        assertEquals(4, list(home.getWindow().getDecorView(), 4).getAdapter().getItemCount());

        ClockHomeActivity ended = openHome(list, 1);
        assertEquals("已结束", ended.binding.statusText.getText().toString());
        ClockHomeActivity coming = openHome(list, 2);
        // The not-started status carries a day count in front of "天后开始" that depends on today's
        // date, so only the ending is checked.
        assertTrue(coming.binding.statusText.getText().toString().endsWith("天后开始"));
    }

    /**
     * C3: pick a theme, write, add two images: they upload, the check-in is added (userPunch; the
     * stand-in's updatePunch refuses a check-in without an id) and lists, the screen closes.
     */
    @Test
    public void c3_checkIn() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        ToClockActivity to = checkIn(home);
        assertTrue(lastToast(), to.isFinishing());

        // The table held four check-ins; one more makes five, and the new one gets id 5.
        assertEquals(5, table("punches").size());
        JsonObject saved = punch(5);
        assertEquals("H1001", saved.get("huid").getAsString());
        // Theme 2 is the one titled "足阳明胃经" picked in checkIn.
        assertEquals(2, saved.get("themeId").getAsInt());
        // The two uploaded images are saved as one comma-separated string.
        assertEquals(2, saved.get("logPraise").getAsString().split(",").length);
        assertEquals(2, table("uploads").size());
        // The status text changes only after the home reloads following the check-in, so it is
        // waited for.
        waitFor(() -> home.binding.statusText.getText().toString().startsWith("今日已打卡"));
        assertEquals("今日已打卡,明天再来吧", home.binding.statusText.getText().toString());
        // Fragment 0 is the list of everyone's check-ins; the new text shows up there once it
        // refreshes.
        ClockListFragment everyone = (ClockListFragment) home.fragments.get(0);
        waitFor(() -> contents(everyone).contains("足三里在犊鼻下三寸，今天按揉了十分钟。"));
        assertTrue(contents(everyone).contains("足三里在犊鼻下三寸，今天按揉了十分钟。"));
    }

    /**
     * C3 (video): one video from the album uploads through the video upload (to the configured server), and
     * the check-in added (userPunch) carries its id; a video without a cover keeps no cover.
     */
    @Test
    public void c3_checkInWithVideo() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        click(home.binding.rlToClock);
        ToClockActivity to = (ToClockActivity) next(home);
        pickTheme(to, "手太阴肺经");
        ((EditText) to.findViewById(R.id.et_content)).setText("录了一段找中府穴的视频，请大家指正。");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Two rounds: the first clip is chosen, played and removed; the second is chosen, played
        // and sent. Only the second should reach the server.
        for (String clip : new String[]{"old.mp4", "clip.mp4"}) {   // a first clip played and removed, then the one sent
            click(to.findViewById(R.id.iv_scan_to_record));
            // The video button opens a dialog whose album entry starts a screen; that screen in
            // turn asks the gallery for a result.
            click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择视频"));
            Activity album = next(to);
            Intent gallery = Shadows.shadowOf(album).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image(clip))));
            settle();
            assertEquals(View.VISIBLE, to.findViewById(R.id.play_video_btn).getVisibility());
            click(to.findViewById(R.id.play_video_btn));
            // The play button starts a player with the chosen clip under "uri". The name check
            // proves the preview plays the clip chosen in this round, not an earlier one.
            String played = Shadows.shadowOf(to).getNextStartedActivityForResult().intent.getStringExtra("uri");
            assertTrue(played, played.endsWith("/" + clip));
            if (clip.equals("old.mp4")) click(to.findViewById(R.id.remove_video_source));
        }
        click(to.findViewById(R.id.tv_submit));
        waitFor(to::isFinishing);
        assertTrue(lastToast(), to.isFinishing());
        JsonObject saved = punch(5);
        assertEquals(5, table("punches").size());
        // The check-in keeps the id the video upload returned, and it has no images, so logPraise
        // is empty.
        assertEquals("v1", saved.get("logPravideo").getAsString());
        assertEquals("", saved.get("logPraise").getAsString());
        assertEquals("", saved.get("coverUrl").getAsString());
        // The first video the server stored is clip.mp4, so the removed clip was not uploaded
        // ahead of it.
        assertEquals("clip.mp4", table("ugcVideos").get(0).getAsJsonObject().get("fileName").getAsString());
    }

    /** C3 rules: content required, at least 10 words, a theme, at least 2 images (none at all is refused too). */
    @Test
    public void c3_checkInRefused() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        click(home.binding.rlToClock);
        ToClockActivity to = (ToClockActivity) next(home);
        View submit = to.findViewById(R.id.tv_submit);
        EditText content = to.findViewById(R.id.et_content);
        // The rules are checked in a fixed order: empty content, fewer than ten characters, no
        // theme, fewer than two images. Each step fixes one rule and shows the next refusal.
        click(submit);
        assertEquals("请输入打卡内容", lastToast());
        content.setText("太短了");
        click(submit);
        assertEquals("打卡内容不得少于10个字", lastToast());
        content.setText("足三里在犊鼻下三寸，今天按揉了十分钟。");
        click(submit);
        assertEquals("请选择主题", lastToast());
        pickTheme(to, "足阳明胃经");
        click(submit);
        assertEquals("图片不少于2张", lastToast());
        // One image still fails the two-image rule.
        pickImages(to, image("a.jpg"));
        click(submit);
        assertEquals("图片不少于2张", lastToast());
        assertFalse(to.isFinishing());
        // None of the refused submits reached the server: the table keeps its four check-ins.
        assertEquals(4, table("punches").size());
    }

    /** C4: a check-in's theme opens the theme with its check-ins. */
    @Test
    public void c4_themeAndItsCheckIns() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        RecyclerView rv = list(home.getWindow().getDecorView(), 4);
        // Row 0's theme tag, shown with a leading '#', opens that theme's screen.
        click(text(row(rv, 0), "#足阳明胃经"));
        Activity theme = next(home);
        assertEquals(ClockThemeActivity.class, theme.getClass());
        waitFor(() -> texts(theme).contains("说说足三里的取穴方法"));
        String shown = texts(theme);
        assertTrue(shown, shown.contains("说说足三里的取穴方法"));
        assertEquals(2, list(theme.getWindow().getDecorView(), 2).getAdapter().getItemCount());
    }

    /** C5: a check-in's detail: like, unlike, comment (an empty one refused). */
    @Test
    public void c5_detailLikeComment() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        RecyclerView rv = list(home.getWindow().getDecorView(), 4);
        View first = row(rv, 0);
        // "赞 0" is the like button of a check-in nobody has liked; the likes table grows from one
        // row to two.
        click(text(first, "赞 0"));
        waitFor(() -> table0("punchGives") == 2);
        assertEquals(2, table("punchGives").size());
        click(row(rv, 0));
        ClockDetailActivity detail = (ClockDetailActivity) next(home);
        waitFor(() -> detail.clockData != null);
        click(detail.findViewById(R.id.add_discuss));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with the input still empty is refused with a toast, and nothing is stored.
        click(text(dialog.getWindow().getDecorView(), "发送"));
        assertEquals("请输入评论内容", lastToast());
        // The dialog's first shown EditText is its comment input.
        all(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("取穴讲得清楚");
        click(text(dialog.getWindow().getDecorView(), "发送"));
        waitFor(() -> table0("punchComments") == 2);
        assertEquals(2, table("punchComments").size());
    }

    /** The contents of the check-ins a list holds. */
    static List<String> contents(ClockListFragment list) {
        List<String> out = new ArrayList<>();
        // Entries that are not ClockDataBean are skipped, so the result holds only check-in
        // contents, in list order.
        for (Object o : list.dataList) {
            if (o instanceof ClockDataBean) {
                out.add(((ClockDataBean) o).getLogContent());
            }
        }
        return out;
    }

    /**
     * Returns -1 on any failure, so a waitFor condition built on it reads false instead of
     * throwing while the server is busy.
     */
    static int table0(String name) {
        try {
            return table(name).size();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * C5 (mine): my check-ins in the "mine" tab: edit changes it (updatePunch; the stand-in's userPunch would
     * add one), delete removes it and the list refreshes.
     */
    @Test
    public void c5_editAndDeleteMine() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        // Page 1 of the home's pager is "mine"; its fragment loads once shown, so the page is
        // switched before it is read.
        home.binding.viewPager.setCurrentItem(1);
        settle();
        ClockListFragment mineList = (ClockListFragment) home.fragments.get(1);
        // This user has one check-in in the activity.
        waitFor(() -> contents(mineList).size() == 1);
        RecyclerView mine = mineList.recyclerView;
        // "…" opens a dialog with edit and delete actions for the row.
        click(text(row(mine, 0), "…"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.clock_edit));
        ToClockActivity to = (ToClockActivity) next(home);
        ((EditText) to.findViewById(R.id.et_content)).setText("今天找到了中府和云门，按压有酸胀感，还找到了天府。");
        click(to.findViewById(R.id.tv_submit));
        waitFor(to::isFinishing);
        assertEquals("今天找到了中府和云门，按压有酸胀感，还找到了天府。", punch(1).get("logContent").getAsString());
        // The count stays at four, so the edit changed check-in 1 rather than adding one.
        assertEquals(4, table("punches").size());

        click(text(row(mine, 0), "…"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.clock_delete));
        // Deleting leaves three rows; punch(1) then finds nothing, and the list refreshes to
        // empty.
        waitFor(() -> table0("punches") == 3);
        assertEquals(null, punch(1));
        waitFor(() -> contents(mineList).isEmpty());
        assertTrue(contents(mineList).isEmpty());
    }

    /** C6: my calendar marks the days from the server; a past day allows a make-up check-in. */
    @Test
    public void c6_calendarAndMakeUp() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        click(home.findViewById(R.id.tv_clock_mine));
        ClockMyActivity my = (ClockMyActivity) next(home);
        // Yesterday by the device clock, a past day in the running activity; taking its year keeps
        // the later check right across a new year.
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        tapDay(my, yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        // For a past day without a check-in, the button turns into "补打卡" and the make-up hint
        // shows.
        waitFor(() -> "补打卡".contentEquals(((TextView) my.findViewById(R.id.punch_btn)).getText()));
        waitFor(() -> my.findViewById(R.id.tips_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, my.findViewById(R.id.tips_layout).getVisibility());
        click(my.findViewById(R.id.punch_btn));
        ToClockActivity to = (ToClockActivity) next(my);
        pickTheme(to, "手太阴肺经");
        ((EditText) to.findViewById(R.id.et_content)).setText("补打卡：昨天复习了肺经的十一个穴位。");
        pickImages(to, image("c.jpg"), image("d.jpg"));
        click(to.findViewById(R.id.tv_submit));
        waitFor(to::isFinishing);
        assertTrue(lastToast(), to.isFinishing());
        JsonObject saved = punch(5);
        // The saved check-in is flagged as a make-up, and its time falls in yesterday's year.
        assertEquals(1, saved.get("isRepairPunch").getAsInt());
        assertTrue(saved.get("punchTime").getAsString().startsWith(yesterday.getYear() + "-"));
    }

    /** A tap on a day of the calendar. */
    static com.haibin.calendarview.Calendar tapDay(ClockMyActivity my, int year, int month, int dayOfMonth) throws Exception {
        // The calendar's month is 1-based, matching LocalDate.getMonthValue.
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        // onDayClick is not public, so it is called by reflection, as the calendar view would
        // after a tap on that day.
        java.lang.reflect.Method tap = com.haibin.calendarview.CalendarView.class.getDeclaredMethod("onDayClick", com.haibin.calendarview.Calendar.class);
        tap.setAccessible(true);
        tap.invoke(my.findViewById(R.id.calendar_view), day);
        settle();
        return day;
    }

    /** C6 rules: a day I checked in is marked on the calendar and allows no make-up check-in. */
    @Test
    public void c6_makeUpRefusedOnCheckedDay() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        click(home.findViewById(R.id.tv_clock_mine));
        ClockMyActivity my = (ClockMyActivity) next(home);
        // A day the seed records as checked in.
        com.haibin.calendarview.Calendar checked = tapDay(my, 2024, 6, 1);
        // schemeOf returns the mark set on a day, or null for an unmarked one; it is read by
        // reflection because it is not public.
        java.lang.reflect.Method scheme = com.haibin.calendarview.CalendarView.class.getDeclaredMethod("schemeOf", com.haibin.calendarview.Calendar.class);
        scheme.setAccessible(true);
        waitFor(() -> {
            try {
                return scheme.invoke(my.findViewById(R.id.calendar_view), checked) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull(scheme.invoke(my.findViewById(R.id.calendar_view), checked));
        // The make-up hint stays hidden on a checked day, and no check-in is added.
        assertEquals(View.GONE, my.findViewById(R.id.tips_layout).getVisibility());
        assertEquals(4, table("punches").size());
    }

    /** C7: all my check-ins from the profile tab. */
    @Test
    public void c7_myCheckIns() throws Exception {
        // The second user, who has two check-ins.
        signIn("token-li", "H1002");
        Activity main = startApp();
        click(main.findViewById(R.id.navigation_profile));
        click(main.findViewById(2131362377));
        Activity my = next(main);
        assertEquals(MyClockActivity.class, my.getClass());
        assertEquals(2, list(my.getWindow().getDecorView(), 2).getAdapter().getItemCount());
    }

    /** C8: the ranking's tabs by period and my own rank: after a check-in today 日榜 holds it alone, 总榜 all. */
    @Test
    public void c8_ranking() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        checkIn(home);
        click(home.findViewById(R.id.rl_rank));
        ClockRankActivity rank = (ClockRankActivity) next(home);
        // Fragment 0 is the day ranking. The texts start with the user's own rank line, then rank,
        // name and count for each row.
        View day = rank.fragments.get(0).getView();
        waitFor(() -> texts(day).contains("张三"));
        assertTrue(texts(day), texts(day).startsWith("我的排名：第1名|1次|1|张三|1次|"));
        // The other user checked in only on earlier days, so they are missing from the day
        // ranking.
        assertFalse(texts(day), texts(day).contains("李四"));
        // Tab 3 is the overall ranking; it is selected first so its fragment loads.
        rank.viewPager.setCurrentItem(3);
        settle();
        View all = rank.fragments.get(3).getView();
        waitFor(() -> texts(all).contains("李四"));
        // Overall, ties keep a fixed order: two users at two check-ins each, then one at one.
        assertTrue(texts(all), texts(all).contains("我的排名：第1名|2次|1|张三|2次|2|李四|2次|3|赵六|1次"));
    }

    /** C9: the activity notice. */
    @Test
    public void c9_notice() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        click(home.findViewById(R.id.btn_clock_notice));
        Activity notice = next(home);
        assertEquals(ClockNoticeActivity.class, notice.getClass());
        waitFor(() -> texts(notice).contains("漏打的日子可补卡两次"));
        assertTrue(texts(notice).contains("二十一天经络打卡公告"));
    }

    /**
     * C10: 分享 opens the share poster (打卡分享) with its image; saving it asks for storage first (refused:
     * the reason; granted: the image from the file host saved to the album, the gallery told); the
     * certificate before three check-ins shows the not-eligible view.
     */
    @Test
    public void c10_posterAndCertificate() throws Exception {
        signIn("token-zhang", "H1001");
        ClockHomeActivity home = openRunningHome();
        click(home.findViewById(R.id.btn_clock_share));
        // The poster screen starts after the click returns, so the test waits until the start is
        // recorded.
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity poster = next(home);
        assertEquals(ClockShareActivity.class, poster.getClass());
        // The poster's image path names activity 1 and the signed-in user.
        assertEquals("clock/share-1-H1001.png", poster.getIntent().getStringExtra("imgUrl"));
        // saving asks for the storage permission first; refused, nothing is saved and the reason shows
        click(poster.findViewById(R.id.loutSave));
        RxPermissions.RxPermissionsFragment asking = null;
        // The permission request goes through a fragment that RxPermissions adds to the poster.
        // The last such fragment found is the one answered.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) poster).getSupportFragmentManager().getFragments()) {
            if (f instanceof RxPermissions.RxPermissionsFragment) {
                asking = (RxPermissions.RxPermissionsFragment) f;
            }
        }
        assertNotNull(asking);
        // Both storage permissions are answered as denied, as if the user refused the system
        // dialog.
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("保存照片需要您授权照片、相机权限", lastToast());
        // granted (in the system settings): the poster is fetched from the file host and saved to the album
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the permissions now held, the second tap saves the image without asking.
        click(poster.findViewById(R.id.loutSave));
        waitFor(() -> "保存成功".equals(lastToast()));
        assertEquals("保存成功", lastToast());
        // The saved poster lands as the only, non-empty file in the DemoAlbum folder under the
        // app's external files directory.
        File[] album = new File(poster.getExternalFilesDir(null), "DemoAlbum").listFiles();
        assertEquals(1, album.length);
        assertTrue(album[0].length() > 0);
        // The last broadcast sent asks the media scanner to index the saved file, by its absolute
        // path.
        Intent scan = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(album[0].getAbsolutePath(), scan.getData().getPath());

        click(home.findViewById(R.id.btn_clock_certificate));
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        // Before three check-ins the certificate button opens the share screen, showing the rule
        // instead of a certificate.
        Activity refused = next(home);
        assertEquals(ClockShareActivity.class, refused.getClass());
        assertTrue(texts(refused).contains("打卡满3次才能领取证书"));
    }

    /** C10: after a third check-in, 证书 opens the certificate (考试证书) with the certificate's image. */
    @Test
    public void c10_certificateAfterThreeCheckIns() throws Exception {
        signIn("token-li", "H1002");
        ClockHomeActivity home = openRunningHome();
        // Two earlier check-ins plus this one make three, which unlocks the certificate.
        checkIn(home);
        // The check-in screen's start is cleared, so the start peeked after the tap is the
        // certificate's.
        Shadows.shadowOf(home).clearNextStartedActivities();
        click(home.findViewById(R.id.btn_clock_certificate));
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity certificate = next(home);
        assertEquals(ClockCertificateActivity.class, certificate.getClass());
        // The certificate image path names activity 1 and this user.
        assertEquals("clock/certificate-1-H1002.png", certificate.getIntent().getStringExtra("imgUrl"));
    }
}
