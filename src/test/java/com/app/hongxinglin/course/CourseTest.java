/*
 * Robolectric tests that drive the course screens the way a user would and check both what each
 * screen shows and what the local test server has stored. A test signs a user in, starts the app
 * or opens a screen from an intent, taps views, and then waits for the network results. The
 * helpers form a chain: tap clears the app's click throttle, opened takes the intent a screen just
 * started and launches it, and row forces the RecyclerView to lay out so its rows exist. table
 * reads the server's stored rows back, and hasRow and studyRecord are built on it. The tests share
 * Robolectric's started-activity queues and its latest toast and latest dialog, so each check
 * takes what the previous action queued. The server's data must be seeded fresh for each test,
 * because several assertions read rows by index.
 */
package com.app.hongxinglin.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyActivity;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyClassFragment;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyFragment;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.DiscussActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumIntroduceActivity;
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.app.hongxinglin.ui.curriculum.activity.ShopAllClassActivity;
import com.app.hongxinglin.ui.curriculum.activity.ShopHomeActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;
import com.app.hongxinglin.ui.curriculum.activity.SystemClassDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.curriculum.activity.UserFeedbackActivity;
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity;
import com.app.hongxinglin.ui.webview.CommWebActivity;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;
import com.app.hongxinglin.ui.live.LiveWebActivity;
import com.app.hongxinglin.ui.curriculum.activity.TeacherActivity;
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.adapter.AdapterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs B1-B25 (courses) and D6 (a replay from the catalogue): search, a course's detail and its rules, favourite, free sign-up, the
 * phone a course requires, lessons, lives, ratings, the assistant, feedback, shop and teacher
 * pages, each run from the launcher (or, for a screen another job's screen opens, with the extras
 * it passes) against the server stand-in's seeded courses (stubs/server/data-course.json).
 */
public class CourseTest extends AppTestBase {

    /** Taps a view as a user would; the app drops taps closer than half a second apart. */
    static void tap(View v) throws Exception {
        // Tests tap in quick succession, so the app's static lastClickTime is reset to 0 through
        // reflection before each tap. Otherwise a second tap within half a second would be dropped
        // and the following wait would time out. The null target works only because the field is
        // static.
        Field last = AdapterFactory.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // performClick returns true only when a click listener ran, so this assertion also catches
        // a tap on a view nothing listens to. It does not check the enabled state, so a disabled
        // button's listener still runs.
        assertTrue("view is clickable", v.performClick());
    }

    /** The screen the given one (or the app, for starts through the application) opened last. */
    static Activity opened(Activity from) throws InterruptedException {
        // Taking the intent removes it from the activity's queue, so each started screen is handed
        // out once. Screens started through the application context go to the application's queue
        // instead, which is checked second.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen was opened", intent);
        // open, from AppTestBase, builds and shows the activity the intent names, so the caller
        // gets a live screen rather than just the intent.
        return open(intent);
    }

    /**
     * Returns the item view at an adapter position. A holder exists only after the list is
     * measured and laid out, so each of up to 20 rounds settles pending work and then lays the
     * list out at 1080 by 4000 pixels. A position that never fits in that area, or data that has
     * not arrived after 20 rounds, fails the assertion.
     */
    static View row(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 20 && holder == null; i++) {
            settle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " shows", holder);
        return holder.itemView;
    }

    /**
     * Expected texts come from the app's string resources, so the checks follow the resources
     * instead of copying their wording.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A table of the server stand-in, as stored now. */
    static JsonArray table(String name) throws Exception {
        // Reads the named table through the local test server's table endpoint. The reply is an
        // object whose "data" array holds the rows as stored right now. The reader is closed even
        // when parsing fails.
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:18080/__test/table?name=" + name).openStream(),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /**
     * A linear scan that is true when some row carries the value under key and the given huid,
     * both read as strings. Every row is expected to carry both fields, because a missing one
     * makes get return null and the call throws.
     */
    static boolean hasRow(String table, String key, String value, String huid) throws Exception {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(o.get(key).getAsString()) && huid.equals(o.get("huid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** As waitFor, with the main looper's clock moving on too, for what the screens post delayed. */
    static void waitTicking(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds. Each round moves the main looper's clock 100 ms, which runs
        // anything posted with a delay, then sleeps 20 ms of real time so background calls can
        // answer. That allows at most 20 seconds of looper time. It returns without failing when
        // the condition never holds, so the caller's assertions report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The view under root showing exactly text, null if none. */
    static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled or spanned text
        // matches by content. find, from AppTestBase, returns the first TextView under root that
        // passes the test.
        return find(root, TextView.class, t -> text.contentEquals(t.getText()));
    }

    /** Taps the row showing text in the popup shown last. */
    static void choose(String text) throws Exception {
        // Only the dialog shown last is searched, so a popup that opens a second level must be
        // chosen from again after the first tap, as in b3. The matching text view itself must have
        // the click listener, because tap asserts that a listener ran.
        View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text + " in the popup", row);
        tap(row);
    }

    /**
     * Renders a list as the curriculum codes of its course items, with "-" for any other item,
     * separated by spaces. For example, a course C3001, a header and a course C3002 give "C3001 -
     * C3002". trim drops the trailing space, and an empty list gives "".
     */
    static String codes(java.util.List<?> list) {
        StringBuilder out = new StringBuilder();
        for (Object o : list) {
            out.append(o instanceof CurriculumInfosBean ? ((CurriculumInfosBean) o).getCurriculumCode() : "-").append(' ');
        }
        return out.toString().trim();
    }

    /** Every text shown under a view. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The detail's catalogue tab, with its lessons shown. */
    static RecyclerView catalogue(CurriculumDetailActivity detail) throws Exception {
        // The catalogue's tab index depends on the course's state. It is 0 only when the user is
        // signed up (isSign 1) and showStatus is 4, and 1 in every other case. For example, isSign
        // 0 with showStatus 4 still gives tab 1.
        int tab = detail.curriculumInfo.getIsSign() == 1 && detail.curriculumInfo.getShowStatus() == 4 ? 0 : 1;
        // Passing false switches the page at once, without a scroll animation the test would have
        // to wait out.
        detail.binding.viewPager.setCurrentItem(tab, false);
        // The lessons arrive through delayed posts as well as the network, so the wait also
        // advances the looper clock.
        waitTicking(() -> !detail.columnListFragment.dataList.isEmpty());
        return detail.columnListFragment.recyclerView;
    }

    /** Home search bar → search screen with the keyword typed in. */
    static SearchSecondActivity search(String keyword) throws Exception {
        // Uses the default signed-in user, token-zhang with huid H1001, whom most tests share.
        return search("token-zhang", "H1001", keyword);
    }

    static SearchSecondActivity search(String token, String huid, String keyword) throws Exception {
        // The sign-in must come before startApp so that the app starts with the user's token
        // already stored.
        signIn(token, huid);
        Activity main = startApp();
        tap(main.findViewById(R.id.search_view));
        SearchSecondActivity search = (SearchSecondActivity) opened(main);
        search.binding.searchInput.setText(keyword);
        tap(search.binding.searchButton);
        // An empty keyword is refused with a toast and loads nothing, so waiting for results would
        // only time out. For any other keyword, a non-empty list can mean either results or the
        // single empty-view item.
        if (!keyword.isEmpty()) {
            waitFor(() -> !search.dataList.isEmpty());
        }
        return search;
    }

    /** Search, then the first result's detail page, loaded. */
    static CurriculumDetailActivity detailFromSearch(String keyword) throws Exception {
        return detailFromSearch("token-zhang", "H1001", keyword);
    }

    static CurriculumDetailActivity detailFromSearch(String token, String huid, String keyword) throws Exception {
        SearchSecondActivity search = search(token, huid, keyword);
        // Tapping the first result opens the course's detail through the search screen's
        // started-activity queue.
        tap(row(search.recyclerView, 0));
        CurriculumDetailActivity detail = (CurriculumDetailActivity) opened(search);
        // The detail is loaded once curriculumInfo, filled from the server's answer, is set.
        waitFor(() -> detail.curriculumInfo != null);
        return detail;
    }

    /** B1: a keyword finds the courses whose name holds it. */
    @Test
    public void b1_searchCoursesByKeyword() throws Exception {
        SearchSecondActivity search = search("条文");
        // "条文" matches exactly one seeded course name, C3001.
        assertEquals(1, search.dataList.size());
        assertEquals("C3001", ((CurriculumInfosBean) search.dataList.get(0)).getCurriculumCode());
        // The name is also read from the bound row, which checks that the adapter showed the item
        // and not only that the list holds it.
        assertEquals("伤寒论条文精讲", ((TextView) row(search.recyclerView, 0).findViewById(R.id.txt_name)).getText().toString());
    }

    /** B1: an empty keyword is refused with the hint; a keyword nothing holds shows the empty view. */
    @Test
    public void b1_emptyKeywordAndNoResult() throws Exception {
        SearchSecondActivity search = search("");
        // The empty keyword from search("") produced this toast, and the list was never loaded.
        assertEquals(text(R.string.search_input_hint), ShadowToast.getTextOfLatestToast());
        search.binding.searchInput.setText("不存在的课");
        tap(search.binding.searchButton);
        // A keyword nothing matches still fills the list, with one EmptyDataBean that the adapter
        // shows as the empty view.
        waitFor(() -> !search.dataList.isEmpty());
        assertEquals(1, search.dataList.size());
        assertTrue(search.dataList.get(0) instanceof EmptyDataBean);
    }

    /** B6: a paid course's detail: price and struck-through price, the intro and catalogue tabs. */
    @Test
    public void b6_courseDetail() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("条文");
        assertEquals("C3001", detail.curriculumId);
        // The price is shown without a currency sign, while the struck-through price carries "￥".
        assertEquals("199.0", detail.binding.tvPrice.getText().toString());
        assertEquals("￥299.0", detail.binding.tvScribingPrice.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.llBottom.getVisibility());
        assertEquals(2, detail.binding.tabLayout.getTabCount());
        // The button's text can gain a second line for a coupon price, so only its first line is
        // compared.
        assertEquals(text(R.string.curriculum_state_sign_now), detail.binding.tvSetState.getText().toString().split("\n")[0]);
    }

    /** B6: a user holding a coupon for the course sees the price after it on the button. */
    @Test
    public void b6_couponDiscountedPrice() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("token-sun", "H1006", "条文");
        // The coupon price is added after the detail loads, so the test waits for the second line
        // before it compares the full text.
        waitFor(() -> detail.binding.tvSetState.getText().toString().contains("\n"));
        // user H1006 holds a coupon that brings 199.0 down to 189.0, formatted into the
        // curriculum_coupon_price string.
        assertEquals(text(R.string.curriculum_state_sign_now) + "\n" + RuntimeEnvironment.getApplication()
                .getString(R.string.curriculum_coupon_price, "189.0"), detail.binding.tvSetState.getText().toString());
    }

    /** B6: showStatus 5 and the server's -702 each give their dialog, whose button closes the page. */
    @Test
    public void b6_blockedCoursesShowDialogs() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        // C3006 is the course with showStatus 5 and gets the sign-full dialog, and C3007 is the
        // one the server answers with -702, which shows the server's own message.
        for (String code : new String[]{"C3006", "C3007"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumDetailActivity.class).putExtra("id", code);
            CurriculumDetailActivity detail = (CurriculumDetailActivity) open(intent);
            // The dialog comes after the detail's request returns, so the test waits until it is
            // actually showing.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            String message = ((TextView) dialog.findViewById(R.id.text_dialog_msg)).getText().toString();
            assertEquals(code.equals("C3006") ? text(R.string.curriculum_sign_full) : "该课程仅对内部学员开放", message);
            // A blocked course never builds its tabs.
            assertEquals(0, detail.binding.tabLayout.getTabCount());
            tap(dialog.findViewById(R.id.btn_dialog_cancel));
            // The dialog's cancel button finishes the detail page itself, not just the dialog.
            assertTrue(detail.isFinishing());
        }
    }

    /** B8: favourite a course and take it back; the server keeps the state and the label follows. */
    @Test
    public void b8_favouriteCourse() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("条文");
        // The same TextView carries both the favourite action and its label, so its text shows the
        // current state.
        TextView collect = detail.binding.includeAction.tvCurriculumCollection;
        assertEquals(text(R.string.curriculum_collect), collect.getText().toString());
        tap(collect);
        waitFor(() -> collect.getText().toString().equals(text(R.string.curriculum_collected)));
        assertEquals(text(R.string.curriculum_collected), collect.getText().toString());
        // The server's favourites table must hold the row for this course and user, so the label
        // alone cannot pass the test.
        assertTrue(hasRow("favourites", "sourceId", "C3001", "H1001"));
        tap(collect);
        // The second tap takes the favourite back, and the row must be gone from the server.
        waitFor(() -> collect.getText().toString().equals(text(R.string.curriculum_collect)));
        assertFalse(hasRow("favourites", "sourceId", "C3001", "H1001"));
    }

    /** B10: enrol in a free course: the server signs the user up and the detail turns to signed. */
    @Test
    public void b10_signUpFreeCourse() throws Exception {
        // "养生" finds the free course C3002, whose detail shows the free marker instead of a price.
        CurriculumDetailActivity detail = detailFromSearch("养生");
        assertEquals(View.VISIBLE, detail.binding.tvFree.getVisibility());
        tap(detail.binding.tvSetState);
        // Signing up succeeds once the detail's curriculumInfo reports isSign 1 after reloading.
        waitFor(() -> detail.curriculumInfo.getIsSign() == 1);
        assertTrue(ShadowToast.showedToast(text(R.string.curriculum_sign_success)));
        assertTrue(hasRow("signUps", "curriculumCode", "C3002", "H1001"));
        // A signed-up course hides the bottom bar that holds the sign-up button.
        assertEquals(View.GONE, detail.binding.llBottom.getVisibility());
    }

    /** B7: the registration notice shows the server's refund tip; the header arrow opens the introduction. */
    @Test
    public void b7_introductionAndNotice() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("条文");
        // The test waits until refundTip stops starting with "1、", which is when it holds the
        // server's refund text that the later assertion expects.
        waitFor(() -> !detail.suggestFragment.refundTip.startsWith("1、"));
        tap(detail.suggestFragment.noticeView);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice shows a title line, then the server's tip, then a trailing newline.
        assertEquals("退款说明\n课程购买后七天内未学习可申请退款。\n",
                ((TextView) notice.findViewById(R.id.text_dialog_msg)).getText().toString());
        // The arrow in the detail header opens the introduction screen for the same course.
        tap(detail.headerFragment.binding.ivRightArrow);
        CurriculumIntroduceActivity intro = (CurriculumIntroduceActivity) opened(detail);
        waitFor(() -> intro.mCurriculumInfo != null);
        assertEquals("C3001", intro.mCurriculumInfo.getCurriculumCode());
        assertTrue(intro.suggestFragment.dataList.size() > 0);
    }

    /** B15: a trial image-text lesson opens with its title and text; an unsigned user's paid video is refused. */
    @Test
    public void b15_imageTextLesson() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("条文");
        RecyclerView lessons = catalogue(detail);
        // Row 1 is a paid video and the user is not signed up, so the tap only gives the buy
        // toast.
        tap(row(lessons, 1).findViewById(R.id.layout_container));
        assertEquals(text(R.string.tip_live_buy), ShadowToast.getTextOfLatestToast());
        // peek leaves the queue untouched, so this only checks that no screen was started.
        assertEquals(null, Shadows.shadowOf(detail).peekNextStartedActivity());
        // Row 0 is the trial image-text lesson, which may be opened without signing up.
        tap(row(lessons, 0).findViewById(R.id.layout_container));
        ImgTxtContentActivity lesson = (ImgTxtContentActivity) opened(detail);
        RecyclerView content = lesson.findViewById(R.id.content_list);
        // The lesson's content list fills after its request, with two items whose first shows the
        // title.
        waitFor(() -> content.getAdapter().getItemCount() == 2);
        assertEquals(2, content.getAdapter().getItemCount());
        assertTrue(texts(row(content, 0)).contains("太阳病篇（图文）"));
    }

    /** B11: a course that requires a phone asks for one; the code sent binds it, then enrolling goes on. */
    @Test
    public void b11_bindPhoneThenEnrol() throws Exception {
        // User H1005 has no phone bound, and "本草入门" finds C3005, a course that requires one, so
        // the sign-up button opens the bind dialog instead.
        CurriculumDetailActivity detail = detailFromSearch("token-zhao", "H1005", "本草入门");
        tap(detail.binding.tvSetState);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind.isShowing());
        // Sending a code with the phone field empty is refused with a toast, and no request is
        // made.
        tap(bind.findViewById(R.id.send_code_button));
        assertEquals(text(R.string.bind_phone_input_phone), ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.phone_input)).setText("13900000005");
        tap(bind.findViewById(R.id.send_code_button));
        // BooleanSupplier cannot throw, so a failed read counts as not yet and the loop tries
        // again.
        waitFor(() -> {
            try {
                return table("smsCodes").size() > 0;
            } catch (Exception e) {
                return false;
            }
        });
        // The first stored code is taken, which holds only while the smsCodes table starts empty
        // for this test.
        String code = table("smsCodes").get(0).getAsJsonObject().get("code").getAsString();
        ((TextView) bind.findViewById(R.id.code_input)).setText(code);
        tap(bind.findViewById(R.id.submit_button));
        waitFor(() -> !bind.isShowing());
        // A successful bind saves the phone in AppPrefs, which is what lets the next tap enrol.
        assertEquals("13900000005", app.adapter.AppPrefs.getInstance().getPhone());
        // With the phone bound, the same button now signs the user up.
        tap(detail.binding.tvSetState);
        waitFor(() -> detail.curriculumInfo.getIsSign() == 1);
        assertTrue(hasRow("signUps", "curriculumCode", "C3005", "H1005"));
    }

    /**
     * B24: the shop name in the detail header opens the shop: its header and course groups by the
     * shop's own categories; a group's name opens the shop's classes (全部 and its categories) on
     * that category, listing its courses.
     */
    @Test
    public void b24_shopHomepageAndClasses() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("条文");
        // The shop name's layout in the detail header opens the shop home with the course's shop
        // id.
        tap(detail.headerFragment.binding.layoutShop);
        ShopHomeActivity shop = (ShopHomeActivity) opened(detail);
        // More than one item means the header has been joined by at least one course group.
        waitFor(() -> shop.dataList.size() > 1);
        assertEquals(1, shop.shopId);
        assertTrue(texts(row(shop.recyclerView, 0)).contains("杏林书院"));
        assertTrue(texts(row(shop.recyclerView, 1)).contains("伤寒论条文精讲"));
        // Row 2 is the group named 养生课堂. Its name text, not the whole row, opens the shop's
        // classes.
        tap(withText(row(shop.recyclerView, 2), "养生课堂"));
        ShopAllClassActivity classes = (ShopAllClassActivity) opened(shop);
        waitFor(() -> classes.fragments != null);
        assertEquals(Arrays.asList("全部", "经典研读", "养生课堂"), classes.titles);
        // The titles start with 全部, so 养生课堂 is page 2, and the screen opens on the category that
        // was tapped.
        assertEquals(2, classes.viewPager.getCurrentItem());
        ShopFragment chosen = (ShopFragment) classes.fragments.get(2);
        waitFor(() -> !chosen.dataList.isEmpty());
        // Only the chosen page's fragment is checked, and it must list that category's two courses
        // in the server's order.
        assertEquals("C3005 C3002", codes(chosen.dataList));
    }

    /**
     * B23 and B5 type 3: a system-study course found by search opens its own page: header,
     * introduction, study stages; a stage's name lists the courses of that level.
     */
    @Test
    public void b23_systemStudyCourseAndLevel() throws Exception {
        // "经方" finds the system-study course C3003, whose row opens the system detail screen
        // instead of the normal course detail.
        SearchSecondActivity search = search("经方");
        tap(row(search.recyclerView, 0));
        SystemClassDetailActivity system = (SystemClassDetailActivity) opened(search);
        waitFor(() -> system.curriculumInfo != null);
        assertEquals("C3003", system.classId);
        // The page is built from four items: header, introduction and two study stages.
        assertEquals(4, system.dataList.size());
        // Row 2 is the 入门阶段 stage, which lists its course by name.
        String stage = texts(row(system.recyclerView, 2));
        assertTrue(stage, stage.contains("入门阶段") && stage.contains("伤寒论条文精讲"));
        // Tapping the stage name of row 3 opens a tag list for that level.
        tap(withText(row(system.recyclerView, 3), "临床阶段"));
        TagListActivity level = (TagListActivity) opened(system);
        waitFor(() -> !level.dataList.isEmpty());
        assertEquals("C2001", codes(level.dataList));
    }

    /**
     * B19: rate a signed course (opened with the extras the order list passes): a text under 5
     * characters is refused, a full rating is stored and the screen closes with OK.
     */
    @Test
    public void b19_rateCourse() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        // The extras are the ones the order list passes: course id, name and cover. An empty cover
        // is enough for the screen to open.
        DiscussActivity rate = (DiscussActivity) open(new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class)
                .putExtra("id", "C2001").putExtra("curriculumName", "中医基础理论").putExtra("curriculumCover", ""));
        rate.binding.ratingFirst.setRating(5);
        rate.binding.ratingSecond.setRating(4);
        rate.binding.ratingThird.setRating(3);
        rate.binding.etContent.setText("很好");
        // The submit button stays disabled here, but performClick still runs its listener, so the
        // tap reaches the app's own length check.
        assertFalse(rate.binding.topBar.tvTopBarStatus.isEnabled());
        tap(rate.binding.topBar.tvTopBarStatus);
        // "很好" is 2 characters, below the 5-character minimum.
        assertEquals("评价内容不能低于5个字", ShadowToast.getTextOfLatestToast());
        rate.binding.etContent.setText("讲解清楚，例子丰富");
        tap(rate.binding.topBar.tvTopBarStatus);
        // A stored rating finishes the screen with RESULT_OK.
        waitFor(rate::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(rate).getResultCode());
        // Row 0 of evaluations is the seeded rating that b20 reads, so the new rating is row 1.
        JsonObject stored = table("evaluations").get(1).getAsJsonObject();
        assertEquals("H1001", stored.get("huid").getAsString());
        assertEquals(5, stored.get("curriculumScore").getAsInt());
        assertEquals(4, stored.get("serviceScore").getAsInt());
        // curriculumContet holds the third rating bar's score.
        assertEquals(3, stored.get("curriculumContet").getAsInt());
        assertEquals("讲解清楚，例子丰富", stored.get("content").getAsString());
    }

    /** B20 and B18: my rating of a course (opened with the order list's extra); liking it and taking the like back. */
    @Test
    public void b20_myRatingAndLike() throws Exception {
        signIn("token-li", "H1002");
        startApp();
        ColumnMyEvaluateActivity mine = (ColumnMyEvaluateActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                ColumnMyEvaluateActivity.class).putExtra("code", "C2001"));
        // More than one item means the list has the seeded rating beyond its first item.
        waitFor(() -> mine.discussFragment.dataList.size() > 1);
        // The loop keeps the last DiscussBean's index. If none is found, at stays -1 and the get
        // below throws.
        int at = -1;
        for (int i = 0; i < mine.discussFragment.dataList.size(); i++) {
            if (mine.discussFragment.dataList.get(i) instanceof DiscussBean) {
                at = i;
            }
        }
        DiscussBean rating = (DiscussBean) mine.discussFragment.dataList.get(at);
        assertEquals("讲得很清楚，适合入门。", rating.getContent());
        // The seeded rating starts with one like, from another user.
        assertEquals(1, rating.getLikeNum());
        // Each tap needs the row freshly laid out, because the like updates the bound item.
        tap(row(mine.discussFragment.recyclerView, at).findViewById(R.id.txt_like));
        waitFor(() -> rating.getLikeNum() == 2);
        assertEquals(text(R.string.curriculum_like_success), ShadowToast.getTextOfLatestToast());
        // The server records likes as a likedBy array, so this user's like makes it 2 entries.
        assertEquals(2, table("evaluations").get(0).getAsJsonObject().getAsJsonArray("likedBy").size());
        tap(row(mine.discussFragment.recyclerView, at).findViewById(R.id.txt_like));
        // The second tap takes the like back, and both the count and the array return to 1.
        waitFor(() -> rating.getLikeNum() == 1);
        assertEquals(1, table("evaluations").get(0).getAsJsonObject().getAsJsonArray("likedBy").size());
    }

    /** B21: the course assistant: with storage allowed, its sheet shows the WeChat id, which copies. */
    @Test
    public void b21_courseAssistant() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("条文");
        assertEquals(View.VISIBLE, detail.binding.ivTa.getVisibility());
        // Storage permission is granted before the tap so that the sheet opens directly without a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(detail.binding.ivTa);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        String shown = texts(sheet.getWindow().getDecorView());
        // The sheet's texts are collected from its whole window, because the id line sits deep in
        // its layout.
        assertTrue(shown, shown.contains("微信号：xinglin-zhujiao"));
    }

    /** B5: the tag list by type 0 (teachers of a label, opened with its extras); a teacher row opens that teacher's page (B25). */
    @Test
    public void b5_teacherListByLabel() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        // Type 0 lists the teachers of label sourceId 2, and the title extra names the screen.
        TagListActivity tags = (TagListActivity) open(new Intent(RuntimeEnvironment.getApplication(), TagListActivity.class)
                .putExtra("type", 0).putExtra("sourceId", 2).putExtra("title", "针灸名师"));
        waitFor(() -> !tags.dataList.isEmpty());
        assertEquals(1, tags.dataList.size());
        assertEquals("李医师", ((TeacherBean) tags.dataList.get(0)).getTeacherName());
        tap(row(tags.recyclerView, 0));
        TeacherActivity teacher = (TeacherActivity) opened(tags);
        // The teacher row passes its teacher id, 2, to the teacher page.
        assertEquals(2, teacher.teacherId);
    }

    /** B17: in a signed course, a live not yet started is refused; the one on air opens the live page with its room and sign. */
    @Test
    public void b17_joinCourseLive() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("基础理论");
        RecyclerView lessons = catalogue(detail);
        // Row 3 is a live that has not started. The toast comes after a request, so the test waits
        // for it.
        tap(row(lessons, 3).findViewById(R.id.layout_container));
        waitFor(() -> "直播未开始，开始后可进入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("直播未开始，开始后可进入", ShadowToast.getTextOfLatestToast());
        // Row 2 is the live on air, which starts the live page with its parameters.
        tap(row(lessons, 2).findViewById(R.id.layout_container));
        Map<?, ?> param = liveParam(detail);
        assertEquals("20013", param.get("room_id"));
        assertEquals("sign-20013-H1001", param.get("sign"));
        // isLive true marks a running live, as opposed to the replay in d6.
        assertEquals(true, param.get("isLive"));
    }

    /** The live page the detail started (from it or the application), and its parameters. */
    private static Map<?, ?> liveParam(CurriculumDetailActivity detail) throws Exception {
        // The live page's parameters travel as one Serializable map under "param".
        return (Map<?, ?>) liveIntent(detail).getSerializableExtra("param");
    }

    private static Intent liveIntent(CurriculumDetailActivity detail) throws Exception {
        // The live page may be started from the detail or through the application, so either queue
        // may receive it. peek waits without taking anything.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        // Once an intent exists it is taken from whichever queue holds it, detail first.
        Intent live = Shadows.shadowOf(detail).getNextStartedActivity();
        if (live == null) {
            live = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The started screen must be the live web page, whatever opened it.
        assertEquals(LiveWebActivity.class.getName(), live.getComponent().getClassName());
        return live;
    }

    /**
     * D6: in a signed course, the replay lesson opens the live page in replay, with its room and replay
     * token; the page's address carries both the replay token and the user's token.
     */
    @Test
    public void d6_replayFromCatalogue() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("基础理论");
        // Row 5 of the signed course's catalogue is the replay lesson.
        tap(row(catalogue(detail), 5).findViewById(R.id.layout_container));
        Intent intent = liveIntent(detail);
        Map<?, ?> param = (Map<?, ?>) intent.getSerializableExtra("param");
        assertEquals("20016", param.get("room_id"));
        // For a replay the map carries the replay token under "token", and isLive is false.
        assertEquals("review-20016", param.get("token"));
        assertEquals(false, param.get("isLive"));
        LiveWebActivity live = (LiveWebActivity) open(intent);
        // The live page builds its address from the parameters, so the test reads the query
        // parameters back from that address.
        android.net.Uri url = android.net.Uri.parse(live.url);
        assertEquals(live.url, "review-20016", url.getQueryParameter("token"));
        // userToken is the signed-in user's own token, from the default sign-in.
        assertEquals(live.url, "token-zhang", url.getQueryParameter("userToken"));
    }

    /**
     * B22: video feedback (opened as the video screen's top bar does, with no extras): without a
     * photo it is refused; a photo from the picker is uploaded and the feedback stored with it.
     */
    @Test
    public void b22_videoFeedback() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        // No extras are passed, as when the video screen's top bar opens feedback.
        UserFeedbackActivity feedback = (UserFeedbackActivity) open(new Intent(RuntimeEnvironment.getApplication(), UserFeedbackActivity.class));
        feedback.binding.etContent.setText("第二讲视频播放到一半卡住不动");
        tap(feedback.binding.btnSubmit);
        // Feedback with text but no image is refused before anything is sent.
        assertEquals(text(R.string.please_select_images), ShadowToast.getTextOfLatestToast());

        // Storage and camera permissions are granted first so that tapping the upload image goes
        // straight to the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        tap(feedback.binding.imgUpload);
        // The picker is started for a result, which lands in a separate queue from plain starts.
        waitFor(() -> Shadows.shadowOf(feedback).peekNextStartedActivityForResult() != null);
        Intent picker = Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals("com.app.hongxinglin.view.multiImageSelect.MultiImageSelectorActivity", picker.getComponent().getClassName());
        // A small file in the app's cache directory serves as the picked photo.
        File photo = new File(feedback.getCacheDir(), "stuck.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The picker's result lists the same path three times under "select_result", filling all
        // three allowed images.
        Shadows.shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath(), photo.getPath(), photo.getPath()))));
        // with the 3 allowed images chosen, the picker opened again may take none more
        tap(feedback.binding.imgUpload);
        waitFor(() -> Shadows.shadowOf(feedback).peekNextStartedActivityForResult() != null);
        // With three images already chosen, the picker is asked for 0 more.
        assertEquals(0, Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent.getIntExtra("max_select_count", -1));
        tap(feedback.binding.btnSubmit);
        // A successful submit finishes the screen with the success toast.
        waitFor(feedback::isFinishing);
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = table("videoFeedbacks").get(0).getAsJsonObject();
        assertEquals("H1001", stored.get("huid").getAsString());
        assertEquals("第二讲视频播放到一半卡住不动", stored.get("message").getAsString());
        // The stored imageUrls holds the path the upload returned, whose file name ends in
        // -stuck.jpg.
        assertTrue(stored.get("imageUrls").getAsString(), stored.get("imageUrls").getAsString().matches("upload/19/.*-stuck\\.jpg"));
    }

    /**
     * B3: the home tab's category "经典" lists its courses and its sub-categories', the most studied
     * first; "课程时间" sorts them newest first, the type "专栏" keeps the columns, and the category
     * popup's "针灸 / 针灸临床" lists that category's.
     */
    @Test
    public void b3_categoryListFilters() throws Exception {
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        // The home tab's categories appear after loading, so the test waits for the "经典" text
        // first.
        waitFor(() -> withText(main.findViewById(R.id.ll_container), "经典") != null);
        View entry = withText(main.findViewById(R.id.ll_container), "经典");
        // The text itself may not be clickable, so the test climbs to the nearest parent that has
        // a click listener.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        tap(entry);
        ClassifyListActivity list = (ClassifyListActivity) opened(main);
        waitFor(() -> !list.classifyList.isEmpty());
        // The first order puts the most studied courses first, and it includes the courses of the
        // sub-categories.
        assertEquals("C3001 C3002 C2001 C3003 C3005 C3006 C3007", codes(list.dataList));
        assertEquals("经典", list.classifyListBinding.tvClassName.getText().toString());
        tap(list.classifyListBinding.tvSort);
        choose("课程时间");
        // The new order has arrived once C3005, the newest course, leads the list.
        waitFor(() -> codes(list.dataList).startsWith("C3005"));
        assertEquals("C3005 C3003 C3001 C3002 C2001 C3006 C3007", codes(list.dataList));
        tap(list.classifyListBinding.tvType);
        choose("专栏");
        // The type filter 专栏 keeps the three column courses, in the time order chosen before.
        waitFor(() -> list.dataList.size() == 3);
        assertEquals("C3001 C2001 C3007", codes(list.dataList));
        tap(list.classifyListBinding.tvClass);
        // The category popup has two levels, so the parent is chosen first and then its child.
        choose("针灸");
        choose("针灸临床");
        waitFor(() -> list.dataList.size() == 1);
        assertEquals("C3004", codes(list.dataList));
        // The header title follows the category chosen last.
        assertEquals("针灸临床", list.classifyListBinding.tvClassName.getText().toString());
    }

    /** The "更多" of the home section titled title. */
    static View more(Activity main, String title) throws Exception {
        // The "更多" view is looked up under the section title's parent, so it must be a sibling of
        // the title in the same container.
        waitFor(() -> withText(main.findViewById(R.id.ll_container), title) != null);
        return ((View) withText(main.findViewById(R.id.ll_container), title).getParent()).findViewById(R.id.tv_section_more);
    }

    /**
     * B4: the home section 课程分类's "更多" opens the category page: the left column lists "全部"
     * and the categories, the right all courses; tapping "针灸" lists its course.
     */
    @Test
    public void b4_categoryTree() throws Exception {
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        tap(more(main, "课程分类"));
        ClassifyActivity page = (ClassifyActivity) opened(main);
        // The category page adds its two fragments under these tags, and both are read from its
        // fragment manager.
        ClassifyFragment left = (ClassifyFragment) page.getSupportFragmentManager().findFragmentByTag("fragClassify");
        ClassifyClassFragment right = (ClassifyClassFragment) page.getSupportFragmentManager().findFragmentByTag("fragClass");
        // The left column holds 全部 and the two categories, and the right holds all courses, which
        // takes more than one item.
        waitFor(() -> left.dataList.size() == 3 && right.dataList.size() > 1);
        // Its rows' texts in order give "全部", "经典", "针灸".
        assertEquals("全部\n经典\n针灸\n", texts(left.recyclerView));
        assertTrue(codes(right.dataList), codes(right.dataList).contains("C3004") && codes(right.dataList).contains("C3001"));
        // Row 2 is 针灸. Tapping it reloads the right column with that category's one course.
        tap(row(left.recyclerView, 2));
        waitFor(() -> right.dataList.size() == 1);
        assertEquals("C3004", codes(right.dataList));
    }

    /** B5 type 2: the home section 直播课程's "更多" lists the recommended lives; one opens its course. */
    @Test
    public void b5_recommendedLives() throws Exception {
        signIn("token-zhang", "H1001");
        Activity main = startApp();
        tap(more(main, "直播课程"));
        TagListActivity lives = (TagListActivity) opened(main);
        waitFor(() -> !lives.dataList.isEmpty());
        // The title of the section that was tapped becomes the list screen's title.
        assertEquals("直播课程", lives.title);
        assertTrue(texts(row(lives.recyclerView, 0)).contains("针灸临床直播课"));
        tap(row(lives.recyclerView, 0));
        CurriculumDetailActivity detail = (CurriculumDetailActivity) opened(lives);
        // A live row opens its course's detail with the course code as curriculumId.
        assertEquals("C3004", detail.curriculumId);
    }

    /** The stored study record of a lesson for a user, null if none. */
    static JsonObject studyRecord(String contentCode, String huid) throws Exception {
        // Every matching row is scanned and the last one is kept, so when a lesson has several
        // records the one stored latest wins.
        JsonObject found = null;
        for (JsonElement e : table("studyRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (contentCode.equals(o.get("contentCode").getAsString()) && huid.equals(o.get("huid").getAsString())) {
                found = o;
            }
        }
        return found;
    }

    /**
     * Lets the lookup run inside wait lambdas, which cannot throw. Any failure, including a failed
     * read, counts as no record yet.
     */
    static JsonObject studyRecordOrNull(String contentCode, String huid) {
        try {
            return studyRecord(contentCode, huid);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * B16: a signed user's video lesson plays on from the second the server kept (300); its exam
     * button opens the lesson exam; paused, the position is stored through addStudyRecord; the
     * lesson list switches to the 10-second lesson, which plays from 0 to its end, and the end is
     * stored too.
     */
    @Test
    public void b16_videoLessonResumeSwitchRecordExam() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("基础理论");
        // Row 1 of the catalogue is the video lesson K2001-2, for which the server kept second
        // 300.
        tap(row(catalogue(detail), 1).findViewById(R.id.layout_container));
        VideoContentActivity video = (VideoContentActivity) opened(detail);
        HxlSuperPlayerView player = video.binding.superPlayerView;
        // The wait needs the looper clock moving so that playback advances. Reaching 302 shows
        // that playing went on from the stored second.
        waitTicking(() -> player.getNowTime() >= 302);
        // The upper bound of 310 shows that playback resumed near 300 rather than starting
        // anywhere else.
        assertTrue("resumed at " + player.getNowTime(), player.getNowTime() >= 302 && player.getNowTime() < 310);

        assertEquals(View.VISIBLE, video.binding.rlBottomExam.getVisibility());
        tap(video.binding.btnExam);
        // The exam button starts the web screen directly from the video screen.
        Intent exam = Shadows.shadowOf(video).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), exam.getComponent().getClassName());
        // The exam address carries the course code and the lesson's content code.
        assertEquals("http://127.0.0.1:18080/h5/videoDetails?code=C2001&content=K2001-2", exam.getStringExtra("url"));

        player.onPause();
        // The position is read after the pause so that it matches what the pause stored.
        int at = player.getNowTime();
        waitFor(() -> studyRecordOrNull("K2001-2", "H1001") != null);
        // The stored lastPlaySecond must equal the paused position exactly.
        assertEquals(at, studyRecord("K2001-2", "H1001").get("lastPlaySecond").getAsInt());

        // Row 1 of the video screen's own lesson list is the 10-second lesson, and tapping it
        // switches the player in place.
        tap(row(video.binding.rvContents, 1));
        assertEquals("第五讲 经络短片", video.binding.tvPlayTitle.getText().toString());
        // Ticking lets the short lesson play through to its end, and reaching the end stores a
        // record.
        waitTicking(() -> studyRecordOrNull("K2001-5", "H1001") != null);
        // The end stored is 10, the lesson's full length, so it played from 0 to the end.
        assertEquals(10, studyRecord("K2001-5", "H1001").get("lastPlaySecond").getAsInt());
        assertEquals(10, player.getNowTime());
    }

    /**
     * B9: sharing a course to a WeChat friend: the cover is fetched from the server and the request
     * goes to WeChat (not installed here: the screen it would open) with the course's title,
     * mini-program page and the cover as thumbnail.
     */
    @Test
    public void b9_shareCourseToWeChat() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("条文");
        // The edit action in the detail's action bar opens the share dialog.
        tap(detail.binding.includeAction.tvEdit);
        Dialog share = ShadowDialog.getLatestDialog();
        // Leftover starts in the application's queue are cleared so that an earlier intent is not
        // taken for the share request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(share.findViewById(R.id.btn_share_friend));
        // Choosing a friend closes the share dialog at once, before the cover has been fetched.
        assertFalse(share.isShowing());
        // The request is sent only after the cover download, so the test waits for it on either
        // queue.
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null
                || Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wechat = Shadows.shadowOf(detail).getNextStartedActivity();
        if (wechat == null) {
            wechat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // Scene 0 in the request means a friend chat.
        assertEquals(0, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("伤寒论条文精讲", wechat.getStringExtra("_wxobject_title"));
        // The request names the mini-program page with the course code.
        assertEquals("pages/learning/course?code=C3001", wechat.getStringExtra("_wxminiprogram_path"));
        // the thumbnail is the server's 120 x 120 cover (the fallback logo is 96 x 96)
        byte[] thumb = wechat.getByteArrayExtra("_wxobject_thumbdata");
        // The thumbnail bytes are decoded so that their size shows which image was used.
        android.graphics.Bitmap cover = android.graphics.BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        assertEquals(120, cover.getWidth());
        assertEquals(120, cover.getHeight());
    }

    /**
     * B25: a course's introduction shows its teachers; one opens the teacher's page: name,
     * introduction, courses by category; a category lists the teacher's courses of it.
     */
    @Test
    public void b25_teacherPage() throws Exception {
        CurriculumDetailActivity detail = detailFromSearch("养生");
        // The introduction's teachers item appears at position 1 after loading.
        waitTicking(() -> detail.suggestFragment.dataList.size() > 1);
        View teachers = row(detail.suggestFragment.recyclerView, 1);
        assertTrue(texts(teachers).contains("授课老师"));
        // The teachers are in a nested list inside that row, and its first row opens the teacher
        // page.
        tap(row(teachers.findViewById(R.id.recycler_view), 0));
        TeacherActivity teacher = (TeacherActivity) opened(detail);
        // The teacher page has loaded once it shows more than one item.
        waitTicking(() -> teacher.items.size() > 1);
        assertEquals(2, teacher.teacherId);
        assertEquals("李医师", teacher.txtName.getText().toString());
        assertEquals("针灸与养生临床医师。", teacher.txtIntroduce.getText().toString());
        // Row 0 groups the teacher's courses under a category name.
        String group = texts(row(teacher.recyclerView, 0));
        assertTrue(group, group.contains("养生课堂") && group.contains("中医养生入门"));
        // Tapping the category name opens a tag list of the teacher's courses in that category.
        tap(withText(row(teacher.recyclerView, 0), "养生课堂"));
        TagListActivity courses = (TagListActivity) opened(teacher);
        waitFor(() -> !courses.dataList.isEmpty());
        // The list holds the teacher's two courses in 养生课堂, in the server's order.
        assertEquals("C3005 C3002", codes(courses.dataList));
    }
}
