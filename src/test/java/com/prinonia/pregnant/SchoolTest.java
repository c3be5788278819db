/*
 * Exercises the pregnancy school screens against the test server. These are the overview with its
 * offline and online course lists, the full offline and online lists with paging, signing up and
 * cancelling, and an online course's page and share action. Each test signs in first. Some seed
 * extra courses so that a second page exists. Robolectric records started activities instead of
 * launching them, so the next screen is rebuilt from the recorded Intent. One test checks that a
 * sign-up made in the full offline list shows in the overview, and that a cancel in the overview
 * clears it.
 */
package com.prinonia.pregnant;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinonia.app.ServerTestBase;
import com.prinonia.pregnant.bean.CourseModel;
import com.prinonia.pregnant.mvp.school.SchoolCourseActivity;
import com.prinonia.pregnant.mvp.school.offline.OfflineCourseActivity;
import com.prinonia.pregnant.mvp.school.online.OnlineCourseActivity;
import com.prinonia.pregnant.mvp.school.online.detail.OnlineCourseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import server.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pregnancy school overview, signing up for offline courses, the course lists and an online course. */
public class SchoolTest extends ServerTestBase {

    /**
     * The account every test signs in with; sign-ups are checked in this user's server record.
     */
    private static final String MOBILE = "13800000061";

    @Before
    public void login() {
        signIn(MOBILE, "pw");
    }

    /**
     * Returns null when no toast has been shown, so it can be polled inside waitUntil before any
     * toast exists. Otherwise the cast expects the toast's view to be a TextView.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The image resource shown on the appoint button of the row at this list position. */
    private static int appointImage(ListView list, int row) {
        // getChildAt counts only visible children, so the list position is shifted by the first
        // visible one: position 5 with position 3 at the top is child 2.
        View child = list.getChildAt(row - list.getFirstVisiblePosition());
        // getCreatedFromResId gives the resource the drawable was made from, which tests compare
        // with the mipmap ids.
        return shadowOf(((ImageView) child.findViewById(R.id.iv_appoint)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Appends count courses of one category, for example ids "x10" to "x18" for category "1" with
     * count 9. Category "1" courses get an empty url; any other category gets a per-index url. All
     * share one begin time and status "1".
     */
    private void seedCourses(String category, int count) {
        for (int i = 0; i < count; i++)
            server.state().courses.add(Req.obj("id", "x" + category + i, "category", category, "caption", "课程" + category + "-" + i,
                    "teacher", "老师", "begindatetime", "2030-05-01 09:00:00", "publisher", "医院", "status", "1",
                    "description", "", "image", "", "url", "1".equals(category) ? "" : "http://api.host.example/c" + i));
    }

    @Test
    public void overviewShowsBothCourseListsWithSignUpOnlyForOpenCourses() {
        SchoolCourseActivity school = Robolectric.buildActivity(SchoolCourseActivity.class).setup().get();
        waitUntil(() -> school.onlineAdapter != null);
        // The overview's offline list holds the three courses already in the server state.
        assertEquals(3, school.lvOffline.getAdapter().getCount());
        assertEquals("孕期营养课", ((CourseModel.CourseBean) school.lvOffline.getAdapter().getItem(0)).getCaption());
        // Runs pending work so the rows are laid out before their child views are read.
        idleFor(0);
        assertEquals(View.VISIBLE, school.lvOffline.getChildAt(0).findViewById(R.id.iv_appoint).getVisibility());
        // The sign-up icon shows on row 0 and is hidden on row 2. INVISIBLE keeps the row's space,
        // where GONE would not.
        assertEquals(View.INVISIBLE, school.lvOffline.getChildAt(2).findViewById(R.id.iv_appoint).getVisibility());
        assertEquals(3, school.lvOnline.getAdapter().getCount());
        assertEquals("孕期瑜伽入门", school.onlineAdapter.getItem(0).getCaption());

        // The "more" link under the online list opens the full online list.
        school.findViewById(R.id.tv_more_online).performClick();
        // Lets ButterKnife's click debouncer re-arm for the tests after this one.
        idleFor(0);
        assertEquals(OnlineCourseActivity.class.getName(),
                shadowOf(school).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingUpInTheFullListReachesTheOverviewAndCancellingThereClearsIt() {
        SchoolCourseActivity school = Robolectric.buildActivity(SchoolCourseActivity.class).setup().get();
        waitUntil(() -> school.onlineAdapter != null);
        // The full list is built while the overview still exists, so the overview can be checked
        // afterwards for the change made here.
        OfflineCourseActivity offline = Robolectric.buildActivity(OfflineCourseActivity.class).setup().get();
        idleFor(300);
        waitUntil(() -> offline.adapter.getCount() == 3);
        // Row 1 of the full list is course "s1", shown with the not-yet-signed-up image.
        assertEquals(R.mipmap.pre_appoint, appointImage(offline.lvOffline, 1));

        offline.lvOffline.getChildAt(1).findViewById(R.id.iv_appoint).performClick();
        waitUntil(() -> "预约成功".equals(toast()));
        // The sign-up is stored in the user's server record under the course id.
        assertTrue(server.state().users.get(MOBILE).signs.containsKey("s1"));
        assertEquals(R.mipmap.pre_appointed, appointImage(offline.lvOffline, 1));
        idleFor(0);
        // The same course is row 0 in the overview, which now shows it as signed up too.
        assertEquals(R.mipmap.pre_appointed, appointImage(school.lvOffline, 0));

        // Cancelling from the overview removes the server sign-up and resets the image.
        school.lvOffline.getChildAt(0).findViewById(R.id.iv_appoint).performClick();
        waitUntil(() -> "已取消预约".equals(toast()));
        assertFalse(server.state().users.get(MOBILE).signs.containsKey("s1"));
        assertEquals(R.mipmap.pre_appoint, appointImage(school.lvOffline, 0));
    }

    @Test
    public void offlineListLoadsTheNextPage() {
        // This gives twelve offline courses: the three existing ones plus nine seeded. The first
        // page holds ten, and onLoadMore brings the last two, so item 11 is "课程1-8", the last
        // seeded course.
        seedCourses("1", 9);
        OfflineCourseActivity offline = Robolectric.buildActivity(OfflineCourseActivity.class).setup().get();
        idleFor(300);
        waitUntil(() -> offline.adapter.getCount() == 10);
        offline.onLoadMore();
        waitUntil(() -> offline.adapter.getCount() == 12);
        assertEquals("课程1-8", offline.adapter.getItem(11).getCaption());
    }

    @Test
    public void aFailedLoadStopsTheRefreshIndicator() {
        // With the server stopped, the list's first load fails.
        server.stop();
        OfflineCourseActivity offline = Robolectric.buildActivity(OfflineCourseActivity.class).setup().get();
        idleFor(300);
        ArrayList<View> idle = new ArrayList<>();
        // Passes once the pull-to-refresh header shows its idle prompt text again, meaning the
        // indicator has stopped. The idle list grows across polls, but only whether it is empty
        // matters.
        waitUntil(() -> {
            offline.lvOffline.findViewsWithText(idle, "下拉刷新", View.FIND_VIEWS_WITH_TEXT);
            return !idle.isEmpty();
        });
    }

    @Test
    public void onlineListPagesAndOpensTheTappedCourse() {
        // Category "2" courses reach the online list: three existing plus nine seeded, paged ten
        // and then two.
        seedCourses("2", 9);
        OnlineCourseActivity online = Robolectric.buildActivity(OnlineCourseActivity.class).setup().get();
        idleFor(300);
        waitUntil(() -> online.courseAdapter.getCount() == 10);
        online.onLoadMore();
        waitUntil(() -> online.courseAdapter.getCount() == 12);

        ListView list = online.lvOnline;
        int header = list.getHeaderViewsCount();
        // Clicks the first row after the header views; the Intent it starts carries that course as
        // a Serializable under "argument".
        list.performItemClick(list.getChildAt(header), header, 0);
        Intent next = shadowOf(online).getNextStartedActivity();
        assertEquals(OnlineCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("孕期瑜伽入门", ((CourseModel.CourseBean) next.getSerializableExtra("argument")).getCaption());
    }

    private OnlineCourseDetailActivity openFirstOnlineCourse() {
        SchoolCourseActivity school = Robolectric.buildActivity(SchoolCourseActivity.class).setup().get();
        waitUntil(() -> school.onlineAdapter != null);
        // Clicks the overview's first online course at position 0 and builds its detail screen
        // from the recorded Intent.
        school.lvOnline.performItemClick(school.lvOnline.getChildAt(0), 0, 0);
        Intent next = shadowOf(school).getNextStartedActivity();
        return Robolectric.buildActivity(OnlineCourseDetailActivity.class, next).setup().get();
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when there
     * is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void onlineCourseShowsItsPage() {
        OnlineCourseDetailActivity detail = openFirstOnlineCourse();
        // Index 3 of the server's course list is taken as the course the overview lists first
        // online; the screen must show its caption and load its url.
        Map<String, Object> course = server.state().courses.get(3);
        assertEquals(course.get("caption"), detail.getToolbar().titleView.getText().toString());
        assertEquals(course.get("url"), shadowOf(webView(detail.flContainer)).getLastLoadedUrl());
    }

    @Test
    public void sharingReportsTheShareServicesResult() {
        OnlineCourseDetailActivity detail = openFirstOnlineCourse();
        // The first toolbar menu is the share action; in this setup the test expects the
        // share-failure toast.
        detail.getToolbar().menus.get(0).performClick();
        waitUntil(() -> "分享失败".equals(toast()));
    }
}
