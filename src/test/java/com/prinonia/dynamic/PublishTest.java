package com.prinonia.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.prinonia.dynamic.mvp.issue.camera.Camera2Activity;
import com.prinonia.dynamic.mvp.issue.picture.PicturePreviewActivity;
import com.prinonia.dynamic.mvp.issue.text.PublicTextIssueActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J60–J62: publishing a text, album photos, or a shot from the camera. */
public class PublishTest extends DynamicTestBase {

    @Test
    public void anEmptyTextCannotBeSentAndASentTextIsTheNewestPost() {
        PublicTextIssueActivity issue = Robolectric.buildActivity(PublicTextIssueActivity.class).setup().get();
        assertFalse(issue.tvPublic.isEnabled());
        issue.etContent.setText("第一次翻身");
        assertTrue(issue.tvPublic.isEnabled());
        click(issue.tvPublic);
        waitUntil(issue::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals("第一次翻身", firstEvent("1").get("text"));
    }

    @Test
    public void aShotPhotoGoesThroughThePreviewAndIsPosted() throws IOException {
        Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        click(camera.findViewById(R.id.tv_take_picture));
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        try (FileOutputStream out = new FileOutputStream(camera.outputFile)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(camera.outputFile.getAbsolutePath(), preview.getSerializableExtra("argument"));

        PicturePreviewActivity picture = Robolectric.buildActivity(PicturePreviewActivity.class, preview).setup().get();
        click(picture.findViewById(R.id.iv_ok));
        waitUntil(picture::isFinishing);
        assertEquals("发布成功", toast());
        assertTrue(camera.isFinishing());
        Map<String, Object> posted = firstEvent("2");
        assertEquals("image", posted.get("type"));
        assertEquals(1, ((List<?>) posted.get("url")).size());
    }
}
