/*
 * Runs the shared photo picker, audio picker, audio recorder, obtain popups and picture browser
 * under Robolectric, each launched from a blank FragmentActivity host the way other modules'
 * screens launch them. Each test starts the flow from the host and reads back the intent the host
 * launched. It then builds the target activity from that exact intent, drives its views and checks
 * the result code and extras. MediaStoreFake is registered under the MediaStore authority in
 * openHost, so resolver inserts and queries for media URIs reach its static row list, which
 * openHost clears before each test. RecorderShadow makes MediaRecorder.start put bytes in the
 * output file, and waitUntil turns the main looper until asynchronous loading has finished.
 */
package com.prinonia.common;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.bramerel.picker.PhotoPickerActivity;
import com.bramerel.picker.entity.Photo;
import com.dalravik.picker.AudioPicker;
import com.dalravik.picker.AudioPickerActivity;
import com.prinonia.app.AppTestBase;
import com.prinonia.base.popup.BasePopup;
import com.prinonia.common.mvp.audiorecord.AudioRecordActivity;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.common.popup.AudioObtainPopup;
import com.prinonia.common.popup.PhotoObtainPopup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.channel.PermissionUtils.PermissionGroups;
import photopicker.ui.PhotoPicker;
import photopicker.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared pickers, recorder, popups and browsers as other modules' screens open them. */
@Config(shadows = PickersTest.RecorderShadow.class)
public class PickersTest extends AppTestBase {

    /**
     * The activity every picker, popup and browser is started from; tests read its started intents
     * through its shadow.
     */
    private FragmentActivity host;

    @Before
    public void openHost() {
        // Once registered, content resolver calls for MediaStore URIs reach MediaStoreFake, so the
        // pickers list only rows that addToMediaStore inserted.
        Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
        // rows is static and outlives a single test, so it is cleared here to keep an earlier
        // test's images or audio out of the next test's lists.
        MediaStoreFake.rows.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.readStoragePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.audioStoragePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.cameraPermissions);
        // setup() takes the host through create, start and resume, so popups can attach to its
        // decor view.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Seeds three images with a maximum of two: a.jpg and b.jpg are selected, the click on c.jpg
     * is refused with a toast, and the result holds the first two paths in listing order.
     */
    @Test
    public void thePickerShowsTheDevicesImagesKeepsToTheMaximumAndReturnsTheChosenPaths() {
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            // Each image() call writes a real JPEG, so cells can decode it; all three rows share
            // the bucket "Camera".
            addToMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image(name), "Camera");
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // start(11) launches the picker for a result, so the request code checked next must be 11.
        PhotoPicker.from(host).setMaxCount(2).setShowGif(false).start(11);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        // Built from the exact intent the host launched, so the picker sees whatever options
        // PhotoPicker.from put into it.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, started.intent).setup().get();
        RecyclerView grid = picker.findViewById(ViewIds.photoList);
        // The grid fills asynchronously from the media store query, so its three children exist
        // only after some looper turns.
        waitUntil(() -> grid.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            ImageView cell = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(ViewIds.ivPhoto);
            // A Robolectric drawable reports -1 as its resource id when it was not created from a
            // resource, so this waits until each cell shows a drawable that was not built from a
            // resource.
            waitUntil(() -> cell.getDrawable() != null && shadowOf(cell.getDrawable()).getCreatedFromResId() == -1);
        }

        List<String> listed = new ArrayList<>();
        for (Photo photo : picker.adapter.getPhotos()) listed.add(photo.getPath());
        // MediaStoreFake ignores sortOrder and returns rows in insertion order, so the list is
        // expected to be a, b, c.
        assertEquals(Arrays.asList(image("a.jpg"), image("b.jpg"), image("c.jpg")), listed);
        for (int i = 0; i < 3; i++) {
            // The first two clicks select a.jpg and b.jpg; the third reaches the limit of 2 set by
            // setMaxCount.
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(ViewIds.selectArea).performClick();
        }
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        picker.findViewById(ViewIds.submitView).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> returned = new ArrayList<>();
        for (Photo photo : PhotoPicker.getSelectedPhotos(shadowOf(picker).getResultIntent())) returned.add(photo.getPath());
        // Selection order follows click order, so the returned paths equal listed positions 0 and
        // 1, and c.jpg is left out.
        assertEquals(listed.subList(0, 2), returned);
    }

    @Test
    public void thePhotoPopupsAlbumChoiceOpensThePicker() {
        // The click helper shows the popup and taps its album button; the picker is expected to
        // start with request code 98.
        click(new PhotoObtainPopup(host, 1, true, true), R.id.tv_btn_album);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(98, started.requestCode);
        assertEquals(PhotoPickerActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void theAudioPopupsPickerReturnsTheChosenFile() {
        // The name ends in .mp3, so addToMediaStore tags the row audio/mpeg and inserts it into
        // the audio table.
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cry.mp3").getPath();
        addToMediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, path, "cry");
        click(new AudioObtainPopup(host), R.id.tv_btn_select);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The select button starts the audio picker with request code 100.
        assertEquals(100, started.requestCode);
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class, started.intent).setup().get();
        ListView list = picker.listView;
        // The list adapter is set only after the audio query has finished.
        waitUntil(() -> list.getAdapter() != null);

        // Row 0 is the day's header, which picks nothing.
        list.performItemClick(null, 0, 0);
        // The picker is still open after the header click, so no result has been set yet.
        assertFalse(picker.isFinishing());
        // Position 1 is the first audio row below the header; choosing it sets RESULT_OK, and the
        // result's label is the file path.
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(path, AudioPicker.obtainAudio(shadowOf(picker).getResultIntent()).getLabel());
    }

    @Test
    public void theRecorderReturnsTheFileItRecorded() {
        // The record button starts the recorder with request code 101.
        click(new AudioObtainPopup(host), R.id.tv_btn_record);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        AudioRecordActivity recorder = Robolectric.buildActivity(AudioRecordActivity.class, started.intent).setup().get();

        // A touch down on the progress view starts recording, and RecorderShadow then writes bytes
        // into the output file.
        recorder.progressView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Advances 1500 ms of looper time while the touch is held, before the release below.
        idleFor(1500);
        recorder.progressView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Lets the main looper run the work that follows the release, after which the recorder has
        // set its result.
        idleFor(100);

        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        // The "audio" extra holds the recorded file's path; a non-empty file shows it is the same
        // file RecorderShadow wrote.
        File file = new File(shadowOf(recorder).getResultIntent().getStringExtra("audio"));
        assertTrue(file.getPath(), file.length() > 0);
    }

    @Test
    public void thePictureBrowserShowsThePictureItWasGiven() {
        String picture = image("big.jpg");
        View thumb = new View(host);
        // The thumb view becomes the host's content, so it sits in a window when it is passed to
        // start.
        host.setContentView(thumb);
        PictureBrowserActivity.start(host, thumb, new ArrayList<>(Collections.singletonList(picture)), 0);
        // The browser is started without a request code, so it is read with
        // getNextStartedActivity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        PictureBrowserActivity browser = Robolectric.buildActivity(PictureBrowserActivity.class, intent).setup().get();
        ViewPager pager = browser.findViewById(R.id.vp_photos);
        assertEquals(1, pager.getAdapter().getCount());
        // With only one picture, the page indicator is expected to be hidden.
        assertEquals(View.GONE, browser.findViewById(R.id.indicator_view).getVisibility());
        // Waits until the pager has built its single page and that PhotoView has loaded a
        // drawable.
        waitUntil(() -> pager.getChildCount() == 1 && ((PhotoView) pager.getChildAt(0)).getDrawable() != null);
    }

    /**
     * Shows the popup at the bottom of the host's decor view and taps one of its buttons by id.
     * The popup is expected to dismiss itself before the host's started intent is inspected.
     */
    private void click(BasePopup popup, int id) {
        popup.showAtBottom(host.getWindow().getDecorView());
        popup.getContentView().findViewById(id).performClick();
        assertFalse(popup.isShowing());
        // Lets the debounced buttons take clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 40×30 ARGB bitmap as a JPEG at quality 90 into the app's files directory, only if
     * the file is missing. Repeated calls with the same name therefore reuse one file and return
     * the same path, which lets the picker test compare paths.
     */
    private static String image(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        if (!file.exists()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return file.getPath();
    }

    /**
     * Inserts one row into the given table. The MIME type is chosen from the suffix: "cry.mp3"
     * gets audio/mpeg and "a.jpg" gets image/jpeg. DATE_ADDED is stored in seconds (milliseconds /
     * 1000), and every row gets a duration of 3000.
     */
    private static void addToMediaStore(Uri table, String path, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.MIME_TYPE, path.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg");
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DURATION, 3000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /**
     * Polls for up to 10 s of wall-clock time. Each round advances the looper 20 ms and sleeps 10
     * ms, so background loader threads can post back; it fails with "timed out" once the deadline
     * passes.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idleFor(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The media store's image and audio tables: rows as inserted, with the asked columns. */
    public static class MediaStoreFake extends ContentProvider {
        /**
         * Each entry is {table uri, values}. The list is static because the provider instance is
         * created by Robolectric, so tests can only reach its data through the class.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new Object[]{uri, values});
            // Answers the table URI itself, not a per-row URI.
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns only rows inserted under exactly the queried table URI, with cells in
            // projection order and null for any column a row lacks. Selection, args and sortOrder
            // are ignored, and callers must pass a projection because its length sizes each row.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                if (!row[0].equals(uri)) continue;
                ContentValues values = (ContentValues) row[1];
                Object[] cells = new Object[projection.length];
                for (int i = 0; i < cells.length; i++) cells[i] = values.get(projection[i]);
                cursor.addRow(cells);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's recorder writes what it hears into the output file. */
    @Implements(MediaRecorder.class)
    public static class RecorderShadow extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            // super.start() runs first so the shadow keeps its recorder state; the file write
            // comes after it.
            super.start();
            // Opens the shadow's output path and replaces any content with five bytes, leaving the
            // recorder's output file non-empty. An IOException is rethrown unchecked, so the test
            // fails at that point.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{'#', '!', 'A', 'M', 'R'});
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
