/*
 * Checks who may see a post, the post detail, the baby's timeline and the picture browser against
 * the test server. Posts are created directly on the server through DynamicTestBase's helpers.
 * Each screen is built with the post id as its argument or with no argument at all. The tests then
 * wait for the screen's adapter to appear, drive it, and compare what it shows with server.state()
 * or the events reply.
 */
package com.prinonia.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.dynamic.mvp.browse.PictureVideoBrowseActivity;
import com.prinonia.dynamic.mvp.detail.DynamicItemDetailActivity;
import com.prinonia.dynamic.mvp.event.timeline.TimeLineListActivity;
import com.prinonia.dynamic.mvp.visibleset.VisibleSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who can see a post, a post's detail, its pictures and the baby's timeline. */
public class PostTest extends DynamicTestBase {

    private VisibleSetActivity visibleSet(String eventId) {
        // The screen takes a BaseArgument carrying -1 as its int and the post id as its string;
        // its adapter exists only after roles are loaded.
        VisibleSetActivity screen = Robolectric.buildActivity(VisibleSetActivity.class,
                withArgument(BaseArgument.getInstance().argInt(-1).argStr(eventId))).setup().get();
        waitUntil(() -> screen.adapter != null);
        return screen;
    }

    @Test
    public void theChosenRolesAreStoredAndShownNextTime() {
        String eventId = post("散步");
        VisibleSetActivity screen = visibleSet(eventId);
        // A new post starts with all six roles selected.
        assertEquals(6, screen.adapter.getCount());
        assertEquals(6, screen.adapter.getSelectedItems().size());
        // Clicking positions 2 and 3 deselects those two roles, leaving the four named below.
        screen.lvRoles.performItemClick(null, 2, 2);
        screen.lvRoles.performItemClick(null, 3, 3);
        click(screen.findViewById(R.id.tv_save));
        waitUntil(screen::isFinishing);
        assertEquals(List.of("妈妈", "爸爸", "外公", "外婆"), server.state().posts.get(eventId).accessrole);
        // Restricting the roles also stores the post as not public, "0".
        assertEquals("0", server.state().posts.get(eventId).ispublic);

        // A second screen for the same post must read the stored roles back, not start again from
        // all six.
        VisibleSetActivity again = visibleSet(eventId);
        assertEquals(List.of("妈妈", "爸爸", "外公", "外婆"), again.adapter.getSelectedItems());
        assertTrue(again.lvRoles.getChildCount() > 0);
    }

    @Test
    public void theDetailShowsLikersAndCommentsAndTakesANewComment() {
        String eventId = post("会坐了");
        // Type "1" adds a like and type "2" adds a comment whose text is the msg, matching the
        // single liker and the comment checked below.
        server.call("addheart", fields("mobile", MOTHER, "eventid", eventId, "msg", "1", "type", "1"));
        server.call("addheart", fields("mobile", MOTHER, "eventid", eventId, "msg", "真棒", "type", "2"));
        DynamicItemDetailActivity detail = Robolectric.buildActivity(DynamicItemDetailActivity.class,
                withArgument(eventId)).setup().get();
        waitUntil(() -> detail.commentAdapter != null);
        assertEquals("会坐了", text(detail, R.id.tv_content));
        assertEquals(1, detail.tflLiker.getChildCount());
        assertEquals("真棒", detail.commentAdapter.getItem(0).getText());

        detail.etComment.setText("加油");
        click(detail.tvSend);
        // The sent comment shows up after the reload, as the second item after the existing one.
        waitUntil(() -> detail.commentAdapter.getCount() == 2);
        assertEquals("加油", detail.commentAdapter.getItem(1).getText());
        assertEquals(2, ((List<?>) firstEvent("1").get("comment")).size());
    }

    @Test
    public void theTimelineListsTheBabysPostsAndOpensTheirPictures() {
        post("满月");
        // Posted after the text, so the newest-first timeline shows the pictures as item 0 and the
        // text as item 1.
        postPictures(2);
        TimeLineListActivity timeLine = Robolectric.buildActivity(TimeLineListActivity.class).setup().get();
        waitUntil(() -> timeLine.timeLineAdapter != null);
        assertEquals("豆豆", timeLine.tvBaby.getText().toString());
        assertEquals(2, timeLine.timeLineAdapter.getCount());
        assertEquals("image", timeLine.timeLineAdapter.getItem(0).getType());
        assertEquals("满月", timeLine.timeLineAdapter.getItem(1).getText());
    }

    @Test
    public void theBrowserShowsThePostsPicturesAndCountsALike() {
        postPictures(2);
        TimeLineListActivity timeLine = Robolectric.buildActivity(TimeLineListActivity.class).setup().get();
        waitUntil(() -> timeLine.timeLineAdapter != null);
        // Builds row 0 straight from the adapter rather than from the list's layout, then taps its
        // click area to open the browser.
        View row = timeLine.timeLineAdapter.getView(0, null, timeLine.lvTimeLine);
        click(row.findViewById(R.id.click_view));
        PictureVideoBrowseActivity browse = Robolectric.buildActivity(PictureVideoBrowseActivity.class,
                shadowOf(timeLine).getNextStartedActivity()).setup().get();
        ViewPager pager = browse.findViewById(R.id.vp_photos);
        assertEquals(2, pager.getAdapter().getCount());
        // With no likes yet, the count text is empty rather than "0".
        assertEquals("", ((TextView) browse.findViewById(R.id.tv_like_count)).getText().toString());

        click(browse.findViewById(R.id.tv_like));
        // One tap shows a count of "1", and the server records one heart on the event.
        waitUntil(() -> "1".equals(((TextView) browse.findViewById(R.id.tv_like_count)).getText().toString()));
        assertEquals(1, ((List<?>) firstEvent("2").get("heart")).size());
    }
}
