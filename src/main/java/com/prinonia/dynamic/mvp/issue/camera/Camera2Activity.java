package com.prinonia.dynamic.mvp.issue.camera;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prinonia.dynamic.R;
import com.prinonia.dynamic.mvp.issue.picture.PicturePreviewActivity;
import com.prinonia.dynamic.mvp.issue.video.VideoPreviewActivity;

import app.base.channel.StorageUtils;
import app.base.navigation.ActivityNavigator;
import app.file.FileUriUtils;

import java.io.File;

/**
 * Takes a photo or records a video for a new post. The capture itself is handed to the system
 * camera, which writes into the app's storage ("picture" or "video" under
 * {@link StorageUtils#getStorageDir}); the shot then opens the picture or video preview with its
 * path. This screen stays under the preview, which closes it once the post is published.
 */
public class Camera2Activity extends AppCompatActivity implements View.OnClickListener {

    public static final int REQUEST_PICTURE = 1;
    public static final int REQUEST_VIDEO = 2;

    /**
     * The file the camera writes the current shot to.
     */
    public File outputFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyna_activity_camera);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_take_picture).setOnClickListener(this);
        findViewById(R.id.tv_record_video).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.tv_take_picture) {
            capture(MediaStore.ACTION_IMAGE_CAPTURE, "picture", ".jpg", REQUEST_PICTURE);
        } else if (view.getId() == R.id.tv_record_video) {
            capture(MediaStore.ACTION_VIDEO_CAPTURE, "video", ".mp4", REQUEST_VIDEO);
        }
    }

    public final void capture(String action, String dirName, String extension, int requestCode) {
        File dir = new File(StorageUtils.getStorageDir(this, true), dirName);
        dir.mkdirs();
        outputFile = new File(dir, System.currentTimeMillis() + extension);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUri(this, outputFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty shot leaves the user here to try again.
        if (resultCode != RESULT_OK || outputFile == null || outputFile.length() == 0) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            ActivityNavigator.startWithArgument(this, PicturePreviewActivity.class, outputFile.getAbsolutePath());
        } else if (requestCode == REQUEST_VIDEO) {
            ActivityNavigator.startWithArgument(this, VideoPreviewActivity.class, outputFile.getAbsolutePath());
        }
    }
}
