/*
 * Keeps the album list, the index of the album on show and the selected photos that the picker
 * adapters share. getPhotos reads the current album by that index. toggleSelection matches photos
 * by path, not by object, so a different Photo with the same path counts as the same photo.
 * Selecting a photo that has no compressed copy either reuses a cached file or starts a background
 * CompressTask, which fills in the compress path later.
 */
package photopicker.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.picker.entity.Photo;

import photopicker.ui.model.Album;
import photopicker.ui.util.CacheUtils;
import photopicker.ui.util.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片适配器基类
 */
public abstract class BasePhotoAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    // 当前分组索引
    public int albumIndex = 0;
    // 图片分组列表
    public List<Album> albums;
    // 已选图片列表
    public ArrayList<Photo> selectedPhotos;
    public Context context;

    public BasePhotoAdapter(Context context) {
        this.context = context;
        this.albums = new ArrayList<>();
        this.selectedPhotos = new ArrayList<>();
    }


    /**
     * update AlbumIndex
     *
     * @param albumIndex index
     */
    public void setAlbumIndex(int albumIndex) {
        this.albumIndex = albumIndex;
    }


    /**
     * 获取当前分组中的照片集合
     *
     * @return List
     */
    public List<Photo> getPhotos() {
        // Needs a non-empty album list and an index in range; otherwise List.get throws
        // IndexOutOfBoundsException.
        return albums.get(albumIndex).getPhotos();
    }



    /**
     * 更改勾选状态
     *
     * @param photo Photo
     */
    public void toggleSelection(Photo photo) {
        // Removing while iterating is safe here only because the method returns right after the
        // remove, before the iterator advances again.
        for (Photo p : selectedPhotos) {
            if (p.getPath().equals(photo.getPath())) {
                selectedPhotos.remove(p);
                return;
            }
        }
        selectedPhotos.add(photo);

        //压缩操作
        if (TextUtils.isEmpty(photo.getCompressPath())) {

            // The cache name comes from the source path, so the same photo always maps to the same
            // cache file and is compressed at most once while that file exists.
            String compressName = CacheUtils.toCacheName(photo.getPath());
            String compressPath = CacheUtils.getCachePath(context, compressName);
            File compressFile = new File(compressPath);
            if (!compressFile.exists()) {
                // The compress path is set on the UI thread only when the task finishes; until
                // then getCompressPath stays empty. It is still set even if the photo was
                // deselected in the meantime.
                CompressTask task = new CompressTask(photo);
                task.execute(new String[]{compressPath});

            } else {
                photo.setCompressPath(compressPath);
            }
        }
    }


    /**
     * 检测是否勾选
     *
     * @param photo 需要检测的照片
     * @return boolean
     */
    public boolean isSelected(Photo photo) {
        for (Photo p : this.getSelectedPhotos()) {
            if (p.getPath().equals(photo.getPath())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 返回所选择的图片集合
     *
     * @return List
     */
    public ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }


    /**
     * 清除选择
     */
    public void clearSelection() {
        this.selectedPhotos.clear();
    }


    /**
     * 压缩异步任务
     */
    public static class CompressTask extends AsyncTask<String, Void, String> {
        /**
         * The photo whose compress path this task fills in once compression returns.
         */
        public Photo photo;

        public CompressTask(Photo photo) {
            this.photo = photo;
        }

        /**
         * strings[0] is the target cache path passed to execute; the three fixed limits go to
         * ImageCompressor unchanged.
         */
        @Override
        public String doInBackground(String... strings) {
            //压缩图片
            return ImageCompressor.compress(photo.getPath(), strings[0], 480, 720, 800);
        }

        @Override
        public void onPostExecute(String cachePath) {
            super.onPostExecute(cachePath);
            // Stores whatever compress returned, so the photo's compress path is exactly that
            // returned value.
            photo.setCompressPath(cachePath);
        }
    }

}
