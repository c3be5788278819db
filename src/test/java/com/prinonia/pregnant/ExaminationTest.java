/*
 * Drives the pregnancy check-up screens against the test server. Each test signs in, may seed
 * report photos into the server's check-upload state, then opens the check-up list and the detail
 * screen of its first row. It checks the photo grid, the count label and the uploads the server
 * stored. Two shared helpers do the common steps: one opens the first check-up, the other feeds
 * the album picker a generated JPEG. Uploads and deletes therefore pass through the same add tile
 * and confirm dialog a user would use. Photos are seeded before the detail screen is built, so its
 * first load already includes them.
 */
package com.prinonia.pregnant;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.picker.entity.Photo;
import com.prinonia.app.ServerTestBase;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.pregnant.mvp.examination.PregnantExaminationListActivity;
import com.prinonia.pregnant.mvp.examination.detail.PregnantExaminationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.base.channel.PermissionUtils.PermissionGroups;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-up list, one check-up with its report photos, uploading and deleting a photo. */
public class ExaminationTest extends ServerTestBase {

    /**
     * Every test signs in with this account, and seedPhoto stamps the same mobile on each record
     * it adds.
     */
    private static final String MOBILE = "13800000062";

    /**
     * Runs before each test. It signs in, then grants the read-storage permission group up front,
     * so the album path in pickPhoto never waits on a permission request.
     */
    @Before
    public void login() {
        signIn(MOBILE, "pw");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.readStoragePermissions);
    }

    /**
     * Adds one upload record under check item "k1", the id the first check-up's detail screen ends
     * up with. The file id is built from the id, so "cu1" gives "fcu1" and both image URLs end in
     * "/cu1.jpg"; babyid stays empty.
     */
    private void seedPhoto(String id) {
        State.CheckUpload x = new State.CheckUpload();
        x.id = id;
        x.mobile = MOBILE;
        x.babyid = "";
        x.checkid = "k1";
        x.fileid = "f" + id;
        // The chained assignment stores the same URL in thumburl and url.
        x.url = x.thumburl = "http://api.host.example/files/" + id + ".jpg";
        server.state().checkUploads.add(x);
    }

    /** Opens the list, taps the first check-up and opens the screen it starts. */
    private PregnantExaminationDetailActivity openFirstCheck() {
        PregnantExaminationListActivity list = Robolectric.buildActivity(PregnantExaminationListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_examination);
        // Waits for at least three rows, so the row clicked next exists and the list is not still
        // empty.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        // Both the child index and the click position skip the header views. With one header,
        // child 1 is clicked at position 1, which is the first check-up.
        lv.performItemClick(lv.getChildAt(lv.getHeaderViewsCount()), lv.getHeaderViewsCount(), 0);
        // Robolectric only records the started activity. The detail screen is built by hand from
        // that Intent so it gets the same extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        PregnantExaminationDetailActivity detail = Robolectric.buildActivity(PregnantExaminationDetailActivity.class, next).setup().get();
        // The adapter being set means the first load has arrived; the extra 100 ms lets queued
        // work run before view holders are looked up.
        waitUntil(() -> detail.adapter != null);
        idleFor(100);
        return detail;
    }

    /**
     * Reads the count label. Tests compare it with the full label text, which embeds the number of
     * photos.
     */
    private static String count(PregnantExaminationDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void listShowsTheCheckUps() {
        PregnantExaminationListActivity list = Robolectric.buildActivity(PregnantExaminationListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_examination);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        // Header count plus one is the second non-header row; only its name text is checked.
        TextView name = lv.getChildAt(lv.getHeaderViewsCount() + 1).findViewById(R.id.tv_examination_name);
        assertEquals("NT检查", name.getText().toString());
    }

    @Test
    public void checkUpShowsItsPhotosAndOpensOne() {
        seedPhoto("cu1");
        seedPhoto("cu2");
        PregnantExaminationDetailActivity detail = openFirstCheck();
        assertEquals("k1", detail.presenter.checkItemId);
        // Two photos plus the add tile make three items. With nothing seeded the count is 1, the
        // add tile alone.
        assertEquals(3, detail.adapter.getItemCount());
        assertEquals("检查报告（2张）", count(detail));

        RecyclerView grid = detail.rvPhotos;
        // Position 1 is the second photo, so the tap opens the picture browser rather than the
        // picker.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(PictureBrowserActivity.class.getName(), browser.getComponent().getClassName());
    }

    /** Taps the add tile, chooses the album and returns one new photo from the picker. */
    private static File pickPhoto(PregnantExaminationDetailActivity detail) throws IOException {
        // The callers seed no photos, so position 0 is the add tile; its tap shows a popup whose
        // album button is pressed next.
        detail.rvPhotos.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.prinonia.common.R.id.tv_btn_album).performClick();
        // Runs pending work so the picker launch is recorded before it is read back.
        idleFor(0);
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        // The picker is expected under request code 98; receiveResult below replays a result for
        // exactly this request.
        assertEquals(98, picker.requestCode);

        // Writes a real 40×30 JPEG into the files directory, so the upload has a readable image
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "report.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Photo photo = new Photo();
        photo.setPath(file.getPath());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        // Delivers the picker result as the screen would get it: RESULT_OK with the chosen Photo
        // list under "photos".
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        return file;
    }

    @Test
    public void addTileUploadsThePickedPhoto() throws IOException {
        PregnantExaminationDetailActivity detail = openFirstCheck();
        // With no seeded photos only the add tile is shown.
        assertEquals(1, detail.adapter.getItemCount());
        File file = pickPhoto(detail);

        // The upload grows the grid to two items, with the new photo at position 0 ahead of the
        // add tile.
        waitUntil(() -> detail.adapter.getItemCount() == 2);
        // The new item shows the local file path as its URL, and below it takes the id the server
        // assigned.
        assertEquals(file.getPath(), detail.adapter.getItem(0).getUrl());
        assertEquals("检查报告（1张）", count(detail));
        assertEquals(1, server.state().checkUploads.size());
        assertEquals(server.state().checkUploads.get(0).id, detail.adapter.getItem(0).getId());
    }

    @Test
    public void aFailedUploadClosesTheProgressDialog() throws IOException {
        PregnantExaminationDetailActivity detail = openFirstCheck();
        // Stopping the server before picking makes the upload request fail.
        server.stop();
        pickPhoto(detail);
        // The progress dialog is already up once the result is delivered; the wait then requires
        // it to close after the failure.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed upload adds nothing, so only the add tile remains.
        assertEquals(1, detail.adapter.getItemCount());
    }

    @Test
    public void deletingAPhotoAsksThenRemovesIt() {
        seedPhoto("cu1");
        seedPhoto("cu2");
        PregnantExaminationDetailActivity detail = openFirstCheck();
        // Position 0 is the first seeded photo, "cu1"; its delete icon opens a confirmation rather
        // than deleting at once.
        detail.rvPhotos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除照片？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Three items drop to two, "cu2" moves to position 0, and the server keeps only the "cu2"
        // record.
        waitUntil(() -> detail.adapter.getItemCount() == 2);
        assertEquals("cu2", detail.adapter.getItem(0).getId());
        assertEquals("检查报告（1张）", count(detail));
        assertEquals(1, server.state().checkUploads.size());
        assertTrue("cu2".equals(server.state().checkUploads.get(0).id));
    }
}
