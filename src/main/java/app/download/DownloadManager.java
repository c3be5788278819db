package app.download;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.base.channel.StorageUtils;
import app.database.DatabaseManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.OkHttpClient;

/**
 * Process-wide singleton that keeps at most one running task per URL in tasks.
 */
public class DownloadManager {
    public static DownloadManager instance;
    /**
     * 多任务情况下,以URL为Key,保存正在下载的任务
     */
    public Map<String, FileDownloadTask> tasks = new HashMap<>();
    public OkHttpClient client;

    public DownloadManager() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15,
                TimeUnit.SECONDS);
        // One client, with a 15 s connect timeout and built through ProgressManager, is shared by
        // all download tasks.
        client = ProgressManager.getInstance().with(builder).build();
    }

    public static DownloadManager getInstance() {
        if (null == instance) {
            synchronized (DownloadManager.class) {
                if (null == instance) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取消某个URL的下载任务
     *
     * @param url 下载地址
     */
    public void cancelTask(String url) {
        // The entry is removed even if the task was already cancelled, so startDownload can run
        // for this URL again.
        if (tasks.containsKey(url)) {
            FileDownloadTask task = tasks.get(url);
            //当非null且未canceled时
            if (null != task && !task.isCancelled()) {
                //取消OkHttp请求
                task.cancelCall();
                //cancel掉AsyncTask
                task.cancel(true);
            }
            //从任务集合中删除
            tasks.remove(url);
        }
    }

    /**
     * 开始一个下载任务
     *
     * @param context  Context
     * @param url      文件下载地址
     * @param listener 下载监听器
     */
    public void startDownload(Context context, String url, DownloadListener listener) {
        try {
            // A URL already in tasks is ignored, so a second writer never opens the same file.
            // Mode "rw" creates a missing file and keeps existing bytes so the download can
            // resume.
            if (!tasks.containsKey(url)) {
                RandomAccessFile file = new RandomAccessFile(getFile(context, url), "rw");
                FileDownloadTask task = new FileDownloadTask(url, getFileSize(url),
                        file, client, new Handler(context.getMainLooper()));
                task.setListener(listener);
                //调用AsyncTask的execute方法执行这个任务
                task.execute();
                tasks.put(url, task);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onError(url);
            }
        }
    }

    /**
     * 判断某个文件是否下载完毕(通过缓存文件长度是否相等判断)
     *
     * @param context Context
     * @param url     文件下载地址
     * @return boolean 是否下载完毕
     */
    public boolean isDownloaded(Context context, String url) {
        File file = getFile(context, url);
        // The stored size is removed when a download stream ends. An existing file with no stored
        // size therefore counts as downloaded if it is not empty.
        long downloadSize = getFileSize(url);

        if (file.exists()) {
            return downloadSize == 0 ? file.length() > 0 : file.length() == downloadSize;
        } else {
            return false;
        }
    }


    /**
     * 获取某个URL的下载进度
     *
     * @param context Context
     * @param url     文件下载地址
     * @return int 下载进度百分比
     */
    public int getProgress(Context context, String url) {
        long downloadSize = getFileSize(url);
        File file = getFile(context, url);
        // Percent of the stored size that is on disk, e.g. 700 of 1000 bytes gives 70. Returns 0
        // when no size is stored or the file is missing.
        return (int) (downloadSize == 0 ? 0 : file.exists() ? 100 * file.length() / downloadSize : 0);
    }

    /**
     * 根据URL获取下载的目标文件
     *
     * @param context Context
     * @param url     文件下载地址
     * @return File
     */
    public File getFile(Context context, String url) {
        //通过URL获取文件名
        String name = getFileName(url);
        //获取存储目录下的files文件夹
        File parent = StorageUtils.getStorageDirectory(context, true);
        // All downloads share one "files" folder, so two URLs ending in the same name map to the
        // same file.
        parent = new File(parent, "files");
        //如果不存在创建该文件夹
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return new File(parent, name);
    }

    /**
     * 通过文件下载地址获取文件名
     *
     * @param url 文件下载地址
     * @return String 文件名
     */
    public String getFileName(String url) {
        // The name is the text after the last '/'. A URL without '/' is used whole, and any query
        // string stays part of the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 文件如果没下载完,以URL为Key从数据库中读取文件大小
     *
     * @param url 文件下载地址
     * @return long 指定URL的文件大小
     */
    public long getFileSize(String url) {
        // The size is stored as text keyed by the URL; a missing, empty or non-numeric value gives
        // 0.
        String value = DatabaseManager.getInstance().getValue(url);
        long fileSize = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                fileSize = Long.parseLong(value);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * 下载过程中的监听
     */
    public interface DownloadListener {
        /**
         * 下载进度
         *
         * @param progress 进度
         * @param isFinish 是否下载完毕
         */
        void onProgress(int progress, boolean isFinish);

        /**
         * 下载异常,可能是网络原因和文件异常
         *
         * @param url 指定URL
         */
        void onError(String url);
    }
}
