/*
 * Exercises the home tab under Robolectric, with tests that change server data first by POSTing to
 * __test/ paths. MainFragment is found through nested fragment managers, and its sections are read
 * as the flat, depth-first list of visible TextView texts, so positions in that list follow layout
 * order. Banner taps are made by binding the banner's own adapter. WeChat is a ContentProvider
 * registered under the authority the WeChat SDK queries, and it keeps the launch arguments in a
 * static field. Advert reports are read back from log lines under the tag "OrderCache".
 */
package com.app.hongxinglin.home;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adver.AdverDialog;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.main.home.MainFragment;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.event.LiveEvents;
import app.event.StudyRecordEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs A13 and A15: the home tab, its sections from the server, refresh, banner taps, search, study time
 * and the first-visit guide.
 */
public class HomeTest extends AppTestBase {

    /** A13: signed in as 张三 (seeded adverts, categories, courses, a live, a label, one studied course). */
    @Test
    public void a13_homeShowsSectionsAndOpensThem() throws Exception {
        signIn("token-zhang", "H1001");
        FragmentActivity main = (FragmentActivity) startApp();
        // The search goes through each fragment's child fragments too, because MainFragment is not
        // necessarily at the top level.
        MainFragment home = find(main.getSupportFragmentManager().getFragments(), MainFragment.class);
        assertNotNull(home);
        ViewGroup container = home.requireView().findViewById(R.id.ll_container);
        // Both the label section and the studied course must have arrived before the full list is
        // read.
        waitFor(() -> texts(container).contains("名师精讲") && texts(container).contains("中医基础理论"));
        List<String> texts = texts(container);
        assertTrue(texts.toString(), texts.containsAll(List.of("课程分类", "经典", "针灸", "最近学习", "中医基础理论", "最新上架",
                "推荐", "直播课程", "针灸临床直播课  2026-12-20 19:30", "分标签推荐", "名师精讲")));
        // In the flat text order, the entry right after the "最新上架" heading is that section's first
        // course.
        assertEquals("四季养生课", texts.get(texts.indexOf("最新上架") + 1));
        Banner<?, ?> banner = find(container, Banner.class);
        // The banner's parent is visible while adverts exist; the seed has 4, counted without any
        // looping pages.
        assertEquals(View.VISIBLE, ((View) banner.getParent()).getVisibility());
        assertEquals(4, banner.getRealCount());
        // the guide mask lies over the content on this first visit
        ViewGroup content = main.findViewById(android.R.id.content);
        // The guide is the last child added to the content view, and it is recognised by a class
        // name containing "MaskView".
        assertTrue(content.getChildAt(content.getChildCount() - 1).getClass().getName().contains("MaskView"));

        // a banner of type 1 goes to the link dispatcher with its link
        RecyclerView pages = find(banner, RecyclerView.class);
        // Child 0 of the banner's inner RecyclerView is the page in view, the type 1 advert, which
        // goes to UriDispatchActivity with its link in "url".
        pages.getChildAt(0).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UriDispatchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example/jump?dm=spring", started.getStringExtra("url"));

        home.requireView().findViewById(R.id.search_view).performClick();
        assertEquals(SearchSecondActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // study time from the player is uploaded and the recent study list shows the course
        StudyRecordParams params = new StudyRecordParams();
        params.setCurriculumCode("C3002");
        params.setContentCode("K9");
        LiveEvents.recordStudy().post(new StudyRecordEvent(params));
        waitFor(() -> texts(container).contains("中医养生入门"));
        // The uploaded course appears directly after the "最近学习" heading, so it comes first in the
        // recent list.
        assertEquals(texts(container).indexOf("最近学习") + 1, texts(container).indexOf("中医养生入门"));

        // the banner taken down on the server: a pull to refresh hides it
        post("__test/home/removeAdverts?position=1");
        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refresh_layout);
        // autoRefresh returns true when the refresh starts. Each poll below idles the looper 100
        // ms so that the animation and the reload can both run.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ((View) banner.getParent()).getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, ((View) banner.getParent()).getVisibility());

        // the second visit shows no guide
        FragmentActivity again = (FragmentActivity) startApp();
        ViewGroup content2 = again.findViewById(android.R.id.content);
        assertTrue(!content2.getChildAt(content2.getChildCount() - 1).getClass().getName().contains("MaskView"));
    }

    /**
     * A13: each banner type opens its screen: 2 the category list of its typeId, 3 the course of its
     * currCode, 4 the WeChat mini program with its path (a provider plays WeChat's part and gets the
     * request the SDK sends). Type 1 is tapped in the test above.
     */
    @Test
    public void a13_bannerTypesOpenTheirScreens() throws Exception {
        signIn("token-zhang", "H1001");
        FragmentActivity main = (FragmentActivity) startApp();
        ViewGroup container = find(main.getSupportFragmentManager().getFragments(), MainFragment.class).requireView()
                .findViewById(R.id.ll_container);
        // The wait covers all 4 seeded adverts, since tapBanner looks for items by index.
        waitFor(() -> find(container, Banner.class).getRealCount() == 4);
        Banner<?, ?> banner = find(container, Banner.class);
        // args is static and so outlives a test; clearing it keeps an earlier launch from passing
        // this check.
        WeChat.args = null;
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");

        // Indexes are advert items: 1 is type 2, 2 is type 3 and 3 is type 4.
        tapBanner(banner, 1);
        Intent category = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyListActivity.class.getName(), category.getComponent().getClassName());
        // The advert's typeId 11 arrives as sourceId together with source 1.
        assertEquals(11, category.getIntExtra("sourceId", 0));
        assertEquals(1, category.getIntExtra("source", 0));

        tapBanner(banner, 2);
        Intent course = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C2001", course.getStringExtra("id"));

        tapBanner(banner, 3);
        // The mini-program launch starts no activity; only the provider sees it, and the first
        // four query arguments are compared.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(List.of("YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/course/detail?code=C2001", "0"),
                List.of(WeChat.args).subList(0, 4));
    }

    /** Taps the banner page of the given item as the banner's adapter binds it (with its click listener). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tapBanner(Banner<?, ?> banner, int index) {
        BannerAdapter adapter = banner.getAdapter();
        RecyclerView pages = find(banner, RecyclerView.class);
        int position = 0;
        // Adapter positions and item indexes can differ in a looping banner, so the scan goes up
        // from position 0 to the first position that getRealPosition maps to index.
        while (adapter.getRealPosition(position) != index) {
            position++;
        }
        // A new holder is created and bound outside the RecyclerView. Binding sets the adapter's
        // click listener, so the tap needs no scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(pages, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /** Plays WeChat's provider: keeps the arguments of the mini program launch the SDK queries it with. */
    public static class WeChat extends ContentProvider {
        static String[] args;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only launchWXMiniprogram queries are recorded. The null cursor is the only reply the
            // provider ever gives.
            if (uri.getPath().endsWith("launchWXMiniprogram")) {
                args = selectionArgs;
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A15: a pop-up advert put up on the server shows over the home page; a tap opens the course its jumpUrl names; show and click are reported on the page. */
    @Test
    public void a15_popupAdvertShowsAndOpensCourse() throws Exception {
        signIn("token-zhang", "H1001");
        // jumpType 0 with a jumpUrl carrying code=C3002 is the advert kind that opens a course.
        post("__test/home/addPopupAdvert", "{\"adPic\":\"http://127.0.0.1:18080/files/pop/1.png\",\"jumpType\":0,"
                + "\"jumpUrl\":\"https://h5.example/specialDetails?code=C3002\"}");
        Activity main = startApp();
        waitFor(() -> advert() != null);
        AdverDialog dialog = advert();
        assertNotNull(ShadowDialog.getShownDialogs().toString(), dialog);
        // The first OrderCache log line must be the report that the advert was shown.
        assertTrue(logs().toString(), logs().get(0).startsWith("advert shown on "));
        dialog.adverImg.performClick();
        // The tap closes the dialog and opens the course whose code the jumpUrl carries.
        assertFalse(dialog.isShowing());
        Intent course = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C3002", course.getStringExtra("id"));
        assertTrue(logs().toString(), logs().get(logs().size() - 1).startsWith("advert C3002 clicked on "));
    }

    /** A15: an advert of another jump type is reported and closed without opening a page; none on the server shows no dialog. */
    @Test
    public void a15_otherJumpTypeOpensNothingAndNoAdvertNoDialog() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        settle();
        // With no pop-up advert on the server, no AdverDialog shows.
        assertNull(advert());
        post("__test/home/addPopupAdvert", "{\"adPic\":\"http://127.0.0.1:18080/files/pop/2.png\",\"jumpType\":1,\"jumpUrl\":\"https://h5.example/news?id=4\"}");
        Activity again = startApp();
        waitFor(() -> advert() != null);
        AdverDialog dialog = advert();
        dialog.adverImg.performClick();
        assertFalse(dialog.isShowing());
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        // The click report for jumpType 1 carries no course code, which leaves two spaces after
        // "advert".
        assertTrue(logs().toString(), logs().get(logs().size() - 1).startsWith("advert  clicked on "));
    }

    private static AdverDialog advert() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Only AdverDialogs still showing count, so a dismissed dialog from earlier is
            // ignored.
            if (d instanceof AdverDialog && d.isShowing()) {
                return (AdverDialog) d;
            }
        }
        return null;
    }

    private static List<String> logs() {
        List<String> out = new ArrayList<>();
        ShadowLog.getLogsForTag("OrderCache").forEach(l -> out.add(l.msg));
        return out;
    }

    static void post(String path) throws Exception {
        post(path, null);
    }

    static void post(String path, String body) throws Exception {
        // Each POST goes to the app's server address plus the path, with the body in UTF-8 when
        // there is one. The 200 check stops a test whose data change failed.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        c.setRequestMethod("POST");
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // The search goes into each fragment's children before moving to its next sibling, so
            // the first match is the one found depth-first.
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        return find(view, type, v -> true);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Subtrees that are not visible are skipped, so a GONE section's texts drop out of the
        // list.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
