/*
 * Robolectric tests of the main activity and its five tab pages, run against the in-process stub
 * server after each test signs in a fresh account. Helpers open the activity, switch tabs and let
 * their delayed loads run, seed babies and posts straight on the server, and find rows, popups and
 * dialogs. Most tests then poll the main looper with waitUntil until the adapter or stored value
 * that a network reply should change has changed, and check both the screen and the server's
 * state.
 */
package com.prinonia.app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hykj.pulltorefresh.XListView;
import com.prinonia.app.R;
import com.prinonia.app.ServerTestBase;
import com.prinonia.app.ui.LoadingActivity;
import com.prinonia.baby.mvp.home.BabyFragment;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.dynamic.mvp.event.dynamic.DynamicListFragment;
import com.prinonia.hospital.mvp.detail.HospitalDetailActivity;
import com.prinonia.hospital.mvp.home.HospitalFragment;
import com.prinonia.login.mvp.login.LoginActivity;
import com.prinonia.pregnant.mvp.home.PregnantFragment;
import com.prinonia.pregnant.mvp.home.adapter.PregnantArticleAdapter;
import com.prinonia.user.mvp.home.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import app.base.channel.AppInfo;
import app.cache.StringCache;
import app.database.DatabaseManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its five tab pages against the replacement server, the "me" page's entries included. */
public class MainScreenTest extends ServerTestBase {
    /**
     * One mobile for every test; the signed-in account, the seeded babies and posts, and the
     * server lookups all use it, which works because each test gets a new server.
     */
    private static final String MOBILE = "13900000004";

    private MainActivity main;

    @Before
    public void login() {
        // Registers and logs in the shared account; the password value goes to the server
        // unchanged for both steps.
        signIn(MOBILE, "e10adc3949ba59abbe56e057f20f883e");
    }

    private void open() {
        // setup() takes the activity through create, start, resume and visible; pages that load
        // later still need the looper run.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a tab and gives the page its delayed first load (feed 100 ms, hospitals 200 ms). */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(int index) {
        // Index order is 0 pregnancy, 1 baby, 2 feed, 3 hospital, 4 me, as the first test checks.
        main.tabBar.getChildAt(index).performClick();
        // 300 ms of looper time outlasts both delayed loads.
        idleFor(300);
        // The caller's variable type picks F, so a wrong index fails with a ClassCastException at
        // the caller.
        return (F) main.fragments[index];
    }

    /** A baby of the account, added on the server (as from another phone); the main screen loads it. */
    private String addBaby(String name) {
        // Returns the id field of the server's reply, used later to post for this baby and to
        // compare with the stored current baby.
        return (String) server.call("addbaby", fields("mobile", MOBILE, "title", "妈妈", "name", name)).get("id");
    }

    private String post(String babyId, String text) {
        // Returns the event id the server gives the new post.
        return (String) server.call("uploadtext", fields("mobile", MOBILE, "babyid", babyId, "text", text)).get("eventid");
    }

    private BaseArgument startedWebPage() {
        // getNextStartedActivity takes the start off the queue, so each call checks the next start
        // and fails if it is not the web page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        // The web page gets everything through one BaseArgument extra; tests compare its argStr
        // and argStr1.
        return (BaseArgument) intent.getSerializableExtra("argument");
    }

    /** Taps a view, then lets ButterKnife's click debouncer re-arm. */
    private static void click(View view) {
        view.performClick();
        // idleFor(0) runs only the tasks already due on the main looper.
        idleFor(0);
    }

    /** Taps the positive button of the dialog shown last (its click arrives through the looper). */
    private static void confirm() {
        // The cast is to the platform AlertDialog; the delete test's dialog is the AndroidX class
        // and cannot use this helper.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View row(ListView list, int position) {
        // Idling 50 ms lets the list lay out its rows before a child is fetched.
        idleFor(50);
        // getChildAt counts visible children including headers, so the adapter position is
        // shifted; e.g. position 0 with one header and nothing scrolled gives child 1.
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** The feed with the given posts (newest last) of one baby, loaded. */
    private DynamicListFragment feed(String... texts) {
        String baby = addBaby("豆豆");
        // Posts are sent oldest first, and the feed shows the newest first, so the last text ends
        // up at index 0.
        for (String text : texts) post(baby, text);
        open();
        DynamicListFragment feed = tab(2);
        // Waits until every post is loaded; more posts than one page holds (10 in the feed test)
        // would time out here.
        waitUntil(() -> feed.dynamicAdapter.getCount() == texts.length);
        return feed;
    }

    /** Taps the first post's operate button and then the popup's like or comment entry. */
    private static void operate(DynamicListFragment feed, int entry) {
        // Row 0 is the newest post.
        row(feed.lvDynamic, 0).findViewById(R.id.iv_operate).performClick();
        // The operate button opens a popup; the latest popup window shown in the app is that one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The entry is a view id inside the popup, tv_like or tv_comment in these tests.
        click(popup.getContentView().findViewById(entry));
    }

    @Test
    public void aStoredLoginOpensTheMainScreenWhoseFiveTabsShowTheirPages() {
        // The stored version is set to the installed version code before the loading screen reads
        // its start-up state.
        DatabaseManager.getInstance().putValue("version", "" + AppInfo.getVersionCode(RuntimeEnvironment.getApplication()));
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // One second of looper time lets the loading screen's delayed start run.
        idleFor(1000);
        Intent intent = shadowOf(loading).getNextStartedActivity();
        // The main screen is built from the intent the loading screen started, so its extras reach
        // it as they do in the app.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(5, main.tabBar.getChildCount());
        Class<?>[] pages = {PregnantFragment.class, BabyFragment.class, DynamicListFragment.class,
                HospitalFragment.class, UserFragment.class};
        // Visits tabs 1 to 4 and then returns to 0, so the first page is also checked after being
        // hidden, not only as the start page.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            Fragment page = tab(i);
            assertTrue(pages[i].isInstance(page));
            for (int j = 0; j < 5; j++) {
                assertEquals(i == j, main.tabBar.getChildAt(j).isSelected());
                // A page not yet created counts as not visible; after each tap only the tapped tab
                // may be selected and only its page visible.
                assertEquals(i == j, main.fragments[j] != null && main.fragments[j].isVisible());
            }
        }
    }

    @Test
    public void aRecreatedMainScreenKeepsOneSetOfPagesWithOneShown() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(300);
        // recreate() destroys and rebuilds the activity with its saved state, so the fragment
        // manager restores the pages it had.
        main = screen.recreate().get();
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // Keeps only the fragments in the main container, so fragments nested elsewhere are not
        // counted.
        pages.removeIf(page -> page.getId() != R.id.main_container);
        // Exactly five means the restored pages were reused and no second set was added on top.
        assertEquals(5, pages.size());
        assertEquals(1, pages.stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void thePregnancyHomeListsTheServersBannersAndPagesOfArticles() {
        open();
        // Page 0 is shown from the start, so it is read without a tab tap.
        PregnantFragment page = (PregnantFragment) main.fragments[0];
        XListView list = page.getView().findViewById(R.id.lv_pregnant);
        // A list with headers wraps its adapter in a HeaderViewListAdapter; the wait ends once the
        // article adapter is set inside it.
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof PregnantArticleAdapter);
        PregnantArticleAdapter articles = (PregnantArticleAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<Map<String, Object>> served = server.state().articles;
        // The first page holds 10 articles.
        assertEquals(10, articles.getCount());
        assertEquals(served.get(0).get("description"), articles.getItem(0).getDescription());
        // Scrolling to the end of the list loads the next page.
        waitUntil(() -> {
            // Each pass scrolls one list height further so the end of the list is reached and the
            // next page is asked for; the loop ends once every served article is shown.
            list.scrollListBy(list.getHeight());
            return articles.getCount() == served.size();
        });

        // The first article sits right after the headers, so its list position is the header
        // count.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        BaseArgument article = startedWebPage();
        assertEquals(served.get(0).get("description"), article.argStr);
        assertEquals(served.get(0).get("url"), article.argStr1);

        ConvenientBanner<?> banner = list.findViewById(R.id.banner);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        BaseArgument href = startedWebPage();
        // A banner opens the web page with an empty argStr, and argStr1 must be one of the hrefs
        // the server keeps under the key "2".
        assertEquals("", href.argStr);
        assertTrue(server.state().banners.get("2").stream().anyMatch(b -> b.get("href").equals(href.argStr1)));
    }

    @Test
    public void theBabyHomeListsTheAccountsBabiesFromTheServerAndASwitchStoresTheCurrentBaby() {
        String first = addBaby("豆豆"), second = addBaby("果果");
        open();
        BabyFragment page = tab(1);
        waitUntil(() -> page.marketAdapter != null);
        // The top menu has one entry per baby.
        assertEquals(2, page.topMenuAdapter.getItemCount());
        // With no stored choice, the first baby of the account is stored as the current one.
        assertEquals(first, StringCache.getInstance().get("currentBabyId"));

        click(page.tvBaby);
        idleFor(500);
        // The baby picker holds one more row than there are babies.
        assertEquals(3, page.babyAdapter.getItemCount());
        // Position 1 is the second baby.
        page.rvBaby.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(second, StringCache.getInstance().get("currentBabyId"));
        assertEquals("果果", page.tvBaby.getText().toString());
    }

    @Test
    public void theFeedListsTheCurrentBabysPostsPagesOnAndFollowsASwitchOfBaby() {
        String first = addBaby("豆豆"), second = addBaby("果果");
        // Twelve posts for the first baby, so a first page of 10 leaves 2 for load-more.
        for (int i = 1; i <= 12; i++) post(first, "第" + i + "条");
        post(second, "果果的动态");
        open();
        DynamicListFragment feed = tab(2);
        waitUntil(() -> feed.dynamicAdapter.getCount() == 10);
        // Newest first: the twelfth post heads the list.
        assertEquals("第12条", feed.dynamicAdapter.getItem(0).getText());
        // Called directly rather than reached by scrolling.
        feed.onLoadMore();
        waitUntil(() -> feed.dynamicAdapter.getCount() == 12);

        click(feed.tvBaby);
        idleFor(500);
        // Switching to the second baby reloads the feed with only that baby's single post.
        feed.rvBaby.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> feed.dynamicAdapter.getCount() == 1);
        assertEquals("果果的动态", feed.dynamicAdapter.getItem(0).getText());
        assertEquals(second, StringCache.getInstance().get("currentBabyId"));
    }

    @Test
    public void aLikeIsStoredAndShownAndASecondTapTakesItBack() {
        DynamicListFragment feed = feed("会翻身了");
        String id = feed.dynamicAdapter.getItem(0).getId();
        operate(feed, R.id.tv_like);
        // The hearted flag is the text "1" after a like and "0" after it is taken back.
        waitUntil(() -> "1".equals(feed.dynamicAdapter.getItem(0).getHearted()));
        // The server stores likes per post id.
        assertEquals(1, server.state().hearts.get(id).size());
        // The liker row names the account by the title given when the baby was added.
        assertEquals("妈妈", ((TextView) row(feed.lvDynamic, 0).findViewById(R.id.tv_liker)).getText().toString());

        // A second tap on the same entry takes the like back.
        operate(feed, R.id.tv_like);
        waitUntil(() -> "0".equals(feed.dynamicAdapter.getItem(0).getHearted()));
        assertTrue(server.state().hearts.get(id).isEmpty());
        // With no likes left, the liker row is hidden.
        assertEquals(View.GONE, row(feed.lvDynamic, 0).findViewById(R.id.tv_liker).getVisibility());
    }

    @Test
    public void anEmptyCommentCantBeSentAndASentOneShowsUnderThePost() {
        DynamicListFragment feed = feed("会翻身了");
        operate(feed, R.id.tv_comment);
        // The comment bar appears with send disabled until text is typed.
        assertEquals(View.VISIBLE, feed.llComment.getVisibility());
        assertFalse(feed.tvSend.isEnabled());
        feed.etComment.setText("真棒");
        assertTrue(feed.tvSend.isEnabled());
        click(feed.tvSend);
        waitUntil(() -> feed.dynamicAdapter.getItem(0).getComment().size() == 1);
        ListView comments = row(feed.lvDynamic, 0).findViewById(R.id.lv_comment);
        // The comment row reads as the title, a colon and the text.
        assertEquals("妈妈:真棒", ((TextView) comments.getAdapter().getView(0, null, comments)).getText().toString());
        // The stub server keeps comments in the same per-post map as likes, so the first entry's
        // text is the comment.
        assertEquals("真棒", server.state().hearts.get(feed.dynamicAdapter.getItem(0).getId()).get(0).text);
        // The bar's hiding is checked only after ten more milliseconds of looper time.
        idleFor(10);
        assertEquals(View.GONE, feed.llComment.getVisibility());
    }

    @Test
    public void deletingMyPostAsksFirstAndRemovesIt() {
        // Two posts, so the removal shows as the count dropping from 2 to 1.
        DynamicListFragment feed = feed("旧的", "新的");
        String id = feed.dynamicAdapter.getItem(0).getId();
        // Row 0 is the newest post, so the newer one is deleted and the older remains.
        row(feed.lvDynamic, 0).findViewById(R.id.tv_delete).performClick();
        // This confirmation is an AndroidX AlertDialog, which confirm() cannot cast.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> feed.dynamicAdapter.getCount() == 1);
        assertEquals("旧的", feed.dynamicAdapter.getItem(0).getText());
        assertFalse(server.state().posts.containsKey(id));
    }

    @Test
    public void aKeywordSearchListsOnlyTheMatchingHospitals() {
        open();
        HospitalFragment page = tab(3);
        // The unfiltered list from the server has five hospitals.
        waitUntil(() -> page.adapter.getCount() == 5);
        page.etSearch.setText("深圳");
        // The looper runs 500 ms after typing before the filtered result is awaited.
        idleFor(500);
        waitUntil(() -> page.adapter.getCount() == 2);
        for (int i = 0; i < 2; i++) assertTrue(page.adapter.getItem(i).getName().contains("深圳"));

        // Taps the second match; the header count shifts the adapter position to the list
        // position.
        page.lvHospital.performItemClick(null, page.lvHospital.getHeaderViewsCount() + 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HospitalDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the hospital's id as its argument extra.
        assertEquals(page.adapter.getItem(1).getId(), detail.getSerializableExtra("argument"));
    }

    @Test
    public void theMePageShowsTheServersNickname() {
        // Set on the server before the page opens, so the name can only reach the page from the
        // server.
        server.state().users.get(MOBILE).nickname = "小雨妈妈";
        open();
        UserFragment page = tab(4);
        waitUntil(() -> "小雨妈妈".equals(page.tvUserName.getText().toString()));
    }

    @Test
    public void clearingTheCacheAsksFirstThenEmptiesItAndShowsTheNewSize() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 5 MB of zeros, so the shown size is in MB before clearing and drops to KB after.
            out.write(new byte[5 * 1024 * 1024]);
        }
        open();
        UserFragment page = tab(4);
        assertTrue(page.itemCleanCache.getContent().endsWith("MB"));
        click(page.itemCleanCache);
        assertEquals("确定清除缓存？", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        // Confirming clears the cache; the file being gone shows the cache directory was emptied.
        confirm();
        assertFalse(junk.exists());
        assertTrue(page.itemCleanCache.getContent().endsWith("KB"));
    }

    @Test
    public void theServicePhoneOpensTheDialerAfterAsking() {
        open();
        UserFragment page = tab(4);
        // The service number shown on the page is also the number dialled.
        assertEquals("4000000000", page.itemPhone.getContent());
        click(page.itemPhone);
        confirm();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void loggingOutForgetsTheSessionOpensTheLoginAndClosesTheMainScreen() {
        open();
        UserFragment page = tab(4);
        click(page.getView().findViewById(R.id.tv_logout));
        // Logging out leaves the stored token and passport as empty strings.
        assertEquals("", DatabaseManager.getInstance().getValue("token"));
        assertEquals("", DatabaseManager.getInstance().getValue("passport"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The main screen finishes only after a delay, so a second of looper time passes first.
        idleFor(1000);
        assertTrue(main.isFinishing());
    }

    @Test
    public void unregisteringDeletesTheAccountAndLogsOut() {
        open();
        UserFragment page = tab(4);
        click(page.getView().findViewById(R.id.tv_unregister));
        confirm();
        // The unregister request answers asynchronously, so the test waits until the stored token
        // is cleared.
        waitUntil(() -> "".equals(DatabaseManager.getInstance().getValue("token")));
        // The account no longer exists on the server.
        assertNull(server.state().users.get(MOBILE));
        idleFor(1000);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAgreementPrivacyAndAboutPagesOpenInTheWebPage() {
        open();
        UserFragment page = tab(4);
        int[] links = {R.id.tv_user_protocol, R.id.tv_privacy_policy, R.id.tv_about_us};
        String[] pages = {"protocol.html", "privacy_policy.html", "about.html"};
        for (int i = 0; i < links.length; i++) {
            click(page.getView().findViewById(links[i]));
            // Each link opens a bundled asset page in the web page; startedWebPage takes one start
            // off the queue per link.
            assertEquals("file:///android_asset/" + pages[i], startedWebPage().argStr1);
        }
    }
}
