/*
 * Downloads one URL into a RandomAccessFile, resuming from the bytes already on disk.
 * doInBackground reads the file length, adds a Range header when it is nonzero and enqueues an
 * OkHttp call; DownloadCallback then checks the response against the expected total length,
 * streams the body into the file and posts throttled progress through the handler. Errors go
 * through DownloadManager.cancelTask and the listener. The expected total is stored in
 * DatabaseManager under the URL when first learned and removed once the stream ends.
 */
package app.download;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;

import app.database.DatabaseManager;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask extends AsyncTask<Void, Void, Void> {
    public final String url;
    public final RandomAccessFile file;
    public final OkHttpClient client;
    public DownloadManager.DownloadListener listener;
    /**
     * Bytes already on disk when the request was built; added to the bytes written in this session
     * to compute the percentage.
     */
    public long resumeOffset;
    public Call call;
    /**
     * Full file size: the stored value passed in, or, when that is 0, the Content-Length of the
     * first response.
     */
    public long totalLength;
    public Handler handler;

    public FileDownloadTask(String url, long length, RandomAccessFile file, OkHttpClient client,
                            Handler handler) {
        this.url = url;
        this.totalLength = length;
        this.file = file;
        this.client = client;
        this.handler = handler;
    }

    public void setListener(DownloadManager.DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 取消OkHttp请求
     */
    public void cancelCall() {
        // Before doInBackground has run, call is still null and this does nothing.
        if (null != call && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class DownloadCallback implements Callback {
        /**
         * Closes the file and the response, removes this task from the manager and then notifies
         * the listener on the OkHttp callback thread rather than through the handler.
         */
        private void fail(Response response) {
            closeQuietly(file);
            closeQuietly(response);
            DownloadManager.getInstance().cancelTask(url);
            if (null != listener) {
                listener.onError(url);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            closeQuietly(file);
            DownloadManager.getInstance().cancelTask(url);
            if (null != listener) {
                listener.onError(url);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            //contentLength 是剩余的大小
            String contentLength = response.header("Content-Length");
            //file.length() 是已经下载的字节数
            long downloadedLength = file.length();
            if (!response.isSuccessful() || null == contentLength) {
                fail(response);
                return;
            }
            // A server that ignores the Range header sends the whole file, which is then written
            // again from byte 0.
            if (downloadedLength > 0 && HttpURLConnection.HTTP_PARTIAL != response.code()) {
                file.setLength(0);
                downloadedLength = 0;
                resumeOffset = 0;
                totalLength = 0;
            }
            // First download with nothing stored: totalLength 0, so a Content-Length of 5000
            // becomes the total and is saved. On resume with 2000 bytes on disk and a stored total
            // of 5000, a 206 reply must carry Content-Length 3000, or the task fails.
            if (0 == totalLength) {
                totalLength = Long.parseLong(contentLength);
                DatabaseManager.getInstance().putValue(url, contentLength);
            } else {
                if (Long.parseLong(contentLength) + downloadedLength != totalLength) {
                    fail(response);
                    return;
                }
            }
            InputStream input = response.body().byteStream();
            byte[] buffer = new byte[4096];
            long total = 0;
            int len;
            long lastProgressTime = 0;
            BufferedInputStream bufferedInputStream = new BufferedInputStream(input, 4096);
            // Writing starts at the current end of the file, so resumed bytes are appended after
            // the existing ones.
            if (downloadedLength > 0) {
                file.seek(downloadedLength);
            } else {
                file.seek(0);
            }
            try {
                while ((len = bufferedInputStream.read(buffer, 0, 4096)) != -1) {
                    file.write(buffer, 0, len);
                    total += len != -1 ? len : 0;
                    if (null != listener) {
                        long cur = SystemClock.elapsedRealtime();
                        // Progress is posted at most once every 100 ms; for example resumeOffset
                        // 2000, total 500 and totalLength 5000 give 50 percent.
                        if (cur - lastProgressTime >= 100) {
                            final int percent = (int) ((resumeOffset + total) * 100 / totalLength);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent, false);
                                }
                            });
                            lastProgressTime = cur;
                        }
                    }
                }
                if (len == -1) {
                    // The completion callback fires only when the file reached the full size; a
                    // stream that ends short gets no completion callback but still has its stored
                    // size cleared below.
                    if (file.length() == totalLength) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(100, true);
                            }
                        });
                    }
                }
                // DownloadManager.isDownloaded relies on this removal: with no stored size, any
                // nonempty file counts as done.
                DatabaseManager.getInstance().remove(url);
            } catch (IOException e) {
                //如果出现IOException.自动取消该任务,并执行onError回调
                e.printStackTrace();
                DownloadManager.getInstance().cancelTask(url);
                if (null != listener) {
                    listener.onError(url);
                }
            } finally {
                // The file is closed in every outcome, so this task object cannot be run again; a
                // new download needs a new task and file.
                closeQuietly(file);
                closeQuietly(bufferedInputStream);
                closeQuietly(input);
            }

        }
    }

    @Override
    public Void doInBackground(Void... params) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        try {
            // This length decides whether a Range request is made; for example 2000 bytes on disk
            // gives the header bytes=2000-.
            resumeOffset = file.length();
            if (resumeOffset > 0) {
                builder.addHeader("Range", "bytes=" + file.length() + "-");
            }
            Request request = builder.build();
            call = client.newCall(request);
            // enqueue returns at once, so doInBackground finishes before the response arrives and
            // the transfer runs on OkHttp's threads.
            call.enqueue(new DownloadCallback());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
