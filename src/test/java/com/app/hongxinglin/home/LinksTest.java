/*
 * Exercises link handling under Robolectric. Each test signs in and gets a link into
 * UriDispatchActivity: from a home banner click, a VIEW intent, or a push message that
 * MipushActivity hands on. It then pops the next started activity from the application's shadow to
 * see which screen was chosen and with which extras. That queue is consumed as it is read, so each
 * read sees the next start in the order they were made. A test that only cares about later starts
 * must first drain the earlier ones. Short-link cases wait for the start to appear before reading
 * it, because the start follows the server's answer.
 */
package com.app.hongxinglin.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity;
import com.app.hongxinglin.ui.exam.activity.ExamIntroduceActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.main.activity.MipushActivity;
import com.app.hongxinglin.ui.main.home.MainFragment;
import com.app.hongxinglin.ui.user.activity.CouponGetActivity;
import com.app.hongxinglin.ui.webview.CommWebActivity;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs A39/D5 (links dispatched to native screens) and A16 (a push notification click).
 */
public class LinksTest extends AppTestBase {

    /** A39: the home banner's short link (jump?dm=spring) is resolved by the server and opens its course. */
    @Test
    public void a39_bannerShortLinkOpensCourse() throws Exception {
        signIn("token-zhang", "H1001");
        FragmentActivity main = (FragmentActivity) startApp();
        // The home fragment is looked up among the main activity's fragments only to reach its
        // container view, where the banner lives.
        MainFragment home = HomeTest.find(main.getSupportFragmentManager().getFragments(), MainFragment.class);
        ViewGroup container = home.requireView().findViewById(R.id.ll_container);
        // The banner is filled from loaded data, so clicking before it reports a real page would
        // hit an empty pager.
        waitFor(() -> HomeTest.find(container, Banner.class).getRealCount() > 0);
        // The tap goes to the first child of the banner's inner RecyclerView, the item view a user
        // touches. The click only queues a start of the dispatcher, which open() then launches.
        HomeTest.find(HomeTest.find(container, Banner.class), RecyclerView.class).getChildAt(0).performClick();
        Activity dispatch = open(started());
        assertEquals(UriDispatchActivity.class, dispatch.getClass());
        // peekNextStartedActivity waits without consuming, so the following started() still
        // returns the course intent.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent course = started();
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C3001", course.getStringExtra("id"));
        // The dispatcher finishes itself once it has handed on, so it never stays on the back
        // stack.
        assertTrue(dispatch.isFinishing());
    }

    /** A39/D5: a deep link that comes as intent data (no extras) goes to the screen its path names. */
    @Test
    public void a39_deepLinkPathsDispatch() throws Exception {
        signIn("token-zhang", "H1001");
        // Each dispatch call asserts that the dispatcher finished and started something, so only
        // the target and extras remain to be checked here.
        Intent coupon = dispatch("https://h5.example/user/couponReceive?id=3");
        assertEquals(CouponGetActivity.class.getName(), coupon.getComponent().getClassName());
        // The query value "3" must arrive as an int extra. getIntExtra falls back to 0 when the
        // extra is missing or stored as a string, so either fault shows as 0.
        assertEquals(3, coupon.getIntExtra("couponId", 0));
        // A link with no scheme is still routed by its path.
        Intent learn = dispatch("h5.example/learningCenter");
        assertEquals(MainActivity.class.getName(), learn.getComponent().getClassName());
        // Only the presence of the tab extra is checked, not which tab it names.
        assertTrue(learn.hasExtra("tabResId"));
        Intent gather = dispatch("https://h5.example/infoGather?collectionInfoId=5");
        assertEquals(CollectInfoActivity.class.getName(), gather.getComponent().getClassName());
        assertEquals(5, gather.getIntExtra("id", 0));
        Intent exam = dispatch("https://h5.example/examIndex?examId=7");
        assertEquals(ExamIntroduceActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(7, exam.getIntExtra("examId", 0));
        // currCode is expected as an empty string rather than absent, since a null here would fail
        // the equality.
        assertEquals("", exam.getStringExtra("currCode"));
        // The jump path's contentType picks the screen: 1 opens the image-text screen, 3 the video
        // screen, 4 the course detail.
        assertEquals(ImgTxtContentActivity.class.getName(),
                dispatch("https://h5.example/jump?contentType=1&contentCode=K1&curriculumCode=C2001").getComponent().getClassName());
        assertEquals(VideoContentActivity.class.getName(),
                dispatch("https://h5.example/jump?contentType=3&contentCode=K1&curriculumCode=C2001").getComponent().getClassName());
        Intent detail = dispatch("https://h5.example/jump?contentType=4&curriculumCode=C2001");
        assertEquals(CurriculumDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C2001", detail.getStringExtra("id"));
        // a path the app has no screen for, and a jump without a content type, open the web page
        Intent web = dispatch("https://h5.example/news/12");
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        // The fallback passes the whole link unchanged as the page's url extra.
        assertEquals("https://h5.example/news/12", web.getStringExtra("url"));
        assertEquals(CommWebActivity.class.getName(), dispatch("https://h5.example/jump?contentCode=K1").getComponent().getClassName());
    }

    /** A39: a short link the server does not know opens nothing (its message shows), and a coupon link without an id neither. */
    @Test
    public void a39_unknownShortLinkOrMissingIdOpensNothing() throws Exception {
        signIn("token-zhang", "H1001");
        // setClass pins the target to the dispatcher, so intent-filter resolution plays no part.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/jump?dm=nosuch")).setClass(RuntimeEnvironment.getApplication(), UriDispatchActivity.class));
        // The toast comes only after the server has answered, hence the wait.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("链接不存在", ShadowToast.getTextOfLatestToast());
        // started() returns null on an empty queue, which is how "nothing opened" is shown.
        assertNull(started());
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/user/couponReceive")).setClass(RuntimeEnvironment.getApplication(), UriDispatchActivity.class));
        assertNull(started());
    }

    /** A16: a push click (Umeng message whose extra names a course link) is handed on and opens the course. */
    @Test
    public void a16_pushClickOpensWhatTheMessageNames() throws Exception {
        signIn("token-zhang", "H1001");
        startApp();
        // The loop's condition pops one start per pass, so the body is empty. Afterwards the queue
        // holds only what the push click starts.
        while (started() != null) {
            // what the start opened is not this job's
        }
        // The message JSON carries the link to open in extra.url. The title and text only shape
        // the notification body.
        String body = "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"新课上线\",\"text\":\"针灸入门开课了\","
                + "\"after_open\":\"go_custom\"},\"extra\":{\"url\":\"https://h5.example/specialDetails?code=C3001\"}}";
        Activity push = open(new Intent(RuntimeEnvironment.getApplication(), MipushActivity.class).putExtra("body", body));
        assertTrue(push.isFinishing());
        Intent link = started();
        assertEquals(UriDispatchActivity.class.getName(), link.getComponent().getClassName());
        // Running the handed-on intent lets the dispatcher map specialDetails?code=C3001 to the
        // course detail with id C3001.
        open(link);
        Intent course = started();
        assertEquals(CurriculumDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C3001", course.getStringExtra("id"));
    }

    /** Opens the dispatcher with a VIEW intent for url and returns what it started. */
    private static Intent dispatch(String url) throws Exception {
        Activity dispatcher = open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), UriDispatchActivity.class));
        // The url is the assertion message, so a failure names the link that broke.
        assertTrue(url, dispatcher.isFinishing());
        Intent next = started();
        assertTrue(url, next != null);
        return next;
    }

    /**
     * getNextStartedActivity removes the entry it returns and yields null when nothing was
     * started.
     */
    private static Intent started() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
