/*
 * Robolectric tests drive the vaccine, e-book and point-read card screens against the test server
 * from ServerTestBase, checking both the widgets and the server's state after each step. A fixed
 * mobile signs in before every test. List rows are tapped through tap, which waits until either a
 * screen was started or an alert dialog is showing; a null result therefore means the item offered
 * a purchase, which buySingle completes by picking the dialog's last entry and waiting for an
 * order. Audio tests call playable with the card's contents before opening the player screen, so
 * the media player shadow already knows every url it will be given.
 */
package com.prinonia.baby;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinonia.app.ServerTestBase;
import com.prinonia.baby.bean.EBookModel;
import com.prinonia.baby.mvp.ebook.EBookActivity;
import com.prinonia.baby.mvp.ebook.detail.EBookDetailActivity;
import com.prinonia.baby.mvp.read.PointReadActivity;
import com.prinonia.baby.mvp.read.detail.PointReadDetailActivity;
import com.prinonia.baby.mvp.read.detail.audio.AudioDetailActivity;
import com.prinonia.baby.mvp.read.detail.card.CardDetailFragment;
import com.prinonia.baby.mvp.read.detail.video.VideoDetailActivity;
import com.prinonia.baby.mvp.vaccine.VaccineActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.cache.StringCache;
import server.State;

import static com.prinonia.baby.ShopTest.click;
import static com.prinonia.baby.ShopTest.row;
import static com.prinonia.baby.ShopTest.toast;
import static com.prinonia.baby.ShopTest.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vaccines, e-books and point-read cards. */
public class ReadingTest extends ServerTestBase {
    /**
     * The account all tests sign in as; user() and the bought-card tests look up server state by
     * this key.
     */
    private static final String MOBILE = "13800000010";

    @Before
    public void login() {
        // Runs before each test, so the addbaby call and any orders made later belong to MOBILE.
        signIn(MOBILE, "pw");
    }

    private State.User user() {
        // Returns the server's own user record, not a copy taken through a call, so adding a card
        // id to its cards list marks that card as bought without going through an order.
        return server.state().users.get(MOBILE);
    }

    /** Lets the media player shadow know the server's audio files (ten minutes each, so nothing ends while the test looks). */
    private void playable(Object contents) {
        // Expects contents to be a list of maps, each with a "url" and a "point" list of maps that
        // have their own "url"; any other shape throws ClassCastException. The second MediaInfo
        // argument, 0, is the preparation delay, so preparing completes at once.
        for (Object c : (List<?>) contents) {
            Map<?, ?> content = (Map<?, ?>) c;
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) content.get("url")), new ShadowMediaPlayer.MediaInfo(600_000, 0));
            // Point sounds are registered as well, because tapping a point on a picture card plays
            // its own url.
            for (Object p : (List<?>) content.get("point"))
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) ((Map<?, ?>) p).get("url")), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
    }

    /**
     * Depth-first search that returns root itself if it matches, otherwise the first match among
     * its children in index order, or null when the subtree has none; used to reach the WebView
     * the reader places inside flContainer.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps item {@code index} of a list screen and returns what it opens. */
    private Intent tap(Activity screen, RecyclerView list, int index) {
        // row measures and lays the list out at 720x1280 first, so the view holder for index
        // exists before it is clicked.
        click(row(list, index));
        // A free item starts a screen and a paid one shows an AlertDialog, so either ends the
        // wait; && binds tighter than ||, so a dialog only counts when it is an AlertDialog that
        // is showing. peek leaves the intent queued, so the line below still returns it, or null
        // when only the dialog appeared.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The single-item purchase ("单本购买") of the dialog a paid item offers. */
    private void buySingle() {
        // Relies on tap having just shown the purchase AlertDialog, which is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The last entry must be the single purchase; with two entries, for example, count - 1
        // selects index 1.
        assertEquals("单本购买", items.getAdapter().getItem(items.getAdapter().getCount() - 1));
        shadowOf(items).performItemClick(items.getAdapter().getCount() - 1);
        // The click reaches the server asynchronously, so the test waits for the order to be
        // stored before reading it.
        waitUntil(() -> !server.state().orders.isEmpty());
    }

    private Intent openCard(int index) {
        // Builds a fresh card list on every call; its adapter only appears after the list has
        // loaded, hence the wait before tapping row index.
        PointReadActivity cards = Robolectric.buildActivity(PointReadActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_readings);
        waitUntil(() -> list.getAdapter() != null);
        return tap(cards, list, index);
    }

    @Test
    public void markingAVaccineDoneIsStoredAndShown() {
        // Creates a baby through the server and stores its id under "currentBabyId" before the
        // screen is built, so the vaccine marks checked below are the ones recorded for this baby.
        String babyId = (String) server.call("addbaby", fields("mobile", MOBILE, "title", "妈妈", "name", "豆豆")).get("id");
        StringCache.getInstance().put("currentBabyId", babyId);
        VaccineActivity vaccines = Robolectric.buildActivity(VaccineActivity.class).setup().get();
        waitUntil(() -> vaccines.periodAdapter != null);
        // A ListView has no row views until it is measured and laid out, so it is given a 720x1280
        // layout before findViewById can reach the first row's check image.
        vaccines.lvVaccine.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        vaccines.lvVaccine.layout(0, 0, 720, 1280);
        ImageView check = vaccines.lvVaccine.findViewById(R.id.iv_check);
        // An unmarked vaccine shows baby_normal; after the tap the same row must show
        // baby_selected.
        assertEquals(R.mipmap.baby_normal, shadowOf(check.getDrawable()).getCreatedFromResId());
        click(check);
        waitUntil(() -> "恭喜您，完成一个疫苗!".equals(toast()));
        // "v1" is the first vaccine of the first period, the one whose check was tapped.
        assertTrue(server.state().babies.get(babyId).vaccines.contains("v1"));
        // The view is looked up again rather than reusing the earlier reference, because the list
        // may bind its rows anew after the change.
        check = vaccines.lvVaccine.findViewById(R.id.iv_check);
        assertEquals(R.mipmap.baby_selected, shadowOf(check.getDrawable()).getCreatedFromResId());

        // A second screen loads from the server again, so getExists of "1" on the first item of
        // period 0 shows that the mark was stored on the server rather than only on screen.
        VaccineActivity again = Robolectric.buildActivity(VaccineActivity.class).setup().get();
        waitUntil(() -> again.periodAdapter != null);
        assertEquals("1", again.periodAdapter.getItem(0).getItems().get(0).getExists());
    }

    @Test
    public void aPaidBookOffersPurchaseAndAFreeOneOpens() {
        EBookActivity books = Robolectric.buildActivity(EBookActivity.class).setup().get();
        waitUntil(() -> books.adapter != null);
        assertEquals(4, books.adapter.getItemCount());
        // Row 1 is the paid book b2: tapping it opens no screen and shows the purchase dialog.
        assertEquals(null, tap(books, books.rvReading, 1));
        buySingle();
        State.Order order = server.state().orders.values().iterator().next();
        assertEquals("b2", order.items.get(0).get("id"));
        // A paystatus of "0" means the order was created but not yet paid.
        assertEquals("0", order.paystatus);
        // After the order exists, the screen must also show a popup window before the test moves
        // on.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

        // Row 0 is the free book b1, which opens the reader with its BookBean under "argument".
        Intent opened = tap(books, books.rvReading, 0);
        assertEquals(EBookDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("b1", ((EBookModel.BookBean) opened.getSerializableExtra("argument")).getId());
    }

    private EBookModel.BookBean book(String id) {
        Gson gson = new Gson();
        // Converts the server's map for id into JSON and back into a BookBean, the same type the
        // book list puts under "argument" when it opens the reader.
        return gson.fromJson(gson.toJson(server.state().find(server.state().books, id)), EBookModel.BookBean.class);
    }

    @Test
    public void anHtmlBookShowsInTheWebView() {
        EBookDetailActivity reader = Robolectric.buildActivity(EBookDetailActivity.class,
                with(EBookDetailActivity.class, book("b1"))).setup().get();
        // agentWeb being non-null shows that the reader has set up its web view inside
        // flContainer.
        waitUntil(() -> reader.agentWeb != null);
        assertEquals("宝宝睡前故事", reader.getTitle().toString());
        assertEquals(server.state().find(server.state().books, "b1").get("url"),
                shadowOf(find(reader.flContainer, WebView.class)).getLastLoadedUrl());
    }

    /** Opens the PDF book b4 with storage granted and waits for its download panel. */
    private EBookDetailActivity openPdfBook() {
        // The media read permissions are granted before the screen is built, so the reader is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        EBookDetailActivity reader = Robolectric.buildActivity(EBookDetailActivity.class,
                with(EBookDetailActivity.class, book("b4"))).setup().get();
        // progressText appearing shows that the reader has built its download panel for the PDF
        // book.
        waitUntil(() -> reader.progressText != null);
        return reader;
    }

    @Test
    public void aPdfBookDownloadsAndShows() {
        EBookDetailActivity reader = openPdfBook();
        // Before any download, the panel shows the download label and the PDF view stays hidden.
        assertEquals(reader.getString(R.string.baby_btn_download), reader.progressText.getText().toString());
        assertEquals(View.GONE, reader.pdfView.getVisibility());
        click(reader.progressText);
        waitUntil(() -> reader.pdfView.getVisibility() == View.VISIBLE);
        String url = (String) server.state().find(server.state().books, "b4").get("url");
        File file = app.download.DownloadManager.getInstance().getFile(reader, url);
        // The server keys its files by the url's last path segment without ".pdf": for
        // ".../guide.pdf" the key is "guide". Equal lengths show that the whole file was written.
        assertEquals(server.state().files.get(url.substring(url.lastIndexOf('/') + 1).replace(".pdf", "")).bytes.length, file.length());
        assertEquals("100%", reader.progressText.getText().toString());
    }

    @Test
    public void aBookFileTheServerLacksFailsToDownloadAndIsNotShown() {
        String url = (String) server.state().find(server.state().books, "b4").get("url");
        // Removing the entry under that same key makes the server unable to serve b4's file, so
        // the download must fail.
        server.state().files.remove(url.substring(url.lastIndexOf('/') + 1).replace(".pdf", ""));
        EBookDetailActivity reader = openPdfBook();
        click(reader.progressText);
        waitUntil(() -> reader.getString(R.string.baby_label_download_error).equals(reader.progressText.getText().toString()));
        // A failed download leaves the PDF view hidden.
        assertEquals(View.GONE, reader.pdfView.getVisibility());
    }

    @Test
    public void aDownloadCutOffByTheNetworkCanBeStartedAgain() {
        EBookDetailActivity reader = openPdfBook();
        // The current proxy port is kept so it can be put back after the refused attempt.
        String port = System.getProperty("http.proxyPort");
        // Nothing listens on port 1, so the download's connection is refused.
        System.setProperty("http.proxyPort", "1");
        click(reader.progressText);
        waitUntil(() -> reader.getString(R.string.baby_label_download_error).equals(reader.progressText.getText().toString()));
        // Putting the port back and tapping the same panel again must start a fresh download that
        // succeeds.
        System.setProperty("http.proxyPort", port);
        click(reader.progressText);
        waitUntil(() -> reader.pdfView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPaidCardOffersPurchaseAndAFreeOneOpens() {
        PointReadActivity cards = Robolectric.buildActivity(PointReadActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_readings);
        waitUntil(() -> list.getAdapter() != null);
        // Row 1 is the paid card c2, so the tap opens no screen and shows the purchase dialog
        // instead.
        assertEquals(null, tap(cards, list, 1));
        buySingle();
        State.Order order = server.state().orders.values().iterator().next();
        assertEquals("c2", order.items.get(0).get("id"));
        // Card orders carry the model "vip_card" next to the card's id.
        assertEquals("vip_card", order.items.get(0).get("model"));

        Intent opened = tap(cards, list, 0);
        assertEquals(PointReadDetailActivity.class.getName(), opened.getComponent().getClassName());
        // A free card passes only its id string "c1" as "argument", not a bean.
        assertEquals("c1", opened.getSerializableExtra("argument"));
    }

    @Test
    public void aBoughtVideoCardPlaysItsVideo() {
        // With c3 marked as bought, row 2 opens the video screen instead of offering a purchase.
        user().cards.add("c3");
        Intent opened = openCard(2);
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, opened).setup().get();
        waitUntil(() -> video.directoryAdapter != null);
        assertEquals("亲子手工", video.getTitle().toString());
        Map<?, ?> content = (Map<?, ?>) ((List<?>) server.state().find(server.state().cards, "c3").get("contents")).get(0);
        // The video view must be given the url of the card's first content entry.
        assertEquals(content.get("url"), shadowOf(video.videoView).getVideoURIString());
    }

    @Test
    public void aBoughtAudioCardPlaysItsFirstSong() {
        user().cards.add("c2");
        Map<String, Object> card = server.state().find(server.state().cards, "c2");
        // Registered before the screen is built, since the player prepares the first url as soon
        // as it opens.
        playable(card.get("contents"));
        Intent opened = openCard(1);
        assertEquals(AudioDetailActivity.class.getName(), opened.getComponent().getClassName());
        AudioDetailActivity audio = Robolectric.buildActivity(AudioDetailActivity.class, opened).setup().get();
        waitUntil(() -> audio.mediaPlayer != null && audio.mediaPlayer.isPlaying());
        // The directory lists two entries for c2, one per content entry, and playback starts with
        // entry 0.
        assertEquals(2, audio.directoryAdapter.getCount());
        Map<?, ?> first = (Map<?, ?>) ((List<?>) card.get("contents")).get(0);
        assertEquals(DataSource.toDataSource((String) first.get("url")), shadowOf(audio.mediaPlayer).getDataSource());
        // The wave animation runs while the audio plays.
        assertTrue(audio.waveView.isRunning());
    }

    @Test
    public void theAudioPausesWhileTheScreenIsAwayAndGoesOnWhenItReturns() {
        user().cards.add("c2");
        playable(server.state().find(server.state().cards, "c2").get("contents"));
        // The controller is kept, rather than only the activity, so the test can drive pause and
        // resume.
        ActivityController<AudioDetailActivity> screen = Robolectric.buildActivity(AudioDetailActivity.class, openCard(1)).setup();
        AudioDetailActivity audio = screen.get();
        waitUntil(() -> audio.mediaPlayer != null && audio.mediaPlayer.isPlaying());
        screen.pause();
        // Pausing the screen must stop the player, and resuming it must start the same player
        // again.
        assertFalse(audio.mediaPlayer.isPlaying());
        screen.resume();
        assertTrue(audio.mediaPlayer.isPlaying());
    }

    @Test
    public void aPictureCardShowsItsPointsAndAPointPlaysItsSound() {
        Map<String, Object> card = server.state().find(server.state().cards, "c1");
        playable(card.get("contents"));
        PointReadDetailActivity detail = Robolectric.buildActivity(PointReadDetailActivity.class,
                with(PointReadDetailActivity.class, "c1")).setup().get();
        // The page fragment is added to fl_container after the card has loaded, so the test waits
        // for it.
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        CardDetailFragment page = (CardDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Gives the page idle time to add its point views before they are counted.
        idleFor(100);
        FrameLayout points = page.flPointContainer;
        // Card c1's first content has two points; the view at index 1 must play point 1's url.
        assertEquals(2, points.getChildCount());
        click(points.getChildAt(1));
        waitUntil(() -> page.mediaPlayer != null && page.mediaPlayer.isPlaying());
        Map<?, ?> point = (Map<?, ?>) ((List<?>) ((Map<?, ?>) ((List<?>) card.get("contents")).get(0)).get("point")).get(1);
        assertEquals(DataSource.toDataSource((String) point.get("url")), shadowOf(page.mediaPlayer).getDataSource());
    }
}
