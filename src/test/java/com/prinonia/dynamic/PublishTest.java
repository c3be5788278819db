/*
 * Covers publishing from the baby's timeline: a text post, two photos returned by the album
 * picker, and a camera shot that passes through a preview screen. Camera and storage permissions
 * are granted before each test on top of DynamicTestBase's sign-in. The timeline's "+" dialog
 * picks the publish type. Each test then checks the new post in both the server's events reply and
 * the timeline adapter.
 */
package com.prinonia.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.bramerel.picker.entity.Photo;
import com.prinonia.dynamic.mvp.event.timeline.TimeLineListActivity;
import com.prinonia.dynamic.mvp.issue.camera.Camera2Activity;
import com.prinonia.dynamic.mvp.issue.picture.PicturePreviewActivity;
import com.prinonia.dynamic.mvp.issue.text.PublicTextIssueActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.channel.PermissionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a text, album photos, or a shot from the camera. */
public class PublishTest extends DynamicTestBase {

    @Before
    public void grantStorageAndCamera() {
        // Granted before any screen starts, so the album and camera paths run with these
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroups.cameraAudioStoragePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroups.readStoragePermissions);
    }

    private TimeLineListActivity timeLine() {
        TimeLineListActivity timeLine = Robolectric.buildActivity(TimeLineListActivity.class).setup().get();
        // The adapter is set only after the first timeline load, even when the load is empty.
        waitUntil(() -> timeLine.timeLineAdapter != null);
        return timeLine;
    }

    /** Taps the timeline's "+" and picks a publish type in the dialog. */
    private static void publishFrom(TimeLineListActivity timeLine, int typeId) {
        // The header's add button opens a dialog, and the type is picked from the dialog shown
        // most recently.
        click(timeLine.headerView.findViewById(R.id.iv_add));
        click(ShadowDialog.getLatestDialog().findViewById(typeId));
    }

    @Test
    public void anEmptyTextCannotBeSentAndASentTextShowsInTheFeedAndTheTimeline() {
        TimeLineListActivity timeLine = timeLine();
        // A fresh baby has no posts, so the timeline starts empty.
        assertEquals(0, timeLine.timeLineAdapter.getCount());
        publishFrom(timeLine, R.id.tv_write);
        PublicTextIssueActivity issue = Robolectric.buildActivity(PublicTextIssueActivity.class,
                shadowOf(timeLine).getNextStartedActivity()).setup().get();
        // Publishing is disabled until the content has text.
        assertFalse(issue.tvPublic.isEnabled());
        issue.etContent.setText("第一次翻身");
        assertTrue(issue.tvPublic.isEnabled());
        click(issue.tvPublic);
        waitUntil(issue::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals("第一次翻身", firstEvent("1").get("text"));
        // The open timeline picks up the new post without being rebuilt.
        waitUntil(() -> timeLine.timeLineAdapter.getCount() == 1);
        assertEquals("第一次翻身", timeLine.timeLineAdapter.getItem(0).getText());
    }

    @Test
    public void twoPickedPhotosAreUploadedAndPostedAsOne() throws IOException {
        TimeLineListActivity timeLine = timeLine();
        publishFrom(timeLine, R.id.tv_album);
        ShadowActivity.IntentForResult picker = shadowOf(timeLine).getNextStartedActivityForResult();
        // The album choice starts the photo picker with request code 11; the test returns the
        // picker's result itself instead of running the picker.
        assertEquals(11, picker.requestCode);
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(timeLine.getFilesDir(), "album" + i + ".jpg");
            // Each file gets three bytes whose last byte is its index, so the two files differ.
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            Photo photo = new Photo();
            photo.setPath(file.getAbsolutePath());
            photos.add(photo);
        }
        // The result carries the photos under "photos"; receiving it uploads both files and
        // publishes them as one post.
        shadowOf(timeLine).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        waitUntil(() -> timeLine.timeLineAdapter.getCount() == 1);
        // One post holding two URLs shows that the photos were posted together, not as separate
        // posts.
        assertEquals(2, timeLine.timeLineAdapter.getItem(0).getUrl().size());
        assertEquals(2, ((List<?>) firstEvent("1").get("url")).size());
    }

    @Test
    public void aShotPhotoGoesThroughThePreviewAndIsPosted() throws IOException {
        Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // Taking a picture starts the system capture intent for a result.
        click(camera.findViewById(R.id.tv_take_picture));
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Bytes are written to the camera's outputFile, the file the capture result is read from.
        try (FileOutputStream out = new FileOutputStream(camera.outputFile)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The result has no data intent, so the preview is started with the path of the camera's
        // own outputFile.
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(camera.outputFile.getAbsolutePath(), preview.getSerializableExtra("argument"));

        PicturePreviewActivity picture = Robolectric.buildActivity(PicturePreviewActivity.class, preview).setup().get();
        click(picture.findViewById(R.id.iv_ok));
        waitUntil(picture::isFinishing);
        assertEquals("发布成功", toast());
        // Publishing from the preview also leaves the camera screen finishing.
        assertTrue(camera.isFinishing());
        Map<String, Object> posted = firstEvent("2");
        assertEquals("image", posted.get("type"));
        assertEquals(1, ((List<?>) posted.get("url")).size());
    }
}
