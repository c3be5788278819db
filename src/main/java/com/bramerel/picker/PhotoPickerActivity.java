package com.bramerel.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.picker.entity.Photo;
import com.bumptech.glide.Glide;

import photopicker.adapter.PhotoGridAdapter;
import photopicker.ui.AnimIds;
import photopicker.ui.GridSpacingItemDecoration;
import photopicker.ui.LayoutIds;
import photopicker.ui.PhotoPreview;
import photopicker.ui.ViewIds;
import photopicker.ui.listener.OnItemClickListener;
import photopicker.ui.listener.OnPhotoSelectListener;
import photopicker.ui.model.Album;
import photopicker.ui.util.CacheUtils;
import photopicker.ui.util.ImageCompressor;
import app.base.channel.StatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's images by album and returns the selected ones under "photos" (see
 * {@link PickerConfig} for the options read from "config").
 */
public class PhotoPickerActivity extends AppCompatActivity implements View.OnClickListener,
        OnPhotoSelectListener, OnItemClickListener {

    private static final int REQUEST_PREVIEW = 1;

    public PickerConfig config;
    public List<Album> albums = new ArrayList<>();
    public PhotoGridAdapter adapter;
    public TextView albumView;
    public TextView previewView;
    public TextView submitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.photoPicker);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#3c3d3d"));
        config = getIntent().getParcelableExtra("config");
        if (config == null) {
            config = new PickerConfig();
        }
        albumView = findViewById(ViewIds.albumView);
        previewView = findViewById(ViewIds.previewView);
        submitView = findViewById(ViewIds.submitView);
        findViewById(ViewIds.back).setOnClickListener(this);
        albumView.setOnClickListener(this);
        previewView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        RecyclerView photoList = findViewById(ViewIds.photoList);
        photoList.setLayoutManager(new GridLayoutManager(this, config.columnCount));
        photoList.addItemDecoration(new GridSpacingItemDecoration(this));
        adapter = new PhotoGridAdapter(this, Glide.with(this), albums, config.selectedPhotos,
                config.columnCount, !config.multiSelect);
        adapter.setSelectListener(this);
        adapter.setClickListener(this);
        photoList.setAdapter(adapter);
        updateButtons();

        new Thread(() -> {
            List<Album> loaded = loadAlbums();
            runOnUiThread(() -> {
                albums.addAll(loaded);
                if (!albums.isEmpty()) {
                    albumView.setText(albums.get(0).getName());
                }
                adapter.notifyDataSetChanged();
            });
        }, "photo-picker-load").start();
    }

    /**
     * All images, newest first, then one album per folder in the order the folders first appear.
     */
    private List<Album> loadAlbums() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE};
        Album all = new Album("所有图片");
        Map<String, Album> folders = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String folder = cursor.getString(1);
                if (path == null || (!config.showGif && "image/gif".equals(cursor.getString(2)))) {
                    continue;
                }
                Photo photo = new Photo();
                photo.setPath(path);
                all.getPhotos().add(photo);
                Album album = folders.get(folder);
                if (album == null) {
                    album = new Album(folder);
                    folders.put(folder, album);
                }
                album.getPhotos().add(photo);
            }
        }
        List<Album> result = new ArrayList<>();
        result.add(all);
        result.addAll(folders.values());
        return result;
    }

    public final void updateButtons() {
        int count = adapter.getSelectedPhotos().size();
        submitView.setText(count == 0 ? "完成" : "完成(" + count + "/" + config.maxCount + ")");
        submitView.setEnabled(count > 0);
        previewView.setVisibility(config.preview ? View.VISIBLE : View.GONE);
        previewView.setEnabled(count > 0);
    }

    @Override
    public void onPhotoSelect(int position, Photo photo, int selectedCount) {
        if (!adapter.isSelected(photo) && selectedCount >= config.maxCount) {
            Toast.makeText(this, "最多只能选择" + config.maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.toggleSelection(photo);
        adapter.notifyItemChanged(position);
        updateButtons();
    }

    @Override
    public void onItemClick(View view, int position) {
        Photo photo = adapter.getPhotos().get(position);
        if (config.multiSelect) {
            onPhotoSelect(position, photo, adapter.getSelectedPhotos().size());
        } else {
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(photo);
            returnPhotos(photos);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.back) {
            onBackPressed();
        } else if (v.getId() == ViewIds.submitView) {
            returnPhotos(adapter.getSelectedPhotos());
        } else if (v.getId() == ViewIds.previewView) {
            PhotoPreview.from(this).setPhotos(adapter.getSelectedPhotos()).setShowOperate(true).start(REQUEST_PREVIEW);
        } else if (v.getId() == ViewIds.albumView && !albums.isEmpty()) {
            String[] names = new String[albums.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = albums.get(i).getName() + " (" + albums.get(i).getPhotos().size() + ")";
            }
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                adapter.setAlbumIndex(which);
                adapter.notifyDataSetChanged();
                albumView.setText(albums.get(which).getName());
            }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview's submit confirms the selection it was shown.
        if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK && data != null) {
            returnPhotos(data.getParcelableArrayListExtra("photos"));
        }
    }

    public final void returnPhotos(ArrayList<Photo> photos) {
        if (config.crop && photos.size() == 1) {
            Photo photo = photos.get(0);
            String cropPath = CacheUtils.getCachePath(this, "crop_" + CacheUtils.toCacheName(photo.getPath()));
            photo.setPath(ImageCompressor.cropSquare(photo.getPath(), cropPath));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("photos", photos);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    }
}
